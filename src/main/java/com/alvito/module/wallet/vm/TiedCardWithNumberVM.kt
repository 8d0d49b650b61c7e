/*
 * Runs the card-binding screen. Every UI event enters through process and is routed either to a
 * state update or to a network call. The typed card number and password share one UiState with the
 * scanned QR code, and the two inputs replace each other: editing either field clears the QR
 * value, and a scan clears both fields. Both verify paths build a body for validateRequest, whose
 * response handResult turns into exactly one effect after loading is hidden. The bind-phone
 * navigation reads the password and QR value from whatever state is current at that moment.
 */
package com.alvito.module.wallet.vm

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.alvito.bfd.lib.mvi.NetErrorAnalysis
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.CardValidateModel
import com.alvito.module.wallet.ui.activity.TiedCardBindPhoneActivity
import com.alvito.module.wallet.uistate.TiedCardWithNumberEffect
import com.alvito.module.wallet.uistate.TiedCardWithNumberEvent
import com.alvito.module.wallet.uistate.TiedCardWithNumberUiState

import java.util.HashMap

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TiedCardWithNumberVM : XViewModel<TiedCardWithNumberUiState, TiedCardWithNumberEffect, TiedCardWithNumberEvent>() {
    override fun initState(): TiedCardWithNumberUiState  = TiedCardWithNumberUiState()

    override fun process(ev: TiedCardWithNumberEvent) {
        when (ev) {
            is TiedCardWithNumberEvent.SetCardNumberValue -> setCardNumber(ev.v)
            is TiedCardWithNumberEvent.SetCardPwdValue -> setCardPwd(ev.v)
            is TiedCardWithNumberEvent.NumberPwdVerify -> numberPwdRequest()
            is TiedCardWithNumberEvent.QRCodeVerifyRequest -> qrCodeRequest(ev.v)
            is TiedCardWithNumberEvent.StartBindPhonePage -> startBindPhonePage(ev.ctx, ev.v, ev.checkedAgreement)
            is TiedCardWithNumberEvent.LoginOut -> loginOut()
        }
    }

    private fun loginOut() {
        // Exactly one effect is set. ReplyLoginOut is sent only on CODE_00, a toast with the
        // server message is shown otherwise, and any exception becomes a toast instead of escaping
        // the coroutine.
        viewModelScope.launch {
            setUiEffect(
                try {
                    val result = WalletApi.get().loginOut(2)
                    val code = result?.code
                    if (TextUtils.equals(HttpStatusCode.CODE_00.code, code)) {
                        TiedCardWithNumberEffect.ReplyLoginOut
                    }   else {
                        TiedCardWithNumberEffect.ShowToast(result?.message)
                    }
                } catch (e: Exception) {
                    TiedCardWithNumberEffect.ShowToast(NetErrorAnalysis.getGetExceptionMessage(e))
                }
            )
        }
    }

    private fun startBindPhonePage(
        ctx: Context,
        cardNo: String?,
        checkedAgreement: Int
    ) {
        // A null or empty card number means no navigation and no effect at all.
        if (TextUtils.isEmpty(cardNo)) return
        ctx.startActivity(Intent(ctx, TiedCardBindPhoneActivity::class.java).apply {
            putExtra("number", cardNo)
            // The password is normalised as in numberPwdRequest, so "ab12 cd34" becomes
            // "AB12CD34".
            putExtra("cardPassword", _uiState.value.etCardPwdValue?.replace(" ", "")?.uppercase())
            putExtra("cardQrCode", _uiState.value.qRCodeValue)
            putExtra("checkedAgreement", checkedAgreement)
        })
    }

    private fun qrCodeRequest(v: String?) {
        // An empty scan result only hides loading and leaves the state untouched.
        if (v.isNullOrEmpty()) {
            setUiEffect(TiedCardWithNumberEffect.HideLoading)
            return
        }

        // A scan takes over as the active input by blanking both typed fields, so they cannot mix
        // with the QR value later.
        _uiState.update {
           it.copy(
               etCardNumberValue = "",
               etCardPwdValue = "",
               qRCodeValue = v
               )
        }

        val body = HashMap<String, Any?>()
        body["productType"] = "BFD"
        // Spaces are stripped from the QR text, but it is not uppercased the way the password is.
        body["qrcode"] = v.replace(" ","")
        body["sourceWay"] = 5
        body["businessType"] = 1
        validateRequest(body)
    }

    private fun numberPwdRequest() {
        val body = HashMap<String, Any?>()
        body["productType"] = "BFD"
        // The password is sent without spaces and in upper case. The typed card number is not put
        // into this body.
        body["password"] = _uiState.value.etCardPwdValue?.replace(" ", "")?.uppercase()
        body["sourceWay"] = 5
        body["businessType"] = 1
        validateRequest(body)
    }


    private fun validateRequest(body: HashMap<String, Any?>) {
        // On an exception, HideLoading is sent before the toast, which keeps the same order
        // handResult uses for a response.
        viewModelScope.launch {
            try {
                val result = WalletApi.get().validateExternalUserCardNew(body as HashMap<String, Any>)
                handResult(result)
            } catch (e: Exception) {
                setUiEffect(TiedCardWithNumberEffect.HideLoading)
                setUiEffect(TiedCardWithNumberEffect.ShowToast(NetErrorAnalysis.getGetExceptionMessage(e)))
            }
        }
    }

    /**
     * HideLoading always comes first, so loading ends even for a null result, which then sets
     * nothing else. CODE_00 opens the confirm popup with the response data. The codes listed below
     * pass their code on to the bind-type popup. Any other code shows the message as a toast.
     */
    fun handResult(result: ResponseX<CardValidateModel>?) {
        setUiEffect(TiedCardWithNumberEffect.HideLoading)
        if (result == null) return
        setUiEffect(
            if (TextUtils.equals(result.code, HttpStatusCode.CODE_00.code)) {
                TiedCardWithNumberEffect.ShowConfirmPopup(result.data)
            } else if (result.code == HttpStatusCode.CODE_13.code   // these codes open the bind-type popup
                || result.code == HttpStatusCode.CODE_15.code
                || result.code == HttpStatusCode.CODE_17.code
                || result.code == HttpStatusCode.CODE_22.code
                || result.code == HttpStatusCode.CODE_23.code
                || result.code == HttpStatusCode.CODE_24.code
                || result.code == HttpStatusCode.CODE_25.code
                || result.code == HttpStatusCode.CODE_28.code
                || result.code == HttpStatusCode.CODE_01068.code
                ||   result.code == HttpStatusCode.CODE_01069.code
            ) {
                TiedCardWithNumberEffect.ShowBindCardMulitTypePopup(result.code)
            } else {
                TiedCardWithNumberEffect.ShowToast(result.message.toString())
            }
        )
    }

    private fun setCardPwd(v: String?) {
        _uiState.update {
            it.copy(
                etCardPwdValue = v,
                qRCodeValue = ""
            )
        }
        // The button is enabled only when the password has exactly 16 characters once spaces are
        // removed. For example, "ABCD EFGH IJKL MNOP" has 16 and enables it. The card number is
        // not checked on this path.
        if (_uiState.value.etCardPwdValue?.replace(" ", "")?.length == 16) {
            _uiState.update {
                it.copy(
                    buttonState = true
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    buttonState = false
                )
            }
        }
    }

    private fun setCardNumber(v: String?) {
        _uiState.update {
            it.copy(
                etCardNumberValue = v,
                qRCodeValue = ""
            )
        }
        // Unlike setCardPwd, this check also requires a non-empty card number next to the
        // 16-character password.
        if (!TextUtils.isEmpty(_uiState.value.etCardNumberValue) &&
            _uiState.value.etCardPwdValue?.replace(" ", "")?.length == 16) {
            _uiState.update {
                it.copy(
                    buttonState = true
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    buttonState = false
                )
            }
        }
    }
}
