package com.alvito.cms.components.callback

import com.alvito.cms.components.model.GoodsElement

/**
 * Hands the seascape floor its goods with promotion tags filled in.
 */
interface CmsComponentSeaScapeTagsOutToInCallBack {
    fun onResponsePromotionTagsV2ForGoods(goodsElementList: ArrayList<GoodsElement>?)
}
