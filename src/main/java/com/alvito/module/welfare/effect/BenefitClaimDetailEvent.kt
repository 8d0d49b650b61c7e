/*
 * Detail requests take either an activity id alone or an activity id with an apply id.
 */
package com.alvito.module.welfare.effect

sealed class BenefitClaimDetailEvent {
    data class QueryDetail(val activityId: Long) : BenefitClaimDetailEvent()
    data class QueryMyDetail(val activityId: Long, val applyId: Long) : BenefitClaimDetailEvent()
}
