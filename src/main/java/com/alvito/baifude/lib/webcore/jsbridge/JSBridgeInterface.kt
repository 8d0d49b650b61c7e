/*
 * Lets page script call native handlers through DRouter and receive their responses.
 * dispatchMethod parses the optional JSON data for callbackTag and params and starts the route
 * "/handler/<methodName>" from the top activity. If no handler matches, the same request goes to
 * "/handler/noSuchHandler". The handler's "response" extra is then passed back to the JavaScript
 * function named in callBack by loading a javascript: URL on the main dispatcher.
 */
package com.alvito.baifude.lib.webcore.jsbridge

import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.didi.drouter.api.DRouter
import com.didi.drouter.router.Result
import com.growingio.android.sdk.autotrack.inject.X5WebViewInjector
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.ref.WeakReference

class JSBridgeInterface(webView: WebView) {

    /**
     * The WebView is held weakly, so the bridge does not keep it alive. Once it is collected,
     * responses are dropped.
     */
    var mWebView = WeakReference(webView)

    /**
     * The overloads let script pass one, two or three arguments. Missing ones are passed on as
     * null.
     */
    @JavascriptInterface
    fun dispatchMethod(methodName: String) {
        dispatchMethod(methodName, null)
    }

    @JavascriptInterface
    fun dispatchMethod(methodName: String, data: String?) {
        dispatchMethod(methodName, data, null)
    }

    @JavascriptInterface
    fun dispatchMethod(methodName: String, data: String?, callBack: String?) {
        // An empty method name returns before routing, so no handler runs and no callback fires.
        if (TextUtils.isEmpty(methodName)) return
        var params: String? = null
        var callbackTag: String? = null
        if (!TextUtils.isEmpty(data)) {
            try {
                // Data such as {"callbackTag":"t1","params":"p"} gives callbackTag "t1" and params
                // "p". With org.json, missing keys give empty strings rather than null.
                val jsonObject = JSONObject(data!!)
                callbackTag = jsonObject.optString("callbackTag")
                params = jsonObject.optString("params")
            } catch (e: Throwable) {
                // malformed data is ignored; the handler is called without params
            }
        }

        // Without a top activity, nothing is routed, and the page's callback is never called.
        ActivityUtils.getTopActivity()?.let {
            DRouter.build("/handler/$methodName")
                .putExtra("request", params)
                .putExtra("callbackTag", callbackTag)
                .start(it) { result ->
                    if (result.routerSize == 0) {
                        startNoSuchHandler(params, callbackTag, callBack)
                    } else {
                        handCallback(callBack, result)
                    }
                }

        } ?: run {
            Log.i("Tag----", "top activity is null")
        }
    }

    @Synchronized
    private fun startNoSuchHandler(params: String?, callbackTag: String?, callBack: String?) {
        ActivityUtils.getTopActivity()?.let {
            DRouter.build("/handler/noSuchHandler")
                .putExtra("request", params)
                .putExtra("callbackTag", callbackTag)
                .start(it) { result ->
                    handCallback(callBack, result)
                }

        }
    }

    private fun handCallback(callBack: String?, result: Result) {
        val response = result.extra.getString("response")
        // Without a callback name, or once the WebView is gone, the response is read but not
        // delivered.
        if (callBack == null || mWebView.get() == null) {
            return
        }
        val callbackSb = java.lang.StringBuilder()
        callbackSb.append("javascript:")
        callbackSb.append(callBack)
        // For callBack "cb" and response "it's", the built URL is javascript:cb('it\'s').
        callbackSb.append("('")
        // escaped so the response stays inside the single-quoted JS string literal
        callbackSb.append(
            response?.replace("\\", "\\\\")?.replace("'", "\\'")
                ?.replace("\n", "\\n")?.replace("\r", "\\r")
        )
        callbackSb.append("')")
        Log.e("----javascript----", callbackSb.toString())
        // The load is run on the main dispatcher because WebView calls must be made on the UI
        // thread.
        MainScope().launch {
            withContext(Dispatchers.Main) {
                mWebView.get()?.run {
                    // The same javascript: URL goes to the injector first and is then loaded.
                    X5WebViewInjector.x5WebViewLoadUrl(this,callbackSb.toString())
                    this.loadUrl(callbackSb.toString())
                }
            }
        }


    }
}
