/*
 * Carries a relogin type; the companion object names two values it can hold.
 */
package com.alvito.baifude.mod.webview.bean.busicess

class ReLoginRequestBean {
    var type: String = ""

    companion object {
        const val otherPhone = "otherPhone"//在其他地方登录了
        const val tokenTimeout = "tokenTimeout"// Token 过期了
    }
}
