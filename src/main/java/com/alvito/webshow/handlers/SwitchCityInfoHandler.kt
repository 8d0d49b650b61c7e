/*
 * Switches the current city from a JS request. A positive cityId and the city name go into a
 * MainCityModel, which is passed to toDfflUser(false). The id is then sent as a string to
 * citySwitch on the host's view model. No reply is sent.
 */
package com.alvito.webshow.handlers

import com.alvito.base.model.MainCityModel
import com.alvito.webshow.handbean.CityBean
import com.alvito.webshow.interfaces.CallBackFunction
import com.alvito.webshow.main.WebViewActivityShow
import com.alvito.webshow.viewmodel.WebViewVM

class SwitchCityInfoHandler : ImpIRegisterHandler() {
    override fun handler(data: String?, function: CallBackFunction?) {
        if (null == act)
            return
        val bean = pacerJson(data, CityBean::class.java)
        bean?.let {
            // Data without a cityId keeps the default 0, and a zero or negative id skips the
            // switch.
            if (bean.cityId > 0L) {
                var mainCityModel = MainCityModel()
                mainCityModel.currentCityId = bean.cityId
                // A null city name is stored as an empty string.
                mainCityModel.currentCityName = bean.city ?: ""
                mainCityModel.toDfflUser(false)
                changeCity(mainCityModel.currentCityId.toString())
            }
        }
    }

    /**
     * Hosts that are not WebViewActivityShow are skipped silently.
     */
    private fun changeCity(city: String) {
        if (act != null && act is WebViewActivityShow) {
            (act as WebViewActivityShow).mVM.citySwitch(city);
        }

    }
}
