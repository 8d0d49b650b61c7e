package com.alvito.cms.components.model

/**
 * One entry of a combined (size) nav grid floor; extendType 1 is the "more" entry holding the
 * folded entries in extendList.
 */
class CmsKKSizeNavGridSenior(
    var name: String? = null,
    var linkUrl: String? = null,
    var iconUrl: String? = null,
    var imgUrl: String? = null,
    var imgUrlSmall: String? = null,
    var hotUrl: String? = null,
    var realLinkType: String? = null,
    var HPBanenrNum: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var showBigImage: Boolean = false,
    var folded: Int? = null,
    var extendList: ArrayList<CmsKKSizeNavGridSenior>? = null,
    var extendType: Int = 0,
    var layoutId: Long? = null,
    var link: String? = null
)
