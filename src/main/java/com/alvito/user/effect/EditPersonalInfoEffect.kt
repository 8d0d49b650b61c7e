/*
 * Outcomes of a personal-info edit that are sent back to the screen: a reply, toasts or hiding the
 * loading view.
 */
package com.alvito.user.effect

import java.util.HashMap

sealed class EditPersonalInfoEffect{

    /**
     * The reply carries a mutable map of parameters.
     */
    data class ReplyEditInfo(val params: HashMap<String, Any>): EditPersonalInfoEffect()

    data class ShowToast(val message: String?): EditPersonalInfoEffect()

    /**
     * Messages here and in ShowToast may be null.
     */
    data class HideLoadingToast(val message: String?): EditPersonalInfoEffect()

    object HideLoading: EditPersonalInfoEffect()
}
