package com.alvito.main.model.cmsmall

/**
 * The mall reads the CMS component library's promotion-query goods.
 */
typealias PromotionGoods = com.alvito.cms.components.model.PromotionGoods
