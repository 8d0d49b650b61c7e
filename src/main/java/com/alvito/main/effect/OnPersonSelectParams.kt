/*
 * Holds a start flag, true by default, and two nullable values.
 */
package com.alvito.main.effect

import com.alvito.main.model.BirthdayPersonModel

data class OnPersonSelectParams(
    val start: Boolean = true,
    val p: BirthdayPersonModel?,
    val ps: Any?
)
