/*
 * Declares a closed set of signals: some carry a message, card validation result, code or company
 * info, and others are plain singletons. Because the class is sealed, a when over it can list
 * every case without an else branch.
 */
package com.alvito.module.wallet.uistate

import com.alvito.module.wallet.model.CardValidateModel
import com.alvito.module.wallet.model.CompanyInfoModel

sealed class TiedCardEffect {

    data class ShowToast(
        val message: String
    ) : TiedCardEffect()

    object HideLoading : TiedCardEffect()

    data class ShowConfirmPopup(
        val result: CardValidateModel?
    ) : TiedCardEffect()

    data class ShowErrorPopup(
        val message: String
    ) : TiedCardEffect()

    object UserChangedCardSuccess : TiedCardEffect()

    data class ShowBindCardMulitTypePopup(
        val code: String?
    ) : TiedCardEffect()

    object ReplyLoginOut : TiedCardEffect()

    /**
     * Here the message may be null, unlike in ShowToast and ShowErrorPopup.
     */
    data class HideLoadingToast(
        val message: String?
    ) : TiedCardEffect()

    data class ReplayCompanyInfoData(
        val result: CompanyInfoModel?
    ) : TiedCardEffect()
}
