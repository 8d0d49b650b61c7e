/*
 * Immutable user record; every field has a default, so a no-argument constructor works.
 */
package com.alvito.user.model

data class Record(
    val userKey: String? = null,
    val companyName: String = "",
    val userInitiationStatus: Int = 0,
    val userName: String? = null
)
