/*
 * Declares the callbacks a WebViewClient can forward: page-finished and URL-override events.
 */
package com.alvito.baifude.lib.webcore.callback

import com.tencent.smtt.sdk.WebView

interface WebViewClientCallback {
    fun onPageFinished(webView: WebView, url: String)
    fun onShouldOverrideUrlLoading(webView: WebView, url: String)
}
