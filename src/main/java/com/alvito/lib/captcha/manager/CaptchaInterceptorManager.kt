/*
 * Supplies the captcha OkHttp interceptor by loading CaptchaInterceptor reflectively; a flag
 * records that one was requested until resetRegistration clears it.
 */
package com.alvito.lib.captcha.manager

import okhttp3.Interceptor

object CaptchaInterceptorManager {

    private var isRegistered = false

    fun registerInterceptor(): Interceptor {
        if (!isRegistered) {
            isRegistered = true
        }

        // Each call creates a fresh instance; the flag does not cache it.
        return try {
            val clazz = Class.forName("com.alvito.lib.captcha.interceptor.CaptchaInterceptor")
            clazz.newInstance() as Interceptor
        } catch (e: Exception) {
            // If the class is absent or fails to instantiate, requests pass through unchanged.
            Interceptor { chain -> chain.proceed(chain.request()) }
        }
    }

    fun isInterceptorRegistered(): Boolean {
        return isRegistered
    }

    fun resetRegistration() {
        isRegistered = false
    }
}
