package com.alvito.webshow.handbean

/**
 * 打开新页面的参数：链接，height 为 0 时整页打开
 */
data class OpenNewWebBean(
    var url: String? = null,
    var height: Float = 0F
)
