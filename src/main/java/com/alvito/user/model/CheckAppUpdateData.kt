/*
 * Update check payload: current version, forced and tip update rules, and the download link.
 */
package com.alvito.user.model

data class CheckAppUpdateData(
    val currentVersion: String? = null,
    val forceUpdate: ForceUpdate? = null,
    val tipUpdate: TipUpdate? = null,
    val updateUrl: String? = null
)
