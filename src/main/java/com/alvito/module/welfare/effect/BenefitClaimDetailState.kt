/*
 * Holds the ids of the current detail; each defaults to -1 until it is set.
 */
package com.alvito.module.welfare.effect

data class BenefitClaimDetailState(
    val activityId: Long = -1,
    val applyId: Long = -1,
)
