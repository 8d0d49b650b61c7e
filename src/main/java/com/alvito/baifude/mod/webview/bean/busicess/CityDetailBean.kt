/*
 * Mutable location fields, all nullable; cityId and provinceId start at zero and the rest start
 * null.
 */
package com.alvito.baifude.mod.webview.bean.busicess

class CityDetailBean {
    var cityName: String? = null
    var provinceName: String? = null
    var regionId: Long? = null
    var regionName: String? = null
    var streetId: Long? = null
    var streetName: String? = null
    var cityId: Long? = 0
    var provinceId: Long? = 0
}
