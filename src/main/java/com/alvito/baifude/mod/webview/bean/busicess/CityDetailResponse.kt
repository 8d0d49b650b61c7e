/*
 * Mutable reply holder; cityId starts at 0, the other fields at null.
 */
package com.alvito.baifude.mod.webview.bean.busicess

/**
 * getCityInfo 的返回：当前城市 id、名称，以及省市明细
 */
class CityDetailResponse {
    var cityId: Long? = 0
    var city: String? = null
    var cityName: String? = null
    var address: CityDetailBean? = null
}
