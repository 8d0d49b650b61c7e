/*
 * Two data-free singleton requests for the claimed-benefits list, refresh and load more.
 */
package com.alvito.module.welfare.effect

sealed class MyBenefitClaimEvent {
    object OnRefresh: MyBenefitClaimEvent()

    object OnLoadMore: MyBenefitClaimEvent()
}
