/*
 * Keeps at most one captcha result callback in process-wide state and forwards captcha popup
 * results to a caller-supplied callback. setCallback replaces any stored callback, and
 * clearCallback empties it. showCaptchaPopup does not read the stored callback; it passes its own
 * argument straight through to CaptchaCommonPopup.
 */
package com.alvito.common.utils

import android.content.Context
import com.alvito.common.popup.CaptchaCommonPopup

/**
 * 验证码回调管理工具类
 * 提供统一的验证码处理方法
 */
object CaptchaCallbackManager {
    
    private var currentCallback: CaptchaVerifyCallback? = null
    private var isCallbackSet = false
    
    /**
     * 验证码验证回调接口
     */
    interface CaptchaVerifyCallback {
        /**
         * 验证码验证回调
         * @param code 验证码code（发送验证码时需要），当code为-1时用户主动关闭弹窗
         * @param captchaVerifyParam 验证码验证参数（登录、注册时需要）
         */
        fun onCaptchaResult(code: Int? = null, captchaVerifyParam: String? = null)
    }
    
    /**
     * 设置验证码回调，确保每次只有一个验证码处理
     */
    fun setCallback(callback: CaptchaVerifyCallback?) {
        if (isCallbackSet) {
            // 如果已经有回调在处理，先清除
            clearCallback()
        }
        currentCallback = callback
        // isCallbackSet mirrors whether currentCallback is non-null, so passing null behaves like
        // clearCallback.
        isCallbackSet = callback != null
    }
    
    /**
     * 获取当前回调
     */
    fun getCallback(): CaptchaVerifyCallback? {
        return currentCallback
    }
    
    /**
     * 清除回调
     */
    fun clearCallback() {
        currentCallback = null
        isCallbackSet = false
    }
    
    /**
     * 显示验证码弹窗的统一方法
     * @param context 上下文
     * @param captchaUrl 验证码URL
     * @param callback 验证码回调
     */
    fun showCaptchaPopup(
        context: Context,
        captchaUrl: String,
        callback: CaptchaVerifyCallback
    ) {
        CaptchaCommonPopup.show(context, captchaUrl, object : CaptchaCommonPopup.OnCaptchaResultListener {
            override fun onCaptchaResult(code: Int?, captchaVerifyParam: String?) {
                // Code and parameter are passed on unchanged, including the -1 close code.
                callback.onCaptchaResult(code, captchaVerifyParam)
            }
        })
    }
}
