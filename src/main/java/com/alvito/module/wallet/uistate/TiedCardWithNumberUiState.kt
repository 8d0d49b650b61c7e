package com.alvito.module.wallet.uistate

/**
 * 绑定卡号UI状态
 */
data class TiedCardWithNumberUiState(
    //确认按钮是否可用
    val buttonState: Boolean = false,
    //卡号输入框值
    val etCardNumberValue: String? = "",
    //卡密码输入框值
    val etCardPwdValue: String? = "",
    //二维码扫码结果
    val qRCodeValue: String? = "",
)
