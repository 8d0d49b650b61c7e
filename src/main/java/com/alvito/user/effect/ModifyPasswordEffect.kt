/*
 * Sealed one-off outputs; both message cases allow null text, and the two objects carry no data.
 */
package com.alvito.user.effect

sealed class ModifyPasswordEffect {
    data class ShowToast(val message: String?,) : ModifyPasswordEffect()
    data class HideLoadingToast(val message: String?,) : ModifyPasswordEffect()

    object HideLoading : ModifyPasswordEffect()


    object ReplyResetPassword : ModifyPasswordEffect()
}
