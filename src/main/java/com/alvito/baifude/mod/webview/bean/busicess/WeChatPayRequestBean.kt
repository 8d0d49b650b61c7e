/*
 * Holds mutable payment request fields; every field is nullable except timestamp, which defaults
 * to zero.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class WeChatPayRequestBean(
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var packages: String? = null,
    var noncestr: String? = null,
    var timestamp: Long = 0,
    var sign: String? = null
)
