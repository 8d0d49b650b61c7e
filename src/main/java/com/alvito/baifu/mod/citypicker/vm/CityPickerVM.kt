/*
 * Turns city-picker events into network calls launched in viewModelScope. A switch event sends the
 * chosen city id, and a load event fetches cities for the given coordinates, reshapes the response
 * in handlerCities and sends it to the UI as a ReplyAllCities effect. An exception in either call
 * is caught and shown as an error toast instead of reaching the caller.
 */
package com.alvito.baifu.mod.citypicker.vm

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.alvito.baifu.mod.citypicker.api.CPApi
import com.alvito.baifu.mod.citypicker.bean.CitiesResultBean
import com.alvito.baifu.mod.citypicker.bean.CityItemBean
import com.alvito.baifu.mod.citypicker.effect.CityPickerEffect
import com.alvito.baifu.mod.citypicker.effect.CityPickerEvent
import com.alvito.baifu.mod.citypicker.effect.CityPickerState
import com.alvito.common.viewmodel.YViewModel

import kotlinx.coroutines.launch

class CityPickerVM : YViewModel<CityPickerState, CityPickerEffect, CityPickerEvent>() {
    override fun initState(): CityPickerState = CityPickerState()

    override fun process(ev: CityPickerEvent) {
        when (ev) {
            is CityPickerEvent.SwitchCity -> {
                // A null city id becomes an empty string, so the request still carries a cityId
                // key.
                citySwitch(currentCityId = ev.cityId.orEmpty())
            }
            is CityPickerEvent.GetAllCity -> {
                getAllCityList(latitude = ev.latitude, longitude = ev.longitude)
            }
        }
    }

    private fun citySwitch(currentCityId: String) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["cityId"] = currentCityId
                // The value returned by resultHandle is not used; an exception from the call or
                // from resultHandle goes to showErrorToast.
                resultHandle(CPApi.get().citySwitch(map))
            } catch (e: Exception) {
                showErrorToast(e)
            }
        }
    }

    private fun getAllCityList(latitude: String, longitude: String) {
        viewModelScope.launch {
            try {
                val param = hashMapOf<String, Any>()
                param["latitude"] = latitude
                param["longitude"] = longitude
                val res = resultHandle(CPApi.get().cityList(map = param))
                // The response is reshaped before it is emitted, so the effect carries
                // positionCity and the flattened cityList.
                val cities = handlerCities(latitude, longitude, res)
                setUiEffect(CityPickerEffect.ReplyAllCities(cities))
            } catch (e: Exception) {
                showErrorToast(e)
            }
        }
    }

    /**
     * Coordinates of exactly "0" and "0" count as no location and clear positionCity; any other
     * pair, even "0.0", builds positionCity from the response's cityId and cityName.
     */
    private fun handlerCities(latitude: String, longitude: String, res: CitiesResultBean?): CitiesResultBean? {
        if (TextUtils.equals(latitude, "0") && TextUtils.equals(longitude, "0")) {
            res?.positionCity = null
        } else {
            val cityItemBean = CityItemBean(res?.cityId, res?.cityName)
            res?.positionCity = cityItemBean
        }
        val listCities = ArrayList<CityItemBean>()
        // A null response or a null or empty cityListMap returns early, leaving cityList
        // untouched.
        if (res?.cityListMap.isNullOrEmpty()) {
            return res
        }
        // Groups are appended in order and null or empty groups are skipped; groups of 2 and 3
        // cities give a flat list of 5.
        res?.cityListMap?.forEach {
            if (!it.cityList.isNullOrEmpty()) {
                listCities.addAll(it.cityList!!)
            }
        }
        res?.cityList = listCities
        return res
    }
}
