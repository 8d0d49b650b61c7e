/*
 * The fallback CaptchaUrlProvider: a fixed slider page path appended to the static resource base.
 */
package com.alvito.lib.captcha.config

import com.alvito.base.consts.UrlConst

/**
 * 默认的验证码页面：当前环境静态资源域名下的滑块验证页，每次取用时按 UrlConst.STATIC 拼出，
 * 切换环境后随之变化。
 */
object CaptchaDefaultUrlProvider : CaptchaUrlProvider {
    private const val CAPTCHA_PATH = "captcha/slider.html"

    /**
     * No slash is inserted between the two parts.
     */
    override fun getCaptchaUrl(): String = UrlConst.STATIC + CAPTCHA_PATH
}
