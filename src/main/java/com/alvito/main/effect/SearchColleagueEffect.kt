/*
 * Closed set of one-shot effects for the colleague search, covering loading, toasts, empty and
 * end-of-data states, and delivery of a page of results with a refresh flag.
 */
package com.alvito.main.effect

import com.alvito.main.model.BirthdayPersonModel

sealed class SearchColleagueEffect {
    object HideLoading : SearchColleagueEffect()
    data class HideLoadingToast(val message: String?) : SearchColleagueEffect()
    data class ShowToast(val message: String?) : SearchColleagueEffect()
    object ShowEmpty : SearchColleagueEffect()
    object ShowNoMoreData : SearchColleagueEffect()
    data class ReplyPageData(val result: ArrayList<BirthdayPersonModel>?, val refresh: Boolean) :SearchColleagueEffect()
}
