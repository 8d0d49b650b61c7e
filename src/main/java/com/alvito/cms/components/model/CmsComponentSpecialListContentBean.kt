package com.alvito.cms.components.model

/**
 * One entry of a special list floor.
 */
class CmsComponentSpecialListContentBean(
    var imgUrl: String? = null,
    var link: String? = null,
    var realLinkType: String? = null
)
