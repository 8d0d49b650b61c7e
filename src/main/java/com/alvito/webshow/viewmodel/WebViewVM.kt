/*
 * Asks the web service to switch to a city and returns a LiveData that emits true once the call
 * returns, or false if it throws.
 */
package com.alvito.webshow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.webshow.api.WebApi

class WebViewVM : XViewModel() {
    fun citySwitch(cityId: String): LiveData<Boolean> {
        return liveData {
            try {
                val response = WebApi.serVice.citySwitch(cityId)
                val b = toastHandle(response, false) as Boolean?
                emit(true)
            } catch (e: Exception) {
                emit(false)
            }
        }
    }
}
