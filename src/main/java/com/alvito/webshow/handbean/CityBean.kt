/*
 * Parsed by SwitchCityInfoHandler; a cityId left at 0 is ignored there.
 */
package com.alvito.webshow.handbean

data class CityBean(
    var city: String? = null,
    var cityId: Long = 0L
)
