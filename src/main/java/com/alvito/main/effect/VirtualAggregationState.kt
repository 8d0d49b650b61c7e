package com.alvito.main.effect

/**
 * 虚拟聚合商品列表请求参数状态
 */
data class VirtualAggregationState(
    val isRefresh: Boolean = true,
    val pageIndex: Int = 1,
    val secondCategoryId: String? = null,
    val thirdCategoryId: String? = null,
    val lastGoodsIndex: String? = null
)
