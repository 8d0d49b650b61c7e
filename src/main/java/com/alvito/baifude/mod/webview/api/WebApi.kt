/*
 * Declares the suspend Retrofit endpoints the web view module calls: logout,
 * province/city/district lookup, switching the current city, the cart item count, and generic GET
 * and POST passthroughs. For the passthroughs, the caller supplies the full url, the headers and
 * the query map or body at call time. Every method returns its payload wrapped in ResponseX.
 * Callers get an implementation from the companion's get(), which builds it from the Retrofit
 * instance held by RetrofitFactory.
 */
package com.alvito.baifude.mod.webview.api

import com.alvito.baifude.mod.webview.bean.busicess.ProvinceResponseData
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface WebApi {
    @POST("user/login/app/v2/out")
    suspend fun logoutV2(@Body map: HashMap<String, Any>): ResponseX<Any>

    /**
     * 获取省市区
     */
    @POST("df-gw/location/area/aggareaquery")
    suspend fun getCityAddress(@Body map: HashMap<String, Any?>): ResponseX<ProvinceResponseData>

    /**
     * 切换城市
     */
    @POST("df-gw/location/lbs/updatecurrentcity")
    suspend fun citySwitch(@Body map: HashMap<String, String>): ResponseX<Boolean>

    /**
     * Sends no parameters and reads the cart item count as an Int inside ResponseX.
     */
    @POST("gw/app/newCartContract/userCartItemCount")
    suspend fun getCartCount(): ResponseX<Int>

    /**
     * 通用请求(GET)
     * @param url 请求地址
     * @param headers 请求头
     * @param queries Query 参数
     */
    @GET
    suspend fun fetchBizDataGet(
        @retrofit2.http.Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any?>,
    ): ResponseX<Any>

    /**
     * 通用请求(POST)
     * @param url 请求地址
     * @param headers 请求头
     * @param body 请求参数体
     */
    @POST
    suspend fun fetchBizDataPost(
        @retrofit2.http.Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): ResponseX<Any>

    companion object {
        fun get(): WebApi {
            // Calls create on every get() call instead of keeping the result, and relative paths
            // resolve against the base URL of the factory's Retrofit instance.
            return RetrofitFactory.get().getRetrofit().create(WebApi::class.java)
        }
    }
}
