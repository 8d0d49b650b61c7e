/*
 * Declares the Retrofit call that posts the chosen cityId as a form field and returns a
 * ResponseX<Boolean>; being suspend, it must be called from a coroutine.
 */
package com.alvito.webshow.api

import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WebApi {
    /**
     * 切换城市
     */
    @FormUrlEncoded
    @POST("df-gw/location/lbs/updatecurrentcity")
    suspend fun citySwitch(@Field("cityId") cityId: String): ResponseX<Boolean>

    companion object {
        // Each read calls create again and so yields a new proxy.
        val serVice: WebApi
            get() = RetrofitFactory.get().getRetrofit().create(WebApi::class.java)
    }
}
