package com.alvito.cms.components.model

/**
 * One component (floor) of a CMS page. content arrives as the component's JSON text and is
 * replaced in place by its parsed bean when the page is built; floorNum and currentServerTime are
 * filled in then as well, and serverTimeAt, the elapsed-realtime clock at that moment.
 */
data class CmsComponentBean(
    val id: Long? = null,
    val layoutId: Long? = null,
    val layoutCode: String? = null,
    var componentCode: String? = null,
    val title: String? = null,
    val sort: Int? = null,
    var pageCode: String? = null,
    var content: Any? = null,
    var floorNum: String? = null,
    var currentServerTime: Long = 0,
    var serverTimeAt: Long = 0
)
