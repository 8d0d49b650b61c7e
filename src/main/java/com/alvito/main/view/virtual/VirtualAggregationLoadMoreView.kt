/*
 * Supplies a load-more footer built from one inflated layout, and maps each footer state (loading,
 * complete, end, fail) to a child view found there by id.
 */
package com.alvito.main.view.virtual

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R

class VirtualAggregationLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View =parent
        .getItemView(R.layout.virtual_aggregation_load_more_view)

    override fun getLoadingView(holder: BaseViewHolder): View =holder
        .getView(R.id.virtual_load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View =holder
        .getView(R.id.virtual_load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View =holder
        .getView(R.id.virtual_load_more_load_end_view)

    /**
     * The fail state uses the scroll-up-to-see-the-next-category view, so that view is what the
     * footer shows when a load fails.
     */
    override fun getLoadFailView(holder: BaseViewHolder): View =holder
        .getView(R.id.virtual_scroll_up_to_see_the_next_category)
}
