/*
 * Defines a closed set of main-page effects, most wrapping one lookup result; being sealed, a when
 * over MainPageEffect can be exhaustive without an else branch.
 */
package com.alvito.main.effect

import com.alvito.base.model.MainCityModel
import com.alvito.base.model.PersonalInfoModel
import com.alvito.main.model.AppVersionModel
import com.alvito.main.model.NeedBindMobileModel
import com.alvito.main.model.UserPopupInfo

sealed class MainPageEffect {
    data class ReplyAppVersion(
        val result: AppVersionModel?,
        val mobilePopup: NeedBindMobileModel?,
    ) : MainPageEffect()

    /**
     * Both flags default to false, so ReplyCompanyVersion() equals an instance built with both set
     * to false.
     */
    data class ReplyCompanyVersion(
        val isFromOnResume: Boolean = false,
        val hasMorePlatformMode: Boolean = false,
    ) : MainPageEffect()

    data class ReplyUnionSelectCity(
        val result: MainCityModel?,
    ) : MainPageEffect()

    data class ReplyLocationPop(val result: MainCityModel?) : MainPageEffect()

    data class ReplyLocationCity(val result: MainCityModel?) : MainPageEffect()

    /**
     * Carries no data, so one shared object serves every emission.
     */
    object ReplyCmsAppConfig : MainPageEffect()

    data class ReplyPersonInfo(val result: PersonalInfoModel) : MainPageEffect()

    data class ReplyUserPopupInfo(val result: UserPopupInfo) : MainPageEffect()
}
