package com.alvito.main.model.mall

/**
 * 主题配置
 */
data class ThemeConfig(
    val isShowExclusive: Int? = null,
    val logoUrl: String? = null,
    val mourningMode: Int? = null,
    val titleName: String? = null,
)
