/*
 * Closed set of requests for the home index page; each case is a payload-free singleton, so cases
 * compare by identity.
 */
package com.alvito.main.effect

sealed class HomeIndexPageEvent {
    object FetchPageData : HomeIndexPageEvent()
    object FetchUnReadMessage : HomeIndexPageEvent()
    object GetProvinceInfo : HomeIndexPageEvent()
    object GetWaitSignCount : HomeIndexPageEvent()
    object GetAccountInfo : HomeIndexPageEvent()
    object GetCurrencyConfig : HomeIndexPageEvent()
}
