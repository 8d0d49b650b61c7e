/*
 * Routes navigation for the general H5 container and reports page state on the default EventBus.
 * Web links stay in the WebView, and any other scheme goes to the optional callback set by
 * setClientCallback. Until that call, such links are dropped and page-finish is not forwarded, but
 * the finish, failure and history events are posted either way.
 */
package com.alvito.baifude.lib.webcore.client

import com.alvito.baifude.lib.webcore.callback.WebViewClientCallback
import com.alvito.baifude.lib.webcore.utils.EvaluateJavaScriptUtils
import com.alvito.baifude.mod.global.event.GenericsEventBuilder
import com.alvito.baifude.mod.webview.event.WebLoadFinishEvent
import com.alvito.baifude.mod.webview.event.WebRefreshUrlEvent
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus

/**
 * 通用 H5 容器的 WebViewClient：http(s) 链接由 WebView 自己加载，其它协议（电话、短信、第三方 App）
 * 交给页面回调处理；加载完成、失败和历史变化以事件通知页面
 */
class BFDWebViewClient : WebViewClient() {

    /**
     * Null until setClientCallback; both uses go through a safe call, so a missing callback skips
     * the call without failing.
     */
    private var mClientCallback: WebViewClientCallback? = null

    fun setClientCallback(call: WebViewClientCallback) {
        mClientCallback = call
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false
        }
        // No app for the scheme is not an error of the page, so the load is only dropped.
        runCatching { mClientCallback?.onShouldOverrideUrlLoading(view, url) }
        // True keeps the WebView from loading the URL, whether the callback handled it, threw or
        // was never set.
        return true
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        mClientCallback?.onPageFinished(webView, url)
        // Status 1 is posted after the callback has run, and the two script helpers then run on
        // the finished page.
        EventBus.getDefault().post(GenericsEventBuilder.build(WebLoadFinishEvent().apply { status = 1 }))
        EvaluateJavaScriptUtils.evaluateErrorLog(webView)
        EvaluateJavaScriptUtils.evaluateConsoleLog(webView)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // status 2: the page failed to load, the container shows its failure state.
        EventBus.getDefault().post(GenericsEventBuilder.build(WebLoadFinishEvent().apply { status = 2 }))
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Posted on every history update, reloads included, with no URL attached.
        EventBus.getDefault().post(GenericsEventBuilder.build(WebRefreshUrlEvent()))
    }
}
