/*
 * Sealed set of welfare-card effects: two carry nullable toast messages, one a nullable card-count
 * result, and two hold boolean flags for bind-card and expired visibility.
 */
package com.alvito.user.effect

import com.alvito.user.model.WelfareCardNumModel

sealed class WelfareCardEffect {
    data class ShowToast(val message: String?) : WelfareCardEffect()

    data class HideLoadingToast(val message: String?) : WelfareCardEffect()

    data class ReplyCardCount(val result: WelfareCardNumModel?) : WelfareCardEffect()

    data class ReplyShowBindCard(val result: Boolean) : WelfareCardEffect()

    data class ReplyExpiredVisible(val result: Boolean) : WelfareCardEffect()

}
