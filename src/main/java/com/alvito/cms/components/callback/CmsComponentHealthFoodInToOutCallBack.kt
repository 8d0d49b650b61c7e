package com.alvito.cms.components.callback

import com.alvito.cms.components.model.GoodsElement

/**
 * Does not extend CmsComponentCommonCallBack. Each action receives the tapped GoodsElement.
 */
interface CmsComponentHealthFoodInToOutCallBack {
    fun onScanBtClick(item: GoodsElement)
    fun onStoreDetailClick(item: GoodsElement)
    fun onGoOrderFoodBtClick(item: GoodsElement)
    fun onExchangeBtClick(item: GoodsElement)
    fun onAdvItemViewClick(item: GoodsElement)
    /**
     * Takes no item.
     */
    fun onLocationClick()
}
