/*
 * Builds two lazily created, shared OkHttp clients. The general client uses 13-second timeouts and
 * a full interceptor chain. The download client uses 8-second timeouts and only adds headers.
 * Application interceptors run in the order they are added, before the network interceptors. So
 * headers are added first, then tracing, logging and the optional captcha interceptor see the
 * request.
 */
package com.alvito.lib.nethard.factory

import com.alvito.base.BuildConfig
import com.alvito.lib.nethard.interceptor.ErrorInterceptor
import com.alvito.lib.nethard.interceptor.HeaderInterceptor
import com.alvito.lib.nethard.interceptor.OpenTelemetryInterceptor
import com.alvito.lib.nethard.interceptor.ReLoginInterceptor
import com.safframework.http.interceptor.AndroidLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object OKHttpFactory {
    /**
     * 基本拦截器：读超时、HeaderInterceptor、打印log
     */
    val singleOkHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(13, TimeUnit.SECONDS)
            readTimeout(13, TimeUnit.SECONDS)
            writeTimeout(13, TimeUnit.SECONDS)
            addInterceptor(HeaderInterceptor())
            addInterceptor(OpenTelemetryInterceptor())
            addInterceptor(
                AndroidLoggingInterceptor.build(
                    BuildConfig.DEV_MODE,
                    true
                )
            )
            // Added after logging, so it sits deeper in the chain than the logger.
            addCaptchaInterceptorIfAvailable()
            // Network interceptors see each network-level response, including redirect hops, after
            // every application interceptor has run.
            addNetworkInterceptor(ErrorInterceptor())
            addNetworkInterceptor(ReLoginInterceptor())
        }.build()
    }

    /**
     * 验证码模块存在时才通过反射添加其拦截器
     */
    private fun OkHttpClient.Builder.addCaptchaInterceptorIfAvailable() {
        // The class is looked up by name at runtime, so this module does not need a compile-time
        // dependency on it.
        val captchaInterceptorClass = "com.alvito.lib.captcha.interceptor.CaptchaInterceptor"
        // If the class is missing, cannot be instantiated or is not an Interceptor, the exception
        // is swallowed and the client is built without it.
        try {
            val captcha = Class.forName(captchaInterceptorClass).newInstance()
            addInterceptor(captcha as Interceptor)
        } catch (e: Exception) {
        }
    }

    /**
     * 基本拦截器：读超时、HeaderInterceptor
     */
    val downloadOKHttp: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(8, TimeUnit.SECONDS)
            readTimeout(8, TimeUnit.SECONDS)
            writeTimeout(8, TimeUnit.SECONDS)
            addInterceptor(HeaderInterceptor())
        }.build()
    }
}
