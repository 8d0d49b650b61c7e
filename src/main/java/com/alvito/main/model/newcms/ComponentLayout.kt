package com.alvito.main.model.newcms

/**
 * 版面组件内容
 */
data class ComponentLayout(
    val layoutCode: String? = null,
    val layoutId: Long? = null,
    var componentCode: String? = null,
    val componentName: String? = null,
    val visible: Int? = null,
    val sort: Int? = null,
    //这里就是每个组件的内容
    val content: String? = null,

    //这里的时间是服务器时间
    var currentServerTime: Long = 0,

    var floorNum: String? = null,
    // 内容的Bean
    var contentBean: Any? = null,
)
