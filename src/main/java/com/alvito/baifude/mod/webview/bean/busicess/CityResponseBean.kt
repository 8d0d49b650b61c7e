/*
 * Pairs a city name and id with a nested ProvinceResponseBean address, which defaults to null.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class CityResponseBean(var city: String? = null, var cityId: Long = 0,var address: ProvinceResponseBean? = null)
