/*
 * Collects the old and new password in state, then changes the password in two chained network
 * steps. FetchPubRsaKey first fetches an RSA public key. On success, resetPassword encrypts both
 * stored passwords with that key and posts them. Any failure along the way ends with a
 * HideLoadingToast effect, and success ends with ReplyResetPassword. Both password setters must
 * run before FetchPubRsaKey, because resetPassword reads the values straight from _uiState and
 * asserts they are non-null.
 */
package com.alvito.user.viewmodle

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncodeUtils
import com.alvito.bfd.lib.mvi.NetErrorAnalysis
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.user.api.UserApi
import com.alvito.user.effect.ModifyPasswordEffect
import com.alvito.user.effect.ModifyPasswordEvent
import com.alvito.user.effect.ModifyPasswordState
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ModifyPasswordVM: XViewModel<ModifyPasswordState, ModifyPasswordEffect, ModifyPasswordEvent>() {
    override fun initState(): ModifyPasswordState {
        return ModifyPasswordState()
    }

    override fun process(ev: ModifyPasswordEvent) {
        when (ev) {
            is ModifyPasswordEvent.SetOldPassword -> {
                setOldPassword(ev.v)
            }
            is ModifyPasswordEvent.SetNewPassword -> {
                setNewPassword(ev.v)
            }
            is ModifyPasswordEvent.ResetPassword -> {
            }
            is ModifyPasswordEvent.FetchPubRsaKey -> {
                fetchPubRsaKey()
            }

        }
    }

    /**
     * Stores the new password and recomputes the button state. setOldPassword below only stores
     * its value, so the button is refreshed when the new password changes.
     */
    private fun setNewPassword(v: String?) {
        _uiState.update {
            state -> state.copy(
                newPasswordValue = v
            )
        }
        setButtonState()
    }

    private fun setOldPassword(v: String?) {
        _uiState.update {
            state -> state.copy(
                oldPasswordValue = v
            )
        }
    }

    private fun setButtonState() {
        // The button is enabled when at least one field is non-empty. For example, an empty old
        // password and a new password of "abc" gives true.
        val buttonEnabel = !TextUtils.isEmpty(_uiState.value.newPasswordValue) || !TextUtils.isEmpty(_uiState.value.oldPasswordValue)
        _uiState.update {
                state -> state.copy(
                    buttonState = buttonEnabel
                )
        }
    }

    /**
     * Success here means code "0". The key is cast to String, so null data throws, and the catch
     * shows the exception message.
     */
    private fun fetchPubRsaKey() {
        viewModelScope.launch {
            try {
                val res: ResponseX<*>? = UserApi.serVice.fetchRsaPublicKey()
                if (TextUtils.equals("0", res?.code)) {
                    resetPassword(res?.data as String)
                } else {
                    setUiEffect(ModifyPasswordEffect.HideLoadingToast(res?.message))
                }
            } catch (e: Exception) {
                setUiEffect(ModifyPasswordEffect.HideLoadingToast(NetErrorAnalysis.getGetExceptionMessage(e)))
            }
        }
    }

    private fun resetPassword(pubKey: String) {
        val param = hashMapOf<String, Any?>()
        var oldPassword = ""
        // With an empty key both ciphertexts stay empty, which the check below treats as failure.
        if (!TextUtils.isEmpty(pubKey)) {
            oldPassword = rsaEncrypt(pubKey, _uiState.value.oldPasswordValue!!)
        }
        var newPassword = ""
        if (!TextUtils.isEmpty(pubKey)) {
            newPassword = rsaEncrypt(pubKey, _uiState.value.newPasswordValue!!)
        }
        // This also catches rsaEncrypt failures, which return an empty string; the toast then
        // carries no message.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            setUiEffect(ModifyPasswordEffect.HideLoadingToast(null))
            return
        }
        // The encrypted new password is sent as both confirmPassword and newPassword.
        param["confirmPassword"] = newPassword
        param["newPassword"] = newPassword
        param["oldPassword"] = oldPassword

        viewModelScope.launch {
            val effect: ModifyPasswordEffect = try {
                val res: ResponseX<*>? = UserApi.serVice.updateBfdPassword(param as HashMap<String, Any>)
                // Success for this call is compared against HttpStatusCode.CODE_00 rather than the
                // "0" literal used by the key fetch.
                if (TextUtils.equals(HttpStatusCode.CODE_00.code, res?.code)) {
                    ModifyPasswordEffect.ReplyResetPassword
                } else {
                    ModifyPasswordEffect.HideLoadingToast(res?.message)
                }
            } catch (e: Exception) {
                ModifyPasswordEffect.HideLoadingToast(NetErrorAnalysis.getGetExceptionMessage(e))
            }
            setUiEffect(effect)
        }
    }

    /**
     * The key string is Base64-decoded twice to get X.509 key bytes. The password's UTF-8 bytes
     * are then encrypted with RSA PKCS#1 v1.5 padding and returned as Base64. Any exception yields
     * an empty string, for example a malformed key or a password longer than the key size in bytes
     * minus 11.
     */
    private fun rsaEncrypt(rsa: String, password: String): String {
        val decode = EncodeUtils.base64Decode(EncodeUtils.base64Decode(rsa))
        return try {
            val keySpec = X509EncodedKeySpec(decode)
            val publicKey: PublicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)
            val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            EncodeUtils.base64Encode2String(cipher.doFinal(password.toByteArray()))
        } catch (e: Exception) {
            ""
        }
    }
}
