/*
 * Wraps one page of messages; listObj stays null until set, not empty.
 */
package com.alvito.baifude.mod.home.bean

/**
 * 消息分页列表：当前页的消息
 */
class MessageListBean {
    var listObj: ArrayList<MessageInfoBean>? = null
}
