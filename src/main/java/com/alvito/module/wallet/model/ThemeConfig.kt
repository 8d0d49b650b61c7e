/*
 * Immutable data class of four nullable settings, each defaulting to null, so callers may pass any
 * subset.
 */
package com.alvito.module.wallet.model

data class ThemeConfig(
    val isShowExclusive: Int? = null,
    val logoUrl: String? = null,
    val mourningMode: Int? = null,
    val titleName: String? = null
)
