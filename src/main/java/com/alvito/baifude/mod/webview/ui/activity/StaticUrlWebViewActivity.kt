/*
 * Shows a web page in a plain WebView, taking the URL and title from the intent extras "params"
 * and "title". onCreate reads the extras first, and then the title, settings, clients and page
 * load depend on them. The back button closes the activity. The Chrome client, the page load and
 * the back click are also passed to GrowingIO injectors next to the real calls.
 */
package com.alvito.baifude.mod.webview.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.webkit.WebSettings
import com.alvito.baifude.mod.webview.client.SystemChromeClient
import com.alvito.baifude.mod.webview.databinding.WebStaticUrlActivityBinding
import com.alvito.bfd.lib.mvi.ui.VBActivity
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.growingio.android.sdk.autotrack.inject.WebChromeClientInjector
import com.growingio.android.sdk.autotrack.inject.WebViewInjector

class StaticUrlWebViewActivity : VBActivity<WebStaticUrlActivityBinding>() {
    /**
     * Holds the "params" extra. When it is null or empty, no page is loaded.
     */
    private var mParamsUrl: String? = null
    private var mParamTitle: String? = null

    override fun initVBAndGetRootView(): View {
        // The inflated binding is stored in mBind, and every later view access goes through it.
        mBind = WebStaticUrlActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        mParamsUrl = intent.getStringExtra("params")
        mParamTitle = intent.getStringExtra("title")
    }

    private fun initView() {
        // An empty or missing title leaves the layout's own title text unchanged.
        if (!mParamTitle.isNullOrEmpty()) {
            mBind.tvCenterTitle.text = mParamTitle
        }
        webViewSetting()
    }

    private fun webViewSetting() {
        // 获取配置信息
        val settings: WebSettings? = mBind.webView.settings

        // Every setting is skipped if the WebView returns no settings object.
        if (settings != null) {
            // 启用 JavaScript 功能
            settings.javaScriptEnabled = true
            // 启用 DOM 存储 API（localStorage 和 sessionStorage）
            settings.domStorageEnabled = true
            // 缓存模式，LOAD_DEFAULT 表示默认缓存模式
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            // 默认文件编码，设置为 UTF-8
            settings.defaultTextEncodingName = "UTF-8"
            // 启用自动加载图片
            settings.loadsImagesAutomatically = true
            // 禁用网络图片阻塞，如果为 true，网络图片会被阻塞
            settings.blockNetworkImage = false
            // 设置网页文本缩放百分比，默认为 100
            settings.textZoom = 100
            //安全协议可以加载http和https的图片路径
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    fun initData() {
        val initWebChromeClient = SystemChromeClient()

        //设置WebViewClient
        mBind.webView.webViewClient = WebViewClient()

        //设置WebChromeClient
        WebChromeClientInjector.setWebChromeClient(
            mBind.webView,
            initWebChromeClient
        )
        // The GrowingIO injector receives the same client instance, and the WebView's own setter
        // is still called after it.
        mBind.webView.setWebChromeClient(initWebChromeClient)

        if (!mParamsUrl.isNullOrEmpty()) {
            // The non-null assertion on the next line holds because of the empty check above.
            WebViewInjector.webkitWebViewLoadUrl(mBind.webView, mParamsUrl)
            mBind.webView.loadUrl(mParamsUrl!!)
        }
    }

    fun initListener() {
        mBind.ivBack.setOnClickListener {
            // The click is reported to GrowingIO before the activity finishes.
            ViewClickInjector.viewOnClick(null, it)
            finish()
        }
    }
}
