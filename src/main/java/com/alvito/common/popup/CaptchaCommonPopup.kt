/*
 * Shows a full-width captcha page in a web view that cannot be dismissed by an outside touch or
 * the back key. Results reach the caller through OnCaptchaResultListener by two paths: the close
 * icon and a callback registered with CaptchaCallbackManager when the popup is created. onCreate
 * must run its steps in order: find the layout's web view, swap it for a provider-created one,
 * load the URL, then register the callback. onDismiss undoes this by clearing the manager callback
 * once and tearing down the web view.
 */
package com.alvito.common.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.alvito.baifude.lib.webcore.WebViewProvider
import com.alvito.baifude.lib.webcore.widget.DFWebView
import com.alvito.common.R
import com.alvito.common.utils.CaptchaCallbackManager
import com.growingio.android.sdk.autotrack.inject.X5WebViewInjector
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * Description 人机验证弹窗
 */
class CaptchaCommonPopup(
    private val context: Context,
    private val captchaUrl: String,
    private val onCaptchaResult: OnCaptchaResultListener
) : CenterPopupView(context) {

    /**
     * Starts as the layout's view, is replaced in initWebView, and is set to null after
     * destruction in onDismiss.
     */
    private var webView: DFWebView? = null
    /**
     * Keeps onDismiss from clearing the manager callback a second time if it runs again.
     */
    private var isCallbackCleared = false

    companion object {

        /**
         * Outside-touch and back-press dismissal are off, so only the close icon or a -1 result
         * code can close the popup.
         */
        fun show(
            context: Context,
            captchaUrl: String,
            onCaptchaResult: OnCaptchaResultListener
        ): CaptchaCommonPopup {
            val popup = CaptchaCommonPopup(context, captchaUrl, onCaptchaResult)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show()
            return popup
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_captcha_dialog
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initWebView()
        loadCaptchaPage()
        setupCaptchaCallbackListener()
    }

    private fun initView() {
        webView = findViewById(R.id.webview_captcha)
        // Reports code -1 with no verify param as a cancel, then closes the popup.
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            onCaptchaResult.onCaptchaResult(-1, null)
            dismiss()
        }
    }

    /**
     * Takes the layout's web view out of its parent and puts a WebViewProvider instance at the
     * same child index, so it keeps its position among its siblings. The webView field then points
     * to the new view.
     */
    private fun initWebView() {
        webView?.let { oldX5Webview ->
            val x5Webview = WebViewProvider.create(context)
            // Replace the layout's web view with a provider-created one at the same position
            val group = oldX5Webview.parent as ViewGroup
            val index = group.indexOfChild(oldX5Webview)
            group.removeView(oldX5Webview)
            group.addView(x5Webview, index)
            webView = x5Webview
        }
    }

    private fun loadCaptchaPage() {
        webView?.apply {
            // Passes the URL to the X5WebViewInjector hook before the real load call.
            X5WebViewInjector.x5WebViewLoadUrl(this, captchaUrl)
            loadUrl(captchaUrl)
        }
    }

    /**
     * Code -1 closes the popup before forwarding. Any other code, including null, is only
     * forwarded and the popup stays open. Every result, whatever its code, reaches the caller's
     * listener.
     */
    private fun setupCaptchaCallbackListener() {
        CaptchaCallbackManager.setCallback(object : CaptchaCallbackManager.CaptchaVerifyCallback {
            override fun onCaptchaResult(code: Int?, captchaVerifyParam: String?) {
                code?.let {
                    if (it == -1) {
                        dismiss()
                    }
                }
                onCaptchaResult.onCaptchaResult(code, captchaVerifyParam)
            }
        })
    }

    /**
     * Returns the full screen width so the dialog is not capped narrower than the screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!isCallbackCleared) {
            CaptchaCallbackManager.clearCallback()
            isCallbackCleared = true
        }
        // Stops loading and detaches the view from its parent before destroying it. The field is
        // then nulled so the dead view is not used again.
        webView?.let {
            it.stopLoading()
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
    }

    interface OnCaptchaResultListener {
        fun onCaptchaResult(code: Int? = null, captchaVerifyParam: String? = null)
    }
}
