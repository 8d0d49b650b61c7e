/*
 * Switches the app's current city at a web page's request. The JSON under "request" supplies a
 * city id and name, and a SUCCESS or FAILED reply goes back under "response", tagged with
 * callbackTag. On success the city is cached in MMKV and handed to the user via toDfflUser. It is
 * then announced through a sticky EventBus event and a LiveEventBus post from changeCity.
 */
package com.alvito.baifude.mod.webview.handler

import android.text.TextUtils
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.global.event.GenericsEventBuilder
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.busicess.SwitchCityRequestBean
import com.alvito.baifude.mod.webview.event.JSSwitchCityEvent
import com.alvito.base.model.MainCityModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import org.greenrobot.eventbus.EventBus

class SwitchCityInfoHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val callbackTag = request.getString("callbackTag")
        val subRequestString = request.getString("request")
        val bean = LocalJsonUtils.json2bean(
            subRequestString,
            SwitchCityRequestBean::class.java
        )

        val builder = JSResponseBuilder<Any>().setCallbackTag(callbackTag)
        // Only a positive id that differs from the user's current city is applied. With a current
        // city of 10, a cityId of 10 or 0 yields FAILED and changes nothing.
        if (bean != null && bean.cityId > 0
            && bean.cityId != UserManager.getManager().user.currentCityId
        ) {
            val mainCityModel = MainCityModel()
            mainCityModel.currentCityId = bean.cityId
            mainCityModel.currentCityName = bean.city
            //缓存起来
            MmkvHelper.getInstance().putObject("key_location_city", mainCityModel)
            //同步user
            mainCityModel.toDfflUser(false)
            //刷新界面
            changeCity(mainCityModel.currentCityId.toString())
            // Neither reply sets a message; only the code and callbackTag are filled in.
            result.putExtra(
                "response",
                builder.setCode(JSResponseCode.SUCCESS.code).buildResponse()
            )
            RouterHelper.release(request)
        } else {
            result.putExtra(
                "response",
                builder.setCode(JSResponseCode.FAILED.code).buildResponse()
            )
            RouterHelper.release(request)
        }
    }


    private fun changeCity(currentCityId: String?) {
        if (TextUtils.isEmpty(currentCityId)) return
        val jsEv = JSSwitchCityEvent()
        // Name and id are read back from UserManager, not from the cached model, so both events
        // carry whatever the user holds after toDfflUser. The argument is used only for the
        // emptiness check.
        jsEv.cityName = UserManager.getManager().user.currentCityName
        jsEv.cityId = UserManager.getManager().user.currentCityId
        // postSticky keeps this event so that subscribers registering later still receive the
        // latest switch.
        EventBus.getDefault().postSticky(GenericsEventBuilder.build(jsEv))
        val ev = SwitchCityEvent()
        ev.cityId = UserManager.getManager().user.currentCityId
        ev.cityName = UserManager.getManager().user.currentCityName
        // Observers of the "ev_action_city_switch_reload" key receive the same city as a
        // SwitchCityEvent.
        LiveEventBus.get<Any>("ev_action_city_switch_reload")
            .post(ev)
    }

}
