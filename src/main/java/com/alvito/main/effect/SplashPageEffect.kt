/*
 * Lists one-shot outcomes a splash screen emits for its view to act on. They cover showing or
 * hiding the privacy agreement and opening the force-update, login, index, bind-web or
 * business-time page. Some outcomes carry the version result, URL or company name that the next
 * page needs.
 */
package com.alvito.main.effect

import com.alvito.main.model.AppVersionModel

sealed class SplashPageEffect {

    data class ShowPrivacyAgreement(val show: Boolean) : SplashPageEffect()

    data class StartForceUpdatePage(val result: AppVersionModel) : SplashPageEffect()
    object StartLoginPage : SplashPageEffect()
    object StartIndexPage : SplashPageEffect()
    data class StartBindWebPage(val url: String?) : SplashPageEffect()
    data class StartBusinessTimeTipPage(val linkUrl: String, val companyName: String?) :
            SplashPageEffect()
}
