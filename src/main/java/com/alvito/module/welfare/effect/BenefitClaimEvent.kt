/*
 * List requests: refresh the list, or load its next page.
 */
package com.alvito.module.welfare.effect

sealed class BenefitClaimEvent {
    object OnRefresh : BenefitClaimEvent()
    object OnLoadMore : BenefitClaimEvent()
}
