/*
 * Keeps a pool of preconfigured X5 DFWebViews so that a page can start loading before the screen
 * that shows it asks for it. create builds each view with its settings, the "android" JS bridge
 * and the two clients. A queue holds spare views: it is filled once when the main thread first
 * goes idle, and refilled when a spare is taken or a held view is dropped. prepareLoadByUrl loads
 * a URL into a spare and records it under that URL, getWebViewByUrl hands it out, and dropByUrl
 * destroys it. The map and the queue are shared singleton state.
 */
package com.alvito.baifude.lib.webcore

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.alvito.baifude.lib.webcore.client.BFDWebChromeClient
import com.alvito.baifude.lib.webcore.client.BFDWebViewClient
import com.alvito.baifude.lib.webcore.jsbridge.JSBridgeInterface
import com.alvito.baifude.lib.webcore.util.WebViewUserAgentAppender
import com.alvito.baifude.lib.webcore.widget.DFWebView
import com.alvito.baifude.mod.opentelemetry.OpentelemetryUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.growingio.android.sdk.autotrack.inject.WebChromeClientInjector
import com.growingio.android.sdk.autotrack.inject.X5WebViewInjector
import com.tencent.smtt.sdk.WebSettings
import java.util.concurrent.LinkedBlockingQueue

object WebViewProvider {
    /**
     * Views that are already loading, keyed by the exact URL string passed in; a URL holds at most
     * one view.
     */
    private val mWebContainer = HashMap<String, DFWebView>()
    /**
     * Spare views that are configured but have no URL. The queue is unbounded, so put never
     * blocks.
     */
    private val mWaitQueue = LinkedBlockingQueue<DFWebView>()

    @SuppressLint("JavascriptInterface")
    fun create(ctx: Context): DFWebView {
        // The view is built on a MutableContextWrapper, so its base context can be swapped later
        // without rebuilding the view.
        val webView = DFWebView(MutableContextWrapper(ctx))
        webView.setNormalWebSetting()
        webView.addJSBridgeInterface()
        webView.setWebViewClient()
        return webView
    }

    fun firstStartup(ctx: Context) {
        // 主线程空闲时预创建一个 WebView 放入等待队列
        Looper.myQueue().addIdleHandler {
            // Returning false removes the idle handler, so exactly one spare is created per call,
            // on the thread whose Looper queue is used.
            mWaitQueue.put(create(MutableContextWrapper(ctx)))
            false
        }
    }

    private fun DFWebView.setWebViewClient() {
        webViewClient = BFDWebViewClient()
        val bfdWebChromeClient = BFDWebChromeClient()
        // The chrome client goes through the GrowingIO injector first, and is then set on the view
        // as well.
        WebChromeClientInjector.setX5WebChromeClient(this, bfdWebChromeClient)

        webChromeClient = bfdWebChromeClient
    }

    fun prepareLoadByUrl(ctx: Context, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        // Any view already held for this URL is destroyed first, which also pushes one new spare
        // into the queue.
        if (mWebContainer[url] != null) {
            dropByUrl(ctx, url)
        }

        // poll does not block and returns null when no spare is ready, which sends the code down
        // the build-on-demand branch.
        val webView = mWaitQueue.poll()
        if (webView == null) {
            val newWebView = create(ctx)
            mWebContainer[url] = newWebView
            X5WebViewInjector.x5WebViewLoadUrl(newWebView, url)
            newWebView.loadUrl(url)
        } else {
            mWebContainer[url] = webView
            X5WebViewInjector.x5WebViewLoadUrl(webView, url)
            // Taking a spare queues a fresh one. For example, with one spare and the URL already
            // held, the drop makes two, the poll makes one, and the refill makes two.
            webView.loadUrl(url)
            //再创建一个补到等待队列
            mWaitQueue.put(create(ctx.applicationContext))
            //记录到Opentelemetry
            val map = hashMapOf<String, String>()
            map["DFW302RedirectUrl"] = url.toString()
            OpentelemetryUtils.addCustomTraceWith(
                "bfd-app-android-api",
                "302Redirect",
                map,
            )
        }
    }

    @Synchronized
    fun getWebViewByUrl(ctx: Context, url: String?): DFWebView? {
        if (url.isNullOrEmpty()) {
            return null
        }
        // A URL that prepareLoadByUrl has prepared returns the same, possibly already loaded,
        // view.
        if (mWebContainer.containsKey(url)) {
            return mWebContainer[url]
        } else {
            // For an unknown URL, a new view is built and loaded here and returned to the caller
            // without being recorded in the map.
            val newWebView = create(ctx.applicationContext)
            X5WebViewInjector.x5WebViewLoadUrl(newWebView, url)
            newWebView.loadUrl(url)
            //记录到Opentelemetry
            val map = hashMapOf<String, String>()
            map["DFW302RedirectUrl"] = url.toString()
            OpentelemetryUtils.addCustomTraceWith(
                "bfd-app-android-api",
                "302Redirect",
                map,
            )
            return newWebView
        }
    }

    private fun DFWebView.addJSBridgeInterface() {
        // Each view gets its own bridge object, bound to that view and exposed to page script as
        // window.android.
        addJavascriptInterface(JSBridgeInterface(this), "android")
    }

    @Synchronized
    fun dropByUrl(ctx: Context, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        if (!mWebContainer.containsKey(url)) {
            return
        }

        val webView = mWebContainer[url]
        // Errors from destroy are swallowed, so the map entry is still removed and a spare is
        // still queued.
        runCatching {
            webView?.destroy()
        }
        mWebContainer.remove(url)
        //销毁一个，就补一个到等待队列
        mWaitQueue.put(create(ctx))
    }

    @SuppressLint("SetJavaScriptEnabled", "SetJavaScriptEnabled")
    private fun DFWebView.setNormalWebSetting() {

        // With no settings object, the method returns here and none of the configuration below is
        // applied, including the scroll bar changes.
        val webSettings = settings ?: return
        webSettings.javaScriptEnabled = true
        // 0：LOAD_NORMAL
        webSettings.setCacheMode(0)
        // chromium, enable HTML5 Web Storage
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        //允许js弹出窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //允许访问文件
        webSettings.allowFileAccess = true

        // 允许 file URL 中的 JS 访问其他 file URL
        webSettings.setAllowFileAccessFromFileURLs(true)
        // 设置编码格式
        webSettings.defaultTextEncodingName = "UTF-8"

        // 启用WebView的缓存
        webSettings.setAppCacheEnabled(true)

        // 禁止缩放
        webSettings.setSupportZoom(false)
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true) // 调整到适合myWebView大小

        webSettings.setNeedInitialFocus(true) // 设置是否需要初始化聚焦

        webSettings.displayZoomControls = false // 隐藏缩放按钮
        webSettings.setBuiltInZoomControls(false) // 手势缩放
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        webSettings.setGeolocationEnabled(true) // 启用定位
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN) // 具体布局算法

        // 兼容模式：不加载不安全的脚本等主动混合内容
        webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        //X5内核打开直播播放。
        if (x5WebViewExtension != null) {
            // These video options are applied only when the X5 extension is present; plain system
            // WebView builds skip them.
            val data = Bundle()
            data.putBoolean("standardFullScreen", false) // true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false) // false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1) // 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            x5WebViewExtension?.invokeMiscMethod("setVideoParams", data)

            x5WebViewExtension.preConnectQProxy()
        }

        // 启用自动加载图片
        webSettings.loadsImagesAutomatically = true
        webSettings.blockNetworkImage = false

        // 100 keeps text at page size whatever the system font scale is.
        webSettings.textZoom = 100

        //追加 UA
        val deviceMemberInfo = MemberInfoManager.allConfigurationItemsInfo
        val companyConfigBean = deviceMemberInfo?.companyConfigBean
        val appRedirectUrl = companyConfigBean?.appRedirectUrl

        // The flag is true only when appRedirectUrl is present and non-empty; a null or "" value
        // gives false.
        val CMD2BEnable = appRedirectUrl?.let {
            it.isNotEmpty()
        } ?: let {
            false
        }
        WebViewUserAgentAppender.append(webSettings, CMD2BEnable)

        // 设置Web是否通过手势触发播放媒体，默认是true，即需要手势触发
        webSettings.mediaPlaybackRequiresUserGesture = false

        //禁止滚动条
        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
        this.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY //    不占空间,滑动时浮现
    }
}
