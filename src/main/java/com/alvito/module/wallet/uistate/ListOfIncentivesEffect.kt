/*
 * Closed set of one-shot outcomes for the incentives list, matching the rank feed effects but with
 * InspireRankingData items and an extra ShowMyInspireRanking case that carries a
 * MyInspireRankingModel.
 */
package com.alvito.module.wallet.uistate

import com.alvito.module.wallet.model.InspireRankingData
import com.alvito.module.wallet.model.InspireTopRankingModel
import com.alvito.module.wallet.model.MyInspireRankingModel

// 一次性副作用
sealed class ListOfIncentivesEffect {
    data class ShowToast(val message: String?) : ListOfIncentivesEffect()
    object FinishLoading : ListOfIncentivesEffect()
    data class FinishLoadingToast(val message: String?) : ListOfIncentivesEffect()
    object ShowNoMoreData : ListOfIncentivesEffect()
    object ShowPage : ListOfIncentivesEffect()
    object ShowEmpty : ListOfIncentivesEffect()

    /**
     * A data class wrapping an ArrayList compares by element contents, so two emissions with equal
     * items and the same refresh flag are equal.
     */
    data class ShowDataList(
        val refresh: Boolean,
        val data: ArrayList<InspireRankingData>
    ) : ListOfIncentivesEffect()

    data class ShowInspireTopRanking(
        val data: InspireTopRankingModel
    ) : ListOfIncentivesEffect()

    data class ShowMyInspireRanking(
        val data: MyInspireRankingModel
    ) : ListOfIncentivesEffect()
}
