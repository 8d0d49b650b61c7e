/*
 * One-shot effects for the card-sending flow: loading and toast feedback, showing a card and
 * account types, the send outcome, task message tips, and a signal to submit the selected
 * colleague.
 */
package com.alvito.main.effect

import com.alvito.main.bean.BalanceConfigBean
import com.alvito.main.model.TaskMessageTipsModel
import com.alvito.main.model.ThankCardCategory

import java.util.ArrayList

sealed class SendCardEffect {
    object HideLoading : SendCardEffect()
    data class HideLoadingToast(val message: String?) : SendCardEffect()
    data class ShowToast(val message: String?) : SendCardEffect()
    data class ShowSelectCard(val card: ThankCardCategory) : SendCardEffect()
    /**
     * The list may be null, so whoever handles this effect must cope with no account types.
     */
    data class ShowAccountTypes(val accs: ArrayList<BalanceConfigBean>?) : SendCardEffect()
    data class NetSendCardSuccess(val success: Boolean) : SendCardEffect()
    data class ShowTaskMessageTips(val result: TaskMessageTipsModel?): SendCardEffect()
    object ReplySubmitSelectColleague: SendCardEffect()
}
