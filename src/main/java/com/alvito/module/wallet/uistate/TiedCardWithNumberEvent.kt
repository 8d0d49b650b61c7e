/*
 * Defines the closed set of events a card-binding screen can send: text input values, a scan
 * result, a payload-free verify request, a page start, and logout.
 */
package com.alvito.module.wallet.uistate

import android.content.Context

sealed class TiedCardWithNumberEvent {
    //卡号输入框值
    data class SetCardNumberValue(val v: String) : TiedCardWithNumberEvent()

    //卡密码输入框值
    data class SetCardPwdValue(val v: String) : TiedCardWithNumberEvent()

    //二维码扫码值
    data class QRCodeVerifyRequest(val v: String) : TiedCardWithNumberEvent()

    /**
     * Holds no data, so one shared instance is reused for every dispatch.
     */
    object NumberPwdVerify : TiedCardWithNumberEvent()

    /**
     * Carries a Context for starting the page; v may be null.
     */
    data class StartBindPhonePage(val ctx: Context, val v: String?,val checkedAgreement: Int) :
        TiedCardWithNumberEvent()

    object LoginOut : TiedCardWithNumberEvent()
}
