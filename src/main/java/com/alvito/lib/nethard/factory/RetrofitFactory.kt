/*
 * Caches Retrofit instances by base URL, so each domain reuses one instance. Every cached instance
 * uses Gson conversion. The domain instances also get RxJava2 call adapters and share the general
 * OkHttp client. get() returns a process-wide factory that is created on first access.
 * Construction pre-builds the default-domain entry. reSetRetrofit empties the cache, so later
 * calls rebuild instances from the current client.
 */
package com.alvito.lib.nethard.factory

import com.alvito.base.consts.UrlConst
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory {

    /**
     * 缓存lib层Retrofit，key:DOMAIN
     */
    private val mRetrofitMap: MutableMap<String, Retrofit> = mutableMapOf()

    init {
        getRetrofit()
    }

    /**
     * 获取默认域名Retrofit
     */
    fun getRetrofit(baseUrl: String = UrlConst.BASE_URL): Retrofit {
        // A cache miss builds the instance and stores it, so the next call with the same URL
        // returns that exact object.
        val retrofit: Retrofit
        if (mRetrofitMap[baseUrl] != null) {
            retrofit = mRetrofitMap[baseUrl]!!
        } else {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OKHttpFactory.singleOkHttpClient)
                .build()
            mRetrofitMap[baseUrl] = retrofit
        }
        return retrofit
    }

    fun reSetRetrofit() {
        // This also drops the download entry, because it shares the same map.
        mRetrofitMap.clear()
    }

    /**
     * 下载文件Retrofit
     */
    fun getDownloadRetrofit(baseUrl: String = UrlConst.BASE_URL): Retrofit {
        // Stored under a fixed key rather than a URL, so the first call builds it and later calls
        // return that instance.
        if (mRetrofitMap["download-retrofit"] != null) {
            return mRetrofitMap["download-retrofit"]!!
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(OKHttpFactory.downloadOKHttp)
            .build()
        mRetrofitMap["download-retrofit"] = retrofit
        return retrofit
    }


    companion object {
        private var instance: RetrofitFactory? = null
            get() {
                if (field == null) {
                    field = RetrofitFactory()
                }
                return field
            }

        fun get(): RetrofitFactory {
            return instance!!
        }
    }
}
