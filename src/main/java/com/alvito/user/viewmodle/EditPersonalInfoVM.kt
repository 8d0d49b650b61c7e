/*
 * Submits edits to the user's personal info in MVI style. process routes each EditPersonInfo event
 * to editUserInfo, which calls the API in viewModelScope. Each request then reports exactly one
 * effect through setUiEffect.
 */
package com.alvito.user.viewmodle

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.alvito.bfd.lib.mvi.NetErrorAnalysis
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.user.api.UserApi
import com.alvito.user.effect.EditPersonalInfoEffect
import com.alvito.user.effect.EditPersonalInfoEvent
import com.alvito.user.effect.EditPersonalInfoState

import java.util.HashMap

import kotlinx.coroutines.launch

class EditPersonalInfoVM :
    XViewModel<EditPersonalInfoState, EditPersonalInfoEffect, EditPersonalInfoEvent>() {
    override fun initState(): EditPersonalInfoState {
        return EditPersonalInfoState()
    }

    override fun process(ev: EditPersonalInfoEvent) {
        when (ev) {
            is EditPersonalInfoEvent.EditPersonInfo -> {
                editUserInfo(ev.params)
            }
        }
    }

    private fun editUserInfo(params: HashMap<String, Any>) {
        viewModelScope.launch {
            val editInfoEffect: EditPersonalInfoEffect = try {
                val result = UserApi.serVice.editUserInfo(params)
                // Either "0" or the CODE_00 code counts as success. On success, the effect echoes
                // the same params that were sent so the screen can apply them.
                if (TextUtils.equals("0", result?.code) || TextUtils.equals(
                        HttpStatusCode.CODE_00.code,
                        result?.code
                    )
                ) {
                    EditPersonalInfoEffect.ReplyEditInfo(params)
                } else {
                    EditPersonalInfoEffect.HideLoadingToast(
                        if (result?.errMsg.isNullOrEmpty()) {
                            result?.message
                        } else {
                            result?.errMsg
                        }
                    )
                }

            } catch (e: Exception) {
                // Any exception thrown by the call becomes the same HideLoadingToast effect, with
                // its text taken from NetErrorAnalysis.
                EditPersonalInfoEffect.HideLoadingToast(NetErrorAnalysis.getGetExceptionMessage(e))
            }
            setUiEffect(editInfoEffect)
        }
    }
}
