package com.alvito.bfd.mod.ucenter.vm

import com.alvito.bfd.mod.ucenter.api.UCenterApi

internal suspend fun UserCenterVM.loadAllCityList(
    latitude: String?,
    longitude: String?,
) {
    try {
        // Null coordinates are still put in the map under their keys; any exception goes to
        // handleException.
        val params = HashMap<String, Any?>()
        params["latitude"] = latitude
        params["longitude"] = longitude
        val api = UCenterApi.get().cityList(params)
        resultHandle(api)
    } catch (ex: Exception) {
        handleException(ex)
    }
}
