/*
 * Receives one of three payment outcomes: success, failure with a code and message, or cancel.
 */
package com.alvito.thirdpay.easypay.callback

/**
 * 支付结果回调接口
 */
interface IPayCallback {

    fun success()

    fun failed(code: Int, message: String?)

    fun cancel()
}
