/*
 * Pairs an active flag with an optional list of cookie entries.
 */
package com.alvito.lib.nethard.model

data class UpdateCookieModel(
    val hasActive: Boolean = false,
    val list: ArrayList<UpdateCookieBean>? = null
)
