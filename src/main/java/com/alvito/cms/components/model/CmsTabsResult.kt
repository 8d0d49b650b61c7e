/*
 * Carries one tab's settings, pairing each title and subtitle with an English variant.
 */
package com.alvito.cms.components.model

/**
 * Only the last six properties have defaults, so callers must pass the first twelve.
 */
data class CmsTabsResult(
    val tabIndex:Long,
    val title:String,
    val titleEn:String,
    val subTitle:String,
    val subTitleEn:String,
    val dataType:String,
    val dataSource:String,
    val adv:String,
    val addGoodsMode:String,
    val categories:String,
    val categoryId:String,
    val channelId:Long,
    val channel:Int? = null,
    val pageResult: PageResult? = null,
    val type:Int = 0,
    val activeAlienIconUrl: String? = null,
    val alienIconUrl: String? = null,
    val hideAddCart: Boolean = false,
)
