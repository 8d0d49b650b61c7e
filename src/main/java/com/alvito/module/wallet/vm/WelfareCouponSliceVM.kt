/*
 * Loads coupon pages for one status. Refresh and load-more events first set the page number in the
 * UI state. fetchCoupon then reads that page, requests it, and replies with a ReplyCoupon effect
 * carrying the list and whether the call was a refresh. The page in state must be set before
 * fetchCoupon runs, because that is where it reads the page from.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.viewModelScope
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.bean.WelfareCouponListResult
import com.alvito.module.wallet.effect.WelfareCouponSliceEffect
import com.alvito.module.wallet.effect.WelfareCouponSliceEvent
import com.alvito.module.wallet.effect.WelfareCouponSliceState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WelfareCouponSliceVM : YViewModel<WelfareCouponSliceState, WelfareCouponSliceEffect, WelfareCouponSliceEvent>() {
    override fun initState(): WelfareCouponSliceState = WelfareCouponSliceState()

    override fun process(ev: WelfareCouponSliceEvent) {
        when (ev) {
            is WelfareCouponSliceEvent.RefreshFetchCoupon -> refreshFetchCoupon(ev.status)
            is WelfareCouponSliceEvent.LoadMoreFetchCoupon -> loadMoreFetchCoupon(ev.status)
        }
    }

    /**
     * Advances the page in state before fetching, so page 2 becomes 3 and fetchCoupon requests
     * page 3.
     */
    private fun loadMoreFetchCoupon(status: Int) {
        val currentPage = _uiState.value.currentPage + 1
        _uiState.update { it.copy(currentPage = currentPage) }
        fetchCoupon(status, false)
    }

    private fun refreshFetchCoupon(status: Int) {
        _uiState.update { it.copy(currentPage = 1) }
        fetchCoupon(status, true)
    }

    /**
     * The page is captured before launching so the failure branch can tell whether state has moved
     * on since this request.
     */
    private fun fetchCoupon(status: Int, isRefresh: Boolean) {
        val params = HashMap<String, Any>()
        val page = _uiState.value.currentPage
        params["currentPage"] = page
        params["itemsPerPage"] = 100
        params["status"] = status
        viewModelScope.launch {
            try {
                when (val result =
                    resultHandle<WelfareCouponListResult>(
                        WalletApi.get().getCouponList(params)
                    )) {
                    else -> {
                        // A null result gives a null list in the effect.
                        setUiEffect(
                            WelfareCouponSliceEffect.ReplyCoupon(
                                result?.listObj?.let { it }, isRefresh
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // A failed load-more steps the page back, for example 3 to 2, so the next
                // load-more asks for 3 again. This happens only if no other call changed the page
                // meanwhile. A failed refresh keeps page 1.
                if (!isRefresh) {
                    _uiState.update { if (it.currentPage == page) it.copy(currentPage = page - 1) else it }
                }
                // Failure still emits a reply, with a null list and the same isRefresh flag.
                setUiEffect(
                    WelfareCouponSliceEffect.ReplyCoupon(
                        null, isRefresh
                    )
                )
                showErrorToast(e)
            }
        }
    }
}
