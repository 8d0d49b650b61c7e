/*
 * Outputs for the welfare card index, all data classes: nullable toast and loading-toast messages,
 * a nullable card count model, and Boolean flags for bind-card display and expired-card
 * visibility.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.model.WelfareCardNumModel

sealed class WelfareCardIndexEffect {
    data class ShowToast(val message: String?) : WelfareCardIndexEffect()
    data class HideLoadingToast(val message: String?) : WelfareCardIndexEffect()
    data class ReplyCardCount(val result: WelfareCardNumModel?) : WelfareCardIndexEffect()
    data class ReplyShowBindCard(val result: Boolean) : WelfareCardIndexEffect()
    data class ReplyExpiredVisible(val result: Boolean) : WelfareCardIndexEffect()
}
