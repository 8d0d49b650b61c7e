/*
 * One-shot replies to the colleague chooser: a department list, a user page tagged with a refresh
 * flag, end of data, loading finished, and toast text. Both result lists may be null.
 */
package com.alvito.baifude.mod.getcolleague.effect

import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean

sealed class ChooseColleagueEffect {

    data class ReplyDepartments(
        val result: ArrayList<DepartmentBean>? = null
    ): ChooseColleagueEffect()

    data class ReplyAllUsers(
        val result: ArrayList<ColleagueBean>? = null,
        val refresh: Boolean
    ): ChooseColleagueEffect()

    object ShowNoMoreData : ChooseColleagueEffect()

    object HideLoading : ChooseColleagueEffect()

    data class ShowToast(
        val message: String
    ) : ChooseColleagueEffect()

}
