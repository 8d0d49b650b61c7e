/*
 * Immutable Android and iOS version strings with a list of union ids, all nullable.
 */
package com.alvito.user.model

import java.util.ArrayList

data class TipUpdate(
    val androidVersion: String? = null,
    val iOSVersion: String? = null,
    val unionIds: ArrayList<String>? = null
)
