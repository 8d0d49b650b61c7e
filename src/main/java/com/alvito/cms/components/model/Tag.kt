package com.alvito.cms.components.model

/**
 * One promotion tag of a goods: the same shape as the mall's GoodsTag, so it is that class.
 */
typealias Tag = com.alvito.main.model.cmsmall.GoodsTag
