/*
 * Groups front mode, banner height and two optional entry lists, each defaulting to null.
 */
package com.alvito.main.model.newcms

data class NewCmsSeascapeFloorConfig(
    val frontMode: String? = null,
    val bannerHeight: String? = null,
    val list: ArrayList<NewCmsSeascapeFloorConfigData>? = null,
    val frontList: ArrayList<FrontListItem>? = null
)
