package com.alvito.main.bean

/**
 * 导购分类商品分页结果
 */
data class ShoppingGuideGoodsListByCategoryBean(
    var records: ArrayList<ShoppingGuideGoodsListByCategoryData>? = null
)
