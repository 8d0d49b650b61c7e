/*
 * Names a page to show; pageName is null when unset.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class ShowPageRequestBean(
    var pageName: String? = null // "C360"
)
