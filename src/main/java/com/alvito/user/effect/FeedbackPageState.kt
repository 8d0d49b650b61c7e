/*
 * Immutable feedback state: input starts empty and the submit button starts false, so changes go
 * through copy.
 */
package com.alvito.user.effect

data class FeedbackPageState (
    val etInputValue: String? = "",
    val submitButtonState: Boolean = false,
    )
