/*
 * Feeds the tile beans to a provider-based adapter and chooses the provider for each row from the
 * bean's spanType. Both providers get the same server time and floor number.
 */
package com.alvito.main.adapter.cms

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.alvito.cms.components.model.CmsComponentPorcelainContentBean

class MallTilesMultiAdapter(currentServerTime: Long?, floorNum: String?) : BaseProviderMultiAdapter<CmsComponentPorcelainContentBean>() {
    init {
        addItemProvider(MallTilesSpanOneProvider(currentServerTime, floorNum))
        addItemProvider(MallTilesSpanTwoProvider(currentServerTime, floorNum))
    }

    /**
     * Values other than 1 or 2, such as 0, fall back to TYPE_SPAN_ONE.
     */
    override fun getItemType(data: List<CmsComponentPorcelainContentBean>, position: Int): Int {
        val spanType = data[position].spanType
        return if (spanType == TYPE_SPAN_ONE || spanType == TYPE_SPAN_TWO) {
            spanType
        } else TYPE_SPAN_ONE
    }

    companion object {
        val TYPE_SPAN_ONE = 1
        val TYPE_SPAN_TWO = 2
    }
}
