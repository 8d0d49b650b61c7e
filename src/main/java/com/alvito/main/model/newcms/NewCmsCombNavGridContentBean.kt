package com.alvito.main.model.newcms

import com.alvito.cms.components.model.CmsAggNavGridKKCategory
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior

/**
 * Layout content of a combined nav grid floor: item.config.type is "SizeNavGrid" (list and row) or
 * "AggNavGrid" (categories and tab colours).
 */
data class NewCmsCombNavGridContentBean(
    val item: NewCmsCombNavGridContentItem? = null
)

data class NewCmsCombNavGridContentItem(
    val config: NewCmsCombNavGridContentConfig? = null,
    val type: String? = null
)

data class NewCmsCombNavGridContentConfig(
    val type: String? = null,
    val row: Int? = null,
    val list: ArrayList<CmsKKSizeNavGridSenior>? = null,
    val categories: ArrayList<CmsAggNavGridKKCategory>? = null,
    val tabColor: String? = null,
    val tabActiveColor: String? = null
)
