/*
 * Requests to the tab goods slice: refresh, or load the next page, for a tab index and an optional
 * layout id; or query promotion tags for goods already loaded.
 */
package com.alvito.main.effect

import com.alvito.cms.components.model.GoodsElement

sealed class MallIndexSliceEvent {
    /**
     * 刷新：从第一页加载 Tab 商品
     */
    data class OnRefresh(val tabIndex: Long, val layoutId: String?) : MallIndexSliceEvent()

    /**
     * 加载下一页 Tab 商品
     */
    data class OnLoadMore(val tabIndex: Long, val layoutId: String?) : MallIndexSliceEvent()

    /**
     * 查询商品营销标签
     */
    data class QueryGwTradePromotionTagsV2(
        val result: ArrayList<GoodsElement>,
        val refresh: Boolean
    ) : MallIndexSliceEvent()
}
