/*
 * Offers one entry point for the captcha feature, forwarding to CaptchaConfig for the enabled
 * flag, URL list and URL provider, to CaptchaManager for showing and dismissing the popup, and to
 * CaptchaInterceptorManager for the OkHttp interceptor. Call init first to enable the feature and
 * ensure a URL provider exists.
 */
package com.alvito.lib.captcha.utils

import android.content.Context

import com.alvito.common.utils.CaptchaCallbackManager
import com.alvito.lib.captcha.config.CaptchaConfig
import com.alvito.lib.captcha.config.CaptchaDefaultUrlProvider
import com.alvito.lib.captcha.config.CaptchaUrlProvider
import com.alvito.lib.captcha.manager.CaptchaInterceptorManager
import com.alvito.lib.captcha.manager.CaptchaManager

import okhttp3.Interceptor

/**
 * 验证码工具类，用于统一管理验证码相关功能
 */
object CaptchaUtils {

    /**
     * 初始化验证码功能
     */
    fun init() {
        CaptchaConfig.enable()
        // The default provider is installed only when none is set, so a provider set before init
        // survives.
        if (CaptchaConfig.captchaUrlProvider == null) {
            CaptchaConfig.captchaUrlProvider = CaptchaDefaultUrlProvider
        }
        registerInterceptor()
    }

    private fun registerInterceptor() {
        try {
            // The returned interceptor is discarded here; this call only marks registration in
            // CaptchaInterceptorManager.
            CaptchaInterceptorManager.registerInterceptor()
        } catch (e: Exception) {
            // 静默失败，不影响主流程
        }
    }

    /**
     * 启用验证码功能
     */
    fun enable() {
        CaptchaConfig.enable()
    }

    /**
     * 禁用验证码功能
     */
    fun disable() {
        CaptchaConfig.disable()
    }

    /**
     * 检查验证码功能是否已启用
     */
    fun isEnabled(): Boolean = CaptchaConfig.isEnabled()

    /**
     * 手动显示验证码弹框
     *
     * @param context 上下文
     * @param callback 验证结果回调（需要实现 CaptchaCallbackManager.CaptchaVerifyCallback 接口）
     */
    fun showCaptcha(
        context: Context,
        callback: CaptchaCallbackManager.CaptchaVerifyCallback
    ) {
        // Adapts the caller's callback to CaptchaManager's CaptchaCallback, forwarding code and
        // param unchanged.
        CaptchaManager.showCaptcha(context, object : CaptchaCallback {
            override fun onCaptchaResult(code: Int?, captchaVerifyParam: String?) {
                callback.onCaptchaResult(code, captchaVerifyParam)
            }
        })
    }

    /**
     * 检查验证码弹框是否正在显示
     */
    fun isShowing(): Boolean = CaptchaManager.isShowing()

    /**
     * 关闭当前显示的验证码弹框
     */
    fun dismiss() {
        CaptchaManager.dismiss()
    }

    /**
     * 添加需要验证码拦截的 URL
     */
    fun addCaptchaRequiredUrl(url: String) {
        CaptchaConfig.addCaptchaRequiredUrl(url)
    }

    /**
     * 移除验证码拦截的 URL
     */
    fun removeCaptchaRequiredUrl(url: String) {
        CaptchaConfig.removeCaptchaRequiredUrl(url)
    }

    /**
     * 获取验证码拦截器（用于注册到 OkHttpClient）
     *
     * @return 验证码拦截器，获取失败时返回 null
     */
    fun getCaptchaInterceptor(): Interceptor? {
        return try {
            // Builds a new interceptor on each call, falling back to a pass-through one when
            // CaptchaInterceptor can't be created.
            CaptchaInterceptorManager.registerInterceptor()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 设置验证码 URL 提供者
     * @param provider 提供验证码 URL 的实现类
     */
    fun setCaptchaUrlProvider(provider: CaptchaUrlProvider) {
        // Replaces any current provider, including the default installed by init.
        CaptchaConfig.captchaUrlProvider = provider
    }
}
