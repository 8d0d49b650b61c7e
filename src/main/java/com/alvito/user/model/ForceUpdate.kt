/*
 * Forced update rule holding Android and iOS versions and a list of union IDs.
 */
package com.alvito.user.model

data class ForceUpdate(
    val androidVersion: String? = null,
    val iOSVersion: String? = null,
    val unionIds: ArrayList<String>? = null
)
