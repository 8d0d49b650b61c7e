/*
 * Shows a centered popup hosting a web page that runs the captcha, and reports its outcome to the
 * listener. onCreate swaps the layout's placeholder view for a DFWebView, loads captchaUrl, and
 * registers a callback with CaptchaCallbackManager so results from the page's JS bridge reach
 * onCaptchaResult. The close button and a -1 code both report and dismiss. onDismiss clears the
 * shared callback once and tears down the web view.
 */
package com.alvito.lib.captcha.popup

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.ScreenUtils
import com.alvito.baifude.lib.webcore.WebViewProvider
import com.alvito.baifude.lib.webcore.widget.DFWebView
import com.alvito.common.utils.CaptchaCallbackManager
import com.alvito.lib.captcha.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 验证码弹框
 */
class CaptchaCommonPopup(
    private val context: Context,
    private val captchaUrl: String,
    private val onCaptchaResult: OnCaptchaResultListener
) : CenterPopupView(context) {

    /**
     * Holds the layout placeholder until initWebView replaces it, and is null after dismissal.
     */
    private var webView: View? = null
    private val TAG = "CaptchaCommonPopup"
    /**
     * Ensures CaptchaCallbackManager.clearCallback runs at most once per popup.
     */
    private var isCallbackCleared = false

    override fun getImplLayoutId(): Int = R.layout.lib_captcha_dialog

    fun interface OnCaptchaResultListener {
        fun onCaptchaResult(code: Int?, captchaVerifyParam: String?)
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "创建验证码弹框")
        initView()
        initWebView()
        loadCaptchaPage()
        setupCaptchaCallbackListener()
    }

    private fun initView() {
        webView = findViewById<View>(R.id.webview_captcha)
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            Log.d(TAG, "用户点击关闭按钮")
            // Reports -1, the same code the JS callback treats as a user cancel.
            onCaptchaResult.onCaptchaResult(-1, null)
            dismiss()
        }
    }

    private fun initWebView() {
        webView?.let { view ->
            try {
                val newWebView: DFWebView = WebViewProvider.create(context)
                // The new web view takes the placeholder's index and layout params so the layout
                // is unchanged; on failure the placeholder stays and loadCaptchaPage falls back to
                // reflection.
                val parent = view.parent as ViewGroup
                val index = parent.indexOfChild(view)
                parent.removeView(view)
                parent.addView(newWebView, index, view.layoutParams)
                webView = newWebView
                Log.d(TAG, "WebView 初始化成功")
            } catch (e: Exception) {
                Log.e(TAG, "WebView 初始化失败", e)
                e.printStackTrace()
            }
        }
    }

    private fun loadCaptchaPage() {
        webView?.let { view ->
            try {
                if (view is DFWebView) {
                    view.loadUrl(captchaUrl)
                } else {
                    // 反射调用 loadUrl 方法
                    val loadUrlMethod = view.javaClass.getMethod("loadUrl", String::class.java)
                    loadUrlMethod.invoke(view, captchaUrl)
                }
                Log.d(TAG, "加载验证码页面: $captchaUrl")
            } catch (e: Exception) {
                Log.e(TAG, "加载验证码页面失败", e)
                e.printStackTrace()
            }
        }
    }

    private fun setupCaptchaCallbackListener() {
        Log.d(TAG, "设置验证码回调监听器")
        CaptchaCallbackManager.setCallback(object : CaptchaCallbackManager.CaptchaVerifyCallback {
            override fun onCaptchaResult(code: Int?, captchaVerifyParam: String?) {
                Log.d(TAG, "收到 JSBridge 回调: code=$code, param=$captchaVerifyParam")
                try {
                    // Every result, including -1, is forwarded to the listener; only -1 also
                    // dismisses the popup.
                    if (code == -1) {
                        Log.d(TAG, "用户取消验证，关闭弹框")
                        dismiss()
                    }
                    onCaptchaResult.onCaptchaResult(code, captchaVerifyParam)
                } catch (e: Exception) {
                    Log.e(TAG, "处理验证码回调时发生异常", e)
                }
            }
        })
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.d(TAG, "验证码弹框关闭")
        if (!isCallbackCleared) {
            CaptchaCallbackManager.clearCallback()
            isCallbackCleared = true
        }
        (webView as? DFWebView)?.let {
            it.stopLoading()
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
    }

    companion object {
        fun show(
            context: Context,
            captchaUrl: String,
            onCaptchaResult: OnCaptchaResultListener
        ): CaptchaCommonPopup {
            val popup = CaptchaCommonPopup(context, captchaUrl, onCaptchaResult)
            // Outside touches and back presses don't dismiss it, so closing depends on the close
            // button, a -1 result or an explicit dismiss call.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isCenterHorizontal(true)
                .asCustom(popup)
                .show()
            
            // Returned so the caller can keep a handle and dismiss it later.
            return popup
        }
    }
}
