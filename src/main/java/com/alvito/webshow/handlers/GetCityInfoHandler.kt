/*
 * Replies to the page with the stored user's current city name, the city id as a string, and a
 * province parsed from the user's address field.
 */
package com.alvito.webshow.handlers

import com.alvito.base.usermanager.UserManager
import com.alvito.webshow.handmodule.BaseJSBackData
import com.alvito.webshow.handmodule.CityData
import com.alvito.webshow.interfaces.CallBackFunction

class GetCityInfoHandler : ImpIRegisterHandler() {

    override fun handler(data: String?, function: CallBackFunction?) {
        val user = UserManager.getManager().user

        var province: CityData.Province? = null
        // A parse exception is printed and province stays null, so the reply is still sent.
        try {
            province = pacerJson(user.address, CityData.Province::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        function?.onCallBack(BaseJSBackData(CityData(user.currentCityName, user.currentCityId.toString(), province)))
    }
}
