package com.alvito.lib.captcha.utils

/**
 * 验证码结果：code 为 -1 表示用户关闭了验证码，captchaVerifyParam 为验证通过后的凭证。
 */
interface CaptchaCallback {
    fun onCaptchaResult(code: Int?, captchaVerifyParam: String?)
}
