/*
 * Adds headers to every outgoing request and then passes the rebuilt request down the chain. The
 * fixed headers declare JSON for the content and the accepted response, and name the device type.
 * Device-No identifies the device, and the user headers come from UserManager's current user. A
 * user header is added only when its value is non-null.
 */
package com.alvito.http.retrofit.interceptor

import com.blankj.utilcode.util.DeviceUtils
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val deviceId = DeviceUtils.getUniqueDeviceId()
        // Fall back to the stored app key, then to the current time, when no device id is available
        val deviceIdStr = if (deviceId.isNullOrEmpty()) {
            MmkvHelper.getInstance().getObject(
                "appKey",
                String::class.java
            )
        } else {
            deviceId
        }
        // If both the device id and the stored key are empty, the device number becomes the
        // current time in milliseconds, so it can differ from call to call.
        var device: String = deviceIdStr ?: ""
        if (deviceIdStr.isNullOrEmpty()) {
            device = System.currentTimeMillis().toString()
        }
        // addHeader appends rather than replaces, so a header of the same name already on the
        // incoming request is kept alongside this one.
        val builder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("Device-Type", "android")
            .addHeader("Accept", "application/json")
            .addHeader("Device-No", device)

        if (UserManager.getManager().user.shortDomain != null) {
            builder.addHeader("Short-Domain", UserManager.getManager().user.shortDomain!!)
        }
        if (UserManager.getManager().user.accessDomainInfo != null) {
            builder.addHeader("Access-Domain", UserManager.getManager().user.accessDomainInfo!!)
        }
        if (UserManager.getManager().user.token != null) {
            builder.addHeader("User-Token", UserManager.getManager().user.token!!)
        }
        val request = builder.build()
        return chain.proceed(request)
    }
}
