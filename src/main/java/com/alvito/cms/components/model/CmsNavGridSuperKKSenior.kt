package com.alvito.cms.components.model

/**
 * One entry of a super nav grid (king kong) floor.
 */
class CmsNavGridSuperKKSenior(
    var HPBanenrNum: String? = null,
    var hpBanenrNum: String? = null,
    var iconUrl: String? = null,
    var imgUrl: String? = null,
    var linkUrl: String? = null,
    var name: String? = null,
    var realLinkType: String? = null
)
