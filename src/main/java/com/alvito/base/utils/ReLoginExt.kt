package com.alvito.base.utils

import android.content.Context

/**
 * Clears the cached user and opens the login page, e.g. "otherPhone" when signed in elsewhere.
 */
fun Context.reLogin(type: String) {
    TurnUtilsKt.reLogin(this, type)
}
