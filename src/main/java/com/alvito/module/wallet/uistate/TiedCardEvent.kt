/*
 * Declares a closed set of inputs: two carry a String, and the other three are plain singletons.
 */
package com.alvito.module.wallet.uistate

sealed class TiedCardEvent {
    data class SetCardPwdValue(val v: String) : TiedCardEvent()

    data class QRCodeVerifyRequest(val v: String) : TiedCardEvent()

    object PwdVerifyRequest : TiedCardEvent()

    object LoginOut : TiedCardEvent()

    object GetCompanyInfoData : TiedCardEvent()
}
