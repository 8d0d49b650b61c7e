/*
 * Shows a shop-cart web page in a Tencent X5 WebView, picking its URL by matching the
 * "webViewType" argument against CompanyConfig's tab data and replacing wildcards before loading.
 * onViewCreated sets the order: read arguments, set up the view, settings and clients, load the
 * page, attach touch, long-press and download listeners, then observe the LiveEventBus cart-jump
 * event. EventBus messages are handled only between onStart and onStop; they drive re-login
 * reporting, city switching and the switch between the content and failure screens. Resume and
 * pause send appear and disappear events to the page through JavaScript, and onDestroy blanks and
 * destroys the WebView.
 */
package com.alvito.baifude.mod.webview.ui.fragment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.alvito.baifude.lib.webcore.callback.WebChromeClientCallback
import com.alvito.baifude.lib.webcore.client.BFDWebChromeClient
import com.alvito.baifude.lib.webcore.client.ShopCartWebViewClient
import com.alvito.baifude.lib.webcore.jsbridge.JSBridgeInterface
import com.alvito.baifude.lib.webcore.util.WebViewUserAgentAppender
import com.alvito.baifude.mod.global.event.GenericsEvent
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
import com.alvito.baifude.mod.webview.R
import com.alvito.baifude.mod.webview.config.HandlerPathCollect
import com.alvito.baifude.mod.webview.databinding.WebCommonFragmentBinding
import com.alvito.baifude.mod.webview.effect.WebViewPageEffect
import com.alvito.baifude.mod.webview.effect.WebViewPageEvent
import com.alvito.baifude.mod.webview.effect.WebViewPageState
import com.alvito.baifude.mod.webview.event.JSReLoginEvent
import com.alvito.baifude.mod.webview.event.JSSwitchCityEvent
import com.alvito.baifude.mod.webview.event.WebLoadFinishEvent
import com.alvito.baifude.mod.webview.ui.popup.WebImageDownLoadPopup
import com.alvito.baifude.mod.webview.utils.DownLoadUtils
import com.alvito.baifude.mod.webview.vm.WebViewVM
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.common.cookies.AppointWebPageCookiesManager
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.growingio.android.sdk.autotrack.inject.WebChromeClientInjector
import com.growingio.android.sdk.autotrack.inject.X5WebViewInjector
import com.gyf.immersionbar.ImmersionBar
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
import kotlin.math.abs

class CommonShopCartWebFragment :
    LoadingMviFragment<WebViewPageState, WebViewPageEffect, WebViewPageEvent, WebViewVM, WebCommonFragmentBinding>() {

    override val VM: WebViewVM by viewModels()

    /**
     * Starts as an empty string and stays that way when no tab code matches; initData still loads
     * it, because only null is skipped there.
     */
    private var mParamsUrl: String? = ""
    /**
     * Cleared on the first onResume, so the page-appear script runs only on later resumes.
     */
    private var isFirstShow = true
    /**
     * Holds the id and name from the most recent city switch requested by the page.
     */
    private var mSwitchCityEvent: SwitchCityEvent? = null
    /**
     * Tab code read from arguments; it is "" when the argument is absent.
     */
    private var webViewType = ""

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View? {
        mBind = WebCommonFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Effects from the view model are only logged; nothing on screen changes here.
     */
    override fun renderViewEffect(eff: WebViewPageEffect) {
        Log.i("renderViewEffect", "renderViewEffect")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 异步同步cookie
        AppointWebPageCookiesManager.asyncCookies()
        // 初始化handler单例对象
        HandlerPathCollect.init()
        // getIntentData must run before initData, which reads mParamsUrl, and initView must run
        // before it so settings, clients and the JS bridge are in place when loadUrl is called.
        getIntentData()
        initView()
        initData()
        initListener()
        initEvent()
    }

    private fun initEvent() {
        // The observer is bound to the view lifecycle and does nothing unless this fragment is
        // resumed. For a visible instance it opens the received URL in a new web screen, waits 500
        // ms, then steps this WebView back one page.
        LiveEventBus.get<String>("event_action_jump_to_cart")
            .observe(viewLifecycleOwner) {
                if (!isResumed) {
                    return@observe
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    TurnUtilsKt.turnWeb(requireActivity(), it, "")
                    delay(500)
                    jsBack()
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the @Subscribe handler only gets events while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    private fun getIntentData() {
        webViewType = arguments?.getString("webViewType") ?: ""
        // The loop has no break, so if several tabs share the code the last one's URL wins.
        CompanyConfig.pageConfig?.tabDatas?.forEach {
            if (TextUtils.equals(it.code, webViewType)) {
                mParamsUrl = it.url
            }
        }
    }

    private fun initView() {
        getLoadSir(mBind.refreshLayout)
        // Content is shown at once; doWebLoadFinishEvent later chooses between content and
        // failure.
        showContent()
        setWebViewSetting()
        initWebView()
    }

    private fun initData() {
        mParamsUrl?.let {
            //替换url中的通配符
            mParamsUrl = TurnUtilsKt.wildcardUrl(it)
            webLoadUrl()
        }
    }

    private fun initWebView() {
        val client = ShopCartWebViewClient()
        mBind.commonWebView.webViewClient = client
        val customWebChromeClient = BFDWebChromeClient()
        // Progress drives the top bar; received titles are ignored.
        customWebChromeClient.setClientCallback(object : WebChromeClientCallback {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                setProgressMove(newProgress)
            }

            override fun onReceivedTitle(p0: WebView?, p1: String?) {
            }
        })
        // The same client is passed to GrowingIO's injector and set on the view directly.
        WebChromeClientInjector.setX5WebChromeClient(
            mBind.commonWebView,
            customWebChromeClient
        )
        mBind.commonWebView.webChromeClient = customWebChromeClient
        val jsbi = JSBridgeInterface(mBind.commonWebView)
        // Scripts in the page reach the bridge under the name "android".
        mBind.commonWebView.addJavascriptInterface(jsbi, "android")
    }

    private fun setProgressMove(process: Int) {
        // At 100 the bar is hidden; at 45 it stays visible and moves to 0.45.
        if (process == 100) {
            mBind.progress.visibility = View.INVISIBLE
        } else {
            mBind.progress.visibility = View.VISIBLE
        }
        mBind.progress.setSmoothPercent((process / 100.0).toFloat())
    }

    private fun initListener() {
        mBind.commonWebView.setOnLongClickListener { doOnLongClick() }
        // Captured by the touch lambda and shared across one gesture's events; each ACTION_DOWN
        // resets them.
        var startX = 0f
        var startY = 0f
        mBind.commonWebView.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    // Asking the parent not to intercept from the first touch keeps the whole
                    // gesture in the WebView. It is released on up or cancel, so the parent can
                    // intercept again on the next gesture.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.x - startX
                    val moveY = event.y - startY
                    if (abs(moveX) > abs(moveY)) {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the WebView still handle the event itself for scrolling, taps
            // and long-press.
            false
        }
        // Downloads are handed to another app through ACTION_VIEW; if no app can open the URL, the
        // error is only logged.
        mBind.commonWebView.setDownloadListener { url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            val contentUrl: Uri? = Uri.parse(url)
            intent.data = contentUrl
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("CommonShopCartWebFragment", "No activity for download url", e)
            }
        }
    }

    /**
     * Does nothing when the WebView is already at the first entry of its history.
     */
    internal fun jsBack() {
        if (mBind.commonWebView.canGoBack()) {
            mBind.commonWebView.goBack()
        }
    }

    val webView: WebView get() = mBind.commonWebView

    private fun webLoadUrl() {
        // GrowingIO's injector is told of the URL before the WebView loads it.
        X5WebViewInjector.x5WebViewLoadUrl(mBind.commonWebView, mParamsUrl)
        mBind.commonWebView.loadUrl(mParamsUrl)
    }

    private fun webReload() {
        mBind.commonWebView.reload()
    }

    /**
     * A long-press on an image returns true to consume the event and starts the save flow; any
     * other target returns false so the WebView handles it.
     */
    private fun doOnLongClick(): Boolean {
        //获取当前webView点击处的信息
        val hitTestResult: WebView.HitTestResult = mBind.commonWebView.hitTestResult
        when (hitTestResult.type) {
            WebView.HitTestResult.IMAGE_TYPE,
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                val extra = hitTestResult.extra
                checkDownPermission(extra)
                return true
            }
        }
        return false
    }

    private fun setWebViewSetting() {
        // If settings are null, none of the configuration below is applied.
        val settings = mBind.commonWebView.settings ?: return
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        //是否可以访问本地文件，默认值 true
        settings.allowFileAccess = true
        //是否允许JS打开新的窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        //是否启用数据库
        settings.databaseEnabled = true
        //是否开启 DOM storage API 功能
        settings.domStorageEnabled = true
        //是否允许访问
        settings.setAllowFileAccessFromFileURLs(false)
        settings.setAllowUniversalAccessFromFileURLs(false)
        //存储编码
        settings.defaultTextEncodingName = "UTF-8"
        //是否启用数据库
        settings.databaseEnabled = true
        //是否使用缓存机制，默认false
        settings.setAppCacheEnabled(true)
        //支持缩放，默认为支持
        settings.setSupportZoom(false)
        // Lines further down set useWideViewPort and loadWithOverviewMode to false, and those
        // values are the ones that remain.
        mBind.commonWebView.settings.loadWithOverviewMode = true
        mBind.commonWebView.settings.useWideViewPort = true
        //不允许自动调整页面布局
        settings.useWideViewPort = false
        settings.setNeedInitialFocus(true)
        //追加UA信息
        WebViewUserAgentAppender.append(settings, true)
        //zoom缩放按钮
        settings.displayZoomControls = false
        //支持缩放
        settings.builtInZoomControls = false
        //启用地理定位
        settings.setGeolocationEnabled(true)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //不允许放大视图
        settings.loadWithOverviewMode = false
        // Compatibility mode lets an https page load some http content.
        settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The video parameters are sent only when the X5 extension object exists.
        if (mBind.commonWebView.x5WebViewExtension != null){
            val data = Bundle()
            data.putBoolean("standardFullScreen", false)
            data.putBoolean("supportLiteWnd", false)
            data.putInt("DefaultVideoScreen", 1)
            mBind.commonWebView.x5WebViewExtension.invokeMiscMethod("setVideoParams", data)
        }
        //设置是否自动加载图片
        settings.loadsImagesAutomatically = true
        //不阻止加载网络图片
        settings.blockNetworkImage = false
        //X5调整字体
        settings.textZoom = 100

        // X5隐藏滚动条
        mBind.commonWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // 隐藏垂直滚动条
        mBind.commonWebView.isVerticalScrollBarEnabled = false
        // 隐藏水平滚动条
        mBind.commonWebView.isHorizontalScrollBarEnabled = false
    }

    /**
     * 上传重新登录信息，触发重新登录的页面地址
     */
    private fun uploadReLoginInfo() {
        // Reporting is skipped when no user token is present.
        if (TextUtils.isEmpty(UserManager.manager.getUser().token)) return
        // An empty history means there is nothing to report.
        val size = mBind.commonWebView.copyBackForwardList().size
        if (size < 1) return
        val backLinkUrl = ArrayList<String>()
        // With history [A, B, C] the list becomes [A, B, C], and the current URL, C, is sent with
        // it.
        for (i in 0 until size) {
            backLinkUrl.add(mBind.commonWebView.copyBackForwardList().getItemAtIndex(i).url)
        }
        // Launched in a new main scope, not lifecycleScope, so the fragment's lifecycle does not
        // cancel it.
        MainScope().launch {
            VM.logoutV2(mBind.commonWebView.url, backLinkUrl)
        }
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        // Retry reloads whatever page the WebView currently holds.
        webReload()
    }

    override fun onResume() {
        super.onResume()
        // 非首次显示时，通知H5页面即将显示
        if (!isFirstShow) {
            // The script's return value is ignored.
            mBind.commonWebView.evaluateJavascript(
                "dfwAppclass.DFWEvent.__dispatchEvent('appPageWillAppearEvent', {})"
            ) { }
        }
        isFirstShow = false
        setTopStatusBar()
        // A toast is shown when offline; nothing is reloaded here.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(requireContext(), "网络异常，请稍后重试")
        }
    }

    private fun setTopStatusBar() {
        // White status bar with dark icons and a transparent navigation bar; the auto dark-mode
        // switches use 0.2 as their threshold.
        ImmersionBar.with(this).barColor(R.color.col_ffffff)
            .navigationBarColor(R.color.col_00000000)//透明导航栏
            .fitsSystemWindows(true).autoDarkModeEnable(true).statusBarDarkFont(true)
            .navigationBarDarkIcon(true).autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()
    }


    /**
     * Sent on every pause, the first one included.
     */
    override fun onPause() {
        super.onPause()
        // 通知H5页面即将隐藏
        mBind.commonWebView.evaluateJavascript(
            "dfwAppclass.DFWEvent.__dispatchEvent('appPageWillDisappearEvent', {})"
        ) { }
    }

    private fun checkDownPermission(extra: String) {
        var permissionTipsPopup: PositionPopupView? = null
        // Permissions are requested only if the tips popup was shown without throwing; in the
        // callback it is dismissed whatever the result, and the choice popup opens only when both
        // storage permissions are granted.
        kotlin.runCatching {
            permissionTipsPopup = PermissionTipsPopup.Builder(requireContext()).setTitle(
                getString(R.string.text_permission_tip_cache_key)
            ).setContent(getString(R.string.text_permission_tip_cache_value)).setTouchOutside(true)
                .show()
        }.onSuccess {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request { allGranted, grantedList, deniedList ->
                    permissionTipsPopup?.dismiss()
                    if (allGranted) {
                        showSelectPopup(extra)
                    }
                }
        }
    }

    private fun showSelectPopup(extra: String) {
        // The popup dismisses itself; its confirm action saves the image at the given URL.
        XPopup.Builder(requireContext()).autoDismiss(true).dismissOnTouchOutside(true).asCustom(
            WebImageDownLoadPopup(
                requireContext()
            ) {
                DownLoadUtils.saveImage(requireActivity(), extra)
            })
            .show()
    }

    override fun onDestroy() {
        // A blank URL replaces the page and refreshLayout's children are removed before the
        // WebView is destroyed.
        mBind.commonWebView?.let {
            X5WebViewInjector.x5WebViewLoadUrl(mBind.commonWebView, " ")
            mBind.commonWebView.loadUrl(" ")
            mBind.refreshLayout.removeAllViews()
            mBind.commonWebView.destroy()
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GenericsEvent<*>) {
        // Events without an origin are ignored; origin types not listed below fall through with no
        // effect.
        if (event.originEvent == null) return
        when (event.originEvent) {
            is JSReLoginEvent -> {
                uploadReLoginInfo()
            }
            is JSSwitchCityEvent -> {
                (event.originEvent as JSSwitchCityEvent).run {
                    // The switch is kept as a SwitchCityEvent built from the page's city id and
                    // name.
                    mSwitchCityEvent = SwitchCityEvent().apply {
                        cityId = this@run.cityId
                        cityName = this@run.cityName
                    }
                    // The city id goes to the view model as a string, together with the page's
                    // original event.
                    VM.citySwitch(
                        this@run.cityId.toString(),
                        this@run
                    )
                }
            }
            is WebLoadFinishEvent -> {
                doWebLoadFinishEvent(event)
            }
        }
    }

    /**
     * 页面加载完成事件
     */
    private fun doWebLoadFinishEvent(event: GenericsEvent<*>) {
        // Status 2 shows the failure screen; any other status shows the content.
        val eventInfo = (event.originEvent as WebLoadFinishEvent)
        hidePartNoIpLoading()
        // 状态 2 表示加载失败
        if (eventInfo.status == 2) {
            showFailure()
        } else {
            showContent()
        }
    }

    override fun onStop() {
        super.onStop()
        // Ends EventBus delivery started in onStart.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Stores the tab code under "webViewType", the key getIntentData reads.
         */
        fun newInstance(webViewType: String): CommonShopCartWebFragment {
            val fragment = CommonShopCartWebFragment()
            val bundle = Bundle()
            bundle.putString("webViewType", webViewType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
