/*
 * One-method contract through which CaptchaConfig.captchaUrlProvider supplies the captcha page
 * address.
 */
package com.alvito.lib.captcha.config

/**
 * 提供验证码页面的地址。
 */
interface CaptchaUrlProvider {
    fun getCaptchaUrl(): String
}
