/*
 * Closed set of incentive-list events. Each one carries a nullable rankingType, and because the
 * class is sealed, a when over these events can be exhaustive.
 */
package com.alvito.module.wallet.uistate

sealed class ListOfIncentivesEvent {

    data class OnRefresh(val rankingType: Int?) : ListOfIncentivesEvent()

    data class OnLoadMore(val rankingType: Int?) : ListOfIncentivesEvent()

    data class OnInspireTopRanking(val rankingType: Int?) : ListOfIncentivesEvent()

    data class OnMyInspireRanking(val rankingType: Int?) : ListOfIncentivesEvent()

}
