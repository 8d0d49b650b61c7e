/*
 * Creates a map-SDK location client set up for one high-accuracy fix with a reverse-geocoded
 * address. Privacy consent is recorded before the client is built. If construction throws,
 * getClient returns null, so callers must handle a missing client.
 */
package com.alvito.baifude.lib.maplocation

import android.content.Context

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

object GDMapFactory {
    fun getClient(context: Context): AMapLocationClient? {
        AMapLocationClient.updatePrivacyShow(context.applicationContext, true, true)
        AMapLocationClient.updatePrivacyAgree(context.applicationContext, true)
        // runCatching turns a constructor exception into null rather than letting it reach the
        // caller.
        val client = kotlin.runCatching {
            AMapLocationClient(context.applicationContext)
        }.getOrNull()
        client ?: return null
        client.setLocationOption(defaultOption())
        return client
    }

    private fun defaultOption(): AMapLocationClientOption? {
        val option = AMapLocationClientOption()

        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        option.isGpsFirst = false;//可选，设置是否gps优先，只在高精度模式下有效
        // The value is in milliseconds, so requests time out after 30 seconds.
        option.httpTimeOut = 30000;//可选，设置网络请求超时时间。在仅设备模式下无效
        option.interval = 2000;//可选，设置定位间隔
        option.isNeedAddress = true;//可选，设置是否返回逆地理地址信息
        option.isOnceLocation = true;//可选，设置是否单次定位
        option.isOnceLocationLatest = false;//可选，设置是否等待wifi刷新。如果设置为true,会自动变为单次定位，持续定位时不要使用
        // This is a static call, so it sets the protocol for every client, not only for this
        // option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//可选， 设置网络请求的协议。可选HTTP或者HTTPS

        option.isSensorEnable = false;//可选，设置是否使用传感器
        option.isWifiScan = true; //可选，设置是否开启wifi扫描。如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        option.isLocationCacheEnable = true; //可选，设置是否使用缓存定位
        option.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT;//可选，设置逆地理信息的语言
        return option
    }
}
