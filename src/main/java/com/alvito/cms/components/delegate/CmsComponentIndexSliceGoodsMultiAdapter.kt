/*
 * Feeds a staggered goods list from three providers: advertising cells, goods cards and skeleton
 * placeholders, chosen per element by getItemType. Constructor arguments pass straight into the
 * goods and advertising providers, and the optional exposure sink goes only to the goods provider.
 * Load-more uses a custom view and starts disabled, and its row is stretched across all columns
 * when attached.
 */
package com.alvito.cms.components.delegate

import androidx.fragment.app.FragmentActivity
import com.alvito.cms.components.callback.CmsComponentIndexSliceGoodsInToOutCallBack
import com.alvito.cms.components.exposure.CmsExposureSink
import com.alvito.cms.components.model.GoodsElement
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alvito.main.adapter.SkeletonProvider
import com.alvito.main.adapter.cms.SliceAdvProvider
import com.alvito.main.view.DFLoadMoreView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The goods waterfall of a CMS category tab outside the mall (the user centre's recommendations):
 * goods cards, advertising cells and loading placeholders, with paging.
 */
class CmsComponentIndexSliceGoodsMultiAdapter(
    activity: FragmentActivity,
    appSource: String,
    isEnglish: Boolean,
    channelId: Long?,
    title: String?,
    flootNum: String?,
    hideAddCart: Boolean,
    callBack: CmsComponentIndexSliceGoodsInToOutCallBack,
    exposureSink: CmsExposureSink? = null
) : BaseProviderMultiAdapter<GoodsElement>(), LoadMoreModule {

    companion object {
        const val MULTI_TYPE_ADV = 0
        const val MULTI_TYPE_GOODS = 1
        const val MULTI_TYPE_SKELETON = 100
    }

    /**
     * channelId is narrowed with toInt. A null channelId stays null.
     */
    private val goodsProvider = CmsComponentIndexSliceGoodsProvider(
        activity, appSource, isEnglish, channelId?.toInt(), title, flootNum, hideAddCart, callBack
    )

    init {
        // The sink is handed over before the providers are added, so it is in place before any row
        // binds.
        goodsProvider.setExposureSink(exposureSink)
        addItemProvider(SliceAdvProvider(title, flootNum))
        addItemProvider(goodsProvider)
        addItemProvider(SkeletonProvider())
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The load-more row spans both columns of the waterfall.
        val lp = holder.itemView.layoutParams
        // Only the load-more row under a staggered grid layout is widened. Rows under other layout
        // managers keep their params.
        if (lp is StaggeredGridLayoutManager.LayoutParams && holder.itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW) {
            lp.isFullSpan = true
        }
    }

    /** Load-more starts disabled; the owner turns it on once a page has come back. */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        val module = BaseLoadMoreModule(this)
        module.loadMoreView = DFLoadMoreView()
        module.isEnableLoadMore = false
        return module
    }

    /**
     * isSkeleton is checked first, so a skeleton element with adv set still shows as a
     * placeholder.
     */
    override fun getItemType(data: List<GoodsElement>, position: Int): Int = when {
        data[position].isSkeleton -> MULTI_TYPE_SKELETON
        data[position].adv -> MULTI_TYPE_ADV
        else -> MULTI_TYPE_GOODS
    }
}
