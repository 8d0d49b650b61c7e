/*
 * Reads every field from the given AMapLocation once at construction, so later changes to that
 * location object do not show here; deviceId is optional and null by default.
 */
package com.alvito.baifude.mod.webview.bean.busicess

import com.amap.api.location.AMapLocation

/**
 * getGpsLoc 的返回：一次定位的结果（经纬度、精度、地址），错误时带错误码和信息
 */
class GPSResponseBean(location: AMapLocation, var deviceId: String? = null) {
    var latitude: Double = location.latitude
    var longitude: Double = location.longitude
    var accuracy: Float = location.accuracy
    var address: String? = location.address
    var province: String? = location.province
    var city: String? = location.city
    var district: String? = location.district
    var errorCode: Int = location.errorCode
    var errorInfo: String? = location.errorInfo
}
