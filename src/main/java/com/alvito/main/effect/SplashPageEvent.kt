/*
 * Requests sent to splash logic, each carrying the Context needed to perform it.
 */
package com.alvito.main.effect

import android.content.Context

sealed class SplashPageEvent {
    data class ShowPrivacyAgreement(val ctx: Context) : SplashPageEvent()
    data class CheckApkVersion(val ctx: Context) : SplashPageEvent()
}
