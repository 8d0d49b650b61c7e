package com.alvito.cms.components.callback

import com.alvito.cms.components.model.MarketListAndGoods

/**
 * Hands the flash sale its session with promotion tags filled in.
 */
interface CmsComponentFlashSaleQueryGwTradeCallBack {
    fun onResponsePromotionTags(marketListAndGoods: MarketListAndGoods?)
}
