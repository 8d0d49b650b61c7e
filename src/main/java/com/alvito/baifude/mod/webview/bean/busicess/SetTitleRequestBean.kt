/*
 * Carries a title string; it defaults to empty but still accepts null.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class SetTitleRequestBean(
    val title: String? = ""
)
