package com.alvito.baifude.mod.webview.bean.busicess

/**
 * No defaults, so every field must be given when constructing it.
 */
data class TabLayoutStateResponseBean(
    val currentTabIndex: Int,   // 当前选中的 Tab 索引
    val tabTitles: List<String>, // 所有 Tab 的标题
    val isVisible: Boolean      // TabLayout 是否可见
)
