/*
 * Declares the callbacks a WebChromeClient can forward: load progress and received page titles.
 */
package com.alvito.baifude.lib.webcore.callback

import com.tencent.smtt.sdk.WebView

interface WebChromeClientCallback {
    fun onProgressChanged(view: WebView?, newProgress: Int)
    fun onReceivedTitle(view: WebView?, title: String?)
}
