package com.alvito.webshow.handbean

/**
 * 设置页面标题的参数
 */
data class SetTitleBean(
    var title: String? = null
)
