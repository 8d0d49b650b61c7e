package com.alvito.main.model.cmsmall

/**
 * <p>
 *  运营位返回
 */
data class FrontOperateSeat(
    val imageUrl: String? = null,
    val linkObject: Any? = null,
    val linkType: Int? = null,
    val linkUrl: String? = null,
    val title: String? = null,
    val realLinkType: String? = null
)
