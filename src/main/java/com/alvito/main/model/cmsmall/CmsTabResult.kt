/*
 * Immutable value for one CMS tab's settings; pageResult is optional and defaults to null when a
 * tab is built without page content.
 */
package com.alvito.main.model.cmsmall

import com.alvito.cms.components.model.PageResult

data class CmsTabResult(
    val tabIndex: Long,
    val title: String,
    val subTitle: String,
    val dataType: String,
    val addGoodsMode: String,
    val categories: String,
    val categoryId: String,
    val channelId: Long,
    val pageResult: PageResult? = null
)
