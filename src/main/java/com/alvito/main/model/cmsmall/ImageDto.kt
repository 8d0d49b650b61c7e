/*
 * Holds an image URL with optional link and caption data; every property is nullable and defaults
 * to null.
 */
package com.alvito.main.model.cmsmall

data class ImageDto(
    val imageUrl: String? = null,
    val linkObject: Any? = null,
    val linkType: Int? = null,
    val linkUrl: String? = null,
    val subTitle: String? = null,
    val tagUrl: String? = null,
    val title: String? = null,
    val realLinkType: String? = null
)
