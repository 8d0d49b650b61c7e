/*
 * Decides which page loads a WebView may keep. Only the built-in home paths load in place, and any
 * other URL is handed to TurnUtilsKt.turnWeb and blocked here. When a page finishes, the event
 * goes first to an optional WebViewClientCallback, then the error-log and console-log scripts are
 * injected through EvaluateJavaScriptUtils. One exact error code and description pair is only
 * logged, and every other error reaches the default handling.
 */
package com.alvito.baifude.mod.multitabmall.web

import android.net.Uri
import android.util.Log
import com.alvito.baifude.lib.webcore.callback.WebViewClientCallback
import com.alvito.baifude.lib.webcore.utils.EvaluateJavaScriptUtils
import com.alvito.common.utils.TurnUtilsKt
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class MultiTabMallWebViewClient : WebViewClient() {

    /**
     * Optional listener set through setClientCallback; while it is null, onPageFinished skips the
     * notification.
     */
    private var mClientCallback: WebViewClientCallback? = null

    fun setClientCallback(call: WebViewClientCallback) {
        this.mClientCallback = call
    }

    /**
     * Returns false to let the WebView load the URL itself and true when the app has taken it
     * over. Only the path is compared, so host and query are ignored: a path of /bfd-pagesite/
     * with any query stays in place, while /bfd-pagesite/item goes to turnWeb.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Blank URLs are not intercepted and are left to the WebView.
        if (url.isBlank()) {
            android.util.Log.w("MultiTabMall", "Empty URL received")
            return false
        }
        // 内置首页 URL 判断逻辑
        return try {
            val uri = Uri.parse(url)
            // A URL without a path yields an empty string, which matches no home path and is sent
            // to turnWeb.
            val path = uri.path ?: ""
            when (path) {
                "/bfd-pagesite/multihome",
                "/bfd-pagesite",
                "/bfd-pagesite/multihome/",
                "/bfd-pagesite/" -> {
                    // 内置首页路径：允许在 WebView 内加载
                    false
                }
                else -> {
                    // 其他链接：交由 turnWeb 打开
                    val ctx = view.context
                    // With a null context the method still returns true, so the URL is neither
                    // opened nor loaded.
                    if (ctx != null) {
                        TurnUtilsKt.turnWeb(ctx, url, "")
                    } else {
                        android.util.Log.e("MultiTabMall", "WebView context is null")
                    }
                    true
                }
            }
        } catch (e: Exception) {
            // URL 解析或跳转失败，不拦截该 URL
            android.util.Log.e("MultiTabMall", "URL parsing error: ${e.message}")
            // Any exception from parsing or from turnWeb falls back to letting the WebView load
            // the URL.
            return false
        }
    }

    override fun onPageFinished(webView: WebView, s: String) {
        super.onPageFinished(webView, s)
        Log.e("TAG---onPageFinished,", s)

        // The callback runs before the logging scripts are injected.
        if (mClientCallback != null) {
            mClientCallback!!.onPageFinished(webView, s)
        }
        //上报js执行错误日志
        EvaluateJavaScriptUtils.evaluateErrorLog(webView)

        // 获取控制台日志
        EvaluateJavaScriptUtils.evaluateConsoleLog(webView)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        // Only this exact pair is swallowed with an info log; any other code or description goes
        // to the base class.
        if (errorCode == -1 && description == "net::net::<unknown>") {
            Log.i("onReceivedError", "onReceivedError")
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

}
