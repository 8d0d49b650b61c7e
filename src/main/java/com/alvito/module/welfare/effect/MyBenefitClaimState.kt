/*
 * Immutable paging state whose page number starts at 1, not 0.
 */
package com.alvito.module.welfare.effect

data class MyBenefitClaimState (
    val page: Int = 1
)
