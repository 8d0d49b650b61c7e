package com.alvito.bfd.mod.ucenter.bean

/**
 * One entry of a user centre module: its code, title, icon, link and the figure it shows
 * (number as text; for POINTS_MOTIVATION the amount and unit come apart); banner entries carry an
 * image and the link type.
 */
data class UCenterItemConfig(
    var code: String = "",
    var hasExpired: Boolean = false,
    var iconUrl: String? = null,
    var linkUrl: String? = null,
    var name: String? = null,
    var count: Int = 0,
    var number: String? = null,
    var show: Boolean = true,
    var sort: Int = 0,
    var numberUnitless: String? = null,
    var unit: String? = null,
    var imgUrl: String? = null,
    var realLinkType: String? = null
)
