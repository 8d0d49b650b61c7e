package com.alvito.main.viewmodel

import com.alvito.main.api.MainApi
import com.alvito.main.bean.LocationLbsUserPositionBean

suspend fun MainVM.locationSave1(result: LocationLbsUserPositionBean) {
    // Any failure, including a failed request, is caught here and then ignored.
    runCatching {
        val mapParams = HashMap<String, Any?>().apply {
            this["latitude"] = result.latitude
            this["longitude"] = result.longitude
            // The templates send a null id as the text "null". The name fields, except cityName,
            // have no template and stay null.
            this["provinceId"] = "${result.provinceId}"
            this["provinceName"] = result.provinceName
            this["cityId"] = "${result.cityId}"
            this["cityName"] = "${result.cityName}"
            this["regionId"] = "${result.regionId}"
            this["regionName"] = result.regionName
            this["streetId"] = "${result.streetId}"
            this["streetName"] = result.streetName
            this["poiName"] = result.address
            this["address"] = result.address
        }
        MainApi.serVice.locationSave(mapParams as HashMap<String, Any>)
    }.onSuccess {
    }.onFailure {
    }
}
