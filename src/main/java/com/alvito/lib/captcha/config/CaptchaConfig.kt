/*
 * Captcha settings read from OkHttp threads: the switch and provider are volatile and the path set
 * is copy-on-write, so changes made elsewhere are seen without locking.
 */
package com.alvito.lib.captcha.config

import java.util.concurrent.CopyOnWriteArraySet

/**
 * 验证码的开关、页面地址提供者和需要先过验证码的接口（按路径匹配）。
 */
object CaptchaConfig {

    @Volatile
    private var enabled = false

    @Volatile
    var captchaUrlProvider: CaptchaUrlProvider? = null

    private val captchaRequiredUrls = CopyOnWriteArraySet<String>()

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    fun isEnabled(): Boolean = enabled

    fun addCaptchaRequiredUrl(url: String) {
        captchaRequiredUrls.add(normalize(url))
    }

    fun removeCaptchaRequiredUrl(url: String) {
        captchaRequiredUrls.remove(normalize(url))
    }

    /**
     * 请求路径（如 "/df-gw/user/login/bfdappsendsms"）以某个登记的地址结尾时需要验证码；
     * 重复的 "/" 不计。
     */
    fun isCaptchaRequired(path: String): Boolean {
        val p = normalize(path)
        // Matching is by whole trailing segments: registered "user/login" matches
        // "/df-gw/user/login" but not "/df-gw/xuser/login".
        return captchaRequiredUrls.any { p == it || p.endsWith("/$it") }
    }

    /**
     * For example "//a//b/" gives "a/b".
     */
    private fun normalize(url: String): String = url.replace(Regex("/{2,}"), "/").trim('/')
}
