/*
 * Declares the Retrofit endpoints for fetching all cities and switching the current city. Both are
 * suspend POST calls that send a map as the request body and return results wrapped in ResponseX.
 */
package com.alvito.baifu.mod.citypicker.api

import com.alvito.baifu.mod.citypicker.bean.CitiesResultBean
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import retrofit2.http.Body
import retrofit2.http.POST

interface CPApi {

    /**
     * 获取全部城市 (支持城市定位)
     */
    @POST("/df-gw/location/area/getcitylist")
    suspend fun cityList(
        @Body map: HashMap<String, Any>,
    ): ResponseX<CitiesResultBean>

    /**
     * 切换城市
     */
    @POST("/df-gw/location/lbs/updatecurrentcity")
    suspend fun citySwitch(
        @Body map: HashMap<String, Any>,
    ): ResponseX<Boolean>

    companion object {
        // Each call runs Retrofit.create on the factory's Retrofit instance, so a new proxy is
        // built every time.
        fun get(): CPApi =
            RetrofitFactory.get().getRetrofit().create(CPApi::class.java)
    }
}
