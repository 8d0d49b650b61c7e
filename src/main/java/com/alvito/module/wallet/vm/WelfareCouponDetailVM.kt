/*
 * Fetches the details of one welfare coupon when a FetchCouponDetail event arrives, and passes
 * them to the screen as a one-off UI effect rather than state. process sends the event to
 * fetchCouponDetail, which builds the request parameters and runs the call in a coroutine. It
 * sends ReplyCouponDetail only when resultHandle yields a non-null result.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.viewModelScope

import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.bean.WelfareCouponDetailResult
import com.alvito.module.wallet.effect.WelfareCouponDetailEffect
import com.alvito.module.wallet.effect.WelfareCouponDetailEvent
import com.alvito.module.wallet.effect.WelfareCouponDetailState

import kotlinx.coroutines.launch

class WelfareCouponDetailVM : YViewModel<WelfareCouponDetailState, WelfareCouponDetailEffect, WelfareCouponDetailEvent>() {
    override fun initState() = WelfareCouponDetailState()

    override fun process(ev: WelfareCouponDetailEvent) {
        when (ev) {
            is WelfareCouponDetailEvent.FetchCouponDetail -> {
                fetchCouponDetail(ev.couponId)
            }
        }
    }

    private fun fetchCouponDetail(couponId: Long) {
        val params = HashMap<String, Any>()
        params["couponId"] = couponId
        // The city is read from the current user when the event is processed, so the detail is
        // fetched for whichever city is selected at that moment.
        params["cityId"] = UserManager.getManager().user.currentCityId
        viewModelScope.launch {
            try {
                val result: WelfareCouponDetailResult? = resultHandle(WalletApi.get().getCouponDetail(params))
                // A null result sends no effect at all, so the screen receives neither data nor an
                // error message.
                result?.let {
                    setUiEffect(WelfareCouponDetailEffect.ReplyCouponDetail(it))
                }
            } catch (e: Exception) {
                // On failure the stack trace is logged and a toast is shown, and no detail effect
                // is sent.
                e.printStackTrace()
                showErrorToast(e)
            }
        }
    }
}
