/*
 * Binds ShoppingGuideBannerData pages of a banner view, inflating
 * cms_component_virtual_thirdly_banner_item for every view type. Each holder gets the two category
 * names given at construction and the fragment's layout type. onBind forwards the item, its
 * position and the page count to the holder.
 */
package com.alvito.main.fragment.category

import android.view.View
import android.view.ViewGroup
import com.alvito.main.R
import com.alvito.main.bean.ShoppingGuideBannerData
import com.zhpan.bannerview.BaseBannerAdapter

class VirtualAggregationBannerAdapter(
    private val secondCategoryName: String,
    private val firstCategoryName: String,
    private val fragment: VirtualAggregationFragment
) : BaseBannerAdapter<ShoppingGuideBannerData, VirtualAggregationFragment.BannerViewHolder>() {
    override fun onBind(
        holder: VirtualAggregationFragment.BannerViewHolder?,
        data: ShoppingGuideBannerData?,
        position: Int,
        pageSize: Int
    ) {
        // A null holder is skipped silently.
        holder?.bindData(data, position, pageSize)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        view: View?,
        viewType: Int
    ): VirtualAggregationFragment.BannerViewHolder {
        // The layout type is read once per holder creation, so a later change reaches only holders
        // made afterwards.
        return VirtualAggregationFragment.BannerViewHolder(view!!, secondCategoryName, firstCategoryName, fragment.getPrePageLayoutType())
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.cms_component_virtual_thirdly_banner_item
    }
}
