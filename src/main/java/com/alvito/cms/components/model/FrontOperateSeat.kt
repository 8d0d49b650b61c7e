/*
 * Holds image, title and link data, with every field nullable and read-only once built.
 */
package com.alvito.cms.components.model

data class FrontOperateSeat(
    val imageUrl: String? = null,
    val linkObject: Any? = null,
    val linkType: Int? = null,
    val linkUrl: String? = null,
    val title: String? = null,
    val realLinkType: String? = null,
)
