package com.alvito.baifude.mod.webview.bean

/**
 * @Description 交互请求 Toast 请求参数
 */
data class ShowToastRequestBean(
    val title: String,              // 内容
    val type: String = "info",      // 消息类型
    val duration: Long = 2000L,     // 消息持续时间(单位: ms)
)
