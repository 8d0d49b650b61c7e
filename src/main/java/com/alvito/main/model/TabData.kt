package com.alvito.main.model

/**
 * One tab entry: a code, two names, and unselected and selected images.
 */
data class TabData(
    // Tab 编码
    var code: String,

    // 默认图片
    var defaultImg: String,

    // 英文名字
    var enName: String,

    // 菜单名字
    var name: String,

    // 底部tab 选中图片
    var selectImg: String
)
