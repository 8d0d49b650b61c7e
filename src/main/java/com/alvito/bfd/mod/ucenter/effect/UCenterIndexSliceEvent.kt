/*
 * Events a recommendation tab sends to its view model. Refresh and load-more name the tab, layout
 * and page code, and the tag query carries goods already fetched.
 */
package com.alvito.bfd.mod.ucenter.effect

import com.alvito.cms.components.model.GoodsElement

/**
 * Sealed, so a when over these events covers every event.
 */
sealed class UCenterIndexSliceEvent {
    /**
     * 刷新
     */
    data class OnRefresh(
        val tabIndex: Long,
        val layoutId: String?,
        val pageCode: String?
    ) : UCenterIndexSliceEvent()

    /**
     * 加载更多
     */
    data class OnLoadMore(
        val tabIndex: Long,
        val layoutId: String?,
        val pageCode: String?
    ) : UCenterIndexSliceEvent()

    /**
     * 查询营销活动
     */
    data class QueryGwTradePromotionTagsV2(
        val result: List<GoodsElement>,
        val refresh: Boolean
    ) : UCenterIndexSliceEvent()
}
