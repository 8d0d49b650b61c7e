package com.alvito.thirdpay.easypay.base

import android.app.Activity

import com.alvito.thirdpay.easypay.callback.IPayCallback

/**
 * 支付策略基类
 * 支付策略接口，定义了支付的标准接口方法
 */
interface IPayStrategy<out T : IPayInfo> {
    /**
     * 处理平台支付
     */
    fun pay(activity: Activity?, payInfo: @UnsafeVariance T?, payCallback: IPayCallback?)
}
