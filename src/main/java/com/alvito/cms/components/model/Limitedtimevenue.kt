package com.alvito.cms.components.model

import com.alvito.main.model.cmsmall.GoodsLists

/**
 * The flash-sale seat of a chip-area operating seat. status "5" = not started, "6" = running;
 * startTime and endTime are "yyyy-MM-dd HH:mm:ss" texts.
 */
data class Limitedtimevenue(
    val id: Long? = null,
    val name: String? = null,
    val title: String? = null,
    val bgImageUrl: String? = null,
    val status: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    var currentServerTime: Long = 0,
    val goodsList: List<GoodsLists>? = null
)
