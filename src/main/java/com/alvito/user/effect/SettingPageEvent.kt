/*
 * Sealed set of settings-page events; two carry a Context, and LoginOut is a data-free singleton.
 */
package com.alvito.user.effect

import android.content.Context

sealed class SettingPageEvent {
    data class CheckApkVersion(val ctx: Context) : SettingPageEvent()

    data class GetUnionPayPwdStatus(val ctx: Context) : SettingPageEvent()

    object LoginOut : SettingPageEvent()
}
