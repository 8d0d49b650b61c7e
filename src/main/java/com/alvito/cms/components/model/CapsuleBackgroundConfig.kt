package com.alvito.cms.components.model

/**
 * Background of a capsule floor.
 */
class CapsuleBackgroundConfig(
    var backgroundLink: String? = null,
    var backgroundHeight: String? = null,
    var imgUrl: String? = null,
    var linkUrl: String? = null,
    var realLinkType: String? = null,
    var titleName: String? = null
)
