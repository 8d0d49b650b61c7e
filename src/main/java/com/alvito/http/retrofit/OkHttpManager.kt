/*
 * Keeps one lazily created OkHttpClient with 8-second connect, read and write timeouts and a
 * header interceptor. getOkHttpClient builds and caches it on the first call, with the SSL setup
 * from TrustManager. resetOkHttp replaces the cached client with one that adds a logging
 * interceptor and sets no custom SSL. After that, later getOkHttpClient calls return the logging
 * client.
 */
package com.alvito.http.retrofit

import com.alvito.http.retrofit.interceptor.HeaderInterceptor
import com.safframework.http.interceptor.AndroidLoggingInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class OkHttpManager private constructor() {

    private val CONNECT_TIMEOUT = 8L

    private val READ_TIMEOUT = 8L

    private val WRITE_TIMEOUT = 8L

    private var httpClient: OkHttpClient? = null


    companion object{

        /**
         * The SYNCHRONIZED lazy mode makes concurrent first accesses share one instance.
         */
        val manager : OkHttpManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            OkHttpManager()
        }
    }

    @Singleton
    fun getOkHttpClient(): OkHttpClient {
        // Returns the cached client, so the SSL and interceptor settings stay fixed after the
        // first call until resetOkHttp runs.
        if (null != httpClient) {
            return httpClient!!
        }

        val builder: OkHttpClient.Builder =
                OkHttpClient.Builder()
                        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)

        /**
         * 添加 https 证书
         */
        val sslContext: SSLContext = TrustManager.getSSLContext()
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
        val trustManager: X509TrustManager = TrustManager.getTrustManager()
        builder.sslSocketFactory(sslSocketFactory, trustManager).addInterceptor(HeaderInterceptor())
        httpClient = builder.build()
        return httpClient!!

    }


    // 重置okhttp 为调试模式
    fun resetOkHttp(): OkHttpClient {

        val builder: OkHttpClient.Builder =
                OkHttpClient.Builder()
                        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                        .addInterceptor(AndroidLoggingInterceptor.build(true, true))
                        .addInterceptor(HeaderInterceptor())
        // Overwrites the shared client. A Retrofit that is already built keeps the old client
        // until RetrofitManager.resetRetrofit is called.
        httpClient = builder.build()
        return httpClient!!
    }

}
