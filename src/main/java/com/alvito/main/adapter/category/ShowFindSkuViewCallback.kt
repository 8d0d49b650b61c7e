/*
 * Handles the confirm and cancel actions of the multi-spec bottom popup. Both actions record an
 * element click on the shared tracking payload. On confirm, it asks the provider for an
 * add-to-cart request using the chosen SKU, quantity, city address info and an exposure trace id.
 * It then observes that request to show success or failure. On success, it also refreshes the
 * shopping cart and closes the popup.
 */
package com.alvito.main.adapter.category

import android.text.TextUtils

import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.common.utils.exposure.ExposureTraceHelper
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean
import com.alvito.maxstore.lib.sku.popup.FindSkuListAndTagsBottomPopupView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView

import org.json.JSONObject

class ShowFindSkuViewCallback(
    private val updateElementClick: JSONObject,
    private val provider: VirtualAggregationGoodsProvider,
    private val getCityAddressInfoBean: GetNewCityAddressInfoBean?,
    private val holder: VirtualAggregationGoodsProvider.ViewHolder,
    private val item: ShoppingGuideGoodsListByCategoryData?,
) : FindSkuListAndTagsBottomPopupView.Callback {

    override fun confirm(
        popup: BottomPopupView,
        findSkuListAndTagsBean: FindSkuListAndTagsBean?,
        goodsNum: String?,
    ) {
        // The shared payload is changed in place, so df_elementname keeps this value until the
        // next put.
        updateElementClick.put("df_elementname", TrackingNames.Elements.clickAddCartMultiSpecPanel)
        Tracking.elementClick(updateElementClick)
        // The trace id is looked up from this holder's row exposure key. When item is null, a null
        // key is passed.
        val data = provider.newCartContractAddCartItem(findSkuListAndTagsBean?.categoryId,
            findSkuListAndTagsBean?.goodsId,
            getCityAddressInfoBean,
            goodsNum,
            ExposureTraceHelper.traceIdForKey(
                provider.exposureDispatcher,
                item?.let { provider.goodsRowExposureKey(holder, it) }
            ))
        // Each confirm adds a new observer on the returned LiveData. A null result shows failure
        // and leaves the popup open.
        data.observeForever { x ->
            if (null == x) {
                LoadingDelegate.showFailureModelLoading(holder.mBind.root.context, "")
                return@observeForever
            }
            // Only code "0" is success: it posts a cart-refresh event, shows success and dismisses
            // the popup. Any other code shows failure and keeps the popup open.
            if (TextUtils.equals("0", x.code)) {
                LiveEventBus.get<Boolean>(FatEventKeys.EVENT_REFRESH_SHOPPING_CART).post(true)
                LoadingDelegate.showSuccessModelLoading(holder.mBind.root.context, "")
                popup.dismiss()
            } else {
                LoadingDelegate.showFailureModelLoading(holder.mBind.root.context, "")
            }
        }
    }

    /**
     * Cancel only records the click. It does not dismiss the popup.
     */
    override fun cancel(popup: BottomPopupView) {
        updateElementClick.put("df_elementname", TrackingNames.Elements.clickCloseMultiSpecPanel)
        Tracking.elementClick(updateElementClick)
    }
}
