package com.alvito.cms.components.model

/**
 * One tile of a tiles (porcelain area) floor.
 */
class CmsComponentPorcelainContentBean(
    var datas: ArrayList<PorcelainImageBean>? = null,
    var layoutId: Long? = null,
    var link: String? = null,
    var linkUrl: String? = null,
    var marketingText: ArrayList<Long>? = null,
    var name: String? = null,
    var realLinkType: String? = null,
    var soft: String? = null,
    var spanType: Int = 0,
    var subTitle: String? = null,
    var subtitle: String? = null,
    var subtitleColor: String? = null,
    var title: String? = null,
    var type: String? = null
)
