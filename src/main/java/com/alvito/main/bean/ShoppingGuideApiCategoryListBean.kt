package com.alvito.main.bean

/**
 * 导购分类列表：一级分类记录
 */
data class ShoppingGuideApiCategoryListBean(
    var records: ArrayList<ShoppingGuideApiCategoryListData>? = null
)
