/*
 * Pairs a message list with a single header message; either one may stay null.
 */
package com.alvito.baifude.mod.home.bean

class MessageResultBean {
    var messageList: MessageListBean?= null
    var activityMessageOutVO: MessageHeaderBean?= null
}
