/*
 * RecyclerView adapter for the virtual-aggregation goods list, which mixes skeleton placeholder
 * rows with real goods rows. getItemType picks a type per item from its isSkeleton flag, and the
 * base adapter sends each row to the provider registered in init whose itemViewType matches. The
 * goods provider receives the activity, callback and optional exposure dispatcher. The load-more
 * module uses a custom footer view and starts disabled.
 */
package com.alvito.main.adapter.category

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData
import com.alvito.main.callback.VirtualAggregationMultiCategroyDataCallBack
import com.alvito.main.view.virtual.VirtualAggregationLoadMoreView

/**
 * 虚拟聚合adapter
 */
class VirtualAggregationMultiAdapter(
    activity: FragmentActivity,
    callBack: VirtualAggregationMultiCategroyDataCallBack,

    private val exposureDispatcher: ExposureDispatcher? = null
) : BaseProviderMultiAdapter<ShoppingGuideGoodsListByCategoryData>(), LoadMoreModule {
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        val baseLoadMoreModule = BaseLoadMoreModule(this)
        // 使用自定义的加载更多视图
        baseLoadMoreModule.loadMoreView = VirtualAggregationLoadMoreView()
        // Load-more starts off, so the caller must turn isEnableLoadMore on before paging
        // triggers.
        baseLoadMoreModule.isEnableLoadMore = false
        return baseLoadMoreModule
    }

    /**
     * Each provider must report a different itemViewType, or rows would bind to the wrong layout.
     */
    init {
        addItemProvider(VirtualAggregationSkeletonProvider())
        addItemProvider(
            VirtualAggregationGoodsProvider(
                appSource = AppSourceEnum.BFD.name,
                activity = activity,
                callBack = callBack,
                exposureDispatcher =exposureDispatcher
            )
        )
    }


    companion object {
        @JvmField
        var MULTI_TYPE_GOODS = 0x01
        @JvmField
        var MULTI_TYPE_SKELETON = 0x64
    }

    /**
     * Example: an item with isSkeleton = true maps to 0x64 and gets the skeleton layout. Any other
     * item maps to 0x01.
     */
    override fun getItemType(data: List<ShoppingGuideGoodsListByCategoryData>, position: Int): Int {
        return if (data[position].isSkeleton) MULTI_TYPE_SKELETON else MULTI_TYPE_GOODS
    }
}
