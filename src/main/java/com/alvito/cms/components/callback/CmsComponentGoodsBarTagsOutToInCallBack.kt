/*
 * The host returns the bar content here, possibly null, after adding promotion tags.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentGoodsBarContentBean

interface CmsComponentGoodsBarTagsOutToInCallBack {
    fun onResponsePromotionTagsV2ForGoods(cmsComponentGoodsBarContentBean: CmsComponentGoodsBarContentBean?)
}
