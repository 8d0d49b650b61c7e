/*
 * Hosts one tab of a multi-tab web mall, with its URL and position kept in the fragment arguments.
 * A DFWebView is taken from WebViewProvider only on the first lazyLoadWebView call, which onResume
 * also makes. attachWebView moves that instance into the container and reinstalls scroll settings,
 * clients and the touch handler each time. This lets the same WebView outlive onDestroyView and be
 * put back by onCreateView. Page appearance and disappearance reach the page through JavaScript,
 * and reloadUrl either loads at once or leaves the URL for the lazy load.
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
 * 多Tab Web容器 - 懒加载方案
 *
 * 与 MultiTabWebReuseFragment 相同的 WebViewProvider 复用机制，但 WebView 只在 Tab 被选中
 * （lazyLoadWebView）或首次可见（onResume）时才取出并加载，未选中的 Tab 不占用 WebView。
 */
class MultiTabWebReuseFragment_Lazy : Fragment(), IMultiTabWebFragment {

    private var progressBar: ProgressBar? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; while null, lazyLoadWebView and
     * attachWebView return at once.
     */
    private var webContainer: FrameLayout? = null
    /**
     * Unlike webContainer it survives onDestroyView, so a recreated view gets the same WebView
     * back.
     */
    private var webView: DFWebView? = null

    private fun getTabPosition(): Int {
        // -1 when arguments are missing or hold no position.
        return arguments?.getInt(ARG_POSITION, -1) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_multi_tab_web_reuse, container, false)
        progressBar = view.findViewById(R.id.mt_progress)
        webContainer = view.findViewById(R.id.mt_web_container)
        // A WebView kept from an earlier view (view recreated while the fragment lives) is put back.
        webView?.let { attachWebView(it) }
        return view
    }

    /**
     * 懒加载 WebView：首次调用时从 WebViewProvider 取出并放入容器，之后的调用不做任何事。
     */
    fun lazyLoadWebView() {
        // The guards return without change, so repeated calls are harmless: after the first
        // success, before a view exists, after it is destroyed, or with an empty URL.
        if (webView != null) return
        val container = webContainer ?: return
        val url = arguments?.getString(ARG_URL).orEmpty()
        if (url.isEmpty()) return
        val position = getTabPosition()
        Log.d(TAG, "[PERF-LAZY] lazyLoadWebView: position=$position, URL=${url.take(50)}...")
        val reuseWebView = WebViewProvider.getWebViewByUrl(container.context.applicationContext, url)
        // webView stays null here, so a later call, such as the next onResume, tries the provider
        // again.
        if (reuseWebView == null) {
            Log.e(TAG, "[PERF-LAZY] lazyLoadWebView: 无法获取WebView")
            return
        }
        webView = reuseWebView
        attachWebView(reuseWebView)
    }

    private fun attachWebView(wv: DFWebView) {
        val container = webContainer ?: return
        (wv.parent as? ViewGroup)?.removeView(wv)
        container.removeAllViews()
        container.addView(wv)
        // Settings, clients and listeners are reapplied on every attach, including the reattach
        // after onDestroyView removed the chrome client.
        disableScrollBars(wv)
        attachCallbacks(wv)
        attachTouchConflictResolver(wv)
    }

    private fun disableScrollBars(wv: DFWebView) {
        wv.setVerticalScrollBarEnabled(false)
        wv.setHorizontalScrollBarEnabled(false)
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        wv.overScrollMode = View.OVER_SCROLL_NEVER
        wv.scrollBarSize = 0
        wv.isScrollbarFadingEnabled = true
        // Applied to the tree under wv.view and to wv itself, with the recursion reaching every
        // descendant of each.
        removeScrollBarsRecursively(wv.view)
        removeScrollBarsRecursively(wv)
    }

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

    private fun attachCallbacks(wv: DFWebView) {
        wv.setWebViewClient(MultiTabMallWebViewClient())
        val client = BFDWebChromeClient().apply {
            setClientCallback(object : WebChromeClientCallback {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Any value below 100 shows the bar, e.g. 60 keeps it visible and 100 hides
                    // it.
                    progressBar?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {}
            })
        }
        // The GrowingIO injector receives the same client before the WebView does.
        WebChromeClientInjector.setX5WebChromeClient(wv, client)
        wv.setWebChromeClient(client)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchConflictResolver(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // While a finger is down or moving, ancestors are asked not to intercept, so
                    // drags reach the WebView rather than an enclosing scrolling container.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.actionMasked == MotionEvent.ACTION_DOWN && !v.isFocused) {
                        v.requestFocus()
                    }
                    // Returning false leaves every event to the WebView's own handling.
                    false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Lets ancestors intercept again once the gesture ends or is cancelled.
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    false
                }
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // ViewPager2 resumes only the current page, so the visible tab loads itself here too.
        lazyLoadWebView()
        // Runs after lazyLoadWebView, so on the first resume the event reaches the page that was
        // just attached; the script result is ignored.
        webView?.evaluateJavascript("dfwAppclass.DFWEvent.__dispatchEvent('appPageWillAppearEvent', {})") { }
        FragmentInjector.androidxFragmentOnResume(this)
    }

    override fun onPause() {
        super.onPause()
        // Nothing is sent when no WebView has been loaded yet.
        webView?.evaluateJavascript("dfwAppclass.DFWEvent.__dispatchEvent('appPageWillDisappearEvent', {})") { }
    }

    override fun notifyH5RefreshCartCount() {
        // Skipped until the lazy load has produced a WebView.
        webView?.evaluateJavascript("window.df_hybrid_getUserCartCount()") { }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is detached and its chrome client dropped, since that client's callback
        // refers to this fragment's progressBar, but the reference is kept for reattaching.
        webView?.let { wv ->
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.setWebChromeClient(null)
        }
        // Until onCreateView runs again, lazy loading and attaching return early.
        webContainer = null
        FragmentInjector.androidxFragmentOnDestroyView(this)
    }

    /**
     * 保存新地址；WebView 已加载时立即加载新地址，否则等到懒加载时使用。
     */
    override fun reloadUrl(newUrl: String) {
        if (newUrl.isEmpty()) return
        // Kept in arguments so a later lazy load uses it; nothing is stored when arguments are
        // null.
        arguments?.putString(ARG_URL, newUrl)
        webView?.let { wv ->
            X5WebViewInjector.x5WebViewLoadUrl(wv, newUrl)
            wv.loadUrl(newUrl)
        }
    }

    companion object {
        private const val TAG = "MultiTabWebReuseFragment_Lazy"
        private const val ARG_URL = "arg_url"
        private const val ARG_POSITION = "arg_position"

        /**
         * URL and position go into arguments, which the Fragment keeps when the system recreates
         * it, rather than into fields.
         */
        fun newInstance(url: String, position: Int): MultiTabWebReuseFragment_Lazy {
            val fragment = MultiTabWebReuseFragment_Lazy()
            fragment.arguments = Bundle().apply {
                putString(ARG_URL, url)
                putInt(ARG_POSITION, position)
            }
            return fragment
        }
    }
}
