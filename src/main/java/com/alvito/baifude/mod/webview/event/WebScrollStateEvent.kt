package com.alvito.baifude.mod.webview.event

/**
 * WebView滚动状态事件
 */
data class WebScrollStateEvent(
    /**
     * 当前滚动位置
     */
    val scrollY: Int,

    /**
     * 滚动方向
     */
    val direction: String,

    /**
     * 是否已到达顶部
     */
    val isAtTop: Boolean,

    /**
     * 当前WebView所在的Tab索引
     */
    val tabIndex: Int = 0
)
