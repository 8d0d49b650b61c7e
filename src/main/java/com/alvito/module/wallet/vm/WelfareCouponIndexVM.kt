/*
 * Fetches the number of welfare coupons when the screen sends FetchCouponCount and answers with a
 * UI effect rather than state. getCouponNum reads the raw WalletApi response without resultHandle
 * and checks it itself. Only a code equal to "0" together with a non-null body gives
 * ReplyCouponCount. Any other outcome becomes ShowToast with the response's errMsg, and a thrown
 * exception becomes ShowToast with the exception's message.
 */
package com.alvito.module.wallet.vm

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.bean.WelfareCouponCountResult
import com.alvito.module.wallet.effect.WelfareCouponIndexEffect
import com.alvito.module.wallet.effect.WelfareCouponIndexEvent
import com.alvito.module.wallet.effect.WelfareCouponIndexState

import kotlinx.coroutines.launch

class WelfareCouponIndexVM : YViewModel<WelfareCouponIndexState, WelfareCouponIndexEffect, WelfareCouponIndexEvent>() {
    override fun process(ev: WelfareCouponIndexEvent) {
        when (ev) {
            is WelfareCouponIndexEvent.FetchCouponCount -> {
                getCouponNum()
            }
        }
    }

    override fun initState() = WelfareCouponIndexState()


    private fun getCouponNum() {
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // while the request is still in flight.
        viewModelScope.launch {
            try {
                // The response may be null, and every later read uses ?.. A null response
                // therefore gives a null code, TextUtils.equals returns false, and a ShowToast
                // with a null message is sent. A response with code "1" and a body also goes to
                // ShowToast, carrying its errMsg.
                val x = WalletApi.get().getCouponCount()
                // If data is of another type, this cast throws and lands in the catch, which
                // sends a toast.
                val data = x?.data as WelfareCouponCountResult?
                setUiEffect(if (TextUtils.equals("0", x?.code) && data != null) WelfareCouponIndexEffect.ReplyCouponCount(
                    data
                ) else WelfareCouponIndexEffect.ShowToast(x?.errMsg))
            } catch (e: Exception) {
                // failures are reported as a toast
                setUiEffect(WelfareCouponIndexEffect.ShowToast(e.message))
            }
        }
    }
}
