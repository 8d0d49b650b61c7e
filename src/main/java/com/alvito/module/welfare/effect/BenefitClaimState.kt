/*
 * Tracks the list's current page number, which starts at 1.
 */
package com.alvito.module.welfare.effect

data class BenefitClaimState(
    val page: Int = 1
)
