/*
 * Describes one floor entry: image, link fields, SKU code and goods channel, all nullable with
 * null defaults.
 */
package com.alvito.main.model.newcms

data class NewCmsSeascapeFloorConfigData(
    val imgUrl: String? = null,
    val link: String? = null,
    val linkObject: Any? = null,
    val linkType: Int? = null,
    val linkUrl: String? = null,
    val skuCode: String? = null,
    val goodsChannel: String? = null,
    val goodsChannelId: String? = null
)
