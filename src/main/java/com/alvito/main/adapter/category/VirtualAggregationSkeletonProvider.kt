/*
 * Supplies the skeleton placeholder rows for the multi-type adapter. It reports the adapter's
 * skeleton type and a fixed layout, and convert binds nothing because the layout needs no item
 * data.
 */
package com.alvito.main.adapter.category

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.cms.components.R
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData

class VirtualAggregationSkeletonProvider:BaseItemProvider<ShoppingGuideGoodsListByCategoryData>() {
    override val itemViewType: Int get() {
        return VirtualAggregationMultiAdapter.MULTI_TYPE_SKELETON
    }

    override val layoutId: Int get() {
        return R.layout.cms_component_health_food_skeleton
    }

    /**
     * The item is ignored, since the placeholder looks the same for every row.
     */
    override fun convert(holder: BaseViewHolder, shoppingGuideGoodsListByCategoryData: ShoppingGuideGoodsListByCategoryData) {
    }
}
