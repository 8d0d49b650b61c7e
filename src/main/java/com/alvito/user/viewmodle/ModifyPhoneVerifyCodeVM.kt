/*
 * Wraps three UserApi calls (sending a modify captcha, checking it, and editing user info) as
 * LiveData results. Each liveData block runs the request, passes its result to resultHandle and
 * emits true. Any exception from either step instead goes to showErrorToast and emits false.
 */
package com.alvito.user.viewmodle

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.YViewModel
import com.alvito.user.api.UserApi
import com.alvito.user.effect.ModifyPhoneVerifyCodeEffect
import com.alvito.user.effect.ModifyPhoneVerifyCodeEvent
import com.alvito.user.effect.ModifyPhoneVerifyCodeState
import java.util.HashMap

class ModifyPhoneVerifyCodeVM : YViewModel<ModifyPhoneVerifyCodeState, ModifyPhoneVerifyCodeEffect, ModifyPhoneVerifyCodeEvent>() {


    override fun process(ev: ModifyPhoneVerifyCodeEvent) {
        Log.i("TAG-p", "process")
    }

    override fun initState(): ModifyPhoneVerifyCodeState = ModifyPhoneVerifyCodeState()

    fun getVerifyCode(mobile: String): LiveData<Boolean> = liveData {
        try {
            val result = UserApi.serVice.sendModifyCaptcha(mobile)
            resultHandle(result)
            emit(true)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(false)
        }
    }

    /**
     * Sends the mobile together with the entered captcha, so the server checks the code against
     * that number.
     */
    fun checkModifyCaptcha(mobile: String, captcha: String): LiveData<Boolean> = liveData {
        try {
            val result = UserApi.serVice.checkModifyCaptcha(mobile, captcha)
            resultHandle(result)
            emit(true)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(false)
        }
    }

    /**
     * The params map goes to the API unchanged, and its keys and values are not checked here.
     */
    fun editUserInfo(params: HashMap<String, Any>): LiveData<Boolean> = liveData {
        try {
            val result = UserApi.serVice.editUserInfo(params)
            resultHandle(result)
            emit(true)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(false)
        }
    }


}
