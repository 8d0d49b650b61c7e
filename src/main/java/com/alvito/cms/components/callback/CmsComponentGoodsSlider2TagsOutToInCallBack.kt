package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentGoodsSlider2ContentBean

/**
 * Hands goods slider 2 its content with promotion tags filled in.
 */
interface CmsComponentGoodsSlider2TagsOutToInCallBack {
    fun onResponsePromotionTagsV2ForGoods(content: CmsComponentGoodsSlider2ContentBean?)
}
