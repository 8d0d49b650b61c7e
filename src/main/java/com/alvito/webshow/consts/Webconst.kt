/*
 * String constants that all start with componentName; for example, WEBLOADING becomes
 * "web_showLoading".
 */
package com.alvito.webshow.consts

class Webconst {
    companion object {
        private const val componentName = "web_"

        const val WEBLOADING = componentName + "showLoading"

        const val DIALOG_BUY_SHOW = componentName + "dialog_buy_show"
        const val DIALOG_BUY_DISMISS = componentName + "dialog_buy_dismiss"
    }
}
