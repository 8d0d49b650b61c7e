/*
 * Holds one tab's settings like CmsTabResult but without page content, adding optional channel,
 * icon URL and layout fields that default to null.
 */
package com.alvito.main.model.cmsmall

data class CmsTabsResult(
    val tabIndex: Long,
    val title: String,
    val subTitle: String,
    val dataType: String,
    val addGoodsMode: String,
    val categories: String,
    val categoryId: String,
    val channelId: Long,
    val channel: Int? = null,
    val activeAlienIconUrl: String? = null,
    val alienIconUrl: String? = null,
    val tabLayoutType: String? = null
)
