/*
 * Defines compile-time string constants used as event keys, each with its own distinct value.
 */
package com.alvito.baifude.mod.webview.config

object WebViewEventBusKeys {
    const val EVENT_WEBVIEW_REFRESH_CARTCOUNT = "Event_webview_refresh_cart_count"//刷新购物车数量
    const val EVENT_POP_DISMISS = "dismiss_pop"//关闭弹窗

    /**
     *  根据url判断是打开app还是拉去啊获取页面
     */
    const val EVENT_IS_APP_REDIRECT_URL = "event_is_app_redirect_url"
}
