/*
 * Immutable update-check result; every field defaults to null, so any subset can be passed.
 */
package com.alvito.main.model

data class CheckAppUpdateData(
    val currentVersion: String? = null,
    val forceUpdate: ForceUpdate? = null,
    val tipUpdate: TipUpdate? = null,
    val updateUrl: String? = null
)
