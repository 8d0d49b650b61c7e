/*
 * Closed set of actions for picking colleagues by department, so a `when` over it can list every
 * case without an else branch.
 */
package com.alvito.baifude.mod.getcolleague.effect

sealed class DepartChooseColleagueEvent {

    /**
     * Both paging actions leave departId null unless one is passed.
     */
    data class RefreshAction(
        val departId: Long? = null
    ) : DepartChooseColleagueEvent()

    data class LoadMoreAction(
        val departId: Long? = null
    ) : DepartChooseColleagueEvent()

    object SubmitAllSelected : DepartChooseColleagueEvent()
}
