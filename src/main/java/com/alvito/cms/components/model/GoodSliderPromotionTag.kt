package com.alvito.cms.components.model

/**
 * The promotion tags of one goods of a goods slider (mall/bff/trade/promotion/tags/v2); the same
 * shape as the mall's GoodsPromotionTag, so it is that class.
 */
typealias GoodSliderPromotionTag = com.alvito.main.model.cmsmall.GoodsPromotionTag
