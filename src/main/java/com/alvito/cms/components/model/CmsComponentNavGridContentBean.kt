package com.alvito.cms.components.model

/**
 * Layout content of a nav grid floor: item.config holds the entries and the row count.
 */
class CmsComponentNavGridContentBean(
    var item: CmsComponentNavGridContentItem? = null
)

class CmsComponentNavGridContentItem(
    var config: CmsComponentNavGridContentConfig? = null,
    var type: String? = null
)

class CmsComponentNavGridContentConfig(
    var list: ArrayList<CmsComponentNavGridItem>? = null,
    var row: Int? = null
)
