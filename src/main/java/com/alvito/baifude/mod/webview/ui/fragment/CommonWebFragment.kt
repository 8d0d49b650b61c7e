/*
 * Shows one tab's web page in a WebView inside a loading-state MVI fragment. The "webViewType"
 * argument picks a URL from the CompanyConfig tab data, and onViewCreated syncs cookies, resolves
 * that URL, sets up the WebView and then loads it. Lifecycle hooks send appear and disappear
 * events into the page and reload it on each resume. EventBus registration lasts only from onStart
 * to onStop, so relogin, city-switch and load-finish events raised by the page reach
 * onMessageEvent only while the fragment is started. Long-pressing an image asks for storage
 * permission before a save popup is offered.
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
import com.blankj.utilcode.util.NetworkUtils
import com.alvito.baifude.lib.webcore.callback.WebChromeClientCallback
import com.alvito.baifude.lib.webcore.client.BFDWebChromeClient
import com.alvito.baifude.lib.webcore.client.CommonWebViewClient
import com.alvito.baifude.lib.webcore.jsbridge.JSBridgeInterface
import com.alvito.baifude.lib.webcore.util.WebViewUserAgentAppender
import com.alvito.baifude.mod.global.event.GenericsEvent
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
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

class CommonWebFragment :
    LoadingMviFragment<WebViewPageState, WebViewPageEffect, WebViewPageEvent, WebViewVM, WebCommonFragmentBinding>() {

    /**
     * Holds the city id and name from the latest city switch raised by the page.
     */
    private var mSwitchCityEvent: SwitchCityEvent? = null
    override val vm: WebViewVM by viewModels()
    /**
     * Starts empty and keeps that value when no tab code matches webViewType; initData then
     * replaces it with the wildcardUrl result.
     */
    private var mParamsUrl: String? = ""
    /**
     * Lets onResume skip the appear event on the first resume, so only later returns to the page
     * fire it.
     */
    private var isFirstShow = true
    /**
     * Tab code read from the arguments; it becomes empty when the argument is absent.
     */
    private var webViewType = ""

    override fun getVM(): WebViewVM = vm

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        // Every later method reaches views through mBind, so this assignment must happen before
        // onViewCreated runs.
        mBind = WebCommonFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun renderViewEffect(eff: WebViewPageEffect) {
        Log.i("renderViewEffect", "renderViewEffect")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppointWebPageCookiesManager.asyncCookies()
        HandlerPathCollect.init()
        // Order matters: getIntentData must fill mParamsUrl before initData loads it, and initView
        // must set up settings and clients before that first load.
        getIntentData()
        initView()
        initData()
        initListener()
        initEvent()
    }

    private fun initEvent() {
        // Opens the posted URL in a new web screen, then steps this WebView back one page after
        // 500 ms, so coming back shows the page before the one that made the jump.
        LiveEventBus.get("event_action_jump_to_other", String::class.java).observe(viewLifecycleOwner) { url ->
            TurnUtilsKt.turnWeb(requireActivity(), url, "")
            mBind.commonWebView.postDelayed({ jsBack() }, 500)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this)
    }

    private fun getIntentData() {
        webViewType = arguments?.getString("webViewType") ?: ""
        // Checks every tab, and a later tab with the same code overrides an earlier one; with no
        // match the URL stays unchanged.
        CompanyConfig.pageConfig?.tabDatas?.forEach { tabData ->
            if (TextUtils.equals(tabData.code, webViewType)) {
                mParamsUrl = tabData.url
            }
        }
    }

    private fun initView() {
        getLoadSir(mBind.refreshLayout)
        // The page is shown at once while it loads; doWebLoadFinishEvent later hides the loading
        // view and switches to failure when needed.
        showContent()
        setWebViewSetting()
        initWebView()
    }

    private fun initData() {
        // Runs whenever mParamsUrl is non-null, which includes the case where no tab matched.
        mParamsUrl?.apply {
            mParamsUrl = TurnUtilsKt.wildcardUrl(this)
            webLoadUrl()
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        mBind.commonWebView.apply {
            webViewClient = CommonWebViewClient()
            val client = BFDWebChromeClient()
            // Only progress is forwarded, to drive the progress bar; received titles are ignored.
            client.setClientCallback(object : WebChromeClientCallback {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    setProgressMove(newProgress)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {}
            })
            setWebChromeClient(client)

            val jsbi = JSBridgeInterface(this)
            // Page scripts reach the bridge under the name android; the bridge is built around
            // this WebView.
            addJavascriptInterface(jsbi, "android")
        }
    }

    private fun setProgressMove(process: Int) {
        // A progress of 45 shows the bar at 0.45; at 100 the bar is hidden and set to 1.0.
        mBind.progress.visibility = if (process == 100) View.INVISIBLE else View.VISIBLE
        mBind.progress.setSmoothPercent(process / 100.toFloat())
    }

    private fun initListener() {
        mBind.commonWebView.apply {
            // 设置长按
            setOnLongClickListener {
                // The returned value tells the view whether the long-press was consumed, which is
                // true only for images.
                doOnLongClick()
            }
            // 设置下载监听
            setDownloadListener { url, _, _, _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(url)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.w("CommonWebFragment", "no activity to view download url", e)
                }
            }
        }
    }

    /**
     * H5返回
     */
    fun jsBack() {
        // Steps back only when there is history; otherwise nothing happens.
        if (mBind.commonWebView.canGoBack()) {
            mBind.commonWebView.goBack()
        }
    }

    private fun webLoadUrl() {
        mParamsUrl?.apply {
            mBind.commonWebView.loadUrl(this)
        }
    }

    private fun webReload() {
        mBind.commonWebView.reload()
    }

    /**
     * 处理长按事件
     */
    private fun doOnLongClick(): Boolean {
        // The hit test describes what is under the last touch, and for the two image types extra
        // holds the image URL.
        val result: WebView.HitTestResult = mBind.commonWebView.hitTestResult
        val type = result.type
        var isLongImage = false
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) { //判断是否为图片
            isLongImage = true
            val src = result.extra
            checkDownPermission(src)
        }
        return isLongImage
    }

    /**
     * webView设置
     */
    private fun setWebViewSetting() {
        // Some settings are assigned twice (databaseEnabled, useWideViewPort,
        // loadWithOverviewMode), and the later assignment is the one in effect, so wide viewport
        // and overview mode both end up false.
        val webSetting = mBind.commonWebView.settings ?: return
        webSetting.javaScriptEnabled = true
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.allowFileAccess = true // 设置允许访问文件数据
        webSetting.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
        webSetting.databaseEnabled = true // 设置数据库开启
        webSetting.domStorageEnabled = true // 设置开启 DOM 存储功能
        webSetting.setAllowFileAccessFromFileURLs(false)
        webSetting.defaultTextEncodingName = "UTF-8" // 设置编码格式
        webSetting.databaseEnabled = true
        webSetting.setAppCacheEnabled(true)
        webSetting.setSupportZoom(false) // 关闭缩放
        mBind.commonWebView.settings.loadWithOverviewMode = true // 自适应屏幕
        mBind.commonWebView.settings.useWideViewPort = true // 打开页面时， 自适应屏幕
        webSetting.useWideViewPort = false
        webSetting.setNeedInitialFocus(true) // 当webview调用requestFocus时为webview设置节点
        WebViewUserAgentAppender.append(webSetting, false)

        webSetting.setDisplayZoomControls(false) //隐藏控件
        webSetting.builtInZoomControls = false
        webSetting.setGeolocationEnabled(true) //是否使用地理位置
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.loadWithOverviewMode = false

        //设置混合模式：https 页面不加载 http 脚本等主动内容
        webSetting.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The extension is used only when present; it receives video playback parameters through
        // invokeMiscMethod.
        if (mBind.commonWebView.x5WebViewExtension != null) {
            val data = Bundle()
            data.putBoolean("standardFullScreen", false)
            data.putBoolean("supportLiteWnd", false)
            data.putInt("DefaultVideoScreen", 1)
            mBind.commonWebView.x5WebViewExtension.invokeMiscMethod("setVideoParams", data)
        }
        webSetting.loadsImagesAutomatically = true // 加载图片
        webSetting.blockNetworkImage = false
        webSetting.textZoom = 100          //块文本大小,默认是100%
        mBind.commonWebView.scrollBarStyle =
            View.SCROLLBARS_OUTSIDE_OVERLAY // 滚动条风格
        mBind.commonWebView.isVerticalScrollBarEnabled = false
        mBind.commonWebView.isHorizontalScrollBarEnabled = false
    }

    /**
     * 上传重新登录相关信息
     */
    private fun uploadReLoginInfo() {
        // 未登录时不处理
        if (TextUtils.isEmpty(UserManager.getManager().getUser().token)) {
            return
        }

        // 判断是否存在返回栈
        val size = mBind.commonWebView.copyBackForwardList().size
        // Nothing is sent when the WebView has no history.
        if (size < 1) {
            return
        }
        val urlList = ArrayList<String>()
        // Collects every history URL in list order, copying the back-forward list again on each
        // pass.
        for (i in 0 until size) {
            urlList.add(mBind.commonWebView.copyBackForwardList().getItemAtIndex(i).url)
        }

        // logoutV2 receives the current URL and the full history list in a coroutine on a newly
        // created main scope.
        val scope = MainScope()
        scope.launch {
            getVM().logoutV2(mBind.commonWebView.url, urlList)
        }
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        // Retry reloads whatever page is current rather than loading mParamsUrl again.
        webReload()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstShow) {
            // Sends appPageWillAppearEvent into the page on every resume except the first; onPause
            // sends the matching disappear event.
            mBind.commonWebView.evaluateJavascript("dfwAppclass.DFWEvent.__dispatchEvent('appPageWillAppearEvent', {})") { }
        }
        isFirstShow = false
        setTopStatusBar()
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(
                requireContext(),
                "网络异常，请稍后重试"
            )
        }
        // Reloads on every resume, including the first one right after initData's load; when
        // offline it shows a toast and still reloads.
        webReload()
    }

    private fun setTopStatusBar() {
        ImmersionBar.with(this).apply {
            barColor(com.alvito.baifude.mod.webview.R.color.col_ffffff)
            navigationBarColor(com.alvito.baifude.mod.webview.R.color.col_00000000)
            fitsSystemWindows(true)
            autoDarkModeEnable(true)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            autoStatusBarDarkModeEnable(true, 0.2f)
            autoNavigationBarDarkModeEnable(true, 0.2f)
            init()
        }
    }

    override fun onPause() {
        super.onPause()
        mBind.commonWebView.evaluateJavascript("dfwAppclass.DFWEvent.__dispatchEvent('appPageWillDisappearEvent', {})") { }
    }

    /**
     * 检查权限
     */
    private fun checkDownPermission(extra: String) {
        var permissionTipsPopup: PositionPopupView? = null
        try {
            // If the tips popup cannot be built or shown, the method returns without requesting
            // permissions.
            permissionTipsPopup = PermissionTipsPopup.Builder(requireContext())
                .setTitle(getString(com.alvito.baifude.mod.webview.R.string.text_permission_tip_cache_key))
                .setContent(getString(com.alvito.baifude.mod.webview.R.string.text_permission_tip_cache_value))
                .setTouchOutside(true)
                .show()
        } catch (e: Throwable) {
            return
        }

        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, _, _ ->
                permissionTipsPopup?.dismiss()
                // The tips popup is dismissed whatever the outcome, and the save popup appears
                // only when both storage permissions are granted.
                if (allGranted) {
                    showSelectPopup(extra)
                }
            }

    }

    private fun showSelectPopup(extra: String) {
        // The image is saved only when the user picks that action in the popup; extra is the image
        // URL from the hit test.
        XPopup.Builder(requireContext())
            .autoDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(WebImageDownLoadPopup(requireContext()) { DownLoadUtils.saveImage(requireActivity(), extra) })
            .show()
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        if (mBind.commonWebView != null) {
            // Loads a blank URL, detaches the child views of the refresh layout, and then destroys
            // the WebView before super.onDestroy runs.
            mBind.commonWebView.loadUrl(" ")
            mBind.refreshLayout.removeAllViews()
            mBind.commonWebView.destroy()
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GenericsEvent<*>) {
        // Events without an originEvent are ignored, as are types not listed below.
        val baseEvent = event.originEvent ?: return
        when (baseEvent) {
            is JSReLoginEvent -> {
                uploadReLoginInfo()
            }
            is JSSwitchCityEvent -> {
                mSwitchCityEvent = SwitchCityEvent().apply {
                    this.cityId = baseEvent.cityId
                    this.cityName = baseEvent.cityName
                }
                // The city id is passed to the view model as a string, together with the original
                // event from the page.
                getVM().citySwitch(baseEvent.cityId.toString(), baseEvent)
            }
            is WebLoadFinishEvent -> {
                doWebLoadFinishEvent(event)
            }
        }
    }

    private fun doWebLoadFinishEvent(event: GenericsEvent<*>) {
        val webLoadFinishEvent = event.originEvent as WebLoadFinishEvent
        hidePartNoIpLoading()
        // Status 2 shows the failure view and any other status shows the page; the loading overlay
        // is hidden in both cases.
        if (webLoadFinishEvent.status == 2) {
            showFailure()
        } else {
            showContent()
        }
    }


    override fun onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The tab code goes into the arguments, so getIntentData can still read it when the
         * fragment is recreated.
         */
        fun newInstance(webViewType: String): CommonWebFragment {
            val fragment = CommonWebFragment()
            val bundle = Bundle()
            bundle.putString("webViewType", webViewType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
