package com.alvito.webshow.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.webshow.api.WebApi

/**
 *WebViewVM 主界面业务
 */
class WebViewVM : XViewModel() {

    /**
     * Runs the request when the LiveData is first observed; emits true once the call and
     * toastHandle return, and false if either throws.
     */
    fun citySwitch(cityId: String): LiveData<Boolean> =
        liveData {
            try {
                val result = WebApi.serVice.citySwitch(cityId)
                val dataS = toastHandle(result, false)
                emit(true)
            } catch (e: Exception) {
                emit(false)
            }
        }

}
