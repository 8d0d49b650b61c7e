package com.alvito.main.viewmodel

import com.alvito.baifu.mod.citypicker.bean.CitiesResultBean
import com.alvito.base.model.MainCityModel
import com.alvito.main.api.MainApi

suspend fun MainVM.getAllCityList1(latitude: String, longitude: String, locationCity: MainCityModel) {
    try {
        val mapParams = HashMap<String, Any>().apply {
            this["latitude"] = latitude
            this["longitude"] = longitude
        }
        // A result of any other type throws ClassCastException, which the catch logs, so
        // handlerCity is skipped.
        val repository = resultHandle(MainApi.serVice.cityList(mapParams)) as CitiesResultBean
        handlerCity(repository, locationCity)
    } catch (e: Exception) {
        logException(e)
    }
}
