/*
 * Shows at most one captcha popup, loaded from the configured URL provider or the default one, and
 * passes each result code and verify parameter to the caller. The popup reference is cleared
 * before the callback runs, so isShowing is already false inside it.
 */
package com.alvito.lib.captcha.manager

import android.content.Context
import com.alvito.lib.captcha.config.CaptchaConfig
import com.alvito.lib.captcha.config.CaptchaDefaultUrlProvider
import com.alvito.lib.captcha.popup.CaptchaCommonPopup
import com.alvito.lib.captcha.utils.CaptchaCallback

/**
 * 显示验证码弹框（同一时间只有一个），把页面经 JS 桥回传的结果交给调用方。
 * 须在主线程调用。
 */
object CaptchaManager {

    private var popup: CaptchaCommonPopup? = null

    fun showCaptcha(context: Context, callback: CaptchaCallback) {
        // Closing any earlier popup first keeps at most one open.
        dismiss()
        val url = (CaptchaConfig.captchaUrlProvider ?: CaptchaDefaultUrlProvider).getCaptchaUrl()
        popup = CaptchaCommonPopup.show(context, url) { code, captchaVerifyParam ->
            if (code == -1) {
                // 取消时弹框已自行关闭
                popup = null
            } else {
                // 验证通过后弹框不会自行关闭
                dismiss()
            }
            callback.onCaptchaResult(code, captchaVerifyParam)
        }
    }

    fun isShowing(): Boolean = popup != null

    fun dismiss() {
        val current = popup
        // The field is cleared before dismissing, so a nested dismiss call finds nothing left to
        // close.
        popup = null
        current?.dismiss()
    }
}
