/*
 * Retrofit service with two POST endpoints that return Observable ResponseX results: one sends no
 * body, the other sends a caller-built map as its body.
 */
package com.alvito.lib.nethard.netapi

import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface NetApi {
    @POST("df-gw/user/login/access")
    fun updateAppUserAccess(): Observable<ResponseX<Any>>

    @POST("user/gateway/message/errorRecord4App")
    fun exceptionReporting(
        @Body map: HashMap<String, Any>
    ): Observable<ResponseX<Any>>

    companion object {
        // Creates a new service proxy from RetrofitFactory's Retrofit instance on each call.
        fun get(): NetApi {
            return RetrofitFactory.get()
                .getRetrofit().create(NetApi::class.java)
        }
    }
}
