/*
 * A view model for binding a card. It takes UI events, keeps the typed card password and QR code
 * in the shared UI state, calls wallet API endpoints in viewModelScope coroutines, and turns each
 * response into a one-shot effect. process sends each event to a handler. The password and QR
 * handlers build request maps and share validateRequest, whose response goes to
 * handVerifyResultNew. Password validation reads cardPassword from the state, so SetCardPwdValue
 * must run before PwdVerifyRequest. Logout and company info queries run on their own.
 */
package com.alvito.module.wallet.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alvito.bfd.lib.mvi.NetErrorAnalysis
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.CardValidateModel
import com.alvito.module.wallet.model.CardValidateResult
import com.alvito.module.wallet.model.CompanyInfoModel
import com.alvito.module.wallet.uistate.TiedCardEffect
import com.alvito.module.wallet.uistate.TiedCardEvent
import com.alvito.module.wallet.uistate.TiedCardUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TiedCardVM : YViewModel<TiedCardUiState, TiedCardEffect, TiedCardEvent>() {
    override fun initState(): TiedCardUiState = TiedCardUiState()

    /**
     * Events with no branch fall into the empty else and produce no state change or effect.
     */
    override fun process(ev: TiedCardEvent) {
        when(ev) {
            is TiedCardEvent.SetCardPwdValue -> setCardPwdValue(ev.v)
            is TiedCardEvent.QRCodeVerifyRequest -> qrCodeValidateRequest(ev.v)
            is TiedCardEvent.PwdVerifyRequest -> cardPwdValidateRequest()
            is TiedCardEvent.LoginOut -> loginOut()
            is TiedCardEvent.GetCompanyInfoData -> getCompanyInfo()
            else -> {
            }
        }
    }

    private fun loginOut() = viewModelScope.launch {
        // Exactly one effect is emitted. It is ReplyLoginOut when the code equals CODE_00. A null
        // response or any other code gives HideLoadingToast with the response message, which may
        // be null. A thrown exception gives HideLoadingToast with the analysed error text.
        val effect = try {
            val response = WalletApi.get().loginOut(2)
            if (TextUtils.equals(HttpStatusCode.CODE_00.code, response?.code)) {
                TiedCardEffect.ReplyLoginOut
            } else{
                TiedCardEffect.HideLoadingToast(response?.message)
            }
        } catch (e: Exception) {
            TiedCardEffect.HideLoadingToast(NetErrorAnalysis.getGetExceptionMessage(e))
        }
        setUiEffect(effect)
    }

    private fun setCardPwdValue(v: String) {
        _uiState.update {
            it.copy(cardPassword = v)
        }

        // The button is enabled only at exactly 16 characters once spaces are removed. For
        // example, "1234 5678 9012 3456" gives 16 and true, while "1234 5678" gives 8 and false.
        // Other whitespace is still counted.
        _uiState.update {
            it.copy(
                buttonState = v.replace(" ", "").length == 16
            )
        }
    }

    private fun qrCodeValidateRequest(v: String) {
        // The state keeps the QR text as typed, but the request sends it with spaces removed.
        _uiState.update { it.copy(cardQRCode = v) }

        val map = HashMap<String, Any>()
        map["productType"] = "BFD"
        map["qrcode"] = v.replace(" ", "")
        map["sourceWay"] = 5
        map["businessType"] = 1

        validateRequest(map)
    }

    private fun cardPwdValidateRequest() {
        val map = HashMap<String, Any>()
        map["productType"] = "BFD"
        // The password is sent with spaces stripped and uppercased, so "ab12 cd34" becomes
        // "AB12CD34".
        map["password"] = _uiState.value.cardPassword.replace(" ", "").uppercase()
        map["sourceWay"] = 5
        map["businessType"] = 1

        validateRequest(map)
    }

    /**
     * Both validation paths end here. A thrown exception only hides loading, so no message is
     * shown to the user.
     */
    private fun validateRequest(map: HashMap<String, Any>) {
        viewModelScope.launch {
            try {
                handVerifyResultNew(WalletApi.get().validateExternalUserCardNew(map))
            } catch (e: Exception) {
                setUiEffect(TiedCardEffect.HideLoading)
            }
        }
    }

    private fun handVerifyResultNew(result: ResponseX<CardValidateModel>?) {
        // HideLoading is always emitted before the result effect, so the loading indicator is
        // cleared before any popup or toast appears.
        setUiEffect(TiedCardEffect.HideLoading)
        val effect = if (TextUtils.equals(result?.code, HttpStatusCode.CODE_00.code)) {
            // On success the confirm popup gets the response data, which can be null.
            TiedCardEffect.ShowConfirmPopup(result?.data)
        } else if (TextUtils.equals(
                result?.code,
                HttpStatusCode.CODE_13.code
            ) || TextUtils.equals(
                result?.code,
                HttpStatusCode.CODE_15.code
            ) || TextUtils.equals(
                result?.code,
                HttpStatusCode.CODE_17.code
            ) || TextUtils.equals(
                result?.code,
                HttpStatusCode.CODE_22.code
            ) || TextUtils.equals(
                result?.code,
                HttpStatusCode.CODE_23.code
            ) || TextUtils.equals(
                result?.code,
                HttpStatusCode.CODE_24.code
            ) || TextUtils.equals(
                result?.code,
                HttpStatusCode.CODE_25.code
            ) || TextUtils.equals(
                result?.code,
                HttpStatusCode.CODE_28.code
            ) || TextUtils.equals(
                result?.code,
                HttpStatusCode.CODE_01068.code
            ) || TextUtils.equals(
                result?.code,
                HttpStatusCode.CODE_01069.code
            )
        ) {
            // Each listed code opens the same multi-type popup, which receives the code itself so
            // it can pick its content.
            TiedCardEffect.ShowBindCardMulitTypePopup(result?.code)
        } else {
            // Any other outcome shows a toast. A null result or message turns into the text "null"
            // through toString.
            TiedCardEffect.ShowToast(result?.message.toString())
        }
        setUiEffect(effect)
    }

    private fun handVerifyResult(result: ResponseX<CardValidateResult>?, cardPwd: String) {
        setUiEffect(TiedCardEffect.HideLoading)
        // A null result stops here, after loading has been hidden.
        result ?: return
        if (TextUtils.equals(result.code, "0")) {
            result.data ?: return
            // When oldCard is true, a second request changes the card instead of opening the
            // confirm popup.
            if (result.data?.oldCard == true) {
                userChangeCard(cardPwd)
            } else {
                setUiEffect(TiedCardEffect.ShowConfirmPopup(result.data?.cardDTO))
            }
        } else if (TextUtils.equals("2008", result.code)) {
            setUiEffect(TiedCardEffect.ShowErrorPopup(result.errMsg))
        } else if (TextUtils.equals("2009", result.code)) {
            setUiEffect(TiedCardEffect.ShowErrorPopup(result.errMsg))
        } else if (TextUtils.equals("2010", result.code)) {
            setUiEffect(TiedCardEffect.ShowErrorPopup(result.errMsg))
        } else if (TextUtils.equals("2030", result.code)) {
            setUiEffect(TiedCardEffect.ShowErrorPopup(result.errMsg))
        } else {
            setUiEffect(TiedCardEffect.ShowToast(result.errMsg))
        }
    }

    private fun userChangeCard(cardPwd: String) {
        val map = HashMap<String, Any>()
        map["cardSecret"] = cardPwd

        // On success, HideLoading is followed by UserChangedCardSuccess. Any exception from the
        // call or from resultHandle hides loading, logs the message and shows an error toast.
        viewModelScope.launch {
            try {
                resultHandle(WalletApi.get().userChangeCard(map))
                setUiEffect(TiedCardEffect.HideLoading)
                setUiEffect(TiedCardEffect.UserChangedCardSuccess)
            } catch (e: Exception){
                setUiEffect(TiedCardEffect.HideLoading)
                Log.d("TiedCardVM", e.message.toString())
                showErrorToast(e)
            }
        }
    }

    private fun getCompanyInfo() = viewModelScope.launch {
        try {
            // A failing request or a failing cast is caught below. The effect may carry a null
            // model.
            val response = resultHandle(WalletApi.get().queryCompanyInfo()) as CompanyInfoModel?
            setUiEffect(TiedCardEffect.ReplayCompanyInfoData(response))
        }catch (e: Exception){
            // failures are silently ignored
        }
    }
}
