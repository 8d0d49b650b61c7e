/*
 * Connects search-word beans to the zhpan banner view. Every view type inflates
 * main_mall_search_banner_item, and each holder is a MallIndexFragment.SearchBannerViewHolder that
 * does all the binding.
 */
package com.alvito.main.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alvito.main.R
import com.alvito.main.model.mall.SearchWordListBean
import com.zhpan.bannerview.BaseBannerAdapter

class SearchBannerAdapter(
    private val context: Context,
) : BaseBannerAdapter<SearchWordListBean, MallIndexFragment.SearchBannerViewHolder>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.main_mall_search_banner_item
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int,
    ): MallIndexFragment.SearchBannerViewHolder {
        // The Context given to the adapter is passed to every holder it creates.
        return MallIndexFragment.SearchBannerViewHolder(itemView, context)
    }

    override fun onBind(
        holder: MallIndexFragment.SearchBannerViewHolder,
        mData: SearchWordListBean,
        position: Int,
        pageSize: Int,
    ) {
        // Passes the position and pageSize from the banner through to the holder unchanged, so the
        // holder controls how the page index affects binding.
        holder.bindData(mData, position, pageSize)
    }
}
