/*
 * A view model whose two fetch methods each build a new LiveData that runs a suspend request once
 * observed and emits one value, or null when the request fails. Events change no state. Failures
 * in getVerifyCode show an error toast, while getInfo drops them without a toast.
 */
package com.alvito.user.viewmodle

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.base.model.PersonalInfoModel
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.user.api.UserApi
import com.alvito.user.effect.NoMobileBindVerifyEffect
import com.alvito.user.effect.NoMobileBindVerifyEvent
import com.alvito.user.effect.NoMobileBindVerifyState

class NoMobileBindVerifyVM : YViewModel<NoMobileBindVerifyState, NoMobileBindVerifyEffect, NoMobileBindVerifyEvent>() {
    override fun initState(): NoMobileBindVerifyState {
        return NoMobileBindVerifyState()
    }

    /**
     * Every event is only logged and ignored.
     */
    override fun process(ev: NoMobileBindVerifyEvent) {
        Log.i("TAG", "$")
    }

    fun getVerifyCode(mobile: String): LiveData<ResponseX<Any>?> {
        return liveData {
            try {
                val res = UserApi.serVice.sendModifyCaptcha(mobile)
                emit(res)
            } catch (e: Exception) {
                showErrorToast(e)
                // Emitting null lets observers tell a failed request from a received response.
                emit(null)
            }
        }
    }

    fun getInfo(id: String): LiveData<PersonalInfoModel?> {
        return liveData {
            // runCatching also catches anything thrown by resultHandle, so these failures become
            // null without a toast.
            val result = kotlin.runCatching {
                resultHandle(UserApi.serVice.getPersonalInfo(id))
            }
            emit(result.getOrNull())
        }
    }
}
