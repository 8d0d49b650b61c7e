/*
 * Declares a sealed type with six cases, named like some of TiedCardEffect's cases but separate
 * from it.
 */
package com.alvito.module.wallet.uistate

import com.alvito.module.wallet.model.CardValidateModel

sealed class TiedCardWithNumberEffect {
    /**
     * Unlike TiedCardEffect.ShowToast, this message is nullable.
     */
    data class ShowToast(val message: String?) : TiedCardWithNumberEffect()

    object HideLoading : TiedCardWithNumberEffect()

    data class ShowConfirmPopup(val result: CardValidateModel?) : TiedCardWithNumberEffect()

    data class ShowErrorPopup(val message: String) : TiedCardWithNumberEffect()

    data class ShowBindCardMulitTypePopup(
        val code: String?
    ) : TiedCardWithNumberEffect()

    object ReplyLoginOut : TiedCardWithNumberEffect()
}
