/*
 * Banner adapter for search words. Every page uses virtual_aggregation_search_banner_item, and
 * each holder is built from the inflated view and the context passed in. onBind hands the item,
 * its position and the page count to the holder.
 */
package com.alvito.main.fragment.category

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alvito.main.R
import com.alvito.main.model.mall.SearchWordListBean
import com.zhpan.bannerview.BaseBannerAdapter

class VirtualAggregationClassificationSearchBannerAdapter(
    private val context: Context
) : BaseBannerAdapter<SearchWordListBean, VirtualAggregationClassificationFragment.SearchBannerViewHolder>() {
    override fun onBind(
        holder: VirtualAggregationClassificationFragment.SearchBannerViewHolder?,
        data: SearchWordListBean?,
        position: Int,
        pageSize: Int
    ) {
        // Unlike a safe call, this throws if the holder is null.
        holder!!.bindData(data, position, pageSize)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        view: View?,
        viewType: Int
    ): VirtualAggregationClassificationFragment.SearchBannerViewHolder {
        // view is the layout inflated from getLayoutId; a null view throws here.
        return VirtualAggregationClassificationFragment.SearchBannerViewHolder(view!!, context)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.virtual_aggregation_search_banner_item
    }
}
