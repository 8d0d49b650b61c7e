package com.alvito.cms.components.model

/**
 * Background of a goods slider 2 floor.
 */
class GoodsSliderBackgroundConfig(
    var backgroundLink: String? = null,
    var titleName: String? = null,
    var imgUrl: String? = null,
    var linkUrl: String? = null,
    var realLinkType: String? = null,
    var backgroundHeight: String? = null,
    var linkType: Int? = null
)
