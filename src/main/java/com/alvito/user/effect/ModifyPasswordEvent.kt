/*
 * Inputs: two setters carry nullable text, while ResetPassword and FetchPubRsaKey are data-free
 * singleton commands.
 */
package com.alvito.user.effect

sealed class ModifyPasswordEvent {

    data class SetOldPassword(val v: String?) : ModifyPasswordEvent()
    data class SetNewPassword(val v: String?) : ModifyPasswordEvent()
    object ResetPassword: ModifyPasswordEvent()

    object FetchPubRsaKey: ModifyPasswordEvent()
}
