/*
 * Shows a list in which every item is drawn by one slice-goods provider, built from the view-type
 * and category strings, with a load-more footer added below. getItemType sends every position to
 * that provider. The footer uses a custom load-more view and starts disabled. When the footer is
 * attached inside the flap staggered grid, it is stretched across all columns.
 */
package com.alvito.main.adapter.cms

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.lib.widget.IndexStaggerdGridLM.FlapIndexedStaggeredGridLayoutManager
import com.alvito.main.view.DFLoadMoreView

/**
 * Desc: Mall
 */
class MallGoodsMultiAdapter(
    viewTypes: String,
    categoryName: String
) :
    BaseProviderMultiAdapter<Any>(null), LoadMoreModule {

    private var sliceGoodsProvider: MallSliceGoodsProvider? = null

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // The `is` check already rejects null, so the null test adds nothing.
        if (layoutParams != null && layoutParams is FlapIndexedStaggeredGridLayoutManager.LayoutParams) {
            // 加载更多视图占满整行
            if (holder.itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW){
                // Without full span, the footer would fill just one column cell of the staggered
                // grid.
                layoutParams.isFullSpan = true
            }
        }
    }

    init {
        sliceGoodsProvider = MallSliceGoodsProvider(viewTypes, categoryName)
        @Suppress("UNCHECKED_CAST")
        addItemProvider(sliceGoodsProvider!! as BaseItemProvider<Any>)
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        // Returns the same type for every position and never looks at the data.
        return MULTI_TYPE_GOODS
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        val baseLoadMoreModule = BaseLoadMoreModule(this)
        // 加载更多显示的状态视图
        baseLoadMoreModule.loadMoreView = DFLoadMoreView()
        // Load more starts switched off; nothing here turns it on.
        baseLoadMoreModule.isEnableLoadMore = false
        return baseLoadMoreModule
    }


    companion object {
        /**
         * Makes the value a plain static field for Java callers; it is a var, so it can be changed
         * at runtime.
         */
        @JvmField
        var MULTI_TYPE_GOODS = 1
    }
}
