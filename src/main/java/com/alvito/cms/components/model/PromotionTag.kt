package com.alvito.cms.components.model

/**
 * The CMS component library and the mall module read the same PromotionTag; it is declared once, in
 * com.alvito.main.model.cmsmall.
 */
typealias PromotionTag = com.alvito.main.model.cmsmall.PromotionTag
