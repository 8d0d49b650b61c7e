package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentGoodSliderContentBean

/**
 * Hands the goods slider its content with promotion tags filled in.
 */
interface CmsComponentGoodsSliderTagsOutToInCallBack {
    fun onResponsePromotionTagsV2ForGoods(content: CmsComponentGoodSliderContentBean?)
}
