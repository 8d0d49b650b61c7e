package com.alvito.cms.components.model

/**
 * One flash-sale session with its goods.
 */
class MarketListAndGoods(
    var endTime: String? = null,
    var goodsList: ArrayList<CmsGoodsList>? = null,
    var id: Int? = null,
    var name: String? = null,
    var startTime: String? = null,
    var status: String? = null
)
