/*
 * Loads the city list and switches the current city through MainApi. The server result goes
 * through toastHandle, and failures show an error toast instead of propagating.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.baifu.mod.citypicker.bean.CitiesResultBean
import com.alvito.common.viewmodel.XViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.main.api.MainApi

class CityPickerVM : XViewModel() {

    fun getAllCityList(latitude: String, longitude: String): LiveData<CitiesResultBean?> {
        // The LiveData emits exactly one value: either the unwrapped bean, or null after an
        // exception.
        return liveData {
            try {
                val result = MainApi.getSerVice().cityList(hashMapOf<String, Any>("latitude" to latitude, "longitude" to longitude))
                val resultBean = toastHandle<CitiesResultBean>(result)
                emit(resultBean)
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
    }

    /**
     * A null result means either the request or the unwrapping failed. Each failure already showed
     * a toast.
     */
    suspend fun citySwitch(currentCityId: String?): Boolean? {
        val responseX: ResponseX<Boolean>
        try {
            // A null city id is sent as an empty string.
            responseX = MainApi.getSerVice().citySwitch(hashMapOf<String, Any>("cityId" to currentCityId.orEmpty()))
        }catch (e: Exception){
            showErrorToast(e)
            return null
        }
        return try {
            // If the unwrapped value is not a Boolean, the cast throws and this also yields null.
            toastHandle(responseX) as Boolean?
        }catch (e: Exception){
            showErrorToast(e)
            null
        }
    }
}
