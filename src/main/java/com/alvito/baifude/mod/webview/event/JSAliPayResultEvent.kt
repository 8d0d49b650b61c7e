/*
 * A mutable result holder: result is non-null, while message and params are nullable, and all
 * three start as empty strings.
 */
package com.alvito.baifude.mod.webview.event

/**
 * @ Description：js调用支付宝支付结果
 */
class JSAliPayResultEvent {
    var result: String = ""
    var message: String? = ""
    var params: String? = ""
}
