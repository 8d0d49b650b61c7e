/*
 * Debounces clicks on a goods item's add-to-cart view. A click passes if more than `time` ms have
 * passed since the last click stored for `thisSingleClick`, or if that view is Checkable. A click
 * that passes stores the new time and asks the provider for a store object through
 * updateElementClick. It then passes that object to onMallCartClick and finally reports an addCart
 * element click.
 */
package com.alvito.main.adapter.category

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

/**
 * 商品项加入购物车按钮的防重复点击监听
 */
class VirtualAggregationGoodsProviderShowFrontButtonImageSingleClickListener(
    private val thisSingleClick: View,
    private val time: Long,
    private val provider: VirtualAggregationGoodsProvider,
    private val item: ShoppingGuideGoodsListByCategoryData,
    private val holder: VirtualAggregationGoodsProvider.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewClickInjector.viewOnClick(this, view)
        val currentTime = System.currentTimeMillis()
        // Example: time = 500, last click at 1000 and now 1400 gives 400, which is not above 500,
        // so the click is dropped. A Checkable view skips this check.
        if (currentTime - CmsCouponentClickTimeUtils.getLastClickTime(thisSingleClick) > time ||
            thisSingleClick is Checkable
        ) {
            // The time is saved before any cart work, so a second tap within `time` is rejected
            // even while this one is being handled.
            CmsCouponentClickTimeUtils.setLastClickTime(thisSingleClick, currentTime)
            /*加入购物车点击埋点*/
            val tempTv = (thisSingleClick as TextView)
            /*购物车点击埋点*/
            val storeObj = provider.updateElementClick(
                item = item,
                holder = holder
            )
            // storeObj comes from the first updateElementClick call. That call must run first so
            // this object exists before the cart action.
            provider.onMallCartClick(holder, item, storeObj)
            provider.updateElementClick(item, TrackingNames.Elements.addCart.value, true, holder)
        }
    }
}
