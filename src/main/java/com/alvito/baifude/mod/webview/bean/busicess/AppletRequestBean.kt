package com.alvito.baifude.mod.webview.bean.busicess

/**
 *  description : 小程序跳转参数
 */
data class AppletRequestBean(
    var reqId: String? = "",
    var reqPath: String? = ""
)
