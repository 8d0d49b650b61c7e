package com.alvito.cms.components.model

/**
 * One tab of the CMS "multitabs" component: its title, colours, tag image, header image,
 * search mode and the page it shows.
 */
data class CmsComponentMultiTabsItem(
    var title: String? = null,
    var titleColor: String? = null,
    var activeTitleColor: String? = null,
    var tagUrl: String? = null,
    var headImgUrl: String? = null,
    var searchType: Int? = null,
    var tabPageCode: String? = null,
    var linkUrl: String? = null
)
