/*
 * Sealed pair of welfare-apply requests: load a form by activity ID, or submit a filled form
 * together with a Context.
 */
package com.alvito.module.welfare.effect

import android.content.Context
import com.alvito.module.welfare.models.WelfareActivityForm

sealed class BenefitWelfareApplyEvent {
    data class QueryActivityForm(val activityId: Long): BenefitWelfareApplyEvent()

    data class ApplyActivity(val ctx: Context, val form: WelfareActivityForm): BenefitWelfareApplyEvent()
}
