/*
 * Inputs for that screen: a new keyword, a refresh request and a load-more request.
 */
package com.alvito.main.effect

sealed class BirthDaySelectPersonEvent {
    data class SetKeywordValue(val v: String) : BirthDaySelectPersonEvent()
    object OnRefresh : BirthDaySelectPersonEvent()
    object OnLoadMore : BirthDaySelectPersonEvent()
}
