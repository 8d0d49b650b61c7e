/*
 * Same shape as the Alipay holder: a non-null result and nullable message and params, all
 * defaulting to empty strings.
 */
package com.alvito.baifude.mod.webview.event

/**
 * @ Description：js调用微信支付结果
 */
class JSWeChatPayResultEvent {
    var result: String = ""
    var message: String? = ""
    var params: String? = ""
}
