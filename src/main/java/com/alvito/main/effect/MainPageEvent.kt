/*
 * Defines the closed set of requests the main page can raise as sealed subclasses, so a when over
 * them can be exhaustive. Objects carry no data, while data classes carry coordinates, a city
 * model, an id or a flag.
 */
package com.alvito.main.effect

import com.alvito.base.model.MainCityModel

sealed class MainPageEvent {
    /**
     * Coordinates are passed as strings together with the MainCityModel for the located city.
     */
    data class FetchAllCity(val latitude:String, val longitude:String, val locationCity:MainCityModel) : MainPageEvent()
    object FetchAppVersion : MainPageEvent()
    object FetchAccountInfo : MainPageEvent()
    /**
     * The flag defaults to false when the caller omits it.
     */
    data class FetchCompanyVersion(val isFromOnResume:Boolean = false) : MainPageEvent()
    data class FetchUnionSelectCity(val latitude:String,val longitude:String) : MainPageEvent()
    data class FetchLocationPop(val latitude:String, val longitude:String) : MainPageEvent()

    data class FetchLocationCity(val latitude: String, val longitude: String)  : MainPageEvent()

    object FetchUserPopupInfo : MainPageEvent()
    data class FetchPersonalInfo(val id:String) : MainPageEvent()
    object FetchCmsAppConfig : MainPageEvent()
    object FeatchCurrencyConfig : MainPageEvent()
    object FetchGroupUnionDomainExist : MainPageEvent()
    /**
     * Unlike the other location events, these coordinates are Double rather than String.
     */
    data class FetchAddressReParseInfo(val latitude: Double, val longitude: Double) : MainPageEvent()
    object FetchWebExpandActionConfig : MainPageEvent()
}
