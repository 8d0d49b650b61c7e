/*
 * Holds a location as province, city, region and street, each with an id and a name.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class ProvinceResponseBean(
    var cityId: Long = 0,
    var provinceId: Long = 0,
    var regionId: Long? = null,
    var streetId: Long? = null,
    var cityName: String? = null,
    var provinceName: String? = null,
    var streetName: String? = null,
    var regionName: String? = null
)
