package com.alvito.cms.components.model

/**
 * Content of a combined (size) nav grid floor.
 */
class CmsComponentSizeNavGridContentBean(
    var row: Int? = null,
    var list: ArrayList<CmsKKSizeNavGridSenior>? = null,
    var bannerHeight: Int? = null,
    var sliderMode: Int? = null
)
