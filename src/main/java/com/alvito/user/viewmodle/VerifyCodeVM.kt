/*
 * Wraps SMS-code requests to UserApi.serVice in coroutine-backed LiveData. Two functions fetch a
 * code for a phone number, and two submit a code for checking. There is one pair for Fgt and one
 * for Active. Each block runs once an observer is active and emits a single value. If anything
 * throws, it calls showErrorToast and emits false or null, so observers never receive the
 * exception.
 */
package com.alvito.user.viewmodle

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.user.api.UserApi

class VerifyCodeVM : XViewModel() {

    /**
     * The caller builds the whole request map, and verifySms receives it unchanged.
     */
    fun verifyCodeFgt(map: HashMap<String, Any>): LiveData<Boolean> = liveData {
        try {
            val verify = UserApi.serVice.verifySms(map)

            // The code counts as verified only when the handled response reports success
            emit(toastResultHandle(verify) != null)

        } catch (e: Exception) {
            showErrorToast(e)
            emit(false)
        }
    }

    /**
     * Builds the request from the phone number and entered code, plus fixed activeType and source
     * values.
     */
    fun verifyCodeActive(phoneNum: String, text: String): LiveData<Boolean> = liveData {
        try {
            val map = HashMap<String, Any>()
            map["activeType"] = 3
            map["code"] = text
            map["mobile"] = phoneNum
            map["source"] = 2

            val verify = UserApi.serVice.activeVerifySms(map)

            emit(toastResultHandle(verify) != null)

        } catch (e: Exception) {
            showErrorToast(e)
            emit(false)
        }
    }

    /**
     * A null from this LiveData means either the request threw or toastResultHandle returned null.
     */
    fun getCodeFgt(phoneNum: String): LiveData<ResponseX<Boolean>?> = liveData {
        try {
            val map = HashMap<String, Any>()
            map["mobile"] = phoneNum
            map["productType"] = "BFD"
            map["sceneCode"] = 6
            map["checkPopCaptcha"] = true


            val login = UserApi.serVice.getSms(map)

            emit(toastResultHandle(login))
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }

    /**
     * Unlike getCodeFgt, sends only mobile, source and checkPopCaptcha, and calls activeNum
     * instead of getSms.
     */
    fun getCodeActive(phoneNum: String): LiveData<ResponseX<Boolean>?> = liveData {
        try {
            val map = HashMap<String, Any>()
            map["mobile"] = phoneNum
            map["source"] = 2

            map["checkPopCaptcha"] = true

            val login = UserApi.serVice.activeNum(map)

            emit(toastResultHandle(login))
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }

}
