/*
 * The single input for editing personal info, carrying a map from strings to any values.
 */
package com.alvito.user.effect

import java.util.HashMap

sealed class EditPersonalInfoEvent {

    data class EditPersonInfo(val params: HashMap<String, Any>): EditPersonalInfoEvent()
}
