/*
 * Reports the category tab's load outcome to its page by posting a WebLoadFinishEvent on the
 * default EventBus: status 1 when a page finishes and status 2 when loading fails. Each post
 * follows the super call, and only the status is set here, so neither the URL nor the error
 * details reach the receiver.
 */
package com.alvito.baifude.lib.webcore.client

import com.alvito.baifude.mod.global.event.GenericsEventBuilder
import com.alvito.baifude.mod.webview.event.WebLoadFinishEvent
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus

/**
 * 分类 tab 的 WebViewClient：加载完成（status 1）或失败（status 2）时通知所在页面
 */
class CategoryWebViewClient : WebViewClient() {

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        EventBus.getDefault().post(GenericsEventBuilder.build(WebLoadFinishEvent().apply { status = 1 }))
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        EventBus.getDefault().post(GenericsEventBuilder.build(WebLoadFinishEvent().apply { status = 2 }))
    }
}
