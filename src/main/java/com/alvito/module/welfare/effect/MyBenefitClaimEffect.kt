/*
 * Sealed set of outcomes for the claimed-benefits list, covering loading, empty, no-more-data and
 * page display, plus toasts and list results.
 */
package com.alvito.module.welfare.effect

import com.alvito.module.welfare.models.WelfareModel

sealed class MyBenefitClaimEffect {
    data class ShowToast(val message: String?): MyBenefitClaimEffect()

    object FinishLoading : MyBenefitClaimEffect()

    data class FinishLoadingToast(val message: String?): MyBenefitClaimEffect() //隐藏加载页，并且显示toast

    object ShowNoMoreData : MyBenefitClaimEffect()

    object ShowPage : MyBenefitClaimEffect()

    object ShowEmpty : MyBenefitClaimEffect() //显示空页面

    /**
     * Unlike the message cases, the list here is never null, and refresh travels alongside it.
     */
    data class ShowDataList(val refresh: Boolean, val data: ArrayList<WelfareModel>) : MyBenefitClaimEffect() //显示用户领取的福利列表
}
