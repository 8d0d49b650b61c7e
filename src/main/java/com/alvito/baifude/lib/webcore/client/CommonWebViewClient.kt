/*
 * Decides which navigations stay inside the WebView and forwards page events for a
 * com.tencent.smtt WebView. URLs contained in a configured tab's URL load in place. Any other URL
 * is tagged with a union parameter and posted to the event bus, and the WebView does not load it.
 * After each page finishes, the callback set through setClientCallback is notified, and then the
 * two EvaluateJavaScriptUtils calls run.
 */
package com.alvito.baifude.lib.webcore.client

import android.util.Log
import com.alvito.baifude.lib.webcore.callback.WebViewClientCallback
import com.alvito.baifude.lib.webcore.utils.EvaluateJavaScriptUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class CommonWebViewClient : WebViewClient() {

    companion object {
        private var sysTime: Long = 0L
    }

    private var mClientCallback: WebViewClientCallback? = null

    fun setClientCallback(call: WebViewClientCallback) {
        mClientCallback = call
    }

    /**
     *  解决跳转普通其它网页问题
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A null or empty tab list skips the loop, so the method returns false and the WebView
        // loads the URL itself.
        val tabDatas = CompanyConfig.pageConfig?.tabDatas
        tabDatas?.forEachIndexed { index, tabItemDataBean ->
            if ((tabItemDataBean.url ?: "").contains(url)) {
                return false
            } else {
                if (index == tabDatas.size - 1) {
                    var shortDomain = UserManager.manager.getUser().shortDomain
                    LiveEventBus.get("event_action_jump_to_other", String::class.java)
                        .post(if (url.contains("union=")) url else "$url${if (url.contains("?")) "&" else "?"}union=$shortDomain")
                    // Returning true keeps this WebView from loading the URL, so the event's
                    // receiver decides where it opens.
                    return true
                }
            }
        }
        return false
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        Log.e("TAG---onPageFinished,", url)
        // The registered callback runs before the two script evaluations on the same WebView.
        mClientCallback?.onPageFinished(webView, url)
        EvaluateJavaScriptUtils.evaluateErrorLog(webView)
        EvaluateJavaScriptUtils.evaluateConsoleLog(webView)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest):
            WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        // This one error code and description pair is only logged. Every other error goes to the
        // default handling.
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
