/*
 * Backs a captcha flow for binding a mobile number: it sends a code, checks it, edits user info
 * and loads a personal profile. Each method wraps one UserApi call in a liveData builder, so the
 * request runs once the returned LiveData is observed, and failures come out as a null emission
 * rather than a thrown exception.
 */
package com.alvito.user.viewmodle

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alvito.base.model.PersonalInfoModel
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.user.api.UserApi
import com.alvito.user.effect.NoMobileBindCheckCodeEffect
import com.alvito.user.effect.NoMobileBindCheckCodeEvent
import com.alvito.user.effect.NoMobileBindCheckCodeState

class NoMobileBindCheckCodeVM :
    YViewModel<NoMobileBindCheckCodeState, NoMobileBindCheckCodeEffect, NoMobileBindCheckCodeEvent>() {
    /**
     * Events are not acted on here; each one is only logged.
     */
    override fun process(ev: NoMobileBindCheckCodeEvent) {
        Log.i("TAG", "$")
    }

    override fun initState() = NoMobileBindCheckCodeState()


    //获取验证码
    fun getVerifyCode(mobile: String) = liveData<ResponseX<Any>?> {
        try {
            val response = UserApi.serVice.sendModifyCaptcha(mobile)
            emit(response)
        } catch (e: Exception) {
            // Any exception is reported through showErrorToast, then null is emitted, so observers
            // must read null as failure.
            showErrorToast(e)
            emit(null)
        }
    }


    /**
     * 校验
     */
    fun checkModifyCaptcha(mobile: String, captcha: String) = liveData<ResponseX<Any>?> {
        try {
            val response = UserApi.serVice.checkModifyCaptcha(mobile, captcha)
            emit(response)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }

    /**
     * 修改用户信息
     */
    fun editUserInfo(params: HashMap<String, Any>) = liveData<ResponseX<Any>?>{
        try {
            val response = UserApi.serVice.editUserInfo(params)
            emit(response)
        }catch (e: Exception){
            showErrorToast(e)
            emit(null)
        }
    }


    /**
     * 获取用户信息
     */
    fun getInfo(id: String): LiveData<PersonalInfoModel?> =
        liveData<PersonalInfoModel?> {
            val response = kotlin.runCatching {
                // Any throw from the request, resultHandle or the cast is captured by runCatching.
                resultHandle(UserApi.serVice.getPersonalInfo(id)) as PersonalInfoModel

            }
            // Unlike the other methods, a failure here emits null without showing a toast.
            emit(response.getOrNull())
    }
}
