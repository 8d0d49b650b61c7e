/*
 * Passes each page title the WebView reports to one optional callback, and wraps every progress
 * update with GrowingIO injector calls made before and after the default handling.
 */
package com.alvito.baifude.mod.webview.client

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.growingio.android.sdk.autotrack.inject.WebChromeClientInjector

/**
 * webview 客户端
 */
class SystemChromeClient() : WebChromeClient() {

    private var mCallback: Callback? = null

    interface Callback {
        fun onReceivedTitle(title: String?)
    }

    /**
     * Replaces any earlier callback; titles received before this is set are dropped.
     */
    fun setCallback(callback: Callback) {
        this.mCallback = callback
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        mCallback?.onReceivedTitle(title)
    }

    override fun onProgressChanged(webView: WebView?, i: Int) {
        WebChromeClientInjector.onProgressChangedStart(webView, i)
        super.onProgressChanged(webView, i)
        WebChromeClientInjector.onProgressChangedEnd(webView, i)
    }
}
