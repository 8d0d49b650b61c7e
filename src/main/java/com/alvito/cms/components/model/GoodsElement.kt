package com.alvito.cms.components.model

/**
 * The CMS component library and the mall module read the same GoodsElement; it is declared once, in
 * com.alvito.main.model.cmsmall.
 */
typealias GoodsElement = com.alvito.main.model.cmsmall.GoodsElement
