/*
 * Carries one optional order string, which stays null when none is given.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class AliPayRequestBean(var orderInfo: String? = null)
