/*
 * Declares the home module's Retrofit endpoints: listing and reading messages, loading grouped app
 * entries, and task sign-in. Callers get an implementation through get() and call each suspend
 * endpoint from a coroutine, receiving its payload wrapped in ResponseX.
 */
package com.alvito.baifude.mod.home.api

import com.alvito.baifude.mod.home.bean.AllAppsBean
import com.alvito.baifude.mod.home.bean.MessageResultBean
import com.alvito.baifude.mod.home.bean.TaskSignInResultBean
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HomeApi {

    @POST("message/front/message/1.0/getMessageList")
    suspend fun getMessageList(@Body map: HashMap<String, String>): ResponseX<MessageResultBean>

    @POST("message/front/message/1.0/readMessage")
    suspend fun readMessage(@Body map: HashMap<String, String>): ResponseX<Boolean>

    companion object {
        // Each call asks Retrofit to build a new proxy for this interface.
        fun get(): HomeApi {
            return RetrofitFactory.get().getRetrofit()
                .create(HomeApi::class.java)
        }
    }

    @GET("cms/front/ecms/getKingKongList")
    suspend fun getKingKongList(
        @Query("style") style:Int
    ): ResponseX<ArrayList<AllAppsBean>>

    /**
     * Map entries become URL query parameters here, while the message calls send their map as the
     * request body.
     */
    @GET("motivation/web/front/signIn/rule/signIn")
    suspend fun taskSignIn(
        @QueryMap params: HashMap<String, String>
    ): ResponseX<TaskSignInResultBean>
}
