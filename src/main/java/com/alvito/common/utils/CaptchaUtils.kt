package com.alvito.common.utils

import android.content.Context
import com.alvito.common.popup.CaptchaCommonPopup

/**
 * 验证码统一处理工具类
 * 提供统一的验证码处理方法
 */
object CaptchaUtils {
    
    /**
     * 获取验证码
     * @param context 上下文
     * @param captchaUrl 验证码URL
     * @param callback 验证码回调
     */
    private fun showCaptchaPopup(
        context: Context,
        captchaUrl: String,
        callback: CaptchaCallbackManager.CaptchaVerifyCallback
    ) {
        // The callback is handed over directly and is never stored through setCallback.
        CaptchaCallbackManager.showCaptchaPopup(context, captchaUrl, callback)
    }

    /**
     * 发送验证码时的验证码处理
     * @param context 上下文
     * @param captchaUrl 验证码URL
     * @param onCaptchaSuccess 验证码成功回调
     * @param onCaptchaFailed 验证码失败回调
     */
    fun sendVerifyCodeWithCaptcha(
        context: Context,
        captchaUrl: String,
        onCaptchaSuccess: (code: Int?, captchaId: String?) -> Unit,
        onCaptchaFailed: () -> Unit
    ) {
        showCaptchaPopup(
            context = context,
            captchaUrl = captchaUrl,
            callback = object : CaptchaCallbackManager.CaptchaVerifyCallback {
                override fun onCaptchaResult(code: Int?, captchaVerifyParam: String?) {
                    // Only -1 (the user closed the popup) counts as failure. A null code or any
                    // other code goes to onCaptchaSuccess, and captchaVerifyParam is passed on as
                    // captchaId.
                    if (code == -1) {
                        // 用户取消验证码
                        onCaptchaFailed()
                    } else {
                        // 验证码成功，调用成功回调
                        onCaptchaSuccess(code, captchaVerifyParam)
                    }
                }
            }
        )
    }

    /**
     * 直接显示验证码弹窗的便捷方法
     * @param context 上下文
     * @param captchaUrl 验证码URL
     * @param onCaptchaResult 验证码结果回调
     * @return CaptchaCommonPopup 弹窗实例
     */
    fun showCaptchaPopupDirect(
        context: Context,
        captchaUrl: String,
        onCaptchaResult: CaptchaCommonPopup.OnCaptchaResultListener
    ): CaptchaCommonPopup {
        // The listener gets the raw result, including -1 on close. The instance is returned so the
        // caller can keep hold of it.
        return CaptchaCommonPopup.show(context, captchaUrl, onCaptchaResult)
    }
}
