/*
 * Closed set of results for the home index page; because the class is sealed, a when over it can
 * cover every case without an else branch.
 */
package com.alvito.main.effect

import com.alvito.main.model.QueryHomeAirModel

sealed class HomeIndexPageEffect {
    object ShowEmpty : HomeIndexPageEffect()
    object ShowFailed : HomeIndexPageEffect()
    object HideLoading : HomeIndexPageEffect()
    data class ShowWaitSignCount(val result: QueryHomeAirModel?) : HomeIndexPageEffect()
    data class ShowPageData(val result: ArrayList<Any>) : HomeIndexPageEffect()
    data class ShowToast(val message: String?) : HomeIndexPageEffect()
    data class HideLoadingToast(val message: String?) : HomeIndexPageEffect()
}
