/*
 * Copies the current request and appends device, app, language, tracing and user headers, then
 * proceeds with the rebuilt request. The device number comes from DeviceUtils first, then from the
 * "appKey" value stored in MMKV, and finally from the current time in milliseconds. User-dependent
 * headers are added only when their value is non-empty: Short-Domain and company, Access-Domain
 * and User-Token. The gray tag is added only when gray control is switched on.
 */
package com.alvito.lib.nethard.interceptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.alvito.baifude.mod.global.environment.DevelopControlProvider
import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import kotlin.math.floor
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request, so a change in the stored fallback is picked up without
        // restarting.
        var deviceId = DeviceUtils.getUniqueDeviceId()
        if(deviceId.isNullOrEmpty()) {
            deviceId = MmkvHelper.getInstance().getObject("appKey", String::class.java)
        }
        val channel = EnvStoreProvider.getEnvType().k

        // addHeader appends, so a same-named header already on the incoming request stays next to
        // the one added here.
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("Device-Type", "android")
            .addHeader("Accept", "application/json")
            .addHeader("Device-No", if (deviceId.isNullOrEmpty()) System.currentTimeMillis().toString() else deviceId)
            .addHeader("Channel", channel)
            .addHeader("Model", DeviceUtils.getModel())
            .addHeader("Spec-OS", DeviceUtils.getSDKVersionName())
            .addHeader("Spec-Mobile", DeviceUtils.getModel())
            .addHeader("Manufacturer", DeviceUtils.getManufacturer())
            .addHeader("lang", LanguageUtil.getStaticLanguage())
            .addHeader("X-B3-TraceId", randomTraceId())
            .addHeader("appVersion", AppUtils.getAppVersionName())

        val shortDomain = UserManager.getManager().user.shortDomain
        if (DevelopControlProvider.isNetGrayControlOpened()) {
            requestBuilder.addHeader("tag-group","gray")
        }
        if (shortDomain.isNullOrEmpty().not()) {
            // The same short domain value is sent under two header names.
            requestBuilder.addHeader("Short-Domain", shortDomain!!)
                .addHeader("company", shortDomain)
        }
        val accessDomainInfo = UserManager.getManager().user.accessDomainInfo
        if (accessDomainInfo.isNullOrEmpty().not()) {
            requestBuilder.addHeader("Access-Domain", accessDomainInfo!!)
        }
        val token = UserManager.getManager().user.token
        if (token.isNullOrEmpty().not()) {
            requestBuilder.addHeader("User-Token", token!!)
        }

        requestBuilder.addHeader("terminal", "bfdapp")
            .addHeader("productType", "BFD")

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Builds a 16-character lowercase hex string to use as the trace id.
     */
    private fun randomTraceId(): String {
        var result = ""
        try {
            var charList =
                arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f")
            var length = 16
            for (i in 0 until length) {
                // Math.random() is below 1, so the index stays in 0..15; for example, 0.73 * 16 =
                // 11.68 floors to 11, which gives "b".
                result += charList[floor(Math.random() * 16).toInt()]
            }
        } catch (e: Exception) {
        }
        return result
    }
}
