/*
 * Mutable title carrier; title stays null until a caller sets it.
 */
package com.alvito.baifude.mod.webview.event

/**
 * @ Description：js设置页面标题
 */
class JSSetTitleEvent {
    var title: String? = null
}
