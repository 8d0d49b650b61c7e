/*
 * Carries an optional url and a height that defaults to zero.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class OpenNewWebRequestBean(var url: String? = null,var height: Float = 0F)
