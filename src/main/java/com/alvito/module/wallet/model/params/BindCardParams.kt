package com.alvito.module.wallet.model.params

/**
 *号码绑定 参数
 */
data class BindCardParams(
    /**
     * 实体卡id
     */
    val cardNumber: String? = "",

    /**
     * 实体卡密码
     */
    val cardPassword: String = "",

    /**
     * 卡片核验码 是有卡号和密码一起加密的编码
     */
    val cardQrCode: String = ""
)
