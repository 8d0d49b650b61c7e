/*
 * Replies for the message list: whether a header is shown, a list of messages with a refresh flag,
 * an empty view, or a signal that no more data exists.
 */
package com.alvito.baifude.mod.home.effect

import com.alvito.baifude.mod.home.bean.MessageInfoBean

sealed class MessageNoticeEffect {

    data class ReplyHasHeader(val has: Boolean) : MessageNoticeEffect()

    data class ReplyFetchData(
        val refresh: Boolean,
        val result: ArrayList<MessageInfoBean>
    ) : MessageNoticeEffect()

    object ShowEmpty : MessageNoticeEffect()

    object ShowNotMoreData : MessageNoticeEffect()

}
