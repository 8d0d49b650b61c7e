/*
 * Closed set of one-off effects: toasts, loading and no-more-data signals, page or empty views,
 * and data payloads.
 */
package com.alvito.module.wallet.uistate

import com.alvito.module.wallet.model.CompanyInspireListData
import com.alvito.module.wallet.model.InspireAccountDetailModel

import java.util.ArrayList

sealed class ReceivedImpelEffect {

    data class ShowToast(val message: String?) : ReceivedImpelEffect()

    object FinishLoading : ReceivedImpelEffect()

    data class FinishLoadingToast(val message: String?) : ReceivedImpelEffect()

    object ShowNoMoreData : ReceivedImpelEffect()

    object ShowPage : ReceivedImpelEffect()

    object ShowEmpty : ReceivedImpelEffect()

    /**
     * The refresh flag travels alongside the list, and data is typed as the explicitly imported
     * java.util.ArrayList, which is mutable.
     */
    data class ShowDataList(
        val refresh: Boolean,
        val data: ArrayList<CompanyInspireListData>
    ) : ReceivedImpelEffect()

    data class ShowInspireAccountDetail(val data: InspireAccountDetailModel) :
        ReceivedImpelEffect()

}
