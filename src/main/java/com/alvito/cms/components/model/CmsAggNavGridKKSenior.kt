package com.alvito.cms.components.model

/**
 * One entry of an aggregated nav grid (king kong) floor; extendType 1 is the "more" entry holding
 * the folded entries in extendList.
 */
class CmsAggNavGridKKSenior(
    var folded: Int? = null,
    var name: String? = null,
    var linkUrl: String? = null,
    var iconUrl: String? = null,
    var imgUrl: String? = null,
    var hotUrl: String? = null,
    var extendList: ArrayList<CmsAggNavGridKKSenior>? = null,
    var extendType: Int = 0,
    var layoutId: Long? = null,
    var link: String? = null,
    var realLinkType: String? = null,
    var subTitle: String? = null,
    var title: String? = null
)
