/*
 * One-shot detail outcomes: a toast message, or the loaded activity, which may be null.
 */
package com.alvito.module.welfare.effect

import com.alvito.module.welfare.models.WelfareModel

sealed class BenefitClaimDetailEffect {
    data class ShowToast(val message: String?) : BenefitClaimDetailEffect()
    data class ReturnData(val data: WelfareModel?) : BenefitClaimDetailEffect()
}
