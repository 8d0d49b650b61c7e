/*
 * Shows a list of health-food store items in a RecyclerView: it locates the device, sends refresh
 * or load-more events to UCenterHealthFoodVM, and draws the effects it gets back. onViewCreated
 * runs a fixed sequence. It reads the arguments, installs an adapter holding seven placeholder
 * items, starts a location request and wires up load-more. Each location result becomes an
 * OnRefresh or OnLoadMore event, with coordinates only when location is usable. renderViewEffect
 * then fills the adapter and sets the load-more state. The isLoadingMore flag and the base class's
 * timer are shared between the load-more listener and renderViewEffect. Exposure and click tracing
 * go to an outer dispatcher when one was set, else to the view-scoped local one.
 */
package com.alvito.bfd.mod.ucenter.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.lib.maplocation.GDMapFactory
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.databinding.UcenterHealthFoodFragmentBinding
import com.alvito.bfd.mod.ucenter.effect.UCenterHealthFoodEffect
import com.alvito.bfd.mod.ucenter.effect.UCenterHealthFoodEvent
import com.alvito.bfd.mod.ucenter.effect.UCenterHealthFoodState
import com.alvito.bfd.mod.ucenter.vm.UCenterHealthFoodVM
import com.alvito.cms.components.callback.CmsComponentHealthFoodInToOutCallBack
import com.alvito.cms.components.delegate.CmsComponentHealthFoodMultiAdapter
import com.alvito.cms.components.exposure.CmsExposureSink
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.ShoppingButton
import com.alvito.cms.components.tracking.CategoryTabsCmsTracking
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.common.popup.DeniedPermissionV2Popup
import com.alvito.common.utils.NotificationsUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ViewExposureDispatcher
import com.alvito.common.utils.exposure.ExposureDispatcherCmsSink
import com.alvito.common.utils.exposure.ExposureTraceHelper
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.lib.mlscanner.scan.MNScanManager
import com.alvito.lib.mlscanner.scan.model.MNScanConfig
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX

class UCenterHealthFoodFragment : TimerFragment<UCenterHealthFoodState, UCenterHealthFoodEffect, UCenterHealthFoodEvent, UCenterHealthFoodVM, UcenterHealthFoodFragmentBinding>() {
    companion object {
        /**
         * Serializes the tab to JSON under "params" and stores the other values as plain strings.
         * The key "flootNum" must be spelled the same way in getIntentData, or floatNumb reads
         * back as null.
         */
        fun newInstance(tab: CmsTabsResult, layoutId: String?, floatNumb: String?, pageCode: String?): UCenterHealthFoodFragment {
            val fragment = UCenterHealthFoodFragment()
            val bundle = Bundle()
            val paramsStr = LocalJsonUtils.bean2Json(tab)
            bundle.putString("params", paramsStr)
            bundle.putString("layoutId", layoutId)
            bundle.putString("flootNum", floatNumb)
            bundle.putString("pageCode", pageCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These four fields are filled by getIntentData and stay null until onViewCreated has run.
     */
    private var mParams: CmsTabsResult? = null
    private var mLayoutId: String? = null
    private var floatNumb: String? = null
    private var pageCode: String? = null
    private var mMultiAdapter: CmsComponentHealthFoodMultiAdapter? = null
    override val VM: UCenterHealthFoodVM by viewModels()
    private var isRequestFinished = false
    /**
     * Blocks a second load-more while one is pending. Every effect except UpdateGoodsPromotionTags
     * clears it.
     */
    private var isLoadingMore = false
    /**
     * Made once per view, with the scope of that view's viewLifecycleOwner, so this must not be
     * touched before onCreateView or after the view is destroyed. Main-thread access only.
     */
    private val localExposureDispatcher = ViewExposureDispatcher(this)
    /**
     * When set, this replaces the local dispatcher for scroll triggers, click traces and refresh
     * traces.
     */
    private var outerExposureDispatcher: ExposureDispatcher? = null

    /**
     * Evaluated on every read, so it picks up an outer dispatcher set at any time; otherwise it
     * falls back to the view-scoped local dispatcher.
     */
    private val exposureDispatcher: ExposureDispatcher
        get() = outerExposureDispatcher ?: localExposureDispatcher.get()

    /**
     * Builds a new sink on each read, wrapping whichever dispatcher is current at that moment.
     */
    private val cmsExposureSink: CmsExposureSink
        get() = ExposureDispatcherCmsSink(exposureDispatcher)

    /**
     * setAdapter hands the adapter its sink only once. A dispatcher set after the view is created
     * therefore reaches the scroll, click and refresh calls, but not the adapter's sink.
     */
    fun setOuterExposureDispatcher(dispatcher: ExposureDispatcher) {
        outerExposureDispatcher = dispatcher
    }

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = UcenterHealthFoodFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * The order is required. getIntentData must run before setAdapter reads floatNumb. The adapter
     * must exist before initListener reaches its loadMoreModule. initData's location callback
     * reads mParams.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initViews()
        initData()
        initListener()
    }

    /**
     * Re-checking on resume catches a permission or location-service change made in system
     * settings, for example after onLocationClick.
     */
    override fun onResume() {
        super.onResume()
        refreshAdapter()
    }

    /**
     * Compares the location flag stored on the first item with the current permission and service
     * state, and re-runs a refresh when they differ. If the list is empty or the first item has no
     * flag, nothing happens.
     */
    private fun refreshAdapter() {
        mMultiAdapter?.data?.let {
            if (it.isNotEmpty()) {
                // Index 0 holds the header element that setViewData builds from
                // doesTheUserHaveLocationNeed at refresh time.
                it[0].doesTheUserhaveLocationNeed?.let { needLocation ->
                    if (needLocation) {
                        if (!doesTheUserHaveLocationNeed()) {
                            getAMapLocation("refresh")
                        }
                    } else {
                        if (doesTheUserHaveLocationNeed()) {
                            getAMapLocation("refresh")
                        }
                    }
                }
            }
        }
    }

    /**
     * Without arguments every field becomes null. mParams is later dereferenced with !! in the
     * location callback.
     */
    private fun getIntentData() {
        val paramsStr = arguments?.getString("params")
        mLayoutId = arguments?.getString("layoutId")
        floatNumb = arguments?.getString("flootNum")
        pageCode = arguments?.getString("pageCode")
        mParams = LocalJsonUtils.json2bean(paramsStr, CmsTabsResult::class.java)
    }

    private fun initViews() {
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBind.rv.layoutManager = linearLayoutManager
        setAdapter()

        // Each scroll step, and each time the list settles, asks the dispatcher to re-check which
        // items are visible for exposure.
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
     * Installs the adapter with its click callbacks and fills it with placeholders, which the
     * first refresh result replaces through setViewData.
     */
    private fun setAdapter() {
        val list = ArrayList<GoodsElement>()

        // Placeholder items shown until the first result arrives
        val element = GoodsElement(isCheckOpenLocation = true)
        // The same element instance is added seven times, so the list shows seven placeholder
        // rows.
        for (i in 0 until 7) {
            list.add(element)
        }

        mMultiAdapter = CmsComponentHealthFoodMultiAdapter(requireActivity(), AppSourceEnum.BFD.name, LanguageUtil.isEN(), object : CmsComponentHealthFoodInToOutCallBack {
            override fun onAdvItemViewClick(item: GoodsElement, listIndex: Int) {
                reportHealthFoodStoreListClick(item, listIndex)
                openAdvLink(item)
            }

            // Opens the permission settings. onResume then calls refreshAdapter, which refreshes
            // the list when the location state has changed.
            override fun onLocationClick() {
                NotificationsUtils.toPermissionSetting(requireContext())
            }

            override fun onStoreDetailClick(item: GoodsElement, listIndex: Int) {
                reportHealthFoodStoreListClick(item, listIndex)
                openStoreDetail(item)
            }

            override fun onExchangeBtClick(item: GoodsElement) {
                doOnExchangeBtClick(item)
            }

            override fun onScanBtClick(item: GoodsElement) {
                scanCode()
            }

            override fun onGoOrderFoodBtClick(item: GoodsElement) {
                doOnGoOrderFoodBtClick(item)
            }

            // Null config values become empty strings for tracking.
            override fun getTrackingPageName(): String {
                return CompanyConfig.pageName ?: ""
            }

            override fun getTrackingPageType(): String {
                return CompanyConfig.pageType ?: ""
            }

            override fun onShoppingButtonClick(shoppingButton: ShoppingButton) {
                doShoppingButtonClick(shoppingButton)
            }
        })
        // The sink is captured here, at creation, from the dispatcher current at that point.
        mMultiAdapter?.setExposureContext(cmsExposureSink, floatNumb)
        mBind.rv.adapter = mMultiAdapter
        mMultiAdapter?.setList(list)
    }

    /**
     * Builds the click payload, stores a trace id for it, then sends the click. The key uses the
     * zero-based index while the payload uses a one-based index. For example, listIndex 2 gives
     * key "health_food_store_2" with index 3.
     */
    private fun reportHealthFoodStoreListClick(item: GoodsElement, listIndex: Int) {
        val businessId = "health_food_store_$listIndex"
        val payload = CategoryTabsCmsTracking.buildHealthFoodStoreListTrackingPayload(
            item = item,
            index = listIndex + 1,
            floorNo = floatNumb,
            pageName = CompanyConfig.pageName,
            pageType = CompanyConfig.pageType,
            csIdSource = null,
        )
        ExposureTraceHelper.putDfTraceIdForKey(exposureDispatcher, businessId, payload)
        Tracking.elementClickCms(payload)
    }

    /**
     * Like the four handlers below, this opens the web page only when the URL is non-empty;
     * otherwise the click does nothing.
     */
    private fun doShoppingButtonClick(
        shoppingButton: ShoppingButton,
    ) {
        val jumpUrl = shoppingButton.jumpLink
        if (!jumpUrl.isNullOrEmpty()) {
            TurnUtilsKt.turnWeb(requireContext(), jumpUrl, "", LoadingDelegate.typePartLoading)
        }
    }

    private fun doOnGoOrderFoodBtClick(item: GoodsElement) {
        val jumpUrl = item.orderSkipUrl
        if (!jumpUrl.isNullOrEmpty()) {
            TurnUtilsKt.turnWeb(requireContext(), item.orderSkipUrl, "", LoadingDelegate.typePartLoading)
        }
    }

    private fun doOnExchangeBtClick(item: GoodsElement) {
        val jumpUrl = item.exchangeUrl
        if (!jumpUrl.isNullOrEmpty()) {
            TurnUtilsKt.turnWeb(requireContext(), item.exchangeUrl, "", LoadingDelegate.typePartLoading)
        }
    }

    private fun openStoreDetail(item: GoodsElement) {
        val jumpUrl = item.storeDetailUrl
        if (!jumpUrl.isNullOrEmpty()) {
            TurnUtilsKt.turnWeb(requireContext(), item.storeDetailUrl, "", LoadingDelegate.typePartLoading)
        }
    }

    private fun openAdvLink(
        item: GoodsElement,
    ) {
        // TextUtils.isEmpty treats a null linkUrl as empty, so a missing link is ignored.
        if (!TextUtils.isEmpty(item.linkUrl)) {
            TurnUtilsKt.turnWeb(requireContext(), item.linkUrl, "", LoadingDelegate.typePartLoading)
        }
    }

    /**
     * The first load always goes through the "refresh" path, after the location lookup.
     */
    private fun initData() {
        getAMapLocation("refresh")
    }

    private fun initListener() {
        // The guard stops repeat triggers. The timer starts before the location lookup, and
        // renderViewEffect stops it when the result or failure arrives.
        mMultiAdapter?.loadMoreModule?.setOnLoadMoreListener {
            if (isLoadingMore) {
                return@setOnLoadMoreListener
            }
            isLoadingMore = true
            startTimeSchedule()
            getAMapLocation("loadMore")
        }
    }

    override fun showTimeOutFailure() {
        super.showTimeOutFailure()
    }

    /**
     * Handles each effect. Every branch except UpdateGoodsPromotionTags resets isLoadingMore and
     * completes the current load-more. A ReplayGoods refresh hides the partial loading view
     * instead of stopping the timer, while an appended page stops it.
     */
    override fun renderViewEffect(eff: UCenterHealthFoodEffect) {
        isRequestFinished = true
        if (eff is UCenterHealthFoodEffect.ReplayGoods) {
            showContent()
            if (eff.refresh) {
                hidePartNoIpLoading()
                // Begins the new refresh trace before setViewData replaces the items.
                exposureDispatcher.beginTraceIdRefresh("health_food_list_refresh")
            } else {
                stopTimeSchedule()
            }
            mMultiAdapter?.loadMoreModule?.loadMoreComplete()
            isLoadingMore = false
            setViewData(eff)
        } else if (eff is UCenterHealthFoodEffect.HideLoading) {
            isLoadingMore = false
            mMultiAdapter?.loadMoreModule?.loadMoreComplete()
            stopTimeSchedule()
        } else if (eff is UCenterHealthFoodEffect.ShowEmpty) {
            isLoadingMore = false
            mMultiAdapter?.loadMoreModule?.loadMoreComplete()
            // Turns load-more off entirely when the result is empty.
            mMultiAdapter?.loadMoreModule?.isEnableLoadMore = false
            hidePartNoIpLoading()
            showEmpty()
            stopTimeSchedule()
        } else if (eff is UCenterHealthFoodEffect.ShowNoMoreData) {
            isLoadingMore = false
            mMultiAdapter?.loadMoreModule?.loadMoreComplete()
            mMultiAdapter?.loadMoreModule?.loadMoreEnd(false)
            stopTimeSchedule()
        } else if (eff is UCenterHealthFoodEffect.UpdateGoodsPromotionTags) {
            // Updates promotion tags on items already shown, without touching the loading flag or
            // timer.
            updateViewData(eff)
        } else {
            stopTimeSchedule()
            isLoadingMore = false
            mMultiAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * Unlike showContent, this does not call super. It hides the list and footer and shows the
     * empty layout.
     */
    override fun showEmpty() {
        mBind.rv.visibility = View.GONE
        mBind.noMoreDataFooter.visibility = View.GONE
        mBind.emptyGoods.emptyLayout.visibility = View.VISIBLE
    }

    override fun showContent() {
        super.showContent()
        mBind.rv.visibility = View.VISIBLE
        mBind.noMoreDataFooter.visibility = View.GONE
        mBind.emptyGoods.emptyLayout.visibility = View.GONE
    }

    /**
     * Waits 50 ms so the RecyclerView has laid out the new list before measuring. If the last item
     * is fully visible, the whole list fits on screen, so the footer shows and load-more turns
     * off. Otherwise auto load-more turns on. For example, with itemCount 5 and last fully visible
     * position 4, the footer shows. With a null adapter the comparison is false, so the else
     * branch runs.
     */
    private fun isCanLoadMore() {
        mBind.rv.postDelayed({
            val layoutManager = mBind.rv.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val lastCompleteItemPosition = (mBind.rv.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                if (lastCompleteItemPosition == mMultiAdapter?.itemCount?.minus(1)) {
                    mBind.noMoreDataFooter.visibility = View.VISIBLE
                    mMultiAdapter?.loadMoreModule?.isEnableLoadMore = false
                } else {
                    mBind.noMoreDataFooter.visibility = View.GONE
                    mMultiAdapter?.loadMoreModule?.isEnableLoadMore = true
                    mMultiAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
                    mMultiAdapter?.loadMoreModule?.isAutoLoadMore = true
                }
            } else {
                // initViews installs a LinearLayoutManager, so this branch is reached only if
                // another manager replaces it.
                throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager")
            }
        }, 50)
    }

    /**
     * A refresh rebuilds the list as one header element, carrying the current location flag,
     * followed by the results, then re-checks whether paging is needed. Any other call appends the
     * page to the end.
     */
    private fun setViewData(eff: UCenterHealthFoodEffect.ReplayGoods) {
        if (eff.refresh) {
            mMultiAdapter?.data?.clear()
            val list = ArrayList<GoodsElement>()
            list.add(
                GoodsElement(
                    doesTheUserhaveLocationNeed = doesTheUserHaveLocationNeed()
                )
            )
            list.addAll(eff.result)
            mMultiAdapter?.setList(list)
            isCanLoadMore()
        } else {
            mMultiAdapter?.addData(eff.result)
        }
    }

    /**
     * A refresh replaces the list with eff.result alone, without the header element that
     * setViewData adds. Otherwise, for each shown item, every result with the same categoryId and
     * goodsId copies its promotionTag onto it. This is a nested scan over both lists.
     */
    private fun updateViewData(eff: UCenterHealthFoodEffect.UpdateGoodsPromotionTags) {
        if (eff.refresh) {
            mMultiAdapter?.data?.clear()
            mMultiAdapter?.setList(eff.result)
        } else {
            val list = mMultiAdapter?.data
                ?: throw NullPointerException("null cannot be cast to non-null type java.util.ArrayList<com.alvito.cms.components.model.GoodsElement>{ kotlin.collections.TypeAliasesKt.ArrayList<com.alvito.cms.components.model.GoodsElement> }")
            list.forEachIndexed { index, goodsElement ->
                eff.result.forEachIndexed { eIndex, goodsElement1 ->
                    if (goodsElement.categoryId == goodsElement1.categoryId) {
                        if (goodsElement.goodsId == goodsElement1.goodsId) {
                            goodsElement.promotionTag = goodsElement1.promotionTag
                        }
                    }
                }
                // The adapter is reset and redrawn once, after the last item. An empty list never
                // reaches this line, so nothing is redrawn.
                if (index == list.size - 1) {
                    mMultiAdapter?.setList(list)
                    mMultiAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * True only when both coarse and fine location are granted and the device's location service
     * is on.
     */
    private fun doesTheUserHaveLocationNeed(): Boolean {
        if (PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionX.isGranted(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && LocationUtils.locationServiceEnable(requireContext())
        ) {
            return true
        }
        return false
    }

    /**
     * A state of "refresh" selects OnRefresh; any other string selects OnLoadMore. Coordinates are
     * sent only when location is usable and both latitude and longitude are positive. Otherwise
     * both are null, and a refresh also sets isCheckOpenLocation. runCatching covers only getting
     * the client and starting it; the listener runs later, outside it.
     */
    private fun getAMapLocation(state: String) {
        runCatching {
            activity?.let {
                val client = GDMapFactory.getClient(it)?.apply {
                    setLocationListener { amapLocation ->
                        if (doesTheUserHaveLocationNeed() && amapLocation.latitude > 0 && amapLocation.longitude > 0) {
                            if (TextUtils.equals(state, "refresh")) {
                                VM.process(
                                    UCenterHealthFoodEvent.OnRefresh(
                                        tabIndex = mParams!!.tabIndex,
                                        layoutId = mLayoutId,
                                        latitude = amapLocation.latitude.toString(),
                                        longitude = amapLocation.longitude.toString(),
                                        pageCode = pageCode,
                                        isHasLocationNeed = true,
                                    )
                                )
                            } else {
                                VM.process(
                                    UCenterHealthFoodEvent.OnLoadMore(
                                        tabIndex = mParams!!.tabIndex,
                                        layoutId = mLayoutId,
                                        latitude = amapLocation.latitude.toString(),
                                        longitude = amapLocation.longitude.toString(),
                                        pageCode = pageCode,
                                    )
                                )
                            }
                        } else {
                            if (TextUtils.equals(state, "refresh")) {
                                VM.process(
                                    UCenterHealthFoodEvent.OnRefresh(
                                        tabIndex = mParams!!.tabIndex,
                                        layoutId = mLayoutId,
                                        latitude = null,
                                        longitude = null,
                                        pageCode = pageCode,
                                        isCheckOpenLocation = true,
                                    )
                                )
                            } else {
                                VM.process(
                                    UCenterHealthFoodEvent.OnLoadMore(
                                        tabIndex = mParams!!.tabIndex,
                                        layoutId = mLayoutId,
                                        latitude = null,
                                        longitude = null,
                                        pageCode = pageCode,
                                    )
                                )
                            }
                        }

                        // Stops location once the event has been sent, so one request follows from
                        // the first fix delivered.
                        stopLocation()

                    }
                }

                // With no activity, or no client, nothing starts and no event reaches the VM.
                client?.startLocation()

            }
        }
    }

    /**
     * The tips popup is shown first. The permissions are requested only if showing it did not
     * throw, and the popup is dismissed once the answer arrives.
     */
    private fun scanCode() {
        var permissionTipsPopup: PositionPopupView? = null
        runCatching {
            permissionTipsPopup = PermissionTipsPopup.Builder(requireContext())
                .setTitle(activity?.getString(R.string.text_permission_tip_cache_key))
                .setContent(activity?.getString(R.string.text_permission_tip_cache_value))
                .setTouchOutside(true)
                .show()
        }
            .onSuccess {
                PermissionX.init(requireActivity())
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request { allGranted, _, deniedList ->
                        permissionTipsPopup?.dismiss()
                        // Scanning starts only when all three permissions are granted; otherwise
                        // the denied list is shown in a popup.
                        if (allGranted) {
                            val scanConfig = MNScanConfig.Builder()
                                .setScanColor("#22CE6B")
                                .isShowVibrate(false)
                                .isShowBeep(true)
                                .isShowPhotoAlbum(true)
                                .isShowLightController(true)
                                .setSupportZoom(true)
                                .setFullScreenScan(false)
                                .setScanFrameSizeScale(0.7f) //设置扫码框的大小
                                .builder()

                            // The scanner reports back through handleScanResult with its result
                            // code and intent.
                            MNScanManager.startScan(requireActivity(), scanConfig) { resultCode, data ->
                                handleScanResult(resultCode, data)
                            }
                        } else {
                            DeniedPermissionV2Popup.show(requireContext(), deniedList, content = activity?.getString(R.string.text_permission_tip_cache_value))
                        }
                    }
            }
    }

    private fun handleScanResult(resultCode: Int, data: Intent?) {
        if (data == null) return
        // 0 is the scanner's success result code
        if (resultCode == 0) {
            val result = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
            if (result == null || result.isEmpty()) return
            val url = result[0]
            if (TextUtils.isEmpty(url)) return
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://")) {
                TurnUtilsKt.turnWeb(requireContext(), url, "")
            }
        }
    }
}
