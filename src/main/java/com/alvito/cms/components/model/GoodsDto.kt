package com.alvito.cms.components.model

import com.alvito.main.model.cmsmall.GoodsLists

/**
 * The goods seat of a chip-area operating seat: its background, title, link and up to two goods.
 */
data class GoodsDto(
    val bgImageUrl: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val tagUrl: String? = null,
    val linkUrl: String? = null,
    val realLinkType: String? = null,
    val priceShow: Boolean = false,
    val goodsList: List<GoodsLists>? = null
)
