/*
 * Shows one health-food tab as a vertical list whose pages are fetched only after a one-shot
 * location lookup. Arguments are decoded first, and a skeleton list fills the screen. Each refresh
 * or load-more then asks the location client for a fix and sends an OnRefresh or OnLoadMore event
 * to the view model, with coordinates when location is usable and without them otherwise. Effects
 * come back through renderViewEffect, which resets the load-more guard, stops the timer and
 * updates the adapter or the empty view. Item clicks record tracking and open web pages, and the
 * scan button asks for permissions before scanning a code.
 */
package com.alvito.main.fragment.mallchild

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
import com.alvito.cms.components.callback.CmsComponentHealthFoodInToOutCallBack
import com.alvito.cms.components.delegate.CmsComponentHealthFoodMultiAdapter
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
import com.alvito.main.R
import com.alvito.main.databinding.MallHealthFoodFragmentBinding
import com.alvito.main.effect.MallHealthFoodEffect
import com.alvito.main.effect.MallHealthFoodEvent
import com.alvito.main.effect.MallHealthFoodState
import com.alvito.main.fragment.MallIndexFragment
import com.alvito.main.viewmodel.MallHealthFoodVM
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import kotlin.LazyThreadSafetyMode

/**
 * 健康食品二级tab页
 */
class MallHealthFoodFragment : TimerFragment<MallHealthFoodState, MallHealthFoodEffect, MallHealthFoodEvent, MallHealthFoodVM, MallHealthFoodFragmentBinding>() {

    /**
     * Decoded from the "params" argument in getIntentData. getAMapLocation dereferences it with
     * !!, so the JSON must decode to a non-null value before any location callback fires.
     */
    private var mParams: CmsTabsResult? = null
    private var mMultiAdapter: CmsComponentHealthFoodMultiAdapter? = null
    private var mLayoutId: String? = null
    private var flootNum: String? = null
    /**
     * Stops a second load-more request while one is pending. The load-more listener sets it, and
     * every effect branch except UpdateGoodsPromotionTags clears it.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Stays false until the first effect of any kind arrives. onResume uses it to decide whether
     * to show the partial loading view.
     */
    private var isRequestFinished: Boolean = false

    /**
     * Only touched on the main thread. It must first be read after the view exists, since each
     * view gets its own dispatcher bound to that view's viewLifecycleOwner scope.
     */
    private val exposureDispatcherOfView = ViewExposureDispatcher(this)
    /**
     * Resolved on every access, so the scroll listener and click reporting always reach the
     * dispatcher of the current view.
     */
    private val exposureDispatcher: ExposureDispatcher
        get() = exposureDispatcherOfView.get()
    /**
     * Builds a new sink around the current dispatcher on each read. setAdapter reads it once,
     * after the view exists.
     */
    private val cmsExposureSink
        get() = ExposureDispatcherCmsSink(exposureDispatcher)

    companion object {
        /**
         * 创建Fragment实例的工厂方法
         * @param tab 数据
         * @return MallHealthFoodFragment实例
         */
        fun newInstance(tab: CmsTabsResult, layoutId: String?, flootNum: String?): MallHealthFoodFragment {
            // The keys written here must match the ones getIntentData reads. The tab travels as
            // JSON, not as a Parcelable.
            val fragment = MallHealthFoodFragment()
            val bundle = Bundle().apply {
                putString("params", LocalJsonUtils.bean2Json(tab))
                putString("layoutId", layoutId)
                putString("flootNum", flootNum)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override val VM: MallHealthFoodVM by viewModels()

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        setMBind(MallHealthFoodFragmentBinding.inflate(layoutInflater))
        return mBind.root
    }

    /**
     * The order matters. flootNum must be read before setAdapter passes it to the exposure
     * context, and the adapter must exist before initListener attaches the load-more listener,
     * which is skipped silently while mMultiAdapter is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initViews()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the parent to be a MallIndexFragment and throws if it is not. Loading
        // is shown only while the first request is still outstanding and the parent reports the
        // user scrolled to this tab.
        if (!isRequestFinished && (parentFragment as MallIndexFragment).isScrollByUser) {
            showPartNoIpLoading()
        }
        refreshAdapter()
    }

    /**
     * 定位权限状态与列表头部记录的状态不一致时重新请求数据
     */
    private fun refreshAdapter() {
        // Row 0, written by setViewData on refresh, records the location state at that refresh.
        // Both branches amount to "recorded flag differs from the current state". For example, the
        // header holds false, the user grants location in settings and returns,
        // doesTheUserHaveLocationNeed() is now true, and a fresh refresh runs. Rows whose flag is
        // null are skipped.
        mMultiAdapter?.data?.let {
            if (it.isNotEmpty() && it[0].doesTheUserhaveLocationNeed != null) {
                val doesTheUserhaveLocationNeed = it[0].doesTheUserhaveLocationNeed

                if ((doesTheUserhaveLocationNeed == true && !doesTheUserHaveLocationNeed())) {
                    getAMapLocation("refresh")
                } else if ((doesTheUserhaveLocationNeed == false && doesTheUserHaveLocationNeed())) {
                    getAMapLocation("refresh")
                }
            }
        }
    }

    private fun getIntentData() {
        val params = arguments?.getString("params")
        mLayoutId = arguments?.getString("layoutId")
        flootNum = arguments?.getString("flootNum")
        mParams = LocalJsonUtils.json2bean(params, CmsTabsResult::class.java)
    }

    private fun initViews() {
        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        mBind.rv.layoutManager = layoutManager

        setAdapter()

        // Every scroll delta fires SCROLL, and only the transition to idle fires SCROLL_IDLE.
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

    private fun setAdapter() {
        val initData = mutableListOf<GoodsElement>()
        // 首次加载前展示的占位条目
        val element = GoodsElement(id = 0, isSkeleton = true)
        // Adds seven references to one skeleton object. The first refresh replaces them through
        // setList in setViewData.
        repeat(7) {
            initData.add(element)
        }

        // Store and advert clicks record tracking before navigating, while the other buttons
        // navigate directly. onLocationClick opens the permission settings, and returning fires
        // onResume, which lets refreshAdapter pick up the change.
        mMultiAdapter = CmsComponentHealthFoodMultiAdapter(
            requireActivity(),
            AppSourceEnum.BFD.name,
            LanguageUtil.isEN(),
            object : CmsComponentHealthFoodInToOutCallBack {
                override fun onStoreDetailClick(item: GoodsElement, listIndex: Int) {
                    reportHealthFoodStoreListClick(item, listIndex)
                    openStoreDetail(item)
                }

                override fun onAdvItemViewClick(item: GoodsElement, listIndex: Int) {
                    reportHealthFoodStoreListClick(item, listIndex)
                    openAdvLink(item)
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

                override fun onLocationClick() {
                    NotificationsUtils.toPermissionSetting(requireContext())
                }

                override fun onShoppingButtonClick(shoppingButton: ShoppingButton) {
                    doShoppingButtonClick(shoppingButton)
                }

                override fun getTrackingPageName(): String = CompanyConfig.pageName ?: ""

                override fun getTrackingPageType(): String = CompanyConfig.pageType ?: ""
            }
        )

        // Set before the adapter is attached, so bound items already have the sink and floor
        // number.
        mMultiAdapter?.setExposureContext(cmsExposureSink, flootNum)

        mBind.rv.adapter = mMultiAdapter
        mMultiAdapter?.setList(initData)
    }

    private fun reportHealthFoodStoreListClick(item: GoodsElement, listIndex: Int) {
        // The key uses the zero-based index, but the payload gets a one-based position. For
        // listIndex 2 the key is "health_food_store_2" and the position is 3. The trace id is
        // stored under the key before the click event is sent.
        val key = "health_food_store_$listIndex"
        val tracking = CategoryTabsCmsTracking.buildHealthFoodStoreListTrackingPayload(
            item,
            listIndex + 1,
            flootNum,
            CompanyConfig.pageName,
            CompanyConfig.pageType,
            null
        )
        ExposureTraceHelper.putDfTraceIdForKey(exposureDispatcher, key, tracking)
        Tracking.elementClickCms(tracking)
    }

    private fun doShoppingButtonClick(shoppingButton: ShoppingButton) {
        // A null or empty jumpLink does nothing. The four handlers below follow the same rule for
        // their own URL field.
        shoppingButton.jumpLink?.takeIf { it.isNotEmpty() }?.let { jumpLink ->
            TurnUtilsKt.turnWeb(requireContext(), jumpLink, "", LoadingDelegate.typePartLoading)
        }
    }

    private fun doOnGoOrderFoodBtClick(item: GoodsElement) {
        if (!item.orderSkipUrl.isNullOrEmpty()) {
            TurnUtilsKt.turnWeb(requireContext(), item.orderSkipUrl, "", LoadingDelegate.typePartLoading)
        }
    }

    private fun doOnExchangeBtClick(item: GoodsElement) {
        if (!item.exchangeUrl.isNullOrEmpty()) {
            TurnUtilsKt.turnWeb(requireContext(), item.exchangeUrl, "", LoadingDelegate.typePartLoading)
        }
    }

    private fun openStoreDetail(item: GoodsElement) {
        if (!item.storeDetailUrl.isNullOrEmpty()) {
            TurnUtilsKt.turnWeb(requireContext(), item.storeDetailUrl, "", LoadingDelegate.typePartLoading)
        }
    }

    private fun openAdvLink(item: GoodsElement) {
        // TextUtils.isEmpty treats null and "" alike, matching the isNullOrEmpty checks above.
        if (!TextUtils.isEmpty(item.linkUrl)) {
            TurnUtilsKt.turnWeb(requireContext(), item.linkUrl, "", LoadingDelegate.typePartLoading)
        }
    }

    private fun initData() {
        // The first load always goes through the location lookup as a "refresh".
        getAMapLocation("refresh")
    }

    private fun initListener() {
        // Each page starts the timer and asks for a new location fix before requesting data.
        mMultiAdapter?.loadMoreModule?.setOnLoadMoreListener {
            if (!isLoadingMore) {
                isLoadingMore = true
                startTimeSchedule()
                getAMapLocation("loadMore")
            }
        }
    }

    override fun showTimeOutFailure() {
        super.showTimeOutFailure()
    }

    override fun renderViewEffect(eff: MallHealthFoodEffect) {
        // Any effect, including failure ones, counts as the first request having finished.
        isRequestFinished = true
        when (eff) {
            is MallHealthFoodEffect.ReplayGoods -> {
                showContent()
                // A refresh hides the partial loading view and starts a new trace id for exposure.
                // The timer is stopped only for appended pages, since only load-more starts it.
                if (eff.refresh) {
                    hidePartNoIpLoading()
                    exposureDispatcher.beginTraceIdRefresh("health_food_list_refresh")
                } else {
                    stopTimeSchedule()
                }

                // The guard is cleared before setViewData, so the isCanLoadMore check on refresh
                // can decide whether load-more is re-enabled.
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                isLoadingMore = false
                setViewData(eff)
            }
            is MallHealthFoodEffect.HideLoading -> {
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                stopTimeSchedule()
            }
            is MallHealthFoodEffect.ShowEmpty -> {
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                // Load-more stays disabled until isCanLoadMore re-enables it after a later
                // refresh.
                mMultiAdapter?.loadMoreModule?.isEnableLoadMore = false
                hidePartNoIpLoading()
                showEmpty()
                stopTimeSchedule()
            }
            is MallHealthFoodEffect.ShowNoMoreData -> {
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                mMultiAdapter?.loadMoreModule?.loadMoreEnd(false)
                stopTimeSchedule()
            }
            is MallHealthFoodEffect.UpdateGoodsPromotionTags -> {
                // Leaves the load-more guard, the timer and the load-more state untouched.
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
     * Does not call super, unlike showContent. It hides the list and footer and shows only the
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

    private fun isCanLoadMore() {
        // The 50 ms delay lets the RecyclerView lay out the list just set before positions are
        // read. If the last fully visible position is not the last adapter position, the list
        // overflows the screen and auto load-more is enabled. Otherwise everything fits, so the
        // footer is shown and load-more is turned off. For example, with a header plus 4 rows all
        // visible, position 4 equals itemCount - 1 = 4, and the footer appears.
        mBind.rv.postDelayed({
            // 找到RecyclerView底部最后一个完全可见的Item位置
            val layoutManager = mBind.rv.layoutManager as LinearLayoutManager
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

            val canAutoLoadMore = lastCompletelyVisibleItemPosition != mMultiAdapter?.itemCount?.minus(1)
            if (canAutoLoadMore) {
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

    private fun setViewData(eff: MallHealthFoodEffect.ReplayGoods) {
        // On refresh a header row with id 0 is put first, carrying the current location state that
        // refreshAdapter later compares against. Appended pages add no header.
        if (eff.refresh) {
            mMultiAdapter?.data?.clear()

            val initData = mutableListOf<GoodsElement>()
            initData.add(
                GoodsElement(
                    id = 0,
                    doesTheUserhaveLocationNeed = doesTheUserHaveLocationNeed(),
                )
            )
            initData.addAll(eff.result)
            mMultiAdapter?.setList(initData)
            isCanLoadMore()
        } else {
            mMultiAdapter?.addData(eff.result)
        }
    }

    private fun updateViewData(eff: MallHealthFoodEffect.UpdateGoodsPromotionTags) {
        // A refresh replaces the whole list with the result and adds no location header row.
        if (eff.refresh) {
            mMultiAdapter?.data?.clear()
            mMultiAdapter?.setList(eff.result)
        } else {
            // Every row takes the promotionTag of each tag entry matching both categoryId and
            // goodsId, so a later match overwrites an earlier one, and the work grows as rows
            // times tags. The adapter is refreshed only at the last index, so an empty list never
            // triggers a redraw.
            val list = mMultiAdapter?.data as ArrayList<GoodsElement>
            list.forEachIndexed { index, goods ->
                eff.result.forEach { goodsTag ->
                    if (goods.categoryId == goodsTag.categoryId && goods.goodsId == goodsTag.goodsId) {
                        goods.promotionTag = goodsTag.promotionTag
                    }
                }

                if (index == list.size - 1) {
                    mMultiAdapter?.setList(list)
                    mMultiAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 是否已授予定位权限并开启了定位服务
     */
    private fun doesTheUserHaveLocationNeed(): Boolean {
        // Both coarse and fine permissions and the system location service must all be on. Any one
        // missing gives false.
        return if (PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            && PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            && LocationUtils.locationServiceEnable(requireContext())
        ) {
            true
        } else {
            false
        }
    }

    /**
     * A state of "refresh" sends OnRefresh, and any other string sends OnLoadMore. The first
     * callback decides. Coordinates are sent only when location is usable and both latitude and
     * longitude are above zero. Otherwise null coordinates go out, marked hasGetCityCenterPoint on
     * refresh. stopLocation after that callback keeps each request to one fix. runCatching
     * swallows setup exceptions, and a null activity means no event is sent.
     */
    private fun getAMapLocation(state: String) {
        runCatching {
            activity?.let {
                val client = GDMapFactory.getClient(it)
                client?.setLocationListener { location ->
                    if ((doesTheUserHaveLocationNeed() && location.latitude > 0.0 && location.longitude > 0.0)) {
                        if (state == "refresh") {
                            VM.process(MallHealthFoodEvent.OnRefresh(mParams!!.tabIndex, mLayoutId, location.latitude.toString(), location.longitude.toString(), hasWaitLocation = true, channelId = mParams?.channelId?.toInt()))
                        } else {
                            VM.process(MallHealthFoodEvent.OnLoadMore(mParams!!.tabIndex, mLayoutId, location.latitude.toString(), location.longitude.toString(), mParams?.channelId?.toInt()))
                        }
                    } else {
                        if (state == "refresh") {
                            VM.process(MallHealthFoodEvent.OnRefresh(mParams!!.tabIndex, mLayoutId, null, null, hasGetCityCenterPoint = true, channelId = mParams?.channelId?.toInt()))
                        } else {
                            VM.process(MallHealthFoodEvent.OnLoadMore(mParams!!.tabIndex, mLayoutId, null, null, mParams?.channelId?.toInt()))
                        }
                    }
                    client.stopLocation()
                }
                client?.startLocation()
            }
        }
    }

    private fun scanCode() {
        // The tips popup must show without throwing before permissions are requested. It is
        // dismissed once the request result arrives, whether or not permission was granted.
        var tipsPopup: PositionPopupView? = null
        runCatching {
            tipsPopup = PermissionTipsPopup.Builder(requireContext())
                .setTitle(activity?.getString(R.string.text_permission_tip_cache_key))
                .setContent(activity?.getString(R.string.text_permission_tip_cache_value))
                .setTouchOutside(true)
                .show()
        }.onSuccess {
            PermissionX.init(requireActivity())
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request { allGranted, _, deniedList ->
                    tipsPopup?.dismiss()
                    // Scanning starts only when camera and both storage permissions are granted.
                    // Otherwise the denied popup lists exactly the refused permissions.
                    if (allGranted) {
                        val mnScanConfig = MNScanConfig.Builder()
                            .setScanColor("#22CE6B")
                            .isShowVibrate(false) //扫描成功后是否震动
                            .isShowBeep(true) //是否开启声音
                            .isShowPhotoAlbum(true) //是否显示相册图标
                            .isShowLightController(true) //是否显示灯光图标
                            .setSupportZoom(true) //是否开启缩放功能
                            .setFullScreenScan(false) //是否全屏扫描
                            .setScanFrameSizeScale(0.7f) //扫描框宽/高相对于屏幕宽/高的比例
                            .builder()
                        // The scanner hands its result code and intent to handleScanResult.
                        MNScanManager.startScan(requireActivity(), mnScanConfig) { resultCode, data ->
                            handleScanResult(resultCode, data)
                        }
                    } else {
                        DeniedPermissionV2Popup.show(
                            requireContext(),
                            deniedList,
                            content = activity?.getString(R.string.text_permission_tip_cache_value)
                        )
                    }
                }
        }
    }

    /***
     * 扫描二维码返回结果
     * @param resultCode
     * @param data
     */
    private fun handleScanResult(resultCode: Int, data: Intent?) {
        data?.let {
            if (resultCode == 0) {
                val resultSuccess = it.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                if (!resultSuccess.isNullOrEmpty()) {
                    val url = resultSuccess[0]
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://")) {
                            TurnUtilsKt.turnWeb(requireContext(), url, "")
                            return
                        }
                    }
                }
            }
        }
    }
}
