/*
 * Immutable state holding one Int that defaults to zero; change it by copy.
 */
package com.alvito.module.welfare.effect

data class BenefitWelfareApplyState (
    val state: Int = 0
)
