/*
 * Closed set of one-off outcomes from a colleague search: a result list, hiding loading, no more
 * data, empty, or a toast message.
 */
package com.alvito.baifude.mod.getcolleague.effect

import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean

sealed class SearchColleagueEffect {

    /**
     * The refresh flag travels with a result list that may be null.
     */
    data class ReplaySearchResult(
        val result : ArrayList<ColleagueBean>?,
        val refresh : Boolean
    ) : SearchColleagueEffect()

    object HideLoading : SearchColleagueEffect()

    object ShowNoMoreData : SearchColleagueEffect()

    object ShowEmpty : SearchColleagueEffect()

    data class ShowToast(val message : String) : SearchColleagueEffect()
}
