/*
 * Drives a screen where the user enters a phone number and SMS code to bind a card and log in, or
 * to log in with a company identity. Each UI event goes through process to one handler: field
 * handlers write into the shared ui state, and action handlers read that state and call WalletApi
 * inside viewModelScope. Results come back as one-shot effects, never as state. Both login paths
 * end in handLogin. The phone is kept with spaces for display and has them removed before it is
 * sent.
 */
package com.alvito.module.wallet.vm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.module.wallet.R
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.BindCardLoginResult
import com.alvito.module.wallet.uistate.TiedCardBindPhoneEffect
import com.alvito.module.wallet.uistate.TiedCardBindPhoneEvent
import com.alvito.module.wallet.uistate.TiedCardBindPhoneUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TiedCardBindPhoneVM : XViewModel<TiedCardBindPhoneUiState, TiedCardBindPhoneEffect, TiedCardBindPhoneEvent>() {
    override fun initState(): TiedCardBindPhoneUiState = TiedCardBindPhoneUiState()

    /**
     * Each event type maps to exactly one private handler; no handler runs on its own.
     */
    override fun process(ev: TiedCardBindPhoneEvent) {
        when(ev) {
            is TiedCardBindPhoneEvent.SetPhoneValue -> {
                setPhoneValue(ev.v)
            }
            is TiedCardBindPhoneEvent.SetVerCodeValue -> {
                setVerCodeValue(ev.v)
            }
            is TiedCardBindPhoneEvent.SetSendCodeState -> {
                setCodeState(ev.state)
            }
            is TiedCardBindPhoneEvent.ActionSendCode -> {
                sendCode(ev.ctx)
            }
            is TiedCardBindPhoneEvent.SetPrivacyAgreeState -> {
                setPrivacyAgreeState(ev.v)
            }
            is TiedCardBindPhoneEvent.ActionBindAndLogin -> {
                bindAndLogin(ev.cardNo, ev.mCheckedAgreement, ev.mCardPassword, ev.mCardQrCode)
            }
            is TiedCardBindPhoneEvent.ActionLoginWithCompany -> {
                actionLoginWithCompany(ev.cid)
            }
        }
    }

    /**
     * 使用员工身份登录
     */
    private fun actionLoginWithCompany(cid: String?) {
        // Spaces are removed because the stored value is the display format; a null phone or code
        // is sent as an empty string through orEmpty.
        val etPhone = uiState.value.etPhoneValue?.replace(" ", "")
        val etVer = uiState.value.etVerCodeValue
        viewModelScope.launch {
            try {
                val responseX = WalletApi.get().loginWithCompany(etPhone.orEmpty(), etVer.orEmpty(), cid.orEmpty())
                handLogin(responseX)
            } catch (e: Exception) {
                // Any thrown failure only hides loading, with no message to the user.
                setUiEffect(TiedCardBindPhoneEffect.HideLoading)
            }
        }
    }

    /**
     * Apart from requestVerCode, this is the only place sendCodeState changes; any value other
     * than 1 lets a new code request run.
     */
    private fun setCodeState(state: Int) {
        _uiState.update {
            it.copy(
                sendCodeState = state
            )
        }
    }

    /**
     * 绑定卡号 or 登录
     */
    private fun bindAndLogin(cardNo: String?, mCheckedAgreement: Int, mCardPassword: String?, mCardQrCode: String?) {
        // Each failed check returns with a toast effect that also hides loading, so no request is
        // made.
        if (TextUtils.isEmpty(_uiState.value.etPhoneValue)) {
            setUiEffect(TiedCardBindPhoneEffect.ShowToastHideLoading("手机号不能为空"))
            return
        }
        if (TextUtils.isEmpty(_uiState.value.etVerCodeValue)) {
            setUiEffect(TiedCardBindPhoneEffect.ShowToastHideLoading("验证码不能为空"))
            return
        }
        requestBindLogin(cardNo, mCheckedAgreement, mCardPassword, mCardQrCode)
    }

    /**
     * 绑定卡号 or 登录
     * 向云端请求
     */
    private fun requestBindLogin(cardNo: String?, mCheckedAgreement: Int, mCardPassword: String?, mCardQrCode: String?) {
        // A missing card number ends the flow without a message, only hiding loading.
        if (TextUtils.isEmpty(cardNo)) {
            setUiEffect(TiedCardBindPhoneEffect.HideLoading)
            return
        }
        // Password and qrcode are added only when non-empty. Mobile and smsCode are always added,
        // even when null.
        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        if (!TextUtils.isEmpty(mCardPassword)) {
            map["password"] = mCardPassword
        }
        if (!TextUtils.isEmpty(mCardQrCode)) {
            map["qrcode"] = mCardQrCode
        }
        map["mobile"] = uiState.value.etPhoneValue?.replace(" ", "")
        map["smsCode"] = uiState.value.etVerCodeValue
        // 0 means the flag is not sent
        val status: Int? = if (mCheckedAgreement == 0) null else mCheckedAgreement
        map["oneCodeRedemptionStatus"] = status
        map["sourceWay"] = 5
        viewModelScope.launch {
            try {
                val responseX = WalletApi.get().bfdAppSmsRegisterLogin(map as HashMap<String, Any>)
                handLogin(responseX)
            } catch (e: Exception) {
                setUiEffect(TiedCardBindPhoneEffect.HideLoading)
            }
        }
    }

    /**
     * Loading is hidden first on every path. A null response stops there. The codes "0" and
     * CODE_00 count as success, and success passes data on even if it is null. Any other code
     * sends the whole response to HandLoginError.
     */
    fun handLogin(responseX: ResponseX<BindCardLoginResult>?) {
        setUiEffect(TiedCardBindPhoneEffect.HideLoading)
        if (responseX == null) {
            return
        }
        if (!TextUtils.equals(responseX.code, "0") && !TextUtils.equals(responseX.code, HttpStatusCode.CODE_00.code)) {
            setUiEffect(TiedCardBindPhoneEffect.HandLoginError(responseX))
            return
        }
        setUiEffect(TiedCardBindPhoneEffect.HandLoginSuccess(responseX.data))
    }

    private fun setPrivacyAgreeState(privacyAgreeState: Boolean) {
        _uiState.update {
            it.copy(
                privacyAgreeState = privacyAgreeState,
            )
        }
    }

    private fun sendCode(ctx: Context) {
        val isPhoneEmpty = TextUtils.isEmpty(_uiState.value.etPhoneValue)
        if (isPhoneEmpty) {
            setUiEffect(TiedCardBindPhoneEffect.ShowToast(ctx.resources?.getString(R.string.text_input_phone_num)))
            return
        }
        // the phone value is formatted with spaces, so a complete number has at least 13 characters
        if (_uiState.value.etPhoneValue!!.length < 13 || !_uiState.value.etPhoneValue!!.startsWith("1")) {
            setUiEffect(TiedCardBindPhoneEffect.ShowToast(ctx.resources?.getString(R.string.text_phone_number_format_incorrect)))
            return
        }
        requestVerCode()
    }

    private fun requestVerCode() {
        // A state of 1 means a code was already sent, so further requests return silently until
        // the state is changed through SetSendCodeState.
        if (_uiState.value.sendCodeState == 1) return
        viewModelScope.launch {
            try {
                val map: HashMap<String, Any?> = HashMap<String, Any?>()
                map["mobile"] = uiState.value.etPhoneValue?.replace(" ", "")
                map["productType"] = "BFD"
                map["sourceSys"] = 4
                map["sourceWay"] = 5
                map["checkPopCaptcha"] = true
                val responseX = WalletApi.get().sendRegisterSms(map as HashMap<String, Any>)
                // Only CODE_00 counts as success here, unlike handLogin, which also accepts "0".
                // On any other code the server's errMsg is shown as a toast.
                if (TextUtils.equals(responseX?.code, HttpStatusCode.CODE_00.code)) {
                    _uiState.update {
                        it.copy(
                            sendCodeState = 1
                        )
                    }
                } else {
                    setUiEffect(TiedCardBindPhoneEffect.ShowToast(responseX?.errMsg))
                }
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }

    private fun setPhoneValue(phoneValue: String?) {
        _uiState.update {
            it.copy(
                etPhoneValue = phoneValue,
            )
        }

        // The button is enabled only while both phone and code are non-empty, and the check reads
        // the state after the update above. setVerCodeValue applies the same rule, so it holds
        // whichever field changes.
        if (!TextUtils.isEmpty(_uiState.value.etPhoneValue) && !TextUtils.isEmpty(_uiState.value.etVerCodeValue)) {
            _uiState.update { it.copy(buttonState = true) }
        } else {
            _uiState.update { it.copy(buttonState = false) }
        }
    }

    private fun setVerCodeValue(verCodeValue: String?) {
        _uiState.update {
            it.copy(
                etVerCodeValue = verCodeValue,
            )
        }

        if (!TextUtils.isEmpty(_uiState.value.etPhoneValue) && !TextUtils.isEmpty(_uiState.value.etVerCodeValue)) {
            _uiState.update { it.copy(buttonState = true) }
        } else {
            _uiState.update { it.copy(buttonState = false) }
        }
    }
}
