/*
 * One-shot effects for the birthday person selection screen: hiding loading, toasts, empty and
 * no-more-data states, and a page of people tagged with a refresh flag.
 */
package com.alvito.main.effect

import com.alvito.main.model.BirthdayPersonModel

sealed class BirthDaySelectPersonEffect {
    object HideLoading : BirthDaySelectPersonEffect()
    data class ShowToast(val message: String?) : BirthDaySelectPersonEffect()
    object ShowEmpty : BirthDaySelectPersonEffect()
    object ShowNoMoreData : BirthDaySelectPersonEffect()
    data class ReplyPageData(
        val result: ArrayList<BirthdayPersonModel>?,
        val refresh: Boolean,
    ) : BirthDaySelectPersonEffect()
    data class HideLoadingToast(val message: String?) : BirthDaySelectPersonEffect()
}
