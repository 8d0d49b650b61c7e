package com.alvito.main.effect

/**
 * CMS 分类 Tab 商品分页状态：当前页码
 */
data class MallIndexSliceState(
    val currentPage: Int = 1
)
