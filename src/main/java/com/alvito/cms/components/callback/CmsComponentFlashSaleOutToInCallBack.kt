package com.alvito.cms.components.callback

import com.alvito.cms.components.model.MarketListAndGoods

/**
 * Lets the host fill a flash-sale floor's cache of sessions while it loads the layout content.
 */
interface CmsComponentFlashSaleOutToInCallBack {
    fun clearMarketListAndGoodsTempData()

    fun asynMarketListAndGoodsTempData(marketListAndGoods: MarketListAndGoods)
}
