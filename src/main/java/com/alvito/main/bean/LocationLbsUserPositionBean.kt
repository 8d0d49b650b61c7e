package com.alvito.main.bean

/**
 * 服务端逆地理编码得到的用户位置（df-gw/location/lbs/userpositioning），
 * 原样回传给保存用户位置接口。
 */
data class LocationLbsUserPositionBean(
    val latitude: String? = null,
    val longitude: String? = null,
    val provinceId: Long? = null,
    val provinceName: String? = null,
    val cityId: Long? = null,
    val cityName: String? = null,
    val regionId: Long? = null,
    val regionName: String? = null,
    val streetId: Long? = null,
    val streetName: String? = null,
    val address: String? = null
)
