/*
 * Sealed set of welfare-apply outcomes, so a when over them can be exhaustive; each message, form
 * and ID it carries may be null.
 */
package com.alvito.module.welfare.effect

import com.alvito.module.welfare.models.WelfareActivityForm

sealed class BenefitWelfareApplyEffect {
    data class ShowToast(val message: String?): BenefitWelfareApplyEffect()

    object HideLoading : BenefitWelfareApplyEffect()

    data class HideLoadingToast(val message: String?): BenefitWelfareApplyEffect() //隐藏加载页，并且显示toast

    /**
     * The form is a var, so it can be swapped after creation.
     */
    data class ReturnActivityForm(var data: WelfareActivityForm?): BenefitWelfareApplyEffect() //返回活动表单

    data class ApplyActivitySuccess(val applyID: Long?): BenefitWelfareApplyEffect() //发起福利活动成功
}
