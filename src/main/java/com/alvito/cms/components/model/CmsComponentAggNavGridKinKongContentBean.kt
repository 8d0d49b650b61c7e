package com.alvito.cms.components.model

import com.google.gson.annotations.SerializedName

/**
 * Content of an aggregated nav grid floor: tab colours and the categories (tabs) with their entries.
 * The categories arrive as "categories" in the layout content and are read as list by the floors.
 */
class CmsComponentAggNavGridKinKongContentBean(
    var tabColor: String? = null,
    var tabActiveColor: String? = null,
    @SerializedName(value = "list", alternate = ["categories"])
    var list: ArrayList<CmsAggNavGridKKCategory>? = null,
    var bannerHeight: Int? = null,
    var sliderMode: Int? = null
) {
    val categories: ArrayList<CmsAggNavGridKKCategory>? get() = list
}
