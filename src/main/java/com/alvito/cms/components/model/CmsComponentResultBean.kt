package com.alvito.cms.components.model

/**
 * A CMS page as mall/bff/cms/v1/page/get answers it: the page's settings and its components in
 * layout order.
 */
data class CmsComponentResultBean(
    val id: Long? = null,
    val pageCode: String? = null,
    val pageName: String? = null,
    val pageType: Int? = null,
    val pageTypeName: String? = null,
    val bgColor: String? = null,
    val customNotice: String? = null,
    val componentLayoutList: ArrayList<CmsComponentBean>? = null,
    val currentServerTime: Long = 0
)
