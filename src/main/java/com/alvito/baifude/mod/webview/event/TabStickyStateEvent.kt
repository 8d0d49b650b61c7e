package com.alvito.baifude.mod.webview.event

/**
 * WebView吸顶状态事件
 */
data class TabStickyStateEvent(
    /**
     * 是否应该吸顶
     */
    val isSticky: Boolean = false
)
