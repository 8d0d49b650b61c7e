/*
 * Replies and UI signals for choosing within a department. Refresh and load-more replies carry
 * nullable lists of MixDepartColleagueBean items. The other cases signal that loading has
 * finished, that there is no more data, that the list is empty, or that a toast message should be
 * shown.
 */
package com.alvito.baifude.mod.getcolleague.effect

import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean

sealed class DepartChooseColleagueEffect {

    data class ReplyRefreshAction(
        val result: ArrayList<MixDepartColleagueBean>? = null
    ) : DepartChooseColleagueEffect()

    data class ReplyLoadMoreAction(
        val result: ArrayList<MixDepartColleagueBean>? = null
    ) : DepartChooseColleagueEffect()

    object HideLoading : DepartChooseColleagueEffect()

    object ShowNoMoreData : DepartChooseColleagueEffect()

    data class ShowToast(
        val message: String
    ) : DepartChooseColleagueEffect()

    object ShowEmpty : DepartChooseColleagueEffect()

}
