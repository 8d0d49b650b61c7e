/*
 * Defines the closed set of outcomes a rank feed can emit: toasts, loading and empty-state
 * signals, a page of list items and top-ranking data.
 */
package com.alvito.module.wallet.uistate

import com.alvito.module.wallet.model.CompanyInspireListData
import com.alvito.module.wallet.model.InspireTopRankingModel

// 一次性副作用
sealed class ImpelRankFeedEffect {
    data class ShowToast(val message: String?) : ImpelRankFeedEffect()
    object FinishLoading : ImpelRankFeedEffect()
    data class FinishLoadingToast(val message: String?) : ImpelRankFeedEffect()
    object ShowNoMoreData : ImpelRankFeedEffect()
    object ShowPage : ImpelRankFeedEffect()
    object ShowEmpty : ImpelRankFeedEffect()

    /**
     * Because this is a data class holding an ArrayList, equality compares the list contents along
     * with the refresh flag.
     */
    data class ShowDataList(
        val refresh: Boolean,
        val data: ArrayList<CompanyInspireListData>
    ) : ImpelRankFeedEffect()

    data class ShowInspireTopRanking(
        val data: InspireTopRankingModel
    ) : ImpelRankFeedEffect()
}
