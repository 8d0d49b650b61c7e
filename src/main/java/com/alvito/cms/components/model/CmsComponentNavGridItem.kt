package com.alvito.cms.components.model

/**
 * One entry of a nav grid floor.
 */
class CmsComponentNavGridItem(
    var HPBanenrNum: String? = null,
    var iconUrl: String? = null,
    var imgUrl: String? = null,
    var linkUrl: String? = null,
    var name: String? = null,
    var realLinkType: String? = null
)
