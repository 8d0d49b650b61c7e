/*
 * Receives refresh and load-more requests for category goods, plus two refresh hooks that take no
 * arguments.
 */
package com.alvito.main.callback

interface VirtualAggregationMultiLoadDataCallBack {
    /**
     * The second-level id, third-level id and last-goods index all default to null, so callers may
     * omit any of them.
     */
    fun onRefreshCategory(
        secondCategoryId: String? = null,
        thirdCategoryId: String? = null,
        lastGoodsIndex: String? = null
    )

    fun onLoadMoreCategory(
        secondCategoryId: String? = null,
        thirdCategoryId: String? = null,
        lastGoodsIndex: String? = null
    )

    fun onRefreshClickSecondlyCategory()

    fun onRefreshClickThirdlyCategory()
}
