/*
 * Holds one message entry's fields, with defaults so that any subset can be set, and turns a
 * header bean into the same shape.
 */
package com.alvito.baifude.mod.home.bean

data class MessageInfoBean(
    var iconUrl: String ?= null,
    var id: Long = 0L,
    var isRead: Int = 0,
    var msgContent: String ?= null,
    var msgTitle: String ?= null,
    var messageId: String  ?= null,
    var viewType: String ?= null,
    var viewUrl: String = "",
    var msgType: Int = 0,
    var pageCode: String ?= null,
    var sendTime: String ?= null,
    var countUnReadNum: Int = 0,
    var pageParam: PageParams?= null
)

/**
 * Copies title into msgTitle and content into msgContent; id, isRead, msgType, pageCode and
 * pageParam keep their defaults of 0 or null.
 */
fun MessageHeaderBean.toMessageInfo(): MessageInfoBean{
    return MessageInfoBean(iconUrl = iconUrl, msgTitle = title, sendTime = sendTime, countUnReadNum = countUnReadNum, msgContent = content, messageId = messageId, viewType = viewType, viewUrl = viewUrl)
}
