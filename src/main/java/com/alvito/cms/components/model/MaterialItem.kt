package com.alvito.cms.components.model

/**
 * One material (image and link) of a slice advertising banner.
 */
class MaterialItem(
    var imgUrl: String? = null,
    var linkUrl: String? = null
)
