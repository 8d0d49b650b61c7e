/*
 * Hosts an H5 page in a WebView taken from WebViewProvider, wires its progress, title,
 * load-finished and URL-override callbacks into this screen, and adds it to the layout container.
 * System back first runs a script in the page, and only a "no handling" reply (string '0', number
 * 0 or null) leads to native history back or finish. After each native back step, the close button
 * is re-evaluated after 1 s and a go-back event is dispatched to the page after 500 ms. onResume
 * and onPause dispatch appear and disappear events, and EventBus is registered only between
 * onStart and onStop, so bridge events reach onMessageEvent only while started. A
 * location-permission snapshot kept in MMKV is written at create, compared on each resume to
 * decide a reload, and removed on finish.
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
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.lib.webcore.WebViewProvider
import com.alvito.baifude.lib.webcore.callback.WebChromeClientCallback
import com.alvito.baifude.lib.webcore.callback.WebViewClientCallback
import com.alvito.baifude.lib.webcore.client.BFDWebChromeClient
import com.alvito.baifude.lib.webcore.client.BFDWebViewClient
import com.alvito.baifude.lib.webcore.widget.DFWebView
import com.alvito.baifude.mod.global.event.GenericsEvent
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
import com.alvito.baifude.mod.webview.R
import com.alvito.baifude.mod.webview.databinding.WebNormalWebActivityBinding
import com.alvito.baifude.mod.webview.effect.WebViewPageEffect
import com.alvito.baifude.mod.webview.effect.WebViewPageEvent
import com.alvito.baifude.mod.webview.effect.WebViewPageState
import com.alvito.baifude.mod.webview.event.JSAliPayResultEvent
import com.alvito.baifude.mod.webview.event.JSFinishEvent
import com.alvito.baifude.mod.webview.event.JSReLoginEvent
import com.alvito.baifude.mod.webview.event.JSSetTitleEvent
import com.alvito.baifude.mod.webview.event.JSSwitchCityEvent
import com.alvito.baifude.mod.webview.event.JSWeChatPayResultEvent
import com.alvito.baifude.mod.webview.event.WebExtendRefreshEvent
import com.alvito.baifude.mod.webview.ui.popup.WebImageDownLoadPopup
import com.alvito.baifude.mod.webview.ui.popup.WebViewExtendActionPopup
import com.alvito.baifude.mod.webview.utils.AndroidBug5497Workaround
import com.alvito.baifude.mod.webview.utils.DownLoadUtils
import com.alvito.baifude.mod.webview.vm.WebViewVM
import com.alvito.base.consts.UrlConst
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.popup.DeniedPermissionPopup
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView

import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.SpanKind

import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述 : 通用 H5 容器页面：加载H5、支持JS交互与登录态同步等功能。
 *
 * 入参：
 * - url(String)：H5 链接
 * - title(String)：标题
 * - bool(Boolean)：是否显示顶部扩展按钮（默认展示）
 *
 * 功能要点：
 * - 软键盘适配、进度条/加载中管理
 * - 回退策略：优先处理 JS 回退，其次 WebView 历史回退，最后关闭页面
 * - 长按图片保存，下载链接用浏览器打开
 * - 向 H5 派发页面显示、隐藏、返回事件，同步购物车角标
 * - 与业务交互：切换城市、支付结果上报、登录态变化
 */
class NormalWebActivity :
    LoadingMviActivity<WebViewPageState, WebViewPageEffect, WebViewPageEvent, WebViewVM, WebNormalWebActivityBinding>() {

    /** 当前 WebView 实例，可能为 null */
    private var mWebView: DFWebView? = null

    /** WebView 是否首次展示，用于控制生命周期回调 */
    private var isFirstShow = true

    /** 购物车角标数据 */
    private var mCartCount: Int = 0

    /** 入参 url */
    private var mParamsUrl: String? = null

    /** 收到切换城市事件后缓存，用于在 finish 时回传 */
    private var mSwitchCityEvent: SwitchCityEvent? = null

    /** VM 延迟初始化 */
    override val VM: WebViewVM by viewModels()

    /**
     * Inflates the binding into mBind, which every view access in this class goes through, so it
     * must be assigned before any of them run.
     */
    override fun initVBAndGetRootView(): View {
        mBind = WebNormalWebActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun renderViewEffect(eff: WebViewPageEffect) {
        when (eff) {
            is WebViewPageEffect.CartCountEffect -> {
                // The cached count is what showExtendPopup hands to a newly built popup; the
                // LiveEventBus post passes the same value to observers of that channel.
                mCartCount = eff.count
                LiveEventBus.get<Int>(LIVE_EVENT_REFRESH_CART_COUNT).post(mCartCount)
            }
            else -> {}
        }
    }

    /**
     * Order matters: getIntentData sets mParamsUrl, which initView needs to obtain the WebView;
     * initListener attaches to the mWebView that initView created; initLocationState writes the
     * baseline that the first onResume compares against.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wrapped in runCatching so a failure of the keyboard workaround cannot abort onCreate.
        runCatching { AndroidBug5497Workaround.assistActivity(this) }//软键盘适配
        getIntentData()
        initView()
        initListener()
        initEvent()
        initLocationState()
    }

    /** 初始化定位权限/定位服务状态记录，基于此在回前台时判断是否需要刷新 */
    private fun initLocationState() {
        runCatching {
            // Stores whether all location conditions hold right now; hasRefreshCurrentWebView
            // compares later states with this value.
            MmkvHelper.getInstance()
                .setBoolean(RECORD_THE_FIRST_LOCATION_PERMISSION, doesTheUserHaveLocationNeed())
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered per start/stop cycle, so H5 events posted while the page is stopped are not
        // handled here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** 读取入参设置标题：优先入参 title，为空则回填用户所属公司 */
    private fun getIntentData() {
        mParamsUrl = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        // Example: with title "" and company "X", the title shows "X"; with both empty, the
        // layout's default title stays.
        if (title.isNullOrEmpty()) {
            if (!TextUtils.isEmpty(UserManager.manager.user.company)) {
                setTopCenterTitle(UserManager.manager.user.company)
            }
        } else {
            setTopTitle(title)
        }
    }

    /**
     * 初始化 WebView：
     *  - 通过 Provider 获取 WebView 实例
     *  - 为 Chrome/WebViewClient 注入自定义回调（进度、标题、加载完成、URL 拦截）
     *  - 将 WebView 添加到容器
     */
    private fun initView() {
        mWebView = WebViewProvider.getWebViewByUrl(this, mParamsUrl)

        // The callbacks are attached only when the provider's clients are the BFD types; otherwise
        // progress, title and loading-hide updates are not wired.
        if (mWebView?.webChromeClient is BFDWebChromeClient) {
            (mWebView?.webChromeClient as BFDWebChromeClient).setClientCallback(object :
                WebChromeClientCallback {
                override fun onProgressChanged(webView: WebView?, i: Int) {
                    // runOnUiThread runs at once on the main thread and posts otherwise, so the
                    // progress view is only touched on the UI thread.
                    runOnUiThread { setProgressBar(i) }
                }

                override fun onReceivedTitle(webView: WebView?, s: String?) {
                    // setTopTitle ignores null or empty titles, so a page without a document title
                    // keeps the current one.
                    setTopTitle(s)
                }
            })
        }
        if (mWebView?.webViewClient is BFDWebViewClient) {
            (mWebView?.webViewClient as BFDWebViewClient).setClientCallback(object :
                WebViewClientCallback {
                override fun onPageFinished(webView: WebView, s: String) {
                    // Hides both the no-IP loading and the progress loading once the page reports
                    // it has finished.
                    hideWebviewLoading()
                }

                override fun onShouldOverrideUrlLoading(webView: WebView, s: String) {
                    // 交给系统处理特殊协议
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.data = Uri.parse(s)
                    startActivity(intent)
                }
            })
        }
        initWebView()
    }

    /** 重新加载当前 URL，展示主内容容器 */
    private fun reloadUrl() {
        mWebView?.reload()
        showContent()
    }

    /** 显示右上角关闭按钮 */
    private fun showClose() {
        mBind.rlFinish.visibility = View.VISIBLE
    }

    /** 隐藏右上角关闭按钮 */
    private fun hideClose() {
        mBind.rlFinish.visibility = View.GONE
    }

    override fun hideWebviewLoading() {
        hidePartNoIpLoading()
        hideProgressModelLoading()
    }

    private fun initWebView() = mWebView?.let { webView ->
        if (null != webView && webView.parent != null) {
            if (webView.parent is ViewGroup) {
                (webView.parent as ViewGroup).removeView(mWebView)
            }
        }
        mBind.webContainer.addView(mWebView)
    }

    fun initListener() {
        // The toolbar back button goes straight to native history handling, unlike system back,
        // which asks the page first through jsBackPress.
        mBind.rlBack.setOnClickListener { handleWebViewBackPress() }

        mBind.rlFinish.setOnClickListener { finish() }

        // The extra defaults to true, so the extend button is shown unless the caller passes false
        // explicitly.
        if (intent.getBooleanExtra("bool", true)) {
            mBind.rlExtendAction.visibility = View.VISIBLE
            mBind.rlExtendAction.setOnClickListener { showExtendPopup() }
        }

        // 长按事件处理
        mWebView?.setOnLongClickListener { doOnLongClick() }
        // 下载链接交给浏览器处理
        mWebView?.setDownloadListener { url: String, _: String, _: String, _: String, _: Long ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            // If no app can handle the URL, the error is logged and the download is dropped.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("NormalWebActivity", "No activity for download url", e)
            }
        }
    }

    /**
     * WebView 长按事件：
     *  - 若为图片命中，尝试权限检查后弹出保存图片弹窗
     *
     * @return true 表示已消费事件；否则返回 false 交由系统
     */
    private fun doOnLongClick(): Boolean {
        // Returning false leaves the long press to the WebView's default handling.
        val webView = mWebView ?: return false
        val result = webView.hitTestResult ?: return false
        return when (result.type) {
            WebView.HitTestResult.IMAGE_TYPE,
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                try {
                    // For image hit types, extra carries the image URL, which is passed on to be
                    // saved.
                    val imagePath = result.extra
                    checkDownPermission(imagePath)
                    true
                } catch (e: Exception) {
                    // Any exception during the permission flow counts as not consumed, so the
                    // default long-press handling still runs.
                    false
                }
            }
            else -> false
        }
    }

    /** 扩展操作弹层，展示购物车数量 */
    private fun showExtendPopup() {
        // Asks the VM for a fresh count, but the popup is built with the currently cached
        // mCartCount; a newer count comes back through renderViewEffect and the LiveEventBus
        // channel.
        VM.process(WebViewPageEvent.CartCountEvent)
        val popup = WebViewExtendActionPopup(this, mCartCount)
        XPopup.Builder(this).asCustom(popup).show()
        // Queued so the dismiss observer in initEvent can close it later.
        expandPopups.put(popup)
    }

    /** 监听关闭弹层事件，关闭所有已展示的扩展弹层 */
    private fun initEvent() {
        // The observer is bound to this activity's lifecycle; each signal dismisses every queued
        // popup and empties the queue, so a popup is dismissed at most once.
        LiveEventBus.get<Any>(LIVE_EVENT_DISMISS).observe(this) {
            for (popup in expandPopups) {
                popup.dismiss()
            }
            expandPopups.clear()
        }
    }

    /** 重新登录时上报当前 URL 与 H5 历史页面列表 */
    private fun uploadReLoginInfo() {
        if (null != mWebView) {
            // Without a token nothing is reported.
            if (UserManager.manager.user.token.isNullOrEmpty()) {
                return
            }
            val list = mWebView?.copyBackForwardList() ?: return
            if (list.size >= 1) {
                val logOutUrlList: ArrayList<String> = ArrayList<String>()
                // Collects every history entry from index 0 up to the last one, in list order.
                for (i in 0 until list.size) {
                    logOutUrlList.add(list.getItemAtIndex(i).url)
                }
                lifecycleScope.launch {
                    try {
                        // The current URL falls back to "" when the WebView or its URL is null;
                        // failures of the call are swallowed.
                        VM.logoutV2(mWebView?.url ?: "", logOutUrlList)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 设置页面标题
     */
    private fun setTopTitle(title: String?) {
        if (title.isNullOrEmpty()) return
        setTopCenterTitle(title)
    }

    /**
     * 设置顶部标题
     */
    private fun setTopCenterTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            mBind.tvTitle.text = title
        }
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        // When offline, only a toast is shown and the page is not reloaded.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(this, getText(R.string.main_text_no_net).toString())
            return
        }
        reloadUrl()
    }

    /**
     * 设置进度条
     */
    fun setProgressBar(process: Int) {
        // Example: progress 45 shows the bar at smoothPercent 0.45; from 80 onward the bar is
        // hidden, while smoothPercent is still set (0.8 at 80).
        if (process >= 80) mBind.progress.setVisibility(View.GONE)
        else mBind.progress.setVisibility(View.VISIBLE)
        mBind.progress.smoothPercent = (process / 100.0).toFloat()
    }

    override fun onResume() {
        super.onResume()
        // Skipped on the first resume, when the page is loading for the first time; every later
        // resume tells the page it is visible again.
        if (!isFirstShow) {
            mWebView?.evaluateJavascript(
                "dfwAppclass.DFWEvent.__dispatchEvent('appPageWillAppearEvent', {})",
                ValueCallback<String> { })
        }
        isFirstShow = false
        // Reloads the page when location permission or the location service changed while the page
        // was in the background.
        hasRefreshCurrentWebView()
        mWebView?.requestFocus()
    }

    /**
     * 返回前台时比较当前和记录的定位权限及服务状态，若变化则延时刷新当前 WebView。
     */
    private fun hasRefreshCurrentWebView() {
        runCatching {
            // Example: the stored value is false, and the user grants both permissions with the
            // service on, so the value is now true; the record is updated and a reload runs 50 ms
            // later in lifecycleScope.
            if (MmkvHelper.getInstance().getBoolean(RECORD_THE_FIRST_LOCATION_PERMISSION) !=
                doesTheUserHaveLocationNeed()
            ) {
                MmkvHelper.getInstance()
                    .setBoolean(RECORD_THE_FIRST_LOCATION_PERMISSION, doesTheUserHaveLocationNeed())
                lifecycleScope.launch {
                    delay(50)
                    reloadUrl()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val webView = mWebView ?: return
        // Mirrors the appear event from onResume, so the page sees a disappear event on every
        // pause.
        webView.evaluateJavascript(
            "dfwAppclass.DFWEvent.__dispatchEvent('appPageWillDisappearEvent', {})",
            ValueCallback<String> { })
    }

    /**
     * 下载图片权限检查与提示：
     *  - 提示文案使用轻量 Popup
     *  - 提示弹出成功后，使用 PermissionX 校验存储权限，拒绝时给出引导弹窗
     */
    private fun checkDownPermission(imagePath: String) {
        // A var is needed because the lambda assigns it and the permission callback later
        // dismisses it.
        var popup: PositionPopupView? = null
        runCatching {
            popup = PermissionTipsPopup.Builder(this)
                .setTitle(getString(R.string.text_permission_tip_cache_key))
                .setContent(getString(R.string.text_permission_tip_cache_value))
                .setTouchOutside(true)
                .show()
        }.onSuccess {
            // The permission request runs only if building and showing the tip popup did not
            // throw.
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, _, deniedList ->
                    popup?.dismiss()
                    // All requested storage permissions granted opens the save dialog; otherwise
                    // the denied-permission guide lists what was refused.
                    if (allGranted) {
                        showSelectPopup(imagePath)
                    } else {
                        DeniedPermissionPopup.show(this, deniedList)
                    }
                }
        }
    }

    /** 展示长按图片弹窗，点击后执行下载保存逻辑 */
    private fun showSelectPopup(imagePath: String) {
        // The image is saved only when the user taps inside the popup; touching outside dismisses
        // it without saving.
        XPopup.Builder(this)
            .autoDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(WebImageDownLoadPopup(this) {
                DownLoadUtils.saveImage(this, imagePath)
            })
            .show()
    }

    override fun onBackPressed() {
        // super is not called, so every exit through system back goes through jsBackPress and
        // handleJsResult; when mWebView is null the press has no effect.
        jsBackPress()
    }

    /**
     * 处理 WebView 回退逻辑：
     *  - 可回退：后退页面，判断是否显示自定义关闭按钮，延时通知 H5 页面返回
     *  - 不可回退：关闭当前页面
     */
    private fun handleWebViewBackPress() {
        mWebView?.apply {
            if (canGoBack()) {
                // isShowCLose re-checks history after goBack, and the go-back event reaches the
                // page 500 ms after the step.
                goBack()
                isShowCLose()
                lifecycleScope.launch {
                    try {
                        delay(500)
                        appPageWillGoBackEvent()
                    } catch (e: Exception) {
                        Log.e("handleWebViewBackPress", "Error executing appPageWillGoBackEvent", e)
                    }
                }
            } else {
                finish()
            }
        }
    }

    /** 通知全局城市切换事件 */
    private fun postSwitchEvent() {
        // Only set when a JSSwitchCityEvent arrived during this page's life; finish posts it once
        // on the way out.
        if (null != mSwitchCityEvent) {
            LiveEventBus.get<SwitchCityEvent>(LIVE_EVENT_BUS_SWITCH_SUCC).post(mSwitchCityEvent)
        }
    }

    /** 向 H5 派发“页面即将返回”事件 */
    private fun appPageWillGoBackEvent() {
        mWebView?.evaluateJavascript(
            "dfwAppclass.DFWEvent.__dispatchEvent('appPageWillGoBackEvent', {})",
            ValueCallback<String> { })
    }

    /** 尝试调用 H5 的 `__dfwAppGobackFunc` 以支持业务回退拦截 */
    private fun jsBackPress() {
        val webView = mWebView ?: return
        // evaluateJavascript reports the script result JSON-encoded, which handleJsResult compares
        // against the constants below.
        webView.evaluateJavascript(getJSBackStr(), ValueCallback<String> { s -> handleJsResult(s) })
    }

    /** 根据 JS 返回值决定是否继续回退或关闭页面 */
    private fun handleJsResult(s: String?) {
        // Example: the page returns the string '0', which arrives as "\"0\""; number 0 arrives as
        // "0"; undefined arrives as "null". Any other reply, such as "\"1\"", means the page
        // handled back itself, and nothing native happens.
        if (s == QUOTED_ZERO_STRING || s == ZERO_STRING || s == NULL_STRING || s == null) {
            if (mWebView != null && mWebView!!.canGoBack()) {
                mWebView!!.goBack()
                isShowCLose()
                lifecycleScope.launch {
                    delay(500)
                    appPageWillGoBackEvent()
                }
            } else {
                finish()
            }
        }
    }

    private fun isShowCLose() {
        mWebView?.let { webView ->
            webView.postDelayed({
                if (webView.canGoBack()) {
                    showClose()
                } else {
                    hideClose()
                }
            }, 1000)
        }
    }

    /** JS 回退拦截脚本字符串 */
    private fun getJSBackStr(): String {
        // Defines the function once per page by testing the window property, then calls it;
        // without the dfwAppclass bridge it returns '0', which leads to native back.
        return "if(!window.__dfwAppGobackFunc) { \n" +
                " window.__dfwAppGobackFunc = function() { \n" +
                " if(window.dfwAppclass) { \n" +
                " return dfwAppclass.DFWUtils.isUseH5Historyback(); \n" +
                " }else { \n" +
                " return '0'; \n" +
                " } \n" +
                " } \n" +
                "} \n" +
                "window.__dfwAppGobackFunc()"
    }

    override fun onDestroy() {
        // mWebView is set to null after destroy, so later null-safe calls in callbacks and
        // coroutines do nothing.
        mWebView?.clearCache(true)
        mWebView?.destroy()
        mWebView = null
        super.onDestroy()
        // Runs after super.onDestroy; mBind is still assigned and the content container is
        // emptied.
        mBind.contentView.removeAllViews()
    }

    /**
     * 处理 H5 派发的事件：重新登录、切换城市、关闭页面、设置标题、刷新及支付结果。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GenericsEvent<*>) {
        if (event.originEvent == null) return
        when (val oe = event.originEvent) {
            is JSReLoginEvent -> uploadReLoginInfo()
            is JSSwitchCityEvent -> {
                // Cached so finish can post it to the global city-switch channel.
                mSwitchCityEvent = SwitchCityEvent().apply {
                    this.cityId = oe.cityId
                    this.setCityName(oe.cityName)
                }
                // The city id is sent as a string together with the original bridge event.
                VM.citySwitch(oe.cityId.toString(),oe)
            }
            is JSFinishEvent -> finish()
            is JSSetTitleEvent -> if (!TextUtils.isEmpty(oe.title)) setTopTitle(oe.title)
            is WebExtendRefreshEvent -> if (lifecycle.currentState === Lifecycle.State.RESUMED) reloadUrl()
            is JSWeChatPayResultEvent -> {//微信支付结果
                addWeChatPayResultTrace(oe)
            }
            is JSAliPayResultEvent -> {//支付宝支付结果
                addAliPayResultTrace(oe)
            }
        }
    }

    private fun addAliPayResultTrace(originEvent: JSAliPayResultEvent) {
        val backForwardList = getBackForwardList()
        // An empty history (no token, no WebView, or no entries) means no span is created.
        if (backForwardList.isEmpty()) {
            return
        }
        // Only cookie names are recorded, taken from the cookies of the last history entry.
        val allCookies = cookieNames(getAllCookies(backForwardList))
        val span = GlobalOpenTelemetry.getTracer("bfd-app-web").spanBuilder("aliPay")
            .setSpanKind(SpanKind.CLIENT)
            .startSpan()
        try {
            span.setAttribute("jsBridgeParams", originEvent.params.toString())
            span.setAttribute("device_no", DeviceUtils.getUniqueDeviceId().toString())
            span.setAttribute("cookie", allCookies)
            span.setAttribute("payActionReply", originEvent.result)
            span.setAttribute("deployment.environment", UrlConst.getEnv())

            // The span is ended on both the normal and the exception path, so it is always closed
            // even if setting an attribute fails.
            span.end()
        } catch (e: Exception) {
            span.end()
        }
    }

    private fun addWeChatPayResultTrace(originEvent: JSWeChatPayResultEvent) {
        val backForwardList = getBackForwardList()
        if (backForwardList.isEmpty()) {
            return
        }
        val allCookies = cookieNames(getAllCookies(backForwardList))
        // Same attributes and flow as addAliPayResultTrace, under the span name "wechatPay".
        val span = GlobalOpenTelemetry.getTracer("bfd-app-web").spanBuilder("wechatPay")
            .setSpanKind(SpanKind.CLIENT)
            .startSpan()
        try {
            span.setAttribute("jsBridgeParams", originEvent.params.toString())
            span.setAttribute("device_no", DeviceUtils.getUniqueDeviceId().toString())
            span.setAttribute("cookie", allCookies)
            span.setAttribute("payActionReply", originEvent.result)
            span.setAttribute("deployment.environment", UrlConst.getEnv())

            span.end()
        } catch (e: Exception) {
            span.end()
        }
    }

    override fun finish() {
        // Every exit path, including the close button, back without history and JSFinishEvent,
        // posts any pending city switch and drops the location snapshot.
        super.finish()
        postSwitchEvent()
        clearLocationState()
    }

    private fun clearLocationState() {
        // Removing the key means the next instance of this page records a fresh baseline in
        // onCreate.
        runCatching { MmkvHelper.getInstance().remove(RECORD_THE_FIRST_LOCATION_PERMISSION)}
    }

    /** 判断用户是否已具备定位权限且定位服务开启 */
    private fun doesTheUserHaveLocationNeed(): Boolean {
        // True only when both coarse and fine location are granted and the device location service
        // is enabled.
        return PermissionX.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                LocationUtils.locationServiceEnable(this)
    }

    private fun getAllCookies(histories: ArrayList<String>): String {
        if (histories.isEmpty()) {
            return ""
        }

        // Uses the last entry of the history list, not the entry currently shown.
        val url = histories[histories.size - 1]
        var allCookies = ""
        if (!TextUtils.isEmpty(url)) {
            // A null cookie string from CookieManager becomes "".
            allCookies = CookieManager.getInstance().getCookie(url) ?: ""
        }
        return allCookies
    }

    /** 仅保留 Cookie 名称，不包含其值 */
    private fun cookieNames(cookies: String): String {
        // Example: "a=1; b=2;" gives "a; b"; an empty input splits to [""], which is filtered out,
        // so the result is "".
        return cookies.split(";")
            .map { it.substringBefore("=").trim() }
            .filter { it.isNotEmpty() }
            .joinToString("; ")
    }

    private fun getBackForwardList(): ArrayList<String> {
        val histories = ArrayList<String>()
        // Without a token the list stays empty, which stops both payment traces.
        if (TextUtils.isEmpty(UserManager.manager.user.token)) {
            return histories
        }
        val webView = mWebView
        val pageList = webView?.copyBackForwardList() ?: return histories
        // A failure while reading entries keeps the URLs collected so far.
        try {
            for (i in 0 until pageList.size) {
                val toHistoryItem = pageList.getItemAtIndex(i)
                histories.add(toHistoryItem.url)
            }
        } catch (_: Exception) {
        }
        return histories
    }

    companion object {
        /**
         * Channel keys and the MMKV key shared by the methods above.
         */
        private const val LIVE_EVENT_BUS_SWITCH_SUCC = "ev_action_city_switch_reload"
        private const val LIVE_EVENT_REFRESH_CART_COUNT = "Event_webview_refresh_cart_count"
        private const val LIVE_EVENT_DISMISS = "dismiss_pop"
        private const val RECORD_THE_FIRST_LOCATION_PERMISSION = "record_the_first_location_permission"
    }

    /**
     * JSON encodings of an evaluateJavascript result that mean the page did not handle back.
     */
    private val NULL_STRING = "null"
    private val ZERO_STRING = "0"
    private val QUOTED_ZERO_STRING = "\"0\""

    /**
     * Holds extend popups until the dismiss signal arrives, in the order they were shown.
     */
    private val expandPopups = LinkedBlockingQueue<BasePopupView>()
}
