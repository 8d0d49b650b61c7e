/*
 * Holds one shared Retrofit on UrlConst.BASE_URL with Gson conversion, a coroutine call adapter
 * and the OkHttpManager client, and creates service interfaces from it.
 */
package com.alvito.http.retrofit

import com.alvito.base.consts.UrlConst
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor() {

    private var retrofit: Retrofit? = null

    companion object {
        var TAG = "============"

        val retrofitManager: RetrofitManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitManager()
        }
    }

    @Singleton
    fun getRetrofit(): Retrofit {
        if (null != retrofit) {
            return retrofit!!
        }

        // The second client() call replaces the first, so requests use OkHttpManager's client.
        retrofit = Retrofit.Builder()
                .baseUrl(UrlConst.BASE_URL)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(OkHttpManager.manager.getOkHttpClient())
                .build()
        return retrofit!!
    }

    fun resetRetrofit() {
        // Rebuilds every time it is called and picks up whatever client OkHttpManager currently
        // caches, such as the logging one after resetOkHttp.
        retrofit = Retrofit.Builder()
                .baseUrl(UrlConst.BASE_URL)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(OkHttpManager.manager.getOkHttpClient())
                .build()
    }


    /**
     * Each call creates a new service proxy from the cached or newly built Retrofit.
     */
    fun <T> getService(service: Class<T>): T {
        return getRetrofit().create(service)
    }

}
