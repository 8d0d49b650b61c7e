/*
 * Asks UserApi to send a modify captcha to a mobile number and reports through LiveData whether
 * the call succeeded.
 */
package com.alvito.user.viewmodle

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.user.api.UserApi

class ModifyPhoneNumberVM : XViewModel() {

    fun getVerifyCode(mobile: String): LiveData<Boolean> = liveData {
        try {
            val result = UserApi.serVice.sendModifyCaptcha(mobile)
            toastHandle(result)
            // True is emitted only after both the request and toastHandle return without throwing.
            emit(true)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(false)
        }
    }
}
