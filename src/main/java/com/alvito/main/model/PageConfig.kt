/*
 * Holds the tab bar colours and its list of tab entries.
 */
package com.alvito.main.model

data class PageConfig(
    // 默认颜色
    var defaultColour: String,

    // 选中颜色
    var selectColour: String,
    var tabDatas: List<TabData>
)
