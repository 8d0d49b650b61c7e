package com.alvito.cms.components.model

/**
 * Content of a flash-sale floor: its sessions.
 */
class CmsComponentLimitedBuyContentBean(
    var marketListAndGoods: ArrayList<MarketListAndGoods>? = null
)
