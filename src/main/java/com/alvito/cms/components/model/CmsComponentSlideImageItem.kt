package com.alvito.cms.components.model

/**
 * One image of a slider floor.
 */
class CmsComponentSlideImageItem(
    var imgUrl: String? = null,
    var linkUrl: String? = null,
    var realLinkType: String? = null
)
