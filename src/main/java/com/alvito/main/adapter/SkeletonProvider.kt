/*
 * Supplies the placeholder row for IndexSliceGoodsMultiAdapter. Items with view type
 * MULTI_TYPE_SKELETON get the static skeleton layout, and convert binds nothing because the layout
 * uses no item data.
 */
package com.alvito.main.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.cms.components.model.GoodsElement
import com.alvito.main.R
import com.alvito.main.adapter.cms.IndexSliceGoodsMultiAdapter

class SkeletonProvider : BaseItemProvider<GoodsElement>() {
    override val itemViewType: Int
        get() = IndexSliceGoodsMultiAdapter.MULTI_TYPE_SKELETON

    override val layoutId: Int
        get() = R.layout.layout_mall_slice_skeleton

    override fun convert(helper: BaseViewHolder, item: GoodsElement) {
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }
}
