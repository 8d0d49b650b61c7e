package com.alvito.baifude.mod.webview.handler

/**
 * 验证码回传参数
 */
data class CaptchaRequestBean(
    /**
     * -1 表示取消，此时 captchaId 可为空
     */
    val code: Int? = null,
    val captchaId: String? = null
)
