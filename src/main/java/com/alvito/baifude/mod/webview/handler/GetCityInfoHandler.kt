/*
 * Answers a web page's bridge call for the user's current city. handle picks a city id and, in a
 * coroutine on the main thread, observes the LiveData from getCityAddress. onCityData turns the
 * emitted province data into a response under the "response" key and then releases the request.
 * getCityAddress emits exactly one value on every path: the data when the API code matches
 * CODE_00, otherwise null. Because of that, both success and failure reach onCityData.
 */
package com.alvito.baifude.mod.webview.handler

import android.text.TextUtils
import androidx.lifecycle.liveData
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.api.WebApi
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.busicess.CityDetailBean
import com.alvito.baifude.mod.webview.bean.busicess.CityDetailResponse
import com.alvito.baifude.mod.webview.bean.busicess.ProvinceResponseData
import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.utils.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetCityInfoHandler: IRouterHandler {
    override fun handle(request: Request, result: Result) {
        // The callback tag goes into every response, success or failure, so the page can match the
        // reply to its call.
        val callTag = request.getString("callbackTag")
        val user = UserManager.getManager().user
        // Fall back to city 145 when the user has no current city
        val cityId = if (user.currentCityId == 0L) 145L else user.currentCityId
        // LiveData.observeForever must be called on the main thread, which is why the coroutine
        // uses Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The observer has no lifecycle owner, so it stays active and receives the single
                // value as soon as the liveData block emits it.
                getCityAddress(cityId).observeForever {
                    onCityData(result,callTag,request,it)
                }
            }catch (e:Throwable){
                result.putExtra("response",JSResponseBuilder<Any>().buildNormalFailed(callTag))
                RouterHelper.release(request)
            }
        }
    }
    /**
     * A null city argument and a missing city bean both end in the failed response. A missing
     * province bean only leaves provinceName null.
     */
    private fun onCityData(result:Result,callTag:String?, request: Request,city: ProvinceResponseData?){
        val cityBean = city?.city
        val provinceBean = city?.province
        if (cityBean == null){
            result.putExtra("response",JSResponseBuilder<Any>().buildNormalFailed(callTag))
            RouterHelper.release(request)
            return
        }
        val address = CityDetailBean().apply {
            cityId = cityBean.id
            cityName = cityBean.cityName
            provinceId = cityBean.provinceId
            provinceName = provinceBean?.provinceName
        }
        // The city name is written to both city and cityName, and the nested address bean carries
        // the province details.
        val response = CityDetailResponse().apply {
            cityId = cityBean.id
            this.city = cityBean.cityName
            cityName = cityBean.cityName
            this.address = address
        }
        result.putExtra("response",JSResponseBuilder<Any>()
            .setCallbackTag(callTag)
            .setCode(JSResponseCode.SUCCESS.code)
            .setMessage("success")
            .setResponse(response)
            .buildResponse()
        )
        RouterHelper.release(request)
    }
    /**
     * The liveData builder starts its block when it gets its first active observer, which
     * observeForever supplies. handle always passes a non-null id.
     */
    private fun getCityAddress(currentCityId:Long?) =
        liveData {
            try {
                val hashMap = HashMap<String, Any?>()
               hashMap["cityId"] = currentCityId
                val cityAddress =  WebApi.get().getCityAddress(hashMap)
                // TextUtils.equals accepts null, so a null response, whose code is then null,
                // fails the match and emits null.
                if (TextUtils.equals(HttpStatusCode.CODE_00.code,
                        cityAddress?.code)) {
                    emit(cityAddress?.data)
                }else{
                    emit(null)
                }
            }catch (e:Exception){
                emit(null)
            }
        }

}
