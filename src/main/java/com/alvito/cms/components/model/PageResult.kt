package com.alvito.cms.components.model

/**
 * One page of a category tab's goods: list holds the goods, listObj the same page untyped, and
 * hasNext tells whether another page follows.
 */
data class PageResult(
    val currentPage: Int = 1,
    val pageSize: Int = 20,
    val total: Int = 0,
    val hasNext: Boolean = false,
    val list: ArrayList<GoodsElement>? = null,
    val listObj: Any? = null
)
