/*
 * Immutable state; both passwords default to empty strings and buttonState to false.
 */
package com.alvito.user.effect

data class ModifyPasswordState constructor(
    val oldPasswordValue: String? = "",
    val newPasswordValue: String? = "",
    val buttonState: Boolean = false,
)
