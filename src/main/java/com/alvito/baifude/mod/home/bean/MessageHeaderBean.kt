/*
 * Holds one message entry's content, icon, time, title, id, view type and unread count; every
 * property is mutable with a default, and viewUrl is never null.
 */
package com.alvito.baifude.mod.home.bean

data class MessageHeaderBean(var content: String? = null,
                             //0：展示数字 1：展示new 2：不展示
                             var countUnReadNum: Int = 0,
                             var iconUrl: String? = null,
                             var sendTime: String? = null,
                             var title: String? = null,
                             var messageId: String? = null,
                             var viewType: String? = null,
                             var viewUrl: String = ""
)
