package com.alvito.main.mall

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's location client for a test: a phone without location permission, whose client
 * answers each start with one failed fix (error 12, no coordinates), as the SDK does.
 */
@Implements(AMapLocationClient::class)
class ShadowNoFixLocationClient {
    private var listener: AMapLocationListener? = null

    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    protected fun setLocationOption(option: AMapLocationClientOption?) {
    }

    @Implementation
    protected fun setLocationListener(l: AMapLocationListener?) {
        listener = l
    }

    @Implementation
    protected fun startLocation() {
        val l = listener ?: return
        Handler(Looper.getMainLooper()).post { l.onLocationChanged(AMapLocation("").apply { errorCode = 12 }) }
    }

    @Implementation
    protected fun stopLocation() {
    }
}
