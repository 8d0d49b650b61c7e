/*
 * Sealed set of inputs to the card bind-phone screen: field edits, consent toggle, send-code and
 * bind-and-login actions, and a company login choice.
 */
package com.alvito.module.wallet.uistate

import android.content.Context

sealed class TiedCardBindPhoneEvent {

    data class SetPhoneValue(val v: String?): TiedCardBindPhoneEvent()

    data class SetVerCodeValue(val v: String?): TiedCardBindPhoneEvent()

    data class ActionSendCode(val ctx: Context): TiedCardBindPhoneEvent()

    data class SetPrivacyAgreeState(val v: Boolean): TiedCardBindPhoneEvent()

    /**
     * Carries the card details alongside a Context; mCheckedAgreement is an Int, unlike the
     * Boolean in SetPrivacyAgreeState.
     */
    data class ActionBindAndLogin(val ctx: Context, val cardNo: String?, val mCheckedAgreement: Int,
        val mCardPassword: String?, val mCardQrCode: String?): TiedCardBindPhoneEvent()

    data class SetSendCodeState(val state: Int): TiedCardBindPhoneEvent()

    data class ActionLoginWithCompany(val cid: String?): TiedCardBindPhoneEvent()
}
