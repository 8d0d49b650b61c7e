package com.alvito.maxstore.lib.sku.bean

/**
 * The delivery address sent with an add-to-cart request; all zero/empty when the user has none.
 */
data class DefalutCityAddress(
    val provinceId: Long = 0,
    val provinceName: String = "",
    val cityId: Long = 0,
    val cityName: String = "",
    val regionId: Long = 0,
    val regionName: String = "",
    val streetId: Long = 0,
    val streetName: String = ""
)
