package com.alvito.bfd.ib.under.bean

/**
 * The legacy login record stored under "companyInfo", read by LastLocalToNowUtils to split it
 * into the separate domain, member, city, currency and account records.
 */
data class WrongAlvitoUser(
    var token: String? = null,
    var shortDomain: String? = null,
    var accessDomainInfo: String? = null,
    var company: String? = null,
    var currentCityId: Long? = null,
    var currentCityName: String? = null,
    var locationCityId: Long? = null,
    var locationCityName: String? = null,
    var companyId: Long? = null,
    var defaultCurrency: Int? = null,
    var enName: String? = null,
    var icon: String? = null,
    var unit: String? = null,
    var scale: Int? = null,
    var beans: Double? = null,
    var cards: Int? = null,
    var beansString: String? = null,
    var beansIcon: String? = null
)
