/*
 * Outcomes sent to the about page: opening an update page with version data, showing a toast, or
 * hiding the loading view.
 */
package com.alvito.user.effect

import com.alvito.user.model.AppVersionModel

sealed class AboutPageEffect {
    data class StartUpdatePage(val result: AppVersionModel): AboutPageEffect()
    object ShowUnNewVersionToast: AboutPageEffect()
    object HideLoadingView: AboutPageEffect()
}
