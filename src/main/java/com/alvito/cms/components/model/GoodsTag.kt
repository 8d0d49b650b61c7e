package com.alvito.cms.components.model

/**
 * The CMS component library and the mall module read the same GoodsTag; it is declared once, in
 * com.alvito.main.model.cmsmall.
 */
typealias GoodsTag = com.alvito.main.model.cmsmall.GoodsTag
