/*
 * User intents for the rank feed: refresh, next page, or top ranking by type.
 */
package com.alvito.module.wallet.uistate

sealed class ImpelRankFeedEvent {
    object OnRefresh : ImpelRankFeedEvent()
    object OnLoadMore : ImpelRankFeedEvent()
    data class OnInspireTopRanking(val rankType: Int) : ImpelRankFeedEvent()
}
