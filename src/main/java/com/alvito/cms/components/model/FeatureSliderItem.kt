/*
 * Describes one slider entry; every field defaults to null, and only linkObject stays
 * reassignable.
 */
package com.alvito.cms.components.model

data class FeatureSliderItem(
    val bgColor: String? = null,
    val imgUrl: String? = null,
    val title: String? = null,
    val linkType: Int? = null,
    val linkUrl: String? = null,
    var linkObject: Any? = null,
    val realLinkType: String? = null,
    )
