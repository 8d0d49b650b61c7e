/*
 * Switches the mall index page to the selected city by posting its id, then emits a city-switch
 * effect and reloads the page.
 */
package com.alvito.main.viewmodel

import com.alvito.base.model.MainCityModel
import com.alvito.main.api.MainApi
import com.alvito.main.effect.MallIndexPageEffect

import java.util.HashMap

/**
 * desc   : citySwitch
 */
class MallIndexPageVMCitySwitch(private val city: MainCityModel, private val vm: MallIndexPageVM) {

    suspend fun run() {
        // Any exception from the request or a later step skips the remaining steps and shows an
        // error toast instead.
        try {
            val map = hashMapOf<String, Any>()
            map["cityId"] = city.currentCityId.toString()
            val response = MainApi.getSerVice().citySwitch(map)
            vm.resultHandle(response)
            city.toDfflUser(false)
            vm.setUiEffect(MallIndexPageEffect.ReplayCitySwitch(city))
            vm.reLoad()
        } catch (e: Exception) {
            vm.showErrorToast(e)
        }
    }
}
