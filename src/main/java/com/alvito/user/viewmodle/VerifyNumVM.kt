/*
 * Requests SMS verification codes for the forgot-password and activation flows. Each method builds
 * its parameter map, then returns a LiveData whose block runs the request, emits the
 * skipResultHandle result, or shows an error toast and emits null. Observers must treat null as
 * failure. Event processing only logs, and the initial state is a default VerifyNumState.
 */
package com.alvito.user.viewmodle

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.user.api.UserApi
import com.alvito.user.effect.VerifyNumEffect
import com.alvito.user.effect.VerifyNumEvent
import com.alvito.user.effect.VerifyNumState

class VerifyNumVM: YViewModel<VerifyNumState, VerifyNumEffect, VerifyNumEvent>() {
    override fun process(ev: VerifyNumEvent) {
        Log.i("TAG--","VerifyNumEvent")
    }

    override fun initState(): VerifyNumState {
        return VerifyNumState()
    }

    /**
     * 获取验证码 - 忘记密码
     */
    fun getCodeFgt(phoneNum: String): LiveData<ResponseX<Boolean>?> {
        // The map is built eagerly, but the request runs only once the returned LiveData gets an
        // active observer.
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["mobile"] = phoneNum
        hashMap["productType"] = "BFD"
        hashMap["sceneCode"] = 6
        hashMap["checkPopCaptcha"] = true

        return liveData {
            try {
                emit(
                    skipResultHandle(
                        UserApi.serVice
                            .getSms(hashMap)
                    )
                )
            } catch (e: Exception) {
                showErrorToast(e)
                // Emitting null gives observers a value on failure instead of leaving them
                // waiting.
                emit(null)
            }
        }
    }

    /**
     * 获取验证码 - 激活
     */
    fun getCodeActive(phoneNum: String): LiveData<ResponseX<Boolean>?> {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["mobile"] = phoneNum
        // Unlike getCodeFgt, activation sends source instead of productType and sceneCode.
        hashMap["source"] = 2
        hashMap["checkPopCaptcha"] = true

        return liveData {
            try {
                emit(
                    skipResultHandle(
                        UserApi.serVice
                            .activeNum(hashMap)
                    )
                )
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
    }
}
