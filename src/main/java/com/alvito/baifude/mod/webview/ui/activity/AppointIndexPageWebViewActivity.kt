/*
 * Shows an H5 page in an X5 WebView inside an MVI loading activity and connects native UI and
 * lifecycle to that page. onCreate syncs cookies, reads the "url" extra, sets up the title,
 * WebView settings and clients, loads the rewritten URL, wires listeners and then asks for
 * location permission. Back handling first asks the page, through injected JavaScript, whether it
 * handles its own history; after a native goBack the page is told 500 ms later. Resume and pause
 * also dispatch events to the page. Bus events arrive only while the activity is started, and they
 * drive relogin, city switching, back-button visibility and the content/failure switch.
 */
package com.alvito.baifude.mod.webview.ui.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvito.baifude.lib.webcore.callback.WebChromeClientCallback
import com.alvito.baifude.lib.webcore.callback.WebViewClientCallback
import com.alvito.baifude.lib.webcore.client.BFDWebChromeClient
import com.alvito.baifude.lib.webcore.client.BFDWebViewClient
import com.alvito.baifude.lib.webcore.jsbridge.JSBridgeInterface
import com.alvito.baifude.lib.webcore.util.WebViewUserAgentAppender
import com.alvito.baifude.mod.global.event.GenericsEvent
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
import com.alvito.baifude.mod.webview.R
import com.alvito.baifude.mod.webview.databinding.WebAppointIndexPageActivityBinding
import com.alvito.baifude.mod.webview.effect.WebViewPageEffect
import com.alvito.baifude.mod.webview.effect.WebViewPageEvent
import com.alvito.baifude.mod.webview.effect.WebViewPageState
import com.alvito.baifude.mod.webview.event.JSReLoginEvent
import com.alvito.baifude.mod.webview.event.JSSwitchCityEvent
import com.alvito.baifude.mod.webview.event.WebLoadFinishEvent
import com.alvito.baifude.mod.webview.event.WebRefreshUrlEvent
import com.alvito.baifude.mod.webview.ui.popup.WebImageDownLoadPopup
import com.alvito.baifude.mod.webview.utils.DownLoadUtils
import com.alvito.baifude.mod.webview.vm.WebViewVM
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.cookies.AppointWebPageCookiesManager
import com.alvito.common.popup.DeniedPermissionV2Popup
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.growingio.android.sdk.autotrack.inject.WebChromeClientInjector
import com.growingio.android.sdk.autotrack.inject.X5WebViewInjector
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppointIndexPageWebViewActivity: LoadingMviActivity<WebViewPageState, WebViewPageEffect, WebViewPageEvent, WebViewVM, WebAppointIndexPageActivityBinding>() {

    /**
     * Set from a JSSwitchCityEvent with the city id and name; it is only written in this class.
     */
    private var mSwitchCityEvent: SwitchCityEvent? = null
    override val VM: WebViewVM by viewModels()

    /**
     * mBind must be assigned here before anything else, since every later step in onCreate reads
     * the binding.
     */
    override fun initVBAndGetRootView(): View {
        mBind = WebAppointIndexPageActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Effects from the view model are only logged, so none of them changes the UI.
     */
    override fun renderViewEffect(eff: WebViewPageEffect) {
        Log.i("renderViewEffect","renderViewEffect")
    }

    /**
     * Starts as the raw "url" extra and is replaced by its wildcardUrl form in initData; the
     * redirect observer reloads whatever value it holds at that moment, and it is null when the
     * extra is absent.
     */
    private var mParamsUrl: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cookie sync is started before initData issues the first loadUrl.
        AppointWebPageCookiesManager.asyncCookies() //cookies同步
        getIntentData()
        //界面相关
        initView()
        //数据相关
        initData()
        // listener相关
        initListener()
        // Requested last, so the page load does not wait for the answer; a denial only shows the
        // tip popup.
        checkLocationPermission()
    }


    // 定位权限检测
    private fun checkLocationPermission() {
        // runCatching swallows any exception from the request, and the page keeps running without
        // location.
        runCatching {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).request { allGranted, _, deniedList ->
                    if (!allGranted) {
                        DeniedPermissionV2Popup.show(
                            this,
                            deniedList,
                            false,
                            getString(R.string.text_permission_tip_location_value)
                        )
                    }
                }
        }.onFailure {
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration follows onStart/onStop, so onMessageEvent receives nothing while the
        // activity is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    private fun getIntentData() {
        mParamsUrl = intent.getStringExtra("url")
    }

    /**
     * Settings are applied before the clients are attached, and both happen before initData loads
     * the URL.
     */
    private fun initView() {
        showAppointIndexPageTitle()
        showContent()
        //以下是WebView配置
        setWebViewSetting()
        initWebView()
        initEvent()
    }

    private fun initEvent() {
        // Every post on "event_is_app_redirect_url" reloads mParamsUrl and ignores the payload;
        // nothing happens when the URL is null or empty.
        LiveEventBus.get<Any>("event_is_app_redirect_url").observe(this) {
            if (mParamsUrl.isNullOrEmpty()) return@observe
            // Each load is first reported to the GrowingIO injector and then performed; the same
            // pair appears in initData and onDestroy.
            X5WebViewInjector.x5WebViewLoadUrl(mBind.webView, mParamsUrl)
            mBind.webView.loadUrl(mParamsUrl)
        }
    }

    //展示标题
    private fun showAppointIndexPageTitle() {
        with(mBind.tvTitle) {
            // The title is empty when there is no personal info or no company name.
            text = UserManager.manager.personalInfo?.companyName ?: ""
        }
    }

    private fun initData() {
        // Without a url extra nothing is loaded and the WebView stays blank.
        val url = mParamsUrl ?: return
        mParamsUrl = TurnUtilsKt.wildcardUrl(url)
        X5WebViewInjector.x5WebViewLoadUrl(mBind.webView, mParamsUrl)
        mBind.webView.loadUrl(mParamsUrl)
    }

    private fun initWebView() {
        val mWebViewClient = BFDWebViewClient().apply {
            setClientCallback(object : WebViewClientCallback{
                // The loading overlay is hidden when any page finishes; WebLoadFinishEvent hides
                // it too.
                override fun onPageFinished(webView: WebView, url: String) {
                    hideWebviewLoading()
                }
                override fun onShouldOverrideUrlLoading(webView: WebView, url: String) {
                    // BFDWebViewClient decides which URLs reach this callback; each one is handed
                    // to an external browsable handler.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        data = Uri.parse(url)
                    }
                    startActivity(intent)
                }
            })
        }
        mBind.webView.webViewClient = mWebViewClient

        val mWebChromeClient = BFDWebChromeClient().apply {
            setClientCallback(object : WebChromeClientCallback{
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Every progress step re-checks history, so the back button follows navigation
                    // while pages load.
                    doWebRefreshUrlEvent()
                }
                override fun onReceivedTitle(view: WebView?, title: String?) {

                }
            })
        }
        // The same chrome client instance is registered with the injector and then set on the
        // WebView.
        WebChromeClientInjector.setX5WebChromeClient(mBind.webView, mWebChromeClient)
        mBind.webView.webChromeClient = mWebChromeClient
        val jsi = JSBridgeInterface(mBind.webView)
        // The bridge is reachable from page scripts as window.android.
        mBind.webView.addJavascriptInterface(jsi, "android")
    }

    private fun initListener() {
        mBind.rlBack.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            // The toolbar back button goes straight to jsBack and skips the page's custom back
            // check that the system back key runs.
            jsBack()
        }
        mBind.rlRefresh.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            // Reloads the page currently shown, which may differ from mParamsUrl after navigation.
            mBind.webView.reload()
        }

        mBind.webView.setOnLongClickListener {
            // Returning true consumes the long press on images so the WebView's default handling
            // does not run.
            return@setOnLongClickListener doOnLongClick()
        }

        // Downloads are passed to an external app, and when no app can take the URL the error is
        // only logged.
        mBind.webView.setDownloadListener { url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse(url)
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("AppointIndexPage", "No activity for download url", e)
            }
        }
    }


    private fun doOnLongClick(): Boolean {
        // hitTestResult describes the element last touched; picUrl is read from extra for both
        // image types.
        val result = mBind.webView.hitTestResult
        if (result.type == WebView.HitTestResult.IMAGE_TYPE
            || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        ) {
            val picUrl = result.extra
            checkDownPermission(picUrl)
            return true
        }
        return false
    }

    private fun setWebViewSetting() {
        // With null settings the method returns early, so none of the settings below and neither
        // scroll-bar change is applied.
        val settings = mBind.webView.settings ?: return
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // File access is on, but the next-but-three line stops file URLs from reading other file
        // URLs.
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true //开启本地DOM存储
        settings.setAllowFileAccessFromFileURLs(false)
        settings.defaultTextEncodingName = "UTF-8"
        settings.databaseEnabled = true // 开启数据库
        settings.setAppCacheEnabled(true)
        settings.setSupportZoom(false)
        mBind.webView.settings.loadWithOverviewMode = true
        mBind.webView.settings.useWideViewPort = true
        // When a setting is assigned twice, the last assignment wins: useWideViewPort ends false
        // and loadWithOverviewMode ends false.
        settings.useWideViewPort = false
        settings.setNeedInitialFocus(true)
        WebViewUserAgentAppender.append(settings, true)
        settings.displayZoomControls = false
        settings.builtInZoomControls = false
        settings.setGeolocationEnabled(true)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = false
        settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The video parameters are only sent when the X5 extension object is present.
        if (mBind.webView.x5WebViewExtension != null) {
            //WebView可以和原生控件（声音，键盘等）交互，提升比如视频为主的网页体验
            val data = Bundle()
            data.putBoolean("standardFullScreen", false) // true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false) // false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1) // 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            mBind.webView.x5WebViewExtension.invokeMiscMethod("setVideoParams", data)
        }
        settings.loadsImagesAutomatically = true
        settings.blockNetworkImage = false
        // A fixed 100 keeps the page's font size independent of the system font scale.
        settings.textZoom = 100
        mBind.webView.setVerticalScrollBarEnabled(false) //禁止右侧滚动条
        mBind.webView.setHorizontalScrollBarEnabled(false) //禁止底部滚动条
    }


    /**
     * Runs for JSReLoginEvent; it does nothing when the token is empty or the history list is
     * empty.
     */
    private fun uploadReLoginInfo() {
        if (TextUtils.isEmpty(UserManager.manager.user.token)) {
            return
        }
        val size = mBind.webView.copyBackForwardList().size
        if (size < 1) {
            return
        }
        val backUrlList = ArrayList<String>()
        // Collects history URLs from index 0 to size-1, taking a fresh copy of the list on each
        // step; with three pages, three URLs are added, oldest first.
        for (i in 0 until size) {
            backUrlList.add(mBind.webView.copyBackForwardList().getItemAtIndex(i).url)
        }
        // The current URL and the history list go to VM.logoutV2 from a MainScope coroutine, which
        // is not tied to the activity lifecycle.
        MainScope().launch {
            val url = mBind.webView.url
            VM.logoutV2(url, backUrlList)
        }
    }


    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        // Besides the base retry handling, the current page is reloaded.
        mBind.webView.reload()
    }

    /**
     * isFirstShow skips appPageWillAppearEvent on the first resume, so the event fires only when
     * the user comes back to a screen that was already shown.
     */
    private var isFirstShow = true
    override fun onResume() {
        super.onResume()
        if (!isFirstShow) {
            mBind.webView.evaluateJavascript(
                "dfwAppclass.DFWEvent.__dispatchEvent('appPageWillAppearEvent', {})"
            ) { }
        }
        isFirstShow = false
    }

    override fun onPause() {
        super.onPause()
        // Every pause sends appPageWillDisappearEvent, including the first; the empty callback
        // ignores the result.
        mBind.webView.evaluateJavascript(
            "dfwAppclass.DFWEvent.__dispatchEvent('appPageWillDisappearEvent', {})"
        ) { }
    }
    /**
     * A tips popup explains the storage request first, and the permission request runs only if
     * showing it did not throw. The popup is dismissed once the user answers, and the save option
     * appears only when all requested permissions are granted.
     */
    private fun checkDownPermission(picUrl: String) {
        var targetView: PositionPopupView? = null
        runCatching {
            PermissionTipsPopup.Builder(this@AppointIndexPageWebViewActivity)
                .setTitle(getString(R.string.text_permission_tip_cache_key))
                .setContent(getString(R.string.text_permission_tip_cache_value))
                .setTouchOutside(true)
                .show().apply {
                    targetView = this
                }
        }.onSuccess {
            PermissionX.init(this@AppointIndexPageWebViewActivity)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request { result, _, _ ->
                    targetView?.dismiss()
                    if (result) {
                        showSelectPopup(picUrl)
                    }
                }
        }
    }

    private fun showSelectPopup(picUrl: String) {
        // The image is saved only when the popup's callback fires.
        XPopup.Builder(this)
            .autoDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                WebImageDownLoadPopup(this) {
                    DownLoadUtils.saveImage(this@AppointIndexPageWebViewActivity, picUrl)
                }
            ).show()
    }

    /**
     * super is not called, so the back key never finishes the activity here; with no page history
     * it does nothing.
     */
    override fun onBackPressed() {
        jsBackPress()
    }

    /**
     * 流程：
     * 第一步：执行返回JS代码，判断H5是否需要拦截
     * 第二步：如果H5端返回的结果中没有拦截，则执行上一页逻辑
     * 第三步：500毫秒后通知H5页面执行了返回（appPageWillGoBackEvent）
     * - H5添加了返回事件时：
     * 1、返回"0"，则未拦截，执行上一页
     * 2、返回其他值（如"1"），则不需要走原生页面上一页逻辑
     */

    /**
     * 来自返回按钮，不需要判断 HTML层是否有 自定义的back事件
     */
    fun jsBack() {
        // With no history nothing happens and the page is not notified.
        if (mBind.webView.canGoBack()) {
            mBind.webView.goBack()
            lifecycleScope.launch {
                // The 500 ms wait matches step three of the flow described above, letting goBack
                // start before the page hears about it.
                delay(500)
                appPageWillGoBackEvent()
            }
        }
    }

    /**
     * H5添加返回事件，退出页面时，通知H5
     */
    fun appPageWillGoBackEvent() {
        mBind.webView.evaluateJavascript(
            "dfwAppclass.DFWEvent.__dispatchEvent(\'appPageWillGoBackEvent\', {})"
        ) { }
    }

    private fun jsBackPress() {
        // 获取自定义返回方法
        val isUseH5History = "\"0\""
        // The callback receives a JSON-encoded result, so a string '0' arrives as "\"0\"". Native
        // back runs for that value, for a bare 0, or for null/"null"; a page returning '1' yields
        // "\"1\"", and the native side then does nothing.
        mBind.webView.evaluateJavascript(getJSBackStr()) {
            if (isUseH5History == it || "0" == it|| it == null || ("null" == it)) {
                if (mBind.webView.canGoBack()) {
                    mBind.webView.goBack() // goBack()表示返回WebView的上一页面
                    lifecycleScope.launch {
                        delay(500)
                        appPageWillGoBackEvent()
                    }
                }
            }
        }
    }


    // 询问H5是否使用自身的历史返回，未定义时返回 '0'
    private fun getJSBackStr(): String {
        // Defines window.__dfwAppGobackFunc once, on the first press, and calls it on every press;
        // without window.dfwAppclass it returns '0', so native history is used.
        return "if(!window." +
                "__dfwAppGobackFunc" +
                ") { \n" +
                " window." +
                "__dfwAppGobackFunc" +
                " = function() { \n" +
                " if(window.dfwAppclass) { \n" +
                " return dfwAppclass.DFWUtils.isUseH5Historyback(); \n" +
                " }else { \n" +
                " return \'0\'; \n" +
                " } \n" +
                " } \n" +
                "} \n" +
                "window." +
                "__dfwAppGobackFunc" +
                "()"
    }

    override fun onDestroy() {
        // The WebView is switched to a " " URL, contentView's children are removed, and then the
        // WebView is destroyed, all before super.onDestroy.
        if (mBind.webView != null) {
            X5WebViewInjector.x5WebViewLoadUrl(mBind.webView, " ")
            mBind.webView.loadUrl(" ")
            mBind.contentView.removeAllViews()
            mBind.webView.destroy()
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because the handlers touch views and the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GenericsEvent<*>) {
        // Events without an originEvent are ignored, and so are unmatched types.
        val originEvent = event.originEvent ?: return
        if(originEvent is JSReLoginEvent){
            // 触发了重新登录
            uploadReLoginInfo()
        }else if (originEvent is JSSwitchCityEvent) {
            // The city id and name are copied into mSwitchCityEvent, then VM.citySwitch receives
            // the id as a string together with the raw event.
            mSwitchCityEvent = SwitchCityEvent().apply {
                cityId = originEvent.cityId
            }
            mSwitchCityEvent?.cityName = originEvent.cityName
            VM.citySwitch("${originEvent.cityId}", originEvent)
        }else if (originEvent is WebRefreshUrlEvent) {
            doWebRefreshUrlEvent()
        }else if (originEvent is WebLoadFinishEvent) {
            doWebLoadFinishEvent(event)
        }

    }

    private fun doWebLoadFinishEvent(event: GenericsEvent<*>) {
        // The cast holds because onMessageEvent calls this only for WebLoadFinishEvent.
        val originEvent = event.originEvent as WebLoadFinishEvent
        hideWebviewLoading()
        // Status 2 shows the failure view, and any other status shows the content.
        if (originEvent.status == 2) {
            showFailure()
        } else {
            showContent()
        }
    }

    // 根据是否存在上一页切换返回按钮的显示
    private fun doWebRefreshUrlEvent() {
        // runCatching swallows any exception from the WebView or the views, leaving visibility
        // unchanged.
        runCatching {
            if (mBind.webView.canGoBack()) {
                // Visibility is written only when it actually changes, since this runs on every
                // progress step.
                if (mBind.rlBack.visibility != View.VISIBLE) {
                    mBind.rlBack.visibility =  View.VISIBLE
                }
            } else {
                if (mBind.rlBack.visibility == View.VISIBLE) {
                    mBind.rlBack.visibility =  View.GONE
                }
            }
        }
    }
}
