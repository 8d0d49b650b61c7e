/*
 * Immutable pair of nullable text and link, both defaulting to null.
 */
package com.alvito.main.model

data class TaskMessageTipsModel (

    /** 跳转的链接地址  */
    val link: String? = null,
    /** 通知内容  */
    val msg: String? = null

)
