/*
 * Chooser requests: load more or refresh, each with an optional department id that defaults to
 * null, or submit every selection.
 */
package com.alvito.baifude.mod.getcolleague.effect

sealed class ChooseColleagueEvent {

    data class FetchMoreAction(
        val departId: Long? = null
    ) : ChooseColleagueEvent()

    data class FetchRefreshAction(
        val departId: Long? = null
    ) : ChooseColleagueEvent()

    object SubmitAllSelected: ChooseColleagueEvent()

}
