package com.alvito.cms.components.model

/**
 * The goods behind an operated goods of a goods slider 2 floor: a goods-slider goods.
 */
typealias Goods = GoodSliderGoodsElement
