/*
 * User inputs for the search: keyword changes, refresh and load-more requests.
 */
package com.alvito.main.effect

sealed class SearchColleagueEvent{
    data class SetKeywordValue(val v: String) : SearchColleagueEvent()
    object OnRefresh: SearchColleagueEvent()
    object OnLoadMore: SearchColleagueEvent()
}
