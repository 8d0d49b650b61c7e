/*
 * Drives a goods feed through BaseProviderMultiAdapter, which routes each element to one of three
 * registered providers: advert, goods or skeleton placeholder. getItemType picks the provider for
 * each element from its flags. The adapter also supplies a load-more footer that starts disabled.
 * In a FlapIndexedStaggeredGridLayoutManager, that footer is stretched across all spans. Exposure
 * tracking reaches the advert and goods providers only through setExposureDispatcher.
 */
package com.alvito.main.adapter.cms

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.cms.components.model.GoodsElement
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.lib.widget.IndexStaggerdGridLM.FlapIndexedStaggeredGridLayoutManager
import com.alvito.main.adapter.SkeletonProvider
import com.alvito.main.view.DFLoadMoreView

class IndexSliceGoodsMultiAdapter(
        val addGoodsMode: String?,
        val channel: Int?,
        val title: String?,
        val flootNum:String?,
        val activity: FragmentActivity,
        val hideAddCart: Boolean = false
) : BaseProviderMultiAdapter<GoodsElement>(),LoadMoreModule {

    companion object{
        @JvmField
        var MULTI_TYPE_ADV = 0
        @JvmField
        var MULTI_TYPE_GOODS = 1
        var MULTI_TYPE_SKELETON = 100
    }

    var sliceGoodsProvider: IndexSliceGoodsProvider
    var sliceAdvProvider: SliceAdvProvider

    /**
     * The advert and goods providers are kept in fields so setExposureDispatcher can reach them
     * later. The skeleton provider is registered without being stored.
     */
    init {
        sliceGoodsProvider = IndexSliceGoodsProvider(addGoodsMode, channel,title, flootNum, activity,hideAddCart)
        sliceAdvProvider = SliceAdvProvider(title, flootNum)

        addItemProvider(sliceAdvProvider)
        addItemProvider(sliceGoodsProvider)
        addItemProvider(SkeletonProvider())
    }

    /**
     * Only a staggered-grid item whose view type is the library's load-more type is set to full
     * span. Other layout params are left untouched.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        when (lp) {
            is FlapIndexedStaggeredGridLayoutManager.LayoutParams -> {
                val itemType = holder.itemViewType
                //让加载更多的视图占满一行
                if (itemType == BaseQuickAdapter.LOAD_MORE_VIEW) {
                    lp.isFullSpan = true
                }
            }
        }
    }

    /**
     * Load more is switched off here. The owner must enable it on the module before the footer
     * triggers loading.
     */
    override fun addLoadMoreModule( baseQuickAdapter:BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        val module = BaseLoadMoreModule(this)
        module.loadMoreView = DFLoadMoreView()
        module.isEnableLoadMore = false
        return module
    }



    /**
     * Checks run in order, so isSkeleton wins. An element with both isSkeleton and adv true gets
     * MULTI_TYPE_SKELETON (100), not MULTI_TYPE_ADV (0).
     */
    override fun getItemType(data: List<GoodsElement>, position: Int): Int {
        return when {
            data[position].isSkeleton -> {
                MULTI_TYPE_SKELETON
            }
            data[position].adv -> {
                MULTI_TYPE_ADV
            }
            else -> {
                MULTI_TYPE_GOODS
            }
        }
    }

    /**
     * The same dispatcher, possibly null, goes to both providers.
     */
    fun setExposureDispatcher(exposureDispatcher: ExposureDispatcher?) {
        sliceGoodsProvider.setExposureDispatcher(exposureDispatcher)
        sliceAdvProvider.setExposureDispatcher(exposureDispatcher)
    }
}
