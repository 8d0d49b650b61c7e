/*
 * Single entry point that forwards the activity, payment info and callback to the chosen strategy.
 * The type parameter ties each strategy to its own info class, so mismatched info fails at compile
 * time.
 */
package com.alvito.thirdpay.easypay

import android.app.Activity

import com.alvito.thirdpay.easypay.base.IPayInfo
import com.alvito.thirdpay.easypay.base.IPayStrategy
import com.alvito.thirdpay.easypay.callback.IPayCallback

/**
 * 支付操作类
 */
object EasyPay {

    fun <T : IPayInfo> pay(
        payWay: IPayStrategy<T>,
        mActivity: Activity?,
        payinfo: T?,
        callback: IPayCallback
    ) {
        payWay.pay(mActivity, payinfo, callback)
    }

}
