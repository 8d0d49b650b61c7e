/*
 * Shows one CMS tab's goods as a two-column staggered grid and reports which items are on screen
 * to an exposure dispatcher. Tab parameters come from the arguments that newInstance writes, so
 * getIntentData must run before initViews, because setAdapter reads mParams. The list starts with
 * seven skeleton placeholders, then sends OnRefresh to the view model. Results come back through
 * renderViewEffect, which replaces or appends goods, drives the load-more state and the timer, and
 * asks for promotion tags that are later merged in by updateViewData. Scrolling, data loads and
 * resume each fire trigger operations at the per-view dispatcher, often repeated after a delay so
 * that positions are read once layout has settled.
 */
package com.alvito.main.fragment.mallchild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.model.GoodsElement
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ViewExposureDispatcher
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.IndexStaggerdGridLM.FlapIndexedStaggeredGridLayoutManager
import com.alvito.lib.widget.decoration.GridSpacingItemDecoration
import com.alvito.main.adapter.cms.IndexSliceGoodsMultiAdapter
import com.alvito.main.databinding.MainMallIndexSliceFragmentBinding
import com.alvito.main.effect.MallIndexSliceEffect
import com.alvito.main.effect.MallIndexSliceEvent
import com.alvito.main.effect.MallIndexSliceState
import com.alvito.main.fragment.MallIndexFragment
import com.alvito.main.viewmodel.MallIndexSliceVM

/**
 * 曝光
 */
class MallIndexSliceFragment :
    TimerFragment<MallIndexSliceState, MallIndexSliceEffect, MallIndexSliceEvent, MallIndexSliceVM, MainMallIndexSliceFragmentBinding>() {
    /**
     * Decoded from the "params" JSON argument; initData and the load-more listener dereference it
     * with !!, so it must be non-null once the view exists.
     */
    var mParams: CmsTabsResult? = null
    /**
     * Becomes true on the first effect of any kind, so onResume stops showing the partial loading
     * view after that.
     */
    var isRequestFinished = false

    //mainactivity层级
    private var flootNum: String? = null

    //加载更多使用
    var isLoadingMore = false
    private var mMultiAdapter: IndexSliceGoodsMultiAdapter? = null
    private var mLayoutId: String? = null

    /**
     * This reads viewLifecycleOwner on first use in each view, so it must not be touched before
     * onCreateView. Each dispatcher's scope ends with its view.
     */
    private val exposureDispatcherOfView = ViewExposureDispatcher(this)
    /**
     * Evaluated on every access, so each call reaches the dispatcher of the current view rather
     * than a cached one.
     */
    private val exposureDispatcher: ExposureDispatcher
        get() = exposureDispatcherOfView.get()

    override val VM: MallIndexSliceVM by viewModels()

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = MainMallIndexSliceFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initViews()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        if (!isRequestFinished) {
            // The cast throws unless the parent fragment is a MallIndexFragment; loading is shown
            // only while the first request is pending and the outer page was scrolled by the user.
            if ((parentFragment as MallIndexFragment).isScrollByUser) {
                showPartNoIpLoading()
            }
        }
        // Runs on every resume, whether or not the first request has finished.
        scheduleSliceWaterfallExposureWhenPageVisible()
    }

    /**
     * 外层（静态 Tab / 底层切回）需重新计算可见窗：
     * 显式发 SCROLL_IDLE，并略延后再发一次，与列表布局稳定后的位置错开。
     */
    fun rescanL1ExposureFromOuterIdle() {
        // Called from the outer page, possibly while this fragment has no view, or has a hidden
        // list after showEmpty.
        if (!isAdded || view == null) return
        if (mBind.rv.visibility != View.VISIBLE) return
        exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
        mBind.rv.postDelayed({
            // The view may be destroyed during the 120 ms delay, so the guard is checked again
            // before the second pass.
            if (!isAdded || view == null) return@postDelayed
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }, 120L)
    }

    private fun getIntentData() {
        val params = arguments?.getString("params")
        mLayoutId = arguments?.getString("layoutId")
        flootNum = arguments?.getString("flootNum")
        mParams = LocalJsonUtils.json2bean(params, CmsTabsResult::class.java)
    }

    private fun initViews() {
        // Two spans; the item-count check in isCanLoadMore sizes its position array from this span
        // count.
        val staggeredGridLayoutManager = FlapIndexedStaggeredGridLayoutManager(2, 1)

        mBind.rv.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                SizeUtils.dp2px(5f),
                false
            )
        )
        mBind.rv.layoutManager = staggeredGridLayoutManager

        setAdapter()

        mBind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Fires for every scroll delta, so the dispatcher gets many SCROLL triggers during one
            // fling and a single SCROLL_IDLE when it stops.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 列表滚动后可见行变化，补算切片 L1
                exposureDispatcher.onTriggerOperation(TriggerType.SCROLL)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
                }
            }
        })
    }

    fun setAdapter() {

        val list = ArrayList<GoodsElement>()
        // 占位商品，数据返回前先填充 7 个
        val element = GoodsElement(id = 0, isSkeleton = true)
        for (i in 0 until 7) {
            list.add(element)
        }

        mMultiAdapter = IndexSliceGoodsMultiAdapter(
            mParams?.addGoodsMode,
            mParams?.channelId?.toInt(),
            mParams?.title,
            flootNum,
            requireActivity(),
            mParams?.hideAddCart ?: false
        )
        // The adapter receives the dispatcher of the view current at this call.
        mMultiAdapter?.setExposureDispatcher(exposureDispatcher)
        mBind.rv.adapter = mMultiAdapter
        mMultiAdapter?.setList(list)
    }

    private fun initData() {
        VM.process(MallIndexSliceEvent.OnRefresh(mParams!!.tabIndex, mLayoutId))

    }

    private fun initListener() {
        // isLoadingMore blocks a second request while one is in flight; every effect branch except
        // UpdateGoodsPromotionTags clears it.
        mMultiAdapter?.loadMoreModule?.setOnLoadMoreListener {
            if (isLoadingMore) return@setOnLoadMoreListener
            isLoadingMore = true
            // The timer is started only for load-more, and is stopped by a non-refresh ReplayGoods
            // or by the other branches.
            startTimeSchedule()
            VM.process(
                MallIndexSliceEvent.OnLoadMore(
                    mParams!!.tabIndex,
                    mLayoutId
                )
            )

        }

    }

    override fun showTimeOutFailure() {
        super.showTimeOutFailure()


    }

    override fun renderViewEffect(eff: MallIndexSliceEffect) {
        // Set even for promotion-tag updates, which arrive only after goods have loaded.
        isRequestFinished = true
        when (eff) {

            is MallIndexSliceEffect.ReplayGoods -> {
                showContent()

                if (eff.refresh) {
                    hidePartNoIpLoading()
                    // A refresh starts a new trace before setViewData fires API_REFRESH, so the
                    // new exposures fall under it; the timer is left alone because a refresh never
                    // starts it.
                    exposureDispatcher.beginTraceIdRefresh("categorytabs_slice_refresh")
                } else {
                    stopTimeSchedule()
                }
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                isLoadingMore = false
                setViewData(eff)
            }

            is MallIndexSliceEffect.HideLoading -> {
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                stopTimeSchedule()
            }

            is MallIndexSliceEffect.ShowEmpty -> {
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                // An empty result turns load-more off completely; isCanLoadMore is only reached
                // again through a later refresh.
                mMultiAdapter?.loadMoreModule?.isEnableLoadMore = false
                hidePartNoIpLoading()
                showEmpty()
                stopTimeSchedule()

            }

            is MallIndexSliceEffect.ShowNoMoreData -> {
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                mMultiAdapter?.loadMoreModule?.loadMoreEnd(false)
                stopTimeSchedule()
            }

            is MallIndexSliceEffect.UpdateGoodsPromotionTags -> {
                // This branch leaves isLoadingMore, the timer and the load-more module untouched.
                updateViewData(eff)
            }

            else -> {
                stopTimeSchedule()
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    override fun showEmpty() {
        mBind.rv.visibility = View.GONE
        mBind.footer.visibility = View.GONE
        mBind.emptyGoods.emptyLayout.visibility = View.VISIBLE
    }

    /**
     *获取数组中最大的值
     */
    private fun getTheBiggestNumber(numbers: IntArray?): Int {
        // Returns -1 when the array is null or empty; for example {4, 7} gives 7.
        var temp = -1
        if (numbers != null && numbers.size > 0) {
            for (num in numbers) {
                if (num > temp) {
                    temp = num
                }
            }
        }
        return temp
    }

    override fun showContent() {
        super.showContent()
        mBind.rv.visibility = View.VISIBLE
        mBind.footer.visibility = View.GONE
        mBind.emptyGoods.emptyLayout.visibility = View.GONE
    }

    /**
     * 无所谓是不是全屏，底部包含全部展示了
     * 全部展示了隐藏加载更多，并且底部全部加载完成显示出来
     */
    fun isCanLoadMore() {
        // The 50 ms delay lets the grid lay out the new list before the fully visible positions
        // are read.
        mBind.rv.postDelayed({
            val manager: FlapIndexedStaggeredGridLayoutManager =
                mBind.rv.layoutManager as FlapIndexedStaggeredGridLayoutManager
            val lastPositions = IntArray(manager.spanCount)
            manager.findLastCompletelyVisibleItemPositions(lastPositions)
            // Example: fully visible last positions {5, 6} give 7; with 7 items the whole list
            // fits, so the footer shows and load-more is disabled, otherwise load-more is
            // re-enabled with auto loading.
            val currentLastPosition = getTheBiggestNumber(lastPositions) + 1
            val isComplete = currentLastPosition == mMultiAdapter?.itemCount
            if (!isComplete) {
                mBind.footer.visibility = View.GONE
                mMultiAdapter?.loadMoreModule?.isEnableLoadMore = true
                mMultiAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
                mMultiAdapter?.loadMoreModule?.isAutoLoadMore = true
            } else {
                mBind.footer.visibility = View.VISIBLE
                mMultiAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
        }, 50)
    }

    private fun setViewData(eff: MallIndexSliceEffect.ReplayGoods) {

        if (eff.refresh) {
            // A refresh swaps out everything, skeletons included, and re-checks whether the list
            // fills the screen; appended pages skip that check.
            mMultiAdapter?.data?.clear()
            mMultiAdapter?.setList(eff.result)
            isCanLoadMore()
        } else {
            mMultiAdapter?.addData(eff.result)
        }
        // API_REFRESH fires before the new rows are laid out; the scheduled SCROLL_IDLE passes
        // below recount visible rows once layout is done.
        exposureDispatcher.onTriggerOperation(TriggerType.API_REFRESH)
        scheduleSliceWaterfallExposureAfterLayoutSettle()
        //获取商品营销标签
        VM.process(
            MallIndexSliceEvent.QueryGwTradePromotionTagsV2(
                eff.result,
                eff.refresh
            )
        )

    }

    /**加完数据后等布局稳定：立即及延后各发一次 SCROLL_IDLE，补算 L1 可见行。*/
    private fun scheduleSliceWaterfallExposureAfterLayoutSettle() {
        // The posted pass runs after the current layout message; the 400 ms pass catches staggered
        // items that shift later.
        mBind.rv.post {
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }
        mBind.rv.postDelayed({
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }, 400L)
    }

    /**
     * 页面可见时先发 PAGE_RESUME，再立即及延后各发一次 SCROLL_IDLE 补算 L1 可见行。
     */
    private fun scheduleSliceWaterfallExposureWhenPageVisible() {
        if (!isAdded || view == null) return
        // PAGE_RESUME goes first so the dispatcher knows the page is visible before the
        // SCROLL_IDLE recounts, the second of which follows 320 ms later.
        exposureDispatcher.onTriggerOperation(TriggerType.PAGE_RESUME)
        mBind.rv.post {
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }
        mBind.rv.postDelayed({
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }, 320L)
    }


    /**
     * 获取商品营销标签，更新到商品
     * @param eff UpdateGoodsPromotionTags
     */
    private fun updateViewData(eff: MallIndexSliceEffect.UpdateGoodsPromotionTags) {

        // On refresh the tagged result replaces the whole list instead of being merged.
        if (eff.refresh) {
            mMultiAdapter?.data?.clear()
            mMultiAdapter?.setList(eff.result)

        } else {
            // Each existing item takes the promotionTag of any result with the same categoryId and
            // goodsId; this costs list size times result size comparisons.
            val data = mMultiAdapter?.data as ArrayList<GoodsElement>

            data.forEachIndexed { index, it ->
                eff.result.forEach { result ->
                    if (it.categoryId == result.categoryId && it.goodsId == result.goodsId) {
                        it.promotionTag = result.promotionTag
                    }
                }

                // The list is re-set only once, on the last index, so an empty adapter list
                // triggers no update.
                if (index == data.size - 1) {
                    mMultiAdapter?.setList(data)
                    mMultiAdapter?.notifyDataSetChanged()

                }
            }

        }

    }

    companion object {
        /**
         * Writes the arguments under the same three keys that getIntentData reads, with the tab
         * serialized to JSON.
         */
        fun newInstance(
            tab: CmsTabsResult,
            layoutId: String?,
            flootNum: String?
        ) = MallIndexSliceFragment().apply {
            val args = Bundle()
            args.putString("params", LocalJsonUtils.bean2Json(tab))
            args.putString("layoutId", layoutId)
            args.putString("flootNum", flootNum)
            arguments = args
        }
    }


}
