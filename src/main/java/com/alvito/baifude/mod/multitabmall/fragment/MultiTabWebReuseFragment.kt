/*
 * Hosts one tab of a multi-tab mall as a WebView taken from WebViewProvider by URL rather than
 * built here. newInstance stores the URL, tab position and creation time. onCreate asks the
 * provider to prepare that URL, and onCreateView takes the provided WebView, moves it into the
 * layout's container and sets scrollbars, clients and touch handling. onResume and onPause send
 * appear and disappear events into the page, and onDestroyView only detaches the WebView.
 * reloadUrl rewrites the stored URL and loads it into the current WebView, while the timestamp
 * fields feed the performance logs and getPerformanceStats.
 */
package com.alvito.baifude.mod.multitabmall.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.alvito.baifude.lib.webcore.WebViewProvider
import com.alvito.baifude.lib.webcore.callback.WebChromeClientCallback
import com.alvito.baifude.lib.webcore.client.BFDWebChromeClient
import com.alvito.baifude.lib.webcore.widget.DFWebView
import com.alvito.baifude.mod.multitabmall.R
import com.alvito.baifude.mod.multitabmall.web.MultiTabMallWebViewClient
import com.growingio.android.sdk.autotrack.inject.FragmentInjector
import com.growingio.android.sdk.autotrack.inject.WebChromeClientInjector
import com.growingio.android.sdk.autotrack.inject.X5WebViewInjector
import com.tencent.smtt.sdk.WebView

/**
 * 多Tab Web容器 - 使用WebViewProvider复用机制
 * 
 * 使用com.tencent.smtt.sdk.WebView，利用WebViewProvider的复用机制
 * 支持URL变化时重新加载，实现WebView复用
 */
class MultiTabWebReuseFragment : Fragment(), IMultiTabWebFragment {

    /**
     * Bound in onCreateView; the chrome callback from attachCallbacks shows it below progress 100
     * and hides it at 100.
     */
    private var progressBar: ProgressBar? = null
    /**
     * Stays null when the URL is empty or the provider returns null, which skips every
     * evaluateJavascript call, and reloadUrl then only stores the URL.
     */
    private var webView: DFWebView? = null
    
    // 性能监控相关变量
    private var fragmentCreateTime: Long = 0
    /**
     * Millisecond timestamps from System.currentTimeMillis; a value of 0 means that phase has not
     * run yet, which getPerformanceStats reports as a -1 duration.
     */
    private var preloadStartTime: Long = 0
    private var preloadEndTime: Long = 0
    private var loadStartTime: Long = 0
    private var loadEndTime: Long = 0
    
    /**
     * Returns -1 when there are no arguments or no stored position; the value only appears in log
     * lines and the stats string.
     */
    private fun getTabPosition(): Int {
        return arguments?.getInt(ARG_POSITION, -1) ?: -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used here only for the log line; the preload below reads the argument again, so a
        // missing URL skips prepareLoadByUrl but an empty one is still passed, unlike
        // onCreateView, which skips empty URLs.
        val url = arguments?.getString(ARG_URL).orEmpty()
        val position = getTabPosition()
        
        // 记录预加载开始时间
        preloadStartTime = System.currentTimeMillis()
        
        Log.d(TAG, "[PERF-PRELOAD] ========== 开始预加载WebView ==========")
        Log.d(TAG, "[PERF-PRELOAD] onCreate: position=$position, 开始预加载WebView")
        Log.d(TAG, "[PERF-PRELOAD] onCreate: URL=${url.take(50)}...")
        
        // 在onCreate时预加载WebView，让WebViewProvider提前准备
        arguments?.getString(ARG_URL)?.let { initialUrl ->
            WebViewProvider.prepareLoadByUrl(requireContext().applicationContext, initialUrl)
        }
        
        // 记录预加载结束时间
        preloadEndTime = System.currentTimeMillis()
        // Covers only the time the prepareLoadByUrl call blocks this thread.
        val preloadDuration = preloadEndTime - preloadStartTime
        Log.d(TAG, "[PERF-PRELOAD] onCreate: position=$position, 预加载耗时=${preloadDuration}ms")
        // Measured from fragmentCreateTime set in newInstance; e.g. created at 1000 and preload
        // ended at 1030 logs 30ms.
        Log.d(TAG, "[PERF-PRELOAD] onCreate: Fragment创建到预加载完成耗时=${preloadEndTime - fragmentCreateTime}ms")
        Log.d(TAG, "[PERF-PRELOAD] ========== 预加载完成 ==========")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val onCreateViewStartTime = System.currentTimeMillis()
        val view = inflater.inflate(R.layout.fragment_multi_tab_web_reuse, container, false)
        progressBar = view.findViewById(R.id.mt_progress)
        // Shadows the container parameter; from here on it is the layout's FrameLayout that
        // receives the WebView.
        val container = view.findViewById<FrameLayout>(R.id.mt_web_container)
        val url = arguments?.getString(ARG_URL).orEmpty()
        val position = getTabPosition()

        // With an empty URL no WebView is fetched, so the view returns with an empty container and
        // webView stays null.
        if (url.isNotEmpty()) {
            // 记录开始加载URL的时间
            loadStartTime = System.currentTimeMillis()
            
            Log.d(TAG, "[PERF-PRELOAD] ========== 开始加载WebView ==========")
            Log.d(TAG, "[PERF-PRELOAD] onCreateView: position=$position, 开始加载WebView")
            Log.d(TAG, "[PERF-PRELOAD] onCreateView: Fragment创建到开始加载耗时=${loadStartTime - fragmentCreateTime}ms")
            
            // 记录加载前内存
            val runtime = Runtime.getRuntime()
            // Used heap in whole megabytes by integer division, e.g. 52,428,800 bytes used gives
            // 50; changes under 1 MB can show as 0.
            val memoryBefore = (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024
            Log.d(TAG, "[PERF-PRELOAD] onCreateView: 加载前内存=${memoryBefore}MB")
            
            // 从WebViewProvider获取WebView
            val getWebViewStartTime = System.currentTimeMillis()
            // Asked for with the application context because onDestroyView only detaches this
            // WebView and leaves it with the provider, so it can outlive this fragment's activity.
            val reuseWebView = WebViewProvider.getWebViewByUrl(
                requireContext().applicationContext, 
                url
            )
            val getWebViewEndTime = System.currentTimeMillis()
            val getWebViewDuration = getWebViewEndTime - getWebViewStartTime
            Log.d(TAG, "[PERF-PRELOAD] onCreateView: 获取WebView耗时=${getWebViewDuration}ms")
            
            // On null the fragment keeps an empty container and only logs an error.
            if (reuseWebView != null) {
                webView = reuseWebView
                
                // 将WebView添加到view hierarchy中
                (reuseWebView.parent as? ViewGroup)?.removeView(reuseWebView)
                // The WebView was first removed from any earlier parent because a View can have
                // only one parent and addView throws otherwise; clearing the container drops
                // anything left from a previous view.
                container.removeAllViews()
                container.addView(reuseWebView)
                
                // 配置WebView：禁用滚动条、设置各种回调、触摸冲突处理等
                val configureWebViewStartTime = System.currentTimeMillis()
                // Runs on every onCreateView, so a reused WebView gets this fragment's clients and
                // touch listener, replacing those set by an earlier host.
                disableScrollBars(reuseWebView)
                attachCallbacks(reuseWebView)
                attachTouchConflictResolver(reuseWebView)
                val configureWebViewEndTime = System.currentTimeMillis()
                val configureWebViewDuration = configureWebViewEndTime - configureWebViewStartTime
                Log.d(TAG, "[PERF-PRELOAD] onCreateView: 配置WebView耗时=${configureWebViewDuration}ms")
                
                // 记录加载完成时间
                loadEndTime = System.currentTimeMillis()
                // Covers fetching and configuring the WebView only, not the page load, which the
                // progress callback tracks.
                val loadDuration = loadEndTime - loadStartTime
                val memoryAfter = (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024
                // Measured from fragmentCreateTime, so it includes the time between newInstance
                // and onCreateView.
                val totalDuration = loadEndTime - fragmentCreateTime
                Log.d(TAG, "[PERF-PRELOAD] onCreateView: position=$position, WebView加载完成")
                Log.d(TAG, "[PERF-PRELOAD] onCreateView: 加载耗时=${loadDuration}ms")
                Log.d(TAG, "[PERF-PRELOAD] onCreateView: Fragment创建到WebView加载完成总耗时=${totalDuration}ms")
                Log.d(TAG, "[PERF-PRELOAD] onCreateView: 加载后内存=${memoryAfter}MB, 增加=${memoryAfter - memoryBefore}MB")
                Log.d(TAG, "[PERF-PRELOAD] ========== WebView加载完成 ==========")
            } else {
                Log.e(TAG, "[PERF-PRELOAD] onCreateView: 无法获取WebView")
            }
        }
        
        val onCreateViewEndTime = System.currentTimeMillis()
        val onCreateViewDuration = onCreateViewEndTime - onCreateViewStartTime
        Log.d(TAG, "[PERF-PRELOAD] onCreateView: position=$position, onCreateView总耗时=${onCreateViewDuration}ms")
        
        return view
    }

    /**
     * Turns off scrollbars and overscroll on the DFWebView itself, then through
     * removeScrollBarsRecursively on the view returned by wv.view and on every descendant of both.
     */
    private fun disableScrollBars(wv: DFWebView) {
        wv.setVerticalScrollBarEnabled(false)
        wv.setHorizontalScrollBarEnabled(false)
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        wv.overScrollMode = View.OVER_SCROLL_NEVER
        wv.scrollBarSize = 0
        wv.isScrollbarFadingEnabled = true
        removeScrollBarsRecursively(wv.view)
        removeScrollBarsRecursively(wv)
    }

    /**
     * Depth-first walk where a null view ends that branch and each ViewGroup child gets the same
     * flags.
     */
    private fun removeScrollBarsRecursively(view: View?) {
        if (view == null) return
        view.setVerticalScrollBarEnabled(false)
        view.setHorizontalScrollBarEnabled(false)
        view.overScrollMode = View.OVER_SCROLL_NEVER
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                removeScrollBarsRecursively(view.getChildAt(i))
            }
        }
    }

    /**
     * Gives the WebView a new MultiTabMallWebViewClient and a BFDWebChromeClient whose callback
     * drives progressBar; onReceivedTitle is left empty, so page titles are not used.
     */
    private fun attachCallbacks(wv: DFWebView) {
        wv.setWebViewClient(MultiTabMallWebViewClient())
        val client = BFDWebChromeClient().apply {
            setClientCallback(object : WebChromeClientCallback {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Any progress of 100 or more hides the bar; e.g. 40 shows it, 100 hides it,
                    // and a later load reporting low progress shows it again.
                    if (newProgress >= 100) {
                        progressBar?.visibility = View.GONE
                    } else {
                        progressBar?.visibility = View.VISIBLE
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {}
            })
        }
        // The same client object is handed to WebChromeClientInjector before it is set on the
        // WebView.
        WebChromeClientInjector.setX5WebChromeClient(wv, client)
        wv.setWebChromeClient(client)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchConflictResolver(view: View) {
        // Captured by the listener lambda, so they persist between its calls and are reset on each
        // ACTION_DOWN.
        var startX = 0f
        var startY = 0f
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    // Disallowing at the start of the gesture keeps the parent from taking the
                    // MOVE events that follow.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    
                    // 确保 WebView 获得焦点
                    if (!v.isFocused) {
                        v.requestFocus()
                    }
                    
                    false // 不消费事件，让 WebView 自己处理
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.x - startX
                    val dy = event.y - startY
                    // 水平滑动距离大于垂直滑动时，禁止父容器拦截事件
                    if (kotlin.math.abs(dx) > kotlin.math.abs(dy)) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        false
                    } else {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Once the gesture ends or is cancelled the parent may intercept again until
                    // the next ACTION_DOWN.
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    false
                }
                else -> false
            }
        }
    }

    /**
     * On each resume the appear event is sent into the page with its result ignored, then the
     * resume is reported to FragmentInjector.
     */
    override fun onResume() {
        super.onResume()
        val position = getTabPosition()
        Log.d(TAG, "[PERF-PRELOAD] onResume: position=$position")
        webView?.evaluateJavascript("dfwAppclass.DFWEvent.__dispatchEvent('appPageWillAppearEvent', {})") { }
        FragmentInjector.androidxFragmentOnResume(this)
    }

    override fun onPause() {
        super.onPause()
        // Mirror of onResume, sent after super.onPause; with no WebView nothing is sent.
        webView?.evaluateJavascript("dfwAppclass.DFWEvent.__dispatchEvent('appPageWillDisappearEvent', {})") { }
    }

    override fun notifyH5RefreshCartCount() {
        // Calls the page's window function to refresh its cart count; the returned value is
        // ignored.
        webView?.evaluateJavascript("window.df_hybrid_getUserCartCount()") { }
    }

    /**
     * Only forwards the hidden state to FragmentInjector; no page event is sent here, unlike
     * onResume and onPause.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super<Fragment>.setUserVisibleHint(isVisibleToUser)
        FragmentInjector.androidxFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onDestroyView() {
        // Logs the stats, then detaches the WebView without destroying it; the webView field is
        // kept until a later onCreateView fetches from the provider and overwrites it.
        super.onDestroyView()
        val position = getTabPosition()
        Log.d(TAG, "[PERF-PRELOAD] onDestroyView: position=$position, ${getPerformanceStats()}")
        // 从view hierarchy中移除WebView，但不调用destroy()
        // WebView的生命周期由WebViewProvider管理
        webView?.let { wv ->
            (wv.parent as? ViewGroup)?.removeView(wv)
            // Drops the chrome client set in attachCallbacks, whose callback refers to this
            // fragment's progressBar.
            wv.setWebChromeClient(null)
        }
        FragmentInjector.androidxFragmentOnDestroyView(this)
    }

    override fun reloadUrl(newUrl: String) {
        val reloadStartTime = System.currentTimeMillis()
        val position = getTabPosition()
        Log.d(TAG, "[PERF-PRELOAD] reloadUrl: position=$position, 开始加载新URL=${newUrl.take(80)}...")
        
        // Empty URLs are rejected before anything changes, so neither the arguments nor the page
        // are touched.
        if (newUrl.isEmpty()) {
            Log.w(TAG, "[PERF-PRELOAD] reloadUrl: URL为空，返回")
            return
        }
        // Storing the URL makes a later onCreateView ask the provider for this URL instead of the
        // first one; with null arguments nothing is stored.
        arguments?.putString(ARG_URL, newUrl)
        
        // When webView is null, because no view exists yet or no WebView was obtained, only the
        // stored URL changes.
        webView?.let { wv ->
            Log.d(TAG, "[PERF-PRELOAD] reloadUrl: WebView已创建，加载新URL")
            // GrowingIO埋点注入
            X5WebViewInjector.x5WebViewLoadUrl(wv, newUrl)
            // 加载URL
            wv.loadUrl(newUrl)
            // The logged time covers issuing the injector call and loadUrl, not the page load.
            val reloadEndTime = System.currentTimeMillis()
            Log.d(TAG, "[PERF-PRELOAD] reloadUrl: 重新加载耗时=${reloadEndTime - reloadStartTime}ms")
        } ?: run {
            // WebView还未创建
            Log.w(TAG, "[PERF-PRELOAD] reloadUrl: WebView为空，无法加载")
        }
    }

    /**
     * 获取性能监控统计信息
     */
    fun getPerformanceStats(): String {
        val position = getTabPosition()
        val stats = buildString {
            append("position=$position, ")
            append("fragmentCreateTime=$fragmentCreateTime, ")
            append("preloadStartTime=$preloadStartTime, ")
            append("preloadEndTime=$preloadEndTime, ")
            append("loadStartTime=$loadStartTime, ")
            append("loadEndTime=$loadEndTime, ")
            // Each duration prints -1 while its end timestamp is still 0; e.g. preloadStartTime
            // 1000 and preloadEndTime 1012 give preloadDuration=12ms.
            append("preloadDuration=${if (preloadEndTime > 0) preloadEndTime - preloadStartTime else -1}ms, ")
            append("loadDuration=${if (loadEndTime > 0) loadEndTime - loadStartTime else -1}ms, ")
            append("fragmentToLoadTime=${if (loadEndTime > 0) loadEndTime - fragmentCreateTime else -1}ms")
        }
        return stats
    }

    companion object {
        private const val TAG = "MultiTabWebReuseFragment"
        /**
         * Read by onCreate and onCreateView and overwritten by reloadUrl.
         */
        private const val ARG_URL = "arg_url"
        private const val ARG_POSITION = "arg_position"

        /**
         * 创建Fragment实例
         */
        fun newInstance(url: String, position: Int): MultiTabWebReuseFragment {
            val fragment = MultiTabWebReuseFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            // Set on the instance rather than stored in the arguments Bundle; it is the base for
            // every "since creation" duration in the logs.
            fragment.fragmentCreateTime = System.currentTimeMillis()
            Log.d(TAG, "[PERF-PRELOAD] Fragment创建: position=$position, time=${fragment.fragmentCreateTime}")
            return fragment
        }
    }
}
