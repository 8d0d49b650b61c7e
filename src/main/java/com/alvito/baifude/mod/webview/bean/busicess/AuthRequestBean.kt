/*
 * Carries one optional type string, which defaults to null when omitted.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class AuthRequestBean(var type: String? = null) {
}
