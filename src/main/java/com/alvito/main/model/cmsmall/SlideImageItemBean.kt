package com.alvito.main.model.cmsmall

/**
 * Mutable image URL and link URL for one slide, both optional and null by default.
 */
data class SlideImageItemBean(
    var imgUrl: String? = null,
    var linkUrl: String? = null
)
