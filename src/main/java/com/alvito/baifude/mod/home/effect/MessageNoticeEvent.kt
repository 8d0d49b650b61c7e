/*
 * Requests for the message list: refresh, load more, or clear a message given a nullable type and
 * id.
 */
package com.alvito.baifude.mod.home.effect

sealed class MessageNoticeEvent {

    object RefreshFetch : MessageNoticeEvent()

    object LoadMoreFetch : MessageNoticeEvent()

    data class ClearMessage(val type: Int?, val id: Long?) : MessageNoticeEvent()

}
