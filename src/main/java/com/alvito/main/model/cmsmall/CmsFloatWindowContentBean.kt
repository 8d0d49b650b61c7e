package com.alvito.main.model.cmsmall

/**
 * The float-window component's config: the picture, its size on a 1125-px-wide design, and where
 * a tap leads.
 */
data class CmsFloatWindowContentBean(
    val title: String? = null,
    val imgUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val linkUrl: String? = null,
    val realLinkType: String? = null
)
