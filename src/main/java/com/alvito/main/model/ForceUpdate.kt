/*
 * Per-platform version strings plus a unionIds list, all nullable with null defaults.
 */
package com.alvito.main.model

data class ForceUpdate(
        val androidVersion: String? = null,
        val iOSVersion: String? = null,
        val unionIds: ArrayList<String>? = null
)
