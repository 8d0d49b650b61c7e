/*
 * Shows one CMS tab slice as a two-column staggered goods grid, loads its pages through a view
 * model, and handles taps, add-to-cart and exposure tracking. Arguments are read in onViewCreated
 * and drive a refresh event; the view model answers with effects that renderViewEffect turns into
 * list updates, load-more state and a promotion-tag follow-up request. Exposure scans go to one
 * dispatcher, either a host-supplied one or a per-view local one, and the same dispatcher supplies
 * trace ids for click and cart events. Add-to-cart chains LiveData requests for the city address,
 * the SKU list and promotion tags, and may open a SKU popup before the final cart request.
 */
package com.alvito.bfd.mod.ucenter.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.bfd.mod.ucenter.databinding.UcenterIndexSliceFragmentBinding
import com.alvito.bfd.mod.ucenter.effect.UCenterIndexSliceEffect
import com.alvito.bfd.mod.ucenter.effect.UCenterIndexSliceEvent
import com.alvito.bfd.mod.ucenter.effect.UCenterIndexSliceState
import com.alvito.bfd.mod.ucenter.vm.UCenterIndexSliceVM
import com.alvito.cms.components.callback.CmsComponentIndexSliceGoodsInToOutCallBack
import com.alvito.cms.components.delegate.CmsComponentIndexSliceGoodsMultiAdapter
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.PromotionGoods
import com.alvito.cms.components.tracking.CategoryTabsCmsTracking
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.widgets.staggerdview.CmsFlapIndexedStaggeredGridLayoutManager
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ViewExposureDispatcher
import com.alvito.common.utils.exposure.ExposureDispatcherCmsSink
import com.alvito.common.utils.exposure.ExposureTraceHelper
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.nethard.request.JsonCreator
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.decoration.GridSpacingItemDecoration
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.utils.StringUtils
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.DefalutCityAddress
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean
import com.alvito.maxstore.lib.sku.bean.PromotionTag
import com.alvito.maxstore.lib.sku.popup.FindSkuListAndTagsBottomPopupView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONObject

/**
 * Refresh and load-more state arrives only as effects in renderViewEffect; this fragment never
 * reads view-model state directly.
 */
class UCenterIndexSliceFragment :
    TimerFragment<UCenterIndexSliceState, UCenterIndexSliceEffect, UCenterIndexSliceEvent, UCenterIndexSliceVM, UcenterIndexSliceFragmentBinding>() {

    /**
     * Deserialized from the "params" argument in getIntentData; initData and the load-more
     * listener dereference it with !!, so the argument must parse.
     */
    var mParams: CmsTabsResult? = null
    /**
     * Blocks overlapping load-more requests: set in the load-more listener and cleared by every
     * effect branch except UpdateGoodsPromotionTags.
     */
    var isLoadingMore: Boolean = false
    private var mMultiAdapter: CmsComponentIndexSliceGoodsMultiAdapter? = null
    /**
     * Set true by the first effect of any kind and never reset in this class.
     */
    var isRequestFinished: Boolean = false
    private var mLayoutId: String? = null
    private var flootNum: String? = null
    private var pageCode: String? = null

    /**
     * Bound to this fragment; its get() is reached only when no host dispatcher has been set.
     */
    private val localExposureDispatcher = ViewExposureDispatcher(this)

    /** 宿主分发；未设置时回退本 Fragment 内部 */
    private var outerExposureDispatcher: ExposureDispatcher? = null

    /**
     * The host dispatcher wins when set. Otherwise the local one is created on first use per view, bound to
     * viewLifecycleOwner, which is only available while the view exists.
     */
    private val exposureDispatcher: ExposureDispatcher
        get() = outerExposureDispatcher ?: localExposureDispatcher.get()

    /**
     * Built anew on each access, so the adapter gets a sink wrapping whichever dispatcher is in
     * effect when setAdapter runs.
     */
    private val cmsExposureSink: ExposureDispatcherCmsSink
        get() = ExposureDispatcherCmsSink(exposureDispatcher)

    /**
     * For the adapter's sink to use this dispatcher, call it before onViewCreated; a later call
     * only affects code that reads exposureDispatcher afterwards, such as scroll triggers and
     * trace-id lookups.
     */
    fun setOuterExposureDispatcher(dispatcher: ExposureDispatcher) {
        outerExposureDispatcher = dispatcher
    }

    /**
     * 供宿主补一次 L1 曝光扫描，仅在 RV 已 VISIBLE 时执行。
     */
    fun rescanL1ExposureFromOuterIdle() {
        // Before the view exists, or after it is destroyed, mBind.rv must not be touched, so the
        // scan is skipped.
        if (!isAdded || view == null) return
        if (mBind.rv.visibility != View.VISIBLE) return
        scheduleIndexSliceL1ExposureRescanFromIdle()
    }

    override val VM: UCenterIndexSliceVM by viewModels()

    companion object {
        /**
         * params：切片数据
         * layoutId：组件布局
         * pageCode：页面code
         */
        fun newInstance(tab: CmsTabsResult, layoutId: String?, floatNumb: String?, pageCode: String?): UCenterIndexSliceFragment {
            val fragment = UCenterIndexSliceFragment()
            val bundle = Bundle()
            // The tab travels as a JSON string; getIntentData turns it back with json2bean, so the
            // keys written here must match the keys read there.
            bundle.putString("params", LocalJsonUtils.bean2Json(tab))
            bundle.putString("layoutId", layoutId)
            bundle.putString("flootNum", floatNumb)
            bundle.putString("pageCode", pageCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = UcenterIndexSliceFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Order matters: arguments must be parsed before initViews, because setAdapter reads mParams
     * and flootNum. initListener runs after setAdapter because it configures the adapter's
     * loadMoreModule.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initViews()
        initData()
        initListener()
    }

    private fun getIntentData() {
        mParams = LocalJsonUtils.json2bean(arguments?.getString("params"), CmsTabsResult::class.java)
        mLayoutId = arguments?.getString("layoutId")
        flootNum = arguments?.getString("flootNum")
        pageCode = arguments?.getString("pageCode")
    }

    /**
     * The decoration and the layout manager both use 2 columns; changing one without the other
     * misaligns the 5dp spacing.
     */
    private fun initViews() {
        val layoutManager = CmsFlapIndexedStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBind.rv.addItemDecoration(
            GridSpacingItemDecoration(
                2, SizeUtils.dp2px(5f), false
            )
        )
        mBind.rv.layoutManager = layoutManager
        setAdapter()
        // Every scroll delta sends SCROLL, and the stop of a scroll sends SCROLL_IDLE, so the
        // dispatcher sees both motion and the settled position.
        mBind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                exposureDispatcher.onTriggerOperation(TriggerType.SCROLL)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
                }
            }
        })
    }

    /**
     * 列表空闲时补发 L1 曝光扫描：立即一次，120ms 后再一次。
     */
    private fun scheduleIndexSliceL1ExposureRescanFromIdle() {
        // post runs after the work already queued on the list, so the first scan sees the layout
        // of just-set data; the 120ms repeat catches items that settle later.
        mBind.rv.post {
            if (!isAdded) return@post
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }
        mBind.rv.postDelayed({
            if (!isAdded || view == null) return@postDelayed
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }, 120L)
    }

    /**
     * Returning to this page rescans exposure, but only while the list is shown; in the empty
     * state the list is GONE and nothing is scanned.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdded) return
        if (mBind.rv.visibility == View.VISIBLE) {
            scheduleIndexSliceL1ExposureRescanFromIdle()
        }
    }

    fun setAdapter() {
        // Seven skeleton rows (0..6 inclusive), all the same GoodsElement instance, show until the
        // first ReplayGoods refresh replaces them through setList.
        val data = ArrayList<GoodsElement>()
        val element = GoodsElement(id = 0, isSkeleton = true)
        for (i in 0..6) {
            data.add(element)
        }
        // Per-item clicks, cart taps and tracking look-ups from the adapter come back through this
        // callback; hideAddCart defaults to false when the tab does not set it.
        mMultiAdapter = CmsComponentIndexSliceGoodsMultiAdapter(
            requireActivity(), AppSourceEnum.BFD.name, LanguageUtil.isEN(), mParams?.channelId, mParams?.title, flootNum, mParams?.hideAddCart ?: false, object : CmsComponentIndexSliceGoodsInToOutCallBack {
                override fun onItemViewClickListener(title: String?, flootNum: String?, linkUrl: String?, position: Long?, goodsElement: GoodsElement?) {
                    TurnUtilsKt.turnWeb(mBind.root.context, linkUrl, "", LoadingDelegate.typePartLoading)
                    updateElementClick(title, flootNum, linkUrl, position)
                }

                override fun onGoodsItemViewClickListener(
                    channelId: Int?,
                    title: String?,
                    flootNum: String?,
                    item: GoodsElement,
                    holder: BaseViewHolder
                ) {
                    // The target URL is built locally by getLinkUrl from the tab's channelId,
                    // rather than taken from the item's link.
                    TurnUtilsKt.turnWeb(mBind.root.context, getLinkUrl(channelId, item), "", LoadingDelegate.typePartLoading)
                    updateGoodsElementClick(title, flootNum, item, holder)
                }

                // The activity and floor number passed by the adapter are not used; the cart flow
                // reads flootNum and mParams from this fragment.
                override fun onMallCartClickListener(item: GoodsElement, activity: FragmentActivity?, floorNum: String?, holder: BaseViewHolder) {
                    onMallCartClick(item, holder)
                }

                override fun getTrackingPageName(): String {
                    return CompanyConfig.pageName ?: ""
                }

                override fun getTrackingPageType(): String {
                    return CompanyConfig.pageType ?: ""
                }

                override fun getBeanIconUrl(): String {
                    return UserManager.manager.user.icon ?: ""
                }

                override fun getGlobalThemeColor(): String {
                    return CompanyConfig.globalThemeColor ?: ""
                }

                override fun getBeanLinePriceUrl(): String {
                    return UserManager.manager.user.strikethroughPriceIcon ?: ""
                }
            },
            cmsExposureSink
        )
        mBind.rv.adapter = mMultiAdapter
        mMultiAdapter?.setList(data)
    }

    private fun initData() {
        // The first page is requested with the tab index, layout id and page code taken from the
        // arguments.
        val tabIndex = mParams!!.tabIndex
        VM.process(UCenterIndexSliceEvent.OnRefresh(tabIndex, mLayoutId, pageCode))
    }

    private fun initListener() {
        // Load-more starts off; isCanLoadMore turns it on after the first refresh only if the list
        // overflows the screen.
        mMultiAdapter?.loadMoreModule?.isEnableLoadMore = false
        mMultiAdapter?.loadMoreModule?.isAutoLoadMore = false
        mMultiAdapter?.loadMoreModule?.setOnLoadMoreListener {
            if (isLoadingMore) return@setOnLoadMoreListener
            isLoadingMore = true
            // The timer started here is stopped in renderViewEffect by the non-refresh ReplayGoods
            // path or by the HideLoading, ShowEmpty, ShowNoMoreData and fallback branches.
            startTimeSchedule()
            VM.process(UCenterIndexSliceEvent.OnLoadMore(mParams!!.tabIndex, mLayoutId, pageCode))
        }
    }

    override fun showTimeOutFailure() {
        super.showTimeOutFailure()
    }

    override fun renderViewEffect(eff: UCenterIndexSliceEffect) {
        // In each branch loadMoreComplete is called and isLoadingMore is cleared, except for the
        // tag update, which carries no load-more response.
        isRequestFinished = true
        when (eff) {
            is UCenterIndexSliceEffect.ReplayGoods -> {
                showContent()
                // A refresh closes the partial loading view; a load-more page instead stops the
                // timer started in the load-more listener.
                if (eff.refresh)
                    hidePartNoIpLoading()
                else
                    stopTimeSchedule()
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                isLoadingMore = false
                setViewData(eff)
            }

            is UCenterIndexSliceEffect.HideLoading -> {
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                stopTimeSchedule()
            }

            is UCenterIndexSliceEffect.ShowEmpty -> {
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                // An empty result turns load-more off so the hidden list cannot request further
                // pages.
                mMultiAdapter?.loadMoreModule?.isEnableLoadMore = false
                hidePartNoIpLoading()
                showEmpty()
                stopTimeSchedule()
            }

            is UCenterIndexSliceEffect.ShowNoMoreData -> {
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                // loadMoreEnd(false) marks the end of the data without hiding the load-more footer
                // view.
                mMultiAdapter?.loadMoreModule?.loadMoreEnd(false)
                stopTimeSchedule()
            }

            is UCenterIndexSliceEffect.UpdateGoodsPromotionTags -> {
                updateViewData(eff)
            }

            else -> {
                stopTimeSchedule()
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    /**
     * The list, the no-more footer and the empty layout are toggled together so that exactly one
     * state is visible.
     */
    override fun showEmpty() {
        mBind.rv.visibility = View.GONE
        mBind.noMoreDataFooter.visibility = View.GONE
        mBind.emptyGoods.emptyLayout.visibility = View.VISIBLE
    }

    /**
     * Returns the largest entry, or -1 for a null or empty array. Example: [3, 7] gives 7; an
     * array of negatives, such as [-1, -1], stays -1.
     */
    private fun getTheBiggestNumber(intArray: IntArray?): Int {
        var biggestNum = -1
        if (intArray == null || intArray.isEmpty()) return biggestNum
        for (item in intArray.indices) {
            if (intArray[item] > biggestNum) biggestNum = intArray[item]
        }
        return biggestNum
    }

    /**
     * super.showContent runs first; then the list is shown and both the footer and the empty
     * layout are hidden.
     */
    override fun showContent() {
        super.showContent()
        mBind.rv.visibility = View.VISIBLE
        mBind.noMoreDataFooter.visibility = View.GONE
        mBind.emptyGoods.emptyLayout.visibility = View.GONE
    }

    /**
     * The 50ms delay lets the list lay out newly set items before reading positions. Example: 8
     * items, last fully visible positions [6, 7] give 7 + 1 = 8, which equals itemCount, so all
     * items fit, the footer shows and load-more stays off; with [4, 5] the result is 6, and auto
     * load-more is enabled. A null adapter never equals the number, so it takes the enable path.
     */
    private fun isCanLoadMore() {
        runCatching {
            mBind.rv.postDelayed({
                val lastVisiblePositions =
                    IntArray((mBind.rv.layoutManager as CmsFlapIndexedStaggeredGridLayoutManager).spanCount)
                (mBind.rv.layoutManager as CmsFlapIndexedStaggeredGridLayoutManager).findLastCompletelyVisibleItemPositions(
                    lastVisiblePositions
                )
                val lastVisibleItemPosition =
                    getTheBiggestNumber(lastVisiblePositions) + 1
                val addCart = mMultiAdapter?.itemCount == lastVisibleItemPosition
                if (addCart.not()) {
                    mBind.noMoreDataFooter.visibility = View.GONE
                    mMultiAdapter?.loadMoreModule?.isEnableLoadMore = true
                    mMultiAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
                    mMultiAdapter?.loadMoreModule?.isAutoLoadMore = true
                } else {
                    mBind.noMoreDataFooter.visibility = View.VISIBLE
                    mMultiAdapter?.loadMoreModule?.isEnableLoadMore = false
                }
            }, 50)
        }
    }

    /**
     * A refresh replaces the whole list and re-decides load-more; a later page is appended. Either
     * way exposure is rescanned and promotion tags are requested for just this batch, which come
     * back as UpdateGoodsPromotionTags.
     */
    private fun setViewData(eff: UCenterIndexSliceEffect.ReplayGoods) {
        if (eff.refresh) {
            mMultiAdapter?.data?.clear()
            mMultiAdapter?.setList(eff.result)
            isCanLoadMore()
        } else {
            mMultiAdapter?.addData(eff.result)
        }
        scheduleIndexSliceL1ExposureRescanFromIdle()
        VM.process(UCenterIndexSliceEvent.QueryGwTradePromotionTagsV2(eff.result, eff.refresh))
    }

    /**
     * In the append case, tags are copied onto every existing item that matches on both categoryId
     * and goodsId, comparing each item with each result. setList runs once, at the last index;
     * with an empty list no index is visited, so nothing is refreshed.
     */
    private fun updateViewData(eff: UCenterIndexSliceEffect.UpdateGoodsPromotionTags) {
        if (eff.refresh) {
            mMultiAdapter?.data?.clear()
            mMultiAdapter?.setList(eff.result)
        } else {
            val data = (mMultiAdapter?.data as ArrayList<GoodsElement>)
            data.forEachIndexed { index, item ->
                eff.result.forEach {
                    if (item.categoryId == it.categoryId && item.goodsId == it.goodsId) {
                        item.promotionTag = it.promotionTag
                    }
                }
                if (index == data.size - 1) {
                    mMultiAdapter?.setList(data);mMultiAdapter?.notifyDataSetChanged()
                }
            }
        }
        scheduleIndexSliceL1ExposureRescanFromIdle()
    }

    /**
     * Used for banner-style element taps; the position goes into df_HPbanenrNum, and pageCode is
     * sent as activityid.
     */
    private fun updateElementClick(title: String?, flootNum: String?, linkUrl: String?, position: Long?) {
        JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallTabLabel)
            put("df_elementname", TrackingNames.Elements.advertisingSpace)
            CategoryTabsCmsTracking.putTabTitleForClick(this, title)
            put("df_HPbanenrNum", position)
            put("df_JumpAddress", linkUrl)
            put("df_floorNum", flootNum)
            put("activityid", pageCode)
        }.also {
            Tracking.elementClickCms(it)
        }
    }

    /**
     * With channelId 2 the channel query value is empty; any other value, including null, is
     * written through toString(), so null becomes the text "null". Example: channelId 2 and
     * goodsType 0 give ...&channelId= at the end. Channels 6 and 1 build their own paths from
     * item.id; otherwise goodsType picks the path, falling back to h5GoodsUrl or "".
     */
    private fun getLinkUrl(channelId: Int?, item: GoodsElement): String {
        val union = UserManager.manager.user.shortDomain
        val cityId = UserManager.manager.user.currentCityId
        val channel = when (channelId) {
            2 -> ""
            else -> channelId.toString()
        }
        return when (channelId) {
            6 -> "${UrlConst.MALL_URL}drama_h5/show/detail/${item.id}?union=${union}&city=${cityId}&keyword=null&reload=1"
            1 -> "${UrlConst.MALL_URL}newmovie/movieDetail?id=${item.id}&union=${union}&city=${cityId}&keyword=null&reload=1"
            else -> when (item.goodsType) {
                // When a promotion tag is attached, its goodsId takes precedence over the item's
                // own.
                0 -> "${UrlConst.MALL_URL}tmall/product/detail?union=${union}&cid=${item.categoryId}&gid=${item.promotionTag?.goodsId ?: item.goodsId}&channelId=$channel"
                13 -> "${UrlConst.MALL_URL}offactivities/programDetail?union=${union}&city=${cityId}&projectId=${item.promotionTag?.goodsId ?: item.goodsId}"
                else -> item.h5GoodsUrl ?: ""
            }
        }
    }

    /**
     * Goods taps log the full goods fields and the exposure trace id for the same item key.
     */
    private fun updateGoodsElementClick(
        title: String?,
        flootNum: String?,
        item: GoodsElement,
        holder: BaseViewHolder
    ) {
        JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallTabLabel)
            put("df_elementname", TrackingNames.Elements.clickTabGoods)
            CategoryTabsCmsTracking.putTabTitleForClick(this, title)
            put("df_floorNum", flootNum)
            put("activityid", pageCode)
            CategoryTabsCmsTracking.appendTabGoodsClickFull(this, item)
            putSliceGoodsTrace(this, item)
        }.also {
            Tracking.elementClickCms(it)
        }
    }

    /**
     * Example: flootNum "3", title "A" (hashCode 65) and goodsId 12 give
     * "ucenter_tab_goods_3_65_12". A null flootNum becomes "0". Clicks, cart requests and trace
     * lookups must build the same key to share one trace id.
     */
    private fun ucenterTabGoodsTraceKey(item: GoodsElement) =
        "ucenter_tab_goods_${flootNum ?: "0"}_${(mParams?.title ?: "").hashCode()}_${item.goodsId}"

    /**
     * Items without specs are ignored; otherwise the trace id is resolved before the request chain
     * starts, so the cart request carries the exposure trace of this goods item.
     */
    private fun onMallCartClick(item: GoodsElement, holder: BaseViewHolder) {
        if (item.specList.isNullOrEmpty()) return
        val gioTraceId = ExposureTraceHelper.traceIdForKey(exposureDispatcher, ucenterTabGoodsTraceKey(item))
        dealPositionExternalGetCityAddressInfo(item, gioTraceId)
        updateElementClick(item, true, holder)
    }

    /**
     * The same tracking event serves cart taps and goods taps; the flag picks both the element
     * name and the set of goods fields appended.
     */
    private fun updateElementClick(item: GoodsElement, isIvMallCartClick: Boolean, holder: BaseViewHolder) {
        JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallTabLabel)
            put("df_elementname", if (isIvMallCartClick) TrackingNames.Elements.clickAddShoppingCart else TrackingNames.Elements.clickTabGoods)
            CategoryTabsCmsTracking.putTabTitleForClick(this, mParams?.title)
            put("df_floorNum", flootNum)
            put("activityid", pageCode)
            if (isIvMallCartClick) CategoryTabsCmsTracking.appendTabGoodsClickAddCart(this, item) else CategoryTabsCmsTracking.appendTabGoodsClickFull(this, item)
            putSliceGoodsTrace(this, item)
        }.also {
            Tracking.elementClickCms(it)
        }
    }

    private fun putSliceGoodsTrace(jsonObject: JSONObject, item: GoodsElement) {
        ExposureTraceHelper.putDfTraceIdForKey(exposureDispatcher, ucenterTabGoodsTraceKey(item), jsonObject)
    }

    /**
     * Same key as putSliceGoodsTrace, so it yields the trace id that click events carry for this
     * item.
     */
    private fun traceIdForSliceGoods(item: GoodsElement) =
        ExposureTraceHelper.traceIdForKey(exposureDispatcher, ucenterTabGoodsTraceKey(item))

    /**
     * Null or empty input gives ""; anything else is formatted by StringUtils.subZeroAndDot.
     */
    private fun getBigDecimalString(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        return StringUtils.subZeroAndDot(str)
    }

    //*********************商城加車  begin********************/
    private fun positionExternalGetCityAddressInfo(): LiveData<ResponseX<GetNewCityAddressInfoBean>?> = liveData {
        this.positionExternalGetCityAddressInfo()
    }

    private suspend fun LiveDataScope<ResponseX<GetNewCityAddressInfoBean>?>.positionExternalGetCityAddressInfo() {
        try {
            val map = HashMap<String, Any?>()
            map["cityId"] = UserManager.manager.user.currentCityId
            val r = SkuApi.serVice.positionExternalGetCityAddressInfo(
                map
            )
            emit(r)
        } catch (e: Exception) {
            //这里捕捉服务器异常，收到的 emit(null) 仅仅是数据请求失败，不是业务请求失败
            emit(null) //返回值为 null 表示数据请求失败
        }
    }

    /**
     * Assigned in newCartContractAddCartItem before the request block that reads it runs.
     */
    private lateinit var defaultCityAddress: DefalutCityAddress

    /**
     * Shows the partial loading view as soon as the address result arrives. Only a response whose
     * code equals the compared literal passes its data on; any other code, or a null result,
     * proceeds with null, which later falls back to an empty address.
     */
    private fun dealPositionExternalGetCityAddressInfo(item: GoodsElement, gioTraceId: String?) {
        positionExternalGetCityAddressInfo().observeForever { addressInfoBean ->
            LoadingDelegate.showPartNoIpLoading(mBind.root.context)
            if (TextUtils.equals(addressInfoBean?.code, "BFF000000")) {
                val cityAddressInfoBean = addressInfoBean?.data
                dealNewCartContractAddCartItem(item, cityAddressInfoBean, gioTraceId)
            } else {
                dealNewCartContractAddCartItem(item, null, gioTraceId)
            }
        }
    }

    private fun dealNewCartContractAddCartItem(
        item: GoodsElement,
        getCityAddressInfoBean: GetNewCityAddressInfoBean?,
        gioTraceId: String?
    ) {
        // With one spec the cart request is sent directly, using that spec's buyMin as the
        // quantity; with no specs the quantity is "1". With more than one spec, the SKU list is
        // fetched and a picker is shown instead.
        if (item.specList.isNullOrEmpty() || item.specList?.size == 1) {
            newCartContractAddCartItem(
                item.categoryId,
                item.goodsId,
                getCityAddressInfoBean,
                if (item.specList.isNullOrEmpty()) "1" else item.specList!![0].buyMin.toString(),
                gioTraceId
            ).observeForever { addCartBean ->
                LoadingDelegate.hidePartNoIpLoading()
                if (addCartBean == null) {
                    LoadingDelegate.showFailureModelLoading(mBind.root.context, "")
                    return@observeForever
                }
                if (TextUtils.equals(
                        addCartBean.code,
                        "0"
                    )
                ) {
                    LiveEventBus.get<Boolean>(FatEventKeys.EVENT_REFRESH_SHOPPING_CART).post(true)
                    LoadingDelegate.showSuccessModelLoading(mBind.root.context, "")
                } else {
                    LoadingDelegate.showFailureModelLoading(mBind.root.context, "")
                }
            }
        } else if (item.specList!!.size > 1) {
            // The loading view closes once the SKU list returns; a null result, a non-"0" code or
            // a null body ends the flow with no further message.
            cmsMaxBffApiPageGoodsFindSkuListAndTags(item).observeForever {
                LoadingDelegate.hidePartNoIpLoading()
                val findSkuListAndTags = it?.body
                if (it != null && TextUtils.equals(
                        it.code,
                        "0"
                    ) && findSkuListAndTags != null
                ) {
                    queryGwTradePromotionTagsV2ForFindSku(findSkuListAndTags).observeForever { ptl ->
                        if (ptl.isNullOrEmpty()) {
                            showFindSkuView(it, item, getCityAddressInfoBean, gioTraceId)
                            return@observeForever
                        }
                        // Promotion tags are attached to SKU entries matching on both categoryId
                        // and goodsId before the popup shows them.
                        it.body?.forEach { fsi -> ptl.forEach { pt -> if (fsi.categoryId == pt.categoryId && fsi.goodsId == pt.goodsId) fsi.promotionTag = pt } }
                        showFindSkuView(it, item, getCityAddressInfoBean, gioTraceId)
                    }
                }
            }
        }
    }

    private fun showFindSkuView(
        findSkuListAndTags: ResponseX<ArrayList<FindSkuListAndTagsBean>>,
        item: GoodsElement,
        getCityAddressInfoBean: GetNewCityAddressInfoBean?,
        gioTraceId: String?
    ) {
        // The growing data falls back to item.id when mallSpuId or goodsId is null.
        FindSkuListAndTagsBottomPopupView.Builder(mBind.root.context, activity)
            .setSkuList(findSkuListAndTags.body)
            .setGrowingData(
                item.mallSpuId ?: item.id,
                item.goodsId ?: item.id,
                item.name,
                flootNum,
                true,
                mParams?.title,
                item.startTime
            )
            .setCallback(object : FindSkuListAndTagsBottomPopupView.Callback {
                // The chosen SKU and quantity come from the popup; the popup is dismissed only on
                // code "0", so after a failure it stays open for another try.
                override fun confirm(
                    popup: BottomPopupView,
                    findSkuListAndTagsBean: FindSkuListAndTagsBean?,
                    goodsNum: String?
                ) {
                    newCartContractAddCartItem(
                        findSkuListAndTagsBean?.categoryId,
                        findSkuListAndTagsBean?.goodsId,
                        getCityAddressInfoBean,
                        goodsNum,
                        gioTraceId
                    ).observeForever {
                        if (it == null) {
                            LoadingDelegate.showFailureModelLoading(mBind.root.context, "")
                            return@observeForever
                        }
                        if (TextUtils.equals(
                                it.code,
                                "0"
                            )
                        ) {
                            LiveEventBus.get<Boolean>(FatEventKeys.EVENT_REFRESH_SHOPPING_CART)
                                .post(true)
                            LoadingDelegate.showSuccessModelLoading(mBind.root.context, "")
                            popup.dismiss()
                        } else {
                            LoadingDelegate.showFailureModelLoading(mBind.root.context, "")
                        }
                    }
                }

                // Cancelling sends nothing and shows no message.
                override fun cancel(popup: BottomPopupView) {
                }

            }).show()
    }

    private fun newCartContractAddCartItem(
        categoryId: Long?,
        goodsId: Long?,
        cityAddressInfoBean: GetNewCityAddressInfoBean?,
        goodsNum: String?,
        gioTraceId: String? = null
    ): LiveData<ResponseX<Any?>?> {
        // The address comes from the first street only.
        // This runs before the liveData block, so a failure here is not turned into a null
        // emission. With no address info or no streets, an empty DefalutCityAddress is used.
        defaultCityAddress = if (cityAddressInfoBean == null || cityAddressInfoBean.streets.isNullOrEmpty()) {
            DefalutCityAddress()
        } else {
            DefalutCityAddress(
                cityAddressInfoBean.province.provinceId,
                cityAddressInfoBean.province.provinceName,
                cityAddressInfoBean.city.id,
                cityAddressInfoBean.city.cityName,
                cityAddressInfoBean.region.regionId,
                cityAddressInfoBean.region.regionName,
                cityAddressInfoBean.streets[0].streetId,
                cityAddressInfoBean.streets[0].streetName
            )
        }
        // The body sends the address fields from defaultCityAddress, with cityId written under
        // both "cityId" and "city", along with the goods, quantity, trace id and user token; any
        // exception becomes a null emission, which callers treat as a failed request.
        return liveData {
            try {
                val params = JsonCreator()
                    .addProperty("platform", "1")
                    .addProperty(
                        "provinceId",
                        defaultCityAddress.provinceId
                    )
                    .addProperty(
                        "provinceName",
                        defaultCityAddress.provinceName
                    )
                    .addProperty("cityId", defaultCityAddress.cityId)
                    .addProperty("city", defaultCityAddress.cityId)
                    .addProperty("cityName", defaultCityAddress.cityName)
                    .addProperty(
                        "regionId",
                        defaultCityAddress.regionId
                    )
                    .addProperty(
                        "regionName",
                        defaultCityAddress.regionName
                    )
                    .addProperty(
                        "streetId",
                        defaultCityAddress.streetId
                    )
                    .addProperty(
                        "streetName",
                        defaultCityAddress.streetName
                    )
                    .addProperty("categoryId", categoryId)
                    .addProperty("goodsId", goodsId)
                    .addProperty("goodsNum", goodsNum)
                    .addProperty("gioTraceId", gioTraceId)
                    .addProperty(
                        "token",
                        UserManager.manager.user.token
                    )
                    .create()
                val res = SkuApi.serVice.newCartContractAddCartItemForBfd(params)
                emit(res)
            } catch (e: Exception) {
                emit(null)
            }
        }
    }

    /**
     * One emission per observation: the SKU list response, or null when the call throws.
     */
    private fun cmsMaxBffApiPageGoodsFindSkuListAndTags(item: GoodsElement): LiveData<ResponseX<ArrayList<FindSkuListAndTagsBean>>?> =
        liveData {
            this.cmsMaxBffApiPageGoodsFindSkuListAndTags(item)
        }

    private suspend fun LiveDataScope<ResponseX<ArrayList<FindSkuListAndTagsBean>>?>.cmsMaxBffApiPageGoodsFindSkuListAndTags(
        item: GoodsElement
    ) {
        try {
            val map = HashMap<String, Any?>()
            map["cityId"] = UserManager.manager.user.currentCityId
            //根据item 构件请求参数
            map["categoryId"] = item.categoryId
            // spuId is preferred, and mallSpuId is used when spuId is null.
            map["spuId"] = item.spuId ?: item.mallSpuId
            map["platform"] = 2 //2 平台方 标识
            map["channel"] = 2 //2 渠道 标识
            val r = SkuApi.serVice.cmsMaxBffApiPageGoodsFindSkuList(
                map
            )
            emit(r)
        } catch (e: Exception) {
            //这里捕捉服务器异常，收到的 emit(null) 仅仅是数据请求失败，不是业务请求失败
            emit(null) //返回值为 null 表示数据请求失败
        }
    }

    /**
     * The goods list is built from each SKU entry's categoryId and goodsId; a null input sends an
     * empty goodsList.
     */
    private fun queryGwTradePromotionTagsV2ForFindSku(
        findSkuListAndTagsBeanList: ArrayList<FindSkuListAndTagsBean>?
    ): LiveData<ArrayList<PromotionTag>?> {
        val requestParams = HashMap<String, Any?>()
        requestParams["platform"] = 1
        requestParams["cityId"] = UserManager.manager.user.currentCityId
        val promotionGoods: MutableList<PromotionGoods> = ArrayList()
        if (findSkuListAndTagsBeanList != null) {
            for (item in findSkuListAndTagsBeanList) {
                promotionGoods.add(PromotionGoods(item.categoryId, item.goodsId))
            }
        }
        requestParams["goodsList"] = promotionGoods
        requestParams["dfLang"] = LanguageUtil.getStaticLanguage()
        return liveData {
            this.queryGwTradePromotionTagsV2ForFindSku(requestParams)
        }
    }

    private suspend fun LiveDataScope<ArrayList<PromotionTag>?>.queryGwTradePromotionTagsV2ForFindSku(
        map: HashMap<String, Any?>
    ) {
        try {
            val r = SkuApi.serVice.queryGwTradePromotionTagsV2ForFindSku(map)
            // A missing response or any code other than "0" emits null, so the caller shows the
            // popup without tags.
            if (!TextUtils.equals("0",r?.code)){
                emit(null)
                return
            }
            val data = r?.body
            if (data == null){
                emit(null)
                return
            }
            // The body is written to JSON and read back through a TypeToken to get a typed
            // ArrayList<PromotionTag>, whatever type the API declares for it.
            val dataStr = Gson().toJson(data)
            if (TextUtils.isEmpty(dataStr)){
                emit(null)
                return
            }

            val list = Gson().fromJson<ArrayList<PromotionTag>>(dataStr, object : TypeToken<ArrayList<PromotionTag>>() {}.type)
            // An empty tag list produces no emission at all, so the caller's observer is not
            // called in this case.
            if (list.isEmpty()){
                return //不發射值
            }
            emit(list)
        } catch (e: Exception) {
            //这里捕捉服务器异常，收到的 emit(null) 仅仅是数据请求失败，不是业务请求失败
            emit(null) //返回值为 null 表示数据请求失败
        }
    }
}
