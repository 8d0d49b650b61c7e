/*
 * Immutable data class holding two nullable strings and two nullable flags, all defaulting to null
 * when omitted.
 */
package com.alvito.module.wallet.model

data class UnionConfig(
    val userAvatar: String? = null,
    val specificLoginUrl: String? = null,
    val displayHomepagePosition: Boolean? = null,
    val supportO2oScan: Boolean? = null
)
