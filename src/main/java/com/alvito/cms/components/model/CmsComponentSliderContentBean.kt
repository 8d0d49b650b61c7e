package com.alvito.cms.components.model

/**
 * Content of a slider floor.
 */
class CmsComponentSliderContentBean(
    var bannerHeight: String? = null,
    var list: ArrayList<CmsComponentSlideImageItem>? = null,
    var sliderMode: String? = null
)
