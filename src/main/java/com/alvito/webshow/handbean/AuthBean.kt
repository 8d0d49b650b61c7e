package com.alvito.webshow.handbean

/**
 * 查询授权状态的参数：camera、microphone 或 location
 */
data class AuthBean(
    var type: String? = null
)
