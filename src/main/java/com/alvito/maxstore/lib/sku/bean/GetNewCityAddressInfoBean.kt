package com.alvito.maxstore.lib.sku.bean

/**
 * The user's default delivery address (df-gw/location/area/getdefaultaddress): province, city,
 * region and the streets of that region, with its coordinates, place name and street address.
 */
data class GetNewCityAddressInfoBean(
    val province: Province = Province(),
    val city: City = City(),
    val region: Region = Region(),
    val streets: List<Street> = emptyList(),
    val latitude: String? = null,
    val longitude: String? = null,
    val poiName: String? = null,
    val address: String? = null
) {
    data class Province(val provinceId: Long = 0, val provinceName: String = "")
    data class City(val id: Long = 0, val cityName: String = "")
    data class Region(val regionId: Long = 0, val regionName: String = "")
    data class Street(val streetId: Long = 0, val streetName: String = "")
}
