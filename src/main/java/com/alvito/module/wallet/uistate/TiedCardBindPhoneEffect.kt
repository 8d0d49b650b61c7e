/*
 * Sealed set of one-off effects for the card bind-phone screen, which a consumer can match
 * exhaustively with when.
 */
package com.alvito.module.wallet.uistate

import com.alvito.lib.nethard.response.ResponseX
import com.alvito.module.wallet.model.BindCardLoginResult

sealed class TiedCardBindPhoneEffect {

    data class ShowToast(val message: String?): TiedCardBindPhoneEffect()
    data class ShowToastHideLoading(val message: String?): TiedCardBindPhoneEffect()

    object HideLoading : TiedCardBindPhoneEffect()

    data class HandLoginSuccess(val result: BindCardLoginResult?): TiedCardBindPhoneEffect()

    /**
     * Unlike HandLoginSuccess, this keeps the whole ResponseX wrapper rather than only its
     * BindCardLoginResult payload.
     */
    data class HandLoginError(val result: ResponseX<BindCardLoginResult>?): TiedCardBindPhoneEffect()
}
