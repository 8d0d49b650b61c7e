package com.alvito.cms.components.callback

import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.ShoppingButton

/**
 * Does not extend CmsComponentCommonCallBack. Each action receives the tapped GoodsElement; the
 * store and advertising taps also get the row's index in the list.
 */
interface CmsComponentHealthFoodInToOutCallBack {
    fun onScanBtClick(item: GoodsElement)
    fun onStoreDetailClick(item: GoodsElement, listIndex: Int)
    fun onGoOrderFoodBtClick(item: GoodsElement)
    fun onExchangeBtClick(item: GoodsElement)
    fun onAdvItemViewClick(item: GoodsElement, listIndex: Int)
    /**
     * Takes no item.
     */
    fun onLocationClick()
    fun onShoppingButtonClick(shoppingButton: ShoppingButton)
    fun getTrackingPageName(): String
    fun getTrackingPageType(): String
}
