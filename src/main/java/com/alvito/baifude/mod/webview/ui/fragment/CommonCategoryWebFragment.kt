/*
 * A fragment that shows one configured web page in an X5 WebView and keeps the page's loading
 * state in step with the page. onViewCreated looks up the URL for the webViewType argument in
 * CompanyConfig. It then sets up the WebView's settings, clients and JS bridge, and only then
 * loads the page. Results come back from the page as EventBus GenericsEvent objects, which reach
 * the fragment only between onStart and onStop. A load-finished event switches the base fragment
 * between failure and content; re-login and city-switch requests go on to WebViewVM. onResume and
 * onPause dispatch appear and disappear events into the page, and a long press on an image leads
 * through a permission request to a save popup.
 */
package com.alvito.baifude.mod.webview.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.alvito.baifude.lib.webcore.callback.WebChromeClientCallback
import com.alvito.baifude.lib.webcore.client.BFDWebChromeClient
import com.alvito.baifude.lib.webcore.client.CategoryWebViewClient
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
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts one tab's web page in an X5 WebView. The URL comes from the tab in the page config whose
 * code equals the webViewType argument that newInstance sets.
 */
class CommonCategoryWebFragment :
    LoadingMviFragment<WebViewPageState, WebViewPageEffect, WebViewPageEvent, WebViewVM, WebCommonFragmentBinding>() {

    /**
     * ViewModel scoped to this fragment; uploadReLoginInfo calls its logoutV2 and onMessageEvent
     * calls its citySwitch.
     */
    override val VM: WebViewVM by viewModels()

    //url
    private var mParamsUrl: String? = ""
    /**
     * Built fresh from the city id and name of each JSSwitchCityEvent; a later event replaces the
     * earlier one.
     */
    private var mSwitchCityEvent: SwitchCityEvent? = null
    /**
     * Tab code read from the arguments in getIntentData; it picks which tab URL is loaded.
     */
    private var webViewType = ""


    // 是否生命周期首次显示
    private var isFirstShow = true

    /**
     * Every other method reaches views through mBind!!, so they all rely on this inflation having
     * run first.
     */
    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WebCommonFragmentBinding.inflate(layoutInflater)
        return mBind!!.root
    }

    override fun renderViewEffect(eff: WebViewPageEffect) {
        Log.i("renderViewEffect", "renderViewEffect")
    }

    /**
     * Order matters: getIntentData fills mParamsUrl before initData reads it, and initView sets up
     * settings and clients before initData loads the URL. Loading first would start the page
     * without JavaScript, the bridge or the progress callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * 同步Cookies信息
         */
        AppointWebPageCookiesManager.asyncCookies()

        HandlerPathCollect.init()

        //获取intentData
        getIntentData()

        //初始化视图与WebView
        initView()
        //初始化data
        initData()
        //initLister
        initListener()
        //init event
        initEvent()
    }

    private fun initEvent() {
        // Observed with viewLifecycleOwner, so posts stop reaching this lambda once the view is
        // destroyed.
        LiveEventBus.get<String>("event_action_jump_to_category",String::class.java)
            .observe(viewLifecycleOwner) {
                // The category page is opened first. After a 500 ms wait, this WebView steps
                // back, unless the view has been destroyed in the meantime.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The posted string is the address that is opened; the 500 ms delay then lets
                    // that screen start before this WebView steps back one page.
                    TurnUtilsKt.turnWeb(requireActivity(), it, "")
                    delay(500)
                    jsBack()
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so EventBus never sees this fragment registered
        // twice.
        EventBus.getDefault().register(this)
    }

    private fun getIntentData() {
        webViewType = arguments?.getString("webViewType") ?: ""
        val pageConfig = CompanyConfig.pageConfig
        // The loop does not stop at the first match, so if two tabs share a code the later URL
        // wins. If no tab matches, mParamsUrl keeps its initial value.
        pageConfig?.tabDatas?.forEach {
            //匹配当前tab的code
            if (TextUtils.equals(it.code, webViewType)) {
                mParamsUrl = it.url
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun initView() {
        getLoadSir(mBind!!.refreshLayout)
        // Switches to content right away; the loading state is replaced later by
        // doWebLoadFinishEvent.
        showContent()
        setWebViewSetting()
        initWebView()
    }

    //初始init
    private fun initData() {
        // A null URL skips loading entirely. Otherwise the URL goes through wildcardUrl and is
        // stored back, so later reads see the rewritten form.
        mParamsUrl?.let {
            mParamsUrl = TurnUtilsKt.wildcardUrl(it)
            webLoadUrl()
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        mBind!!.commonWebView.setWebViewClient(CategoryWebViewClient())

        val client = BFDWebChromeClient()

        client.setClientCallback(object : WebChromeClientCallback {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                setProgressMove(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {

            }
        })
        // The same client object goes to the injector and to the WebView, with the injector first.
        WebChromeClientInjector.setX5WebChromeClient(mBind!!.commonWebView, client)
        mBind!!.commonWebView.setWebChromeClient(client)


        //绑定JS交互桥梁
        val jsb = JSBridgeInterface(mBind!!.commonWebView)
        // Pages in this WebView reach the bridge object under the name "android".
        mBind!!.commonWebView.addJavascriptInterface(
            jsb,
            "android"
        )
    }

    /**
     * Example: progress 45 keeps the bar visible at 0.45, and progress 100 hides it at 1.0.
     */
    private fun setProgressMove(process: Int) {
        if (process == 100) {
            mBind!!.progress.visibility = View.INVISIBLE
        } else {
            mBind!!.progress.visibility = View.VISIBLE
        }
        mBind!!.progress.setSmoothPercent((process / 100.0).toFloat())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initListener() {
        mBind!!.commonWebView.setOnLongClickListener {
            // The return value decides whether the long press is consumed.
            return@setOnLongClickListener doOnLongClick()
        }

        // Downloads are handed to another app through ACTION_VIEW. If no app handles the URL, the
        // error is only logged and the user sees nothing.
        mBind!!.commonWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            //使用系统浏览器打开下载链接
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("CommonCategoryWebFragment", "No activity for download url", e)
            }
        }
    }

    //js返回处理，如果有上一页的处理
    internal fun jsBack() {
        // Does nothing when the WebView has no earlier page in its history.
        if (mBind!!.commonWebView.canGoBack()) {
            mBind!!.commonWebView.goBack()
        }
    }

    private fun webLoadUrl() {
        // The injector and loadUrl receive the same URL, injector first.
        X5WebViewInjector.x5WebViewLoadUrl(mBind!!.commonWebView, mParamsUrl)
        mBind!!.commonWebView.loadUrl(mParamsUrl)
    }

    private fun webReload() {
        mBind!!.commonWebView.reload()
    }

    /**
     * 长点击事件，处理下载图片
     */
    private fun doOnLongClick(): Boolean {
        // Only image hit types set this to true. For any other target the press is not consumed,
        // so the WebView's default handling still runs.
        var result = false
        //获取当前焦点的HitTestResult对象

        val hitTestResult = mBind!!.commonWebView.hitTestResult
        // Covers both a plain image and an image inside a link; extra holds the image address in
        // both cases.
        if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE ||
            hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        ) {
            val picPath = hitTestResult.extra //获取图片地址
            checkDownPermission(picPath)
            result = true
        }
        return result
    }

    /**
     * webview之设置
     */
    private fun setWebViewSetting() {
        // With null settings the whole method returns early, so none of the settings below are
        // applied.
        val settings = mBind!!.commonWebView.settings ?: return

        //-------------js设置-----------
        //支持js
        settings.javaScriptEnabled = true

        //-------------HTML加载相关-----------
        //设置缓存模式
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        //设置可以访问文件
        settings.allowFileAccess = true

        //支持js打开新的窗口
        settings.javaScriptCanOpenWindowsAutomatically = true

        //----------存储设置-----------
        //启动数据库

        settings.setDatabaseEnabled(true)

        settings.domStorageEnabled = true

        //javascript 是否可以读取本地的文件数据
        settings.setAllowFileAccessFromFileURLs(false)

        //网页的编码
        settings.defaultTextEncodingName = "UTF-8"

        //打开数据库存储
        settings.databaseEnabled = true

        //启用或禁用使用应用程序缓存
        settings.setAppCacheEnabled(true)

        settings.setSupportZoom(false)

        //--------------其他相关-----------------
        //缩放至屏幕的大小
        mBind!!.commonWebView.settings.loadWithOverviewMode = true
        mBind!!.commonWebView.settings.useWideViewPort = true
        settings.useWideViewPort = false

        settings.setNeedInitialFocus(true)

        //设置ua
        WebViewUserAgentAppender.append(settings, true)

        settings.displayZoomControls = false //隐藏缩放工具
        settings.builtInZoomControls = false

        //地理位置
        settings.setGeolocationEnabled(true)

        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        settings.loadWithOverviewMode = false

        settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Video parameters can only be passed through the X5 extension; without it this block is
        // skipped.
        if (mBind!!.commonWebView.x5WebViewExtension != null) {
            //x5 宿主可以设置的播放参数
            val params = Bundle()
            params.putBoolean("standardFullScreen", false) //true表示标准全屏，false表示X5全屏；不设置默认false，
            params.putBoolean("supportLiteWnd", false) //false：关闭小窗；true：开启小窗；不设置默认true，
            params.putInt("DefaultVideoScreen", 1) //1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            mBind!!.commonWebView.x5WebViewExtension.invokeMiscMethod("setVideoParams", params)
        }

        //设置自动加载图片 true代表加载，false代表不加载
        settings.loadsImagesAutomatically = true // 支持自动加载图片

        settings.blockNetworkImage = false
        settings.textZoom = 100

        mBind!!.commonWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        mBind!!.commonWebView.isVerticalScrollBarEnabled = false

        mBind!!.commonWebView.isHorizontalScrollBarEnabled = false
    }


    private fun uploadReLoginInfo() {
        // No token means no logged-in user, so nothing is sent.
        if (TextUtils.isEmpty(UserManager.getManager().user.token)) {
            return
        }
        // Collects every history entry URL in list order, index 0 first. An empty history sends
        // nothing.
        val size: Int = mBind!!.commonWebView.copyBackForwardList().size
        if (size < 1) return
        val list = java.util.ArrayList<String>()
        for (i in 0 until size) {
            list.add(
                mBind!!.commonWebView.copyBackForwardList().getItemAtIndex(i)
                    .url
            )
        }
        // logoutV2 is called from a coroutine in a new MainScope, with the current URL and the
        // collected history.
        MainScope().launch {
            VM.logoutV2(mBind!!.commonWebView.url, list)
        }
    }

    /**
     * 重新加载页面
     */
    override fun onRetryBtnClick() {
        // Reloads whatever page is current, not the initial tab URL.
        super.onRetryBtnClick()
        webReload()
    }

    override fun onResume() {
        super.onResume()
        // 如果不是生命周期首次显示，则触发事件
        if(!isFirstShow) {
            mBind!!.commonWebView.evaluateJavascript("dfwAppclass.DFWEvent.__dispatchEvent('appPageWillAppearEvent', {})"
            ) { }
        }
        // Cleared after the check, so only the very first resume skips the appear event.
        isFirstShow = false

        setTopStatusBar()

        // Only warns with a toast; no reload is triggered.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(requireContext(), "网络异常，请稍后重试")
        }
    }

    private fun setTopStatusBar() {
        ImmersionBar.with(this)
            .barColor(R.color.col_ffffff)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    override fun onPause() {
        super.onPause()
        // Unlike onResume, this fires on every pause, including the first.
        mBind!!.commonWebView.evaluateJavascript("dfwAppclass.DFWEvent.__dispatchEvent('appPageWillDisappearEvent', {})"
        ) { }
    }

    /**
     * 长按图片下载
     */
    private fun checkDownPermission(extra: String) {
        var popup : PositionPopupView? = null
        // If building or showing the tips popup throws, for example without an attached context,
        // no permission request is made.
        runCatching {
            popup = PermissionTipsPopup.Builder(requireContext())
                .setTitle(getString(R.string.text_permission_tip_cache_key))
                .setContent(getString(R.string.text_permission_tip_cache_value))
                .setTouchOutside(true)
                .show()
        }.onSuccess {
            // The tips popup is dismissed whatever the user chooses, but the save popup opens only
            // when every requested permission is granted.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted, _, _ ->
                    popup?.dismiss()
                    if (allGranted) {
                        showSelectPopup(extra)
                    }
                }
        }
    }

    private fun showSelectPopup(extra: String) {
        // The image is saved only when the popup invokes its callback, using the address from the
        // long-pressed image.
        XPopup.Builder(requireContext())
            .autoDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(WebImageDownLoadPopup(requireContext()) {
                //下载图片
                DownLoadUtils.saveImage(requireActivity(), extra)
            }).show()
    }


    override fun onDestroy() {
        // A blank URL is loaded first to leave the current page. The refreshLayout children are
        // then removed so the WebView is detached before destroy is called.
        if (mBind!!.commonWebView != null) {
            X5WebViewInjector.x5WebViewLoadUrl(mBind!!.commonWebView," ")
            mBind!!.commonWebView.loadUrl(" ")
            mBind!!.refreshLayout.removeAllViews()
            mBind!!.commonWebView.destroy()
        }
        super.onDestroy()
    }

    /**
     * WebView返回消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GenericsEvent<*>) {
        //WebView相关处理
        if (event.originEvent == null) {
            // Generic events with no origin event carry nothing for this page and are ignored.
            return
        }

        //重新登陆
        if (event.originEvent is JSReLoginEvent) {
            // Sends the login state and history to the ViewModel only if a token exists (see
            // uploadReLoginInfo).
            uploadReLoginInfo()
        }
        //切换城市
        else if (event.originEvent is JSSwitchCityEvent) {
            val jsSwitchCityEvent: JSSwitchCityEvent = event.originEvent as JSSwitchCityEvent
            mSwitchCityEvent = SwitchCityEvent()
            mSwitchCityEvent?.setCityId(jsSwitchCityEvent.cityId)
            mSwitchCityEvent?.setCityName(jsSwitchCityEvent.cityName)
            // The ViewModel receives the city id as a string together with the original JS event.
            VM.citySwitch(jsSwitchCityEvent.cityId.toString(),jsSwitchCityEvent)
        }
        //WebView 页面加载完毕
        else if (event.originEvent is WebLoadFinishEvent) {
            doWebLoadFinishEvent(event)
        }
    }

    private fun doWebLoadFinishEvent(event: GenericsEvent<*>) {
        val finishEvent: WebLoadFinishEvent =
            event.originEvent as WebLoadFinishEvent

        // Runs before the state switch on both success and failure.
        hidePartNoIpLoading()

        // Status 2 shows the failure view; any other status shows content.
        if(finishEvent.status == 2) // 返回错误回调
            showFailure()
        else
            showContent()
    }

    override fun onStop() {
        super.onStop()
        // Events posted while the fragment is stopped are not delivered here, so load results
        // arriving then are missed.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Stores the tab code under the key that getIntentData reads; a fragment made without it
         * gets an empty webViewType.
         */
        fun newInstance(webViewType: String): CommonCategoryWebFragment {
            val fragment = CommonCategoryWebFragment()
            val bundle = Bundle()
            bundle.putString("webViewType", webViewType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
