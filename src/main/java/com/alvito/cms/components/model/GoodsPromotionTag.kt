package com.alvito.cms.components.model

/**
 * The CMS component library and the mall module read the same GoodsPromotionTag; it is declared once, in
 * com.alvito.main.model.cmsmall.
 */
typealias GoodsPromotionTag = com.alvito.main.model.cmsmall.GoodsPromotionTag
