/*
 * Closed set of user center requests; GetPageData and GetAllCity carry arguments, and the rest are
 * payload-free singletons.
 */
package com.alvito.main.effect

import android.content.Context

sealed class UserCenterEvent {
    object GetTopTitle : UserCenterEvent()
    object GetWallet : UserCenterEvent()
    data class GetPageData(val ctx: Context) : UserCenterEvent()
    object EditUserInfo : UserCenterEvent()
    data class GetAllCity(val latitude: String, val longitude: String) : UserCenterEvent()
}
