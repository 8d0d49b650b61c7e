/*
 * Models settings page outcomes as a sealed hierarchy: objects carry no data, while data classes
 * carry a message, a version model or a nullable pay password status.
 */
package com.alvito.user.effect

import com.alvito.user.model.AppVersionModel

sealed class SettingPageEffect {

    data class HideLoadingToast(val message: String?): SettingPageEffect()

    object ReplyLoginOut: SettingPageEffect()

    data class StartUpdatePage(val result: AppVersionModel): SettingPageEffect()

    object HideLoadingView: SettingPageEffect()

    object ShowUnNewVersionToast: SettingPageEffect()

    data class ShowPaySettingView(val unionPayPwdStatus: Boolean?): SettingPageEffect()
}
