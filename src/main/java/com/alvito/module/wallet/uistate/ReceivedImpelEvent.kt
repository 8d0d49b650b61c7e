/*
 * Closed set of received-impel events, each keyed by a nullable userId.
 */
package com.alvito.module.wallet.uistate

sealed class ReceivedImpelEvent {

    data class OnRefresh(val userId: Long?) : ReceivedImpelEvent()

    data class OnLoadMore(val userId: Long?) : ReceivedImpelEvent()

    data class OnInspireAccountDetail(val userId: Long?) : ReceivedImpelEvent()


}
