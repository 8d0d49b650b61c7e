/*
 * Closed set of search actions: refresh, load more, set the keyword, or submit the selection.
 */
package com.alvito.baifude.mod.getcolleague.effect

sealed class SearchColleagueEvent {

    object RefreshSearch : SearchColleagueEvent()

    object LoadMoreSearch : SearchColleagueEvent()

    data class SetKeywordValue(
        val keyword : String?
    ) : SearchColleagueEvent()

    object SubmitAllSelected : SearchColleagueEvent()
}
