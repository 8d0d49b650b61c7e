/*
 * One-shot effects for the paged welfare list: toasts, ending loading with or without a message,
 * no-more-data, page or empty views, and a batch of activities.
 */
package com.alvito.module.welfare.effect

import com.alvito.module.welfare.models.WelfareModel

sealed class BenefitClaimEffect {
    data class ShowToast(val message: String?) : BenefitClaimEffect()
    object FinishLoading : BenefitClaimEffect()
    data class FinishLoadingToast(val message: String?) : BenefitClaimEffect()
    object ShowNoMoreData : BenefitClaimEffect()
    object ShowPage : BenefitClaimEffect()
    object ShowEmpty : BenefitClaimEffect()
    /**
     * The refresh flag tells whether this batch comes from a refresh or from a load-more.
     */
    data class ShowDataList(val refresh: Boolean, val data: ArrayList<WelfareModel>) : BenefitClaimEffect()
}
