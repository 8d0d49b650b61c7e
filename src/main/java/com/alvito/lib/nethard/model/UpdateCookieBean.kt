/*
 * Holds one cookie name and value; both default to null.
 */
package com.alvito.lib.nethard.model

data class UpdateCookieBean(
    val name: String? = null,
    val value: String? = null
)
