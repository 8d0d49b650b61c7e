/*
 * Closed set of requests for the multi-tab mall: page fetch, search words, location prompt,
 * address re-parse and city switch.
 */
package com.alvito.baifude.mod.multitabmall.event

import com.alvito.base.model.MainCityModel

sealed class MultiTabMallEvent {
    /**
     * A fetch created without a source counts as ON_RESUME.
     */
    data class FetchMultiTabPageData(val source: FetchSource = FetchSource.ON_RESUME) : MultiTabMallEvent()
    object GetSearchWordList : MultiTabMallEvent()
    data class FetchLocationPop(val latitude: String, val longitude: String) : MultiTabMallEvent()
    data class FetchAddressReParseInfo(val latitude: Double, val longitude: Double) : MultiTabMallEvent()
    data class SwitchCity(val city: MainCityModel) : MultiTabMallEvent()
}
