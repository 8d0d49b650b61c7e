/*
 * Mutable holder for a current city and a location city, each kept as a nullable name and id.
 */
package com.alvito.bfd.ib.under.model

data class CacheCityModel(
    var currentCityName: String? = null,
    var currentCityId: Long? = null,
    var locationCityId: Long? = null,
    var locationCityName: String? = null,
    var from: String = ""

)
