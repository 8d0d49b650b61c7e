/*
 * Renders the user center page as a RecyclerView of mixed items, such as personal info, wallet,
 * orders and CMS goods bars, above a tab strip and a ViewPager2 of slice fragments. Requests go to
 * the VM as UserCenterEvent through process, and results come back through renderViewEffect, which
 * replaces the list, appends headers or rebuilds the tabs. An OpenTelemetry span times the first
 * page load and is ended only once. Each tab label view is registered as an L1 exposure candidate
 * with a dispatcher bound to the view's lifecycle. Horizontal tab scrolls and outer vertical
 * scroll stops trigger exposure checks, and onDestroyView removes the tab scroll listener and
 * resets its state. onViewCreated calls initData before initView, so the adapter delegates are
 * registered before the adapter is attached.
 */
package com.alvito.bfd.mod.ucenter.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.NetworkUtils
import com.alvito.baifude.lib.maplocation.GDMapFactory
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.adapter.UCenterApplicationDelegate
import com.alvito.bfd.mod.ucenter.adapter.UCenterBannerDelegate
import com.alvito.bfd.mod.ucenter.adapter.UCenterEmptyDele
import com.alvito.bfd.mod.ucenter.adapter.UCenterFunctionDelegate
import com.alvito.bfd.mod.ucenter.adapter.UCenterHealthOrderDelegate
import com.alvito.bfd.mod.ucenter.adapter.UCenterIndexSliceVpAdapter
import com.alvito.bfd.mod.ucenter.adapter.UCenterNewWalletDelegate
import com.alvito.bfd.mod.ucenter.adapter.UCenterOldWalletDelegate
import com.alvito.bfd.mod.ucenter.adapter.UCenterOrderDelegate
import com.alvito.bfd.mod.ucenter.adapter.UCenterPersonalDelegate
import com.alvito.bfd.mod.ucenter.adapter.UCenterRecommendEmptyDele
import com.alvito.bfd.mod.ucenter.adapter.UCenterTabVp2Delegate
import com.alvito.bfd.mod.ucenter.adapter.UCenterTopBlankDelegate
import com.alvito.bfd.mod.ucenter.adapter.UCenterWelfareSignDelegate
import com.alvito.bfd.mod.ucenter.bean.PersonalInfoBean
import com.alvito.bfd.mod.ucenter.bean.TopBlankBean
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.bean.VipUserInfoBean
import com.alvito.bfd.mod.ucenter.databinding.UcenterIndexFragmentBinding
import com.alvito.bfd.mod.ucenter.effect.UserCenterEffect
import com.alvito.bfd.mod.ucenter.effect.UserCenterEvent
import com.alvito.bfd.mod.ucenter.effect.UserCenterState
import com.alvito.bfd.mod.ucenter.utils.CmsComponentCallBackUtils
import com.alvito.bfd.mod.ucenter.vm.UserCenterVM
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.delegate.CmsComponentGoodsBarDelegate
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.widgets.CmsMallCategorySingleTabView
import com.alvito.cms.components.widgets.CmsMallCategoryTabView
import com.alvito.cms.components.widgets.CmsProductTabView
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.UseUtils
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ViewExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanKind
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class UserCenterFragment :
    LoadingMviFragment<UserCenterState, UserCenterEffect, UserCenterEvent, UserCenterVM, UcenterIndexFragmentBinding>() {
    /**
     * The ViewModel is scoped to this fragment, so it outlives view rebuilds while the fragment
     * stays alive.
     */
    override val VM: UserCenterVM by viewModels()
    /**
     * This same list instance is assigned as the adapter's items in initView, so every clear,
     * addAll or filter here must be followed by notifyDataSetChanged. Its size plus one is also
     * used as the floor number in tab tracking.
     */
    private val mDataResource = ArrayList<Any>()//源数据集合
    private val mMultiAdapter = MultiTypeAdapter()//多布局适配器
    /**
     * Set on every resume and passed to the visit report on pause, then reset there.
     */
    private var enterActivityTime = 0L //进页面的时间
    /**
     * Created in firstGetPageData and closed in the ReturnPageData branch; it is null once a span
     * has already been reported.
     */
    private var monitorSpan: Span? = null
    /**
     * Makes showContent run only on the first resume that finds a network connection.
     */
    private var isLoadingShowed = false
    private var isAlreadyOnceUploadMonitorSpan = false  //是否已经上报过页面加载埋点Span
    /**
     * Overwritten in firstGetPageData, so both reported durations start from the first request,
     * not from fragment construction.
     */
    private var createSpansTime = System.currentTimeMillis()
    /**
     * Assigned in initData; reset is called on it before each full adapter refresh.
     */
    private lateinit var cmsComponentGoodsBarDelegate: CmsComponentGoodsBarDelegate

    /**
     * 曝光分发器，使用 viewLifecycleOwner 的协程作用域。
     */
    // The dispatcher is made on first use in each view and bound to that view's lifecycle. First
    // use must come after the view exists; initData in onViewCreated is that point, since
    // viewLifecycleOwner throws before onCreateView.
    private val exposureDispatcherOfView = ViewExposureDispatcher(this)
    private val exposureDispatcher: ExposureDispatcher
        get() = exposureDispatcherOfView.get()

    /** 最近一次为 Tab 标签注册的 L1 候选 key 集合，用于页面刷新/重建时清理脏候选。 */
    private var lastMallTabLabelExposureKeys: Set<String> = emptySet()

    /** Tab 横向滚动 idle 判定 Handler（滚动停止约 120ms 后，补一次 SCROLL_IDLE 兜底）。 */
    private val tabLabelIdleHandler = Handler(Looper.getMainLooper())

    /** 上一次 tabLayout 的横向滚动偏移，用于在 OnScrollChangedListener 中判定滑动是否真实发生。 */
    private var lastTabLayoutScrollX = Int.MIN_VALUE

    /** 是否已为 tabLayout 安装过 ScrollListener，避免重复挂载。 */
    private var tabLayoutScrollListenerInstalled = false

    /** 安装 ScrollListener 时所用的 ViewTreeObserver，用于在视图销毁时移除。 */
    private var tabLayoutScrollObserver: ViewTreeObserver? = null

    /** 已安装的 tabLayout ScrollListener。 */
    private var tabLayoutScrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * The mBind assigned here is what every later view method reads, so nothing may touch mBind
     * before this runs.
     */
    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = UcenterIndexFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * The order matters: the dispatcher is first read in initData (view already exists), delegates
     * are registered before initView attaches the adapter, and the first request is sent last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgumentsData()
        initData()
        initView()
        initListener()
        initEvent()
        firstGetPageData()
    }

    private fun getArgumentsData() {
        // apply runs even when arguments or the "from" value is null; then null is sent to the VM
        // and the top line stays visible, because TextUtils.equals returns false for null.
        arguments?.getString("from").apply {
            VM.process(UserCenterEvent.SetFromPage(this))
            // Only the exact value "singlePage" hides the top line.
            if (TextUtils.equals("singlePage", this)) {
                mBind.topLine.visibility = View.GONE
            } else {
                mBind.topLine.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 初次加载
     */
    private fun firstGetPageData() {
        // Resets the start time right before the request so the network and render durations
        // measure this load.
        createSpansTime = System.currentTimeMillis()
        monitorSpan = createMonitorSpan(createSpansTime)
        // onResume sends the same event again right after, so the first load issues two requests;
        // whichever result arrives first ends the span.
        VM.process(UserCenterEvent.GetPageData(requireContext()))
    }

    /**
     * 创建监控埋点
     *
     * @param createSpansTime 进入页面的时间
     */
    private fun createMonitorSpan(createSpansTime: Long): Span? {
        // After endMonitorSpan has run once, no new span is made and the caller gets null.
        if (isAlreadyOnceUploadMonitorSpan) {
            return null
        }
        // A CLIENT span is started on the named tracer immediately; its end happens in
        // endMonitorSpan.
        val span = GlobalOpenTelemetry.getTracer("bfd-app-native-page")
            .spanBuilder("pageLoad")
            .setSpanKind(SpanKind.CLIENT)
            .startSpan()
        span.setAttribute("pageName", "个人中心页")
        span.setAttribute("createTime", createSpansTime)
        span.setAttribute("environment", UrlConst.getEnv())
        span.setAttribute("environment", UrlConst.getEnv())
        // orEmpty keeps a null short domain from being set as an attribute value.
        span.setAttribute("union", UserManager.manager.user.shortDomain.orEmpty())
        span.setAttribute("userId", UserManager.manager.user.userId.toString())
        span.setAttribute("userName", UserManager.manager.user.userName.orEmpty())
        return span
    }

    /**
     * 记录接口请求耗时节点
     *
     * @param createSpansTime 创建的时间
     * @param monitorSpan 埋点的span
     */
    private fun endNetMonitorSpan(createSpansTime: Long, monitorSpan: Span?) {
        // Once the span has been reported, the network node is no longer recorded.
        if (isAlreadyOnceUploadMonitorSpan) {
            return
        }
        // A single-entry list serialized to JSON. For example, with createSpansTime 1000 and a
        // response at 1350, the node holds "time.difference" = "350" and "endTime" = "1350".
        val nodeList = ArrayList<HashMap<String, String>>()
        val endSpansTime = System.currentTimeMillis() //请求到时的时间
        val singleNode = HashMap<String, String>(1).apply {
            put("name", "/cms/front/userCenter/getPersonalPage")
            put("time.difference", (endSpansTime - createSpansTime).toString())
            put("endTime", endSpansTime.toString())
        }
        nodeList.add(singleNode)
        // If Gson throws, the "nodes" attribute is simply not set; the span still ends later.
        kotlin.runCatching {
            Gson().toJson(nodeList)
        }.onSuccess { jsonArray ->
            monitorSpan?.setAttribute("nodes", jsonArray)
        }
    }

    /**
     * 结束原始埋点
     *
     * @param monitorSpan 埋点的span
     * @param startTime 开始时间
     * @param startRenderTime 请求完成时间
     */
    private fun endMonitorSpan(monitorSpan: Span?, startTime: Long, startRenderTime: Long) {
        // Guarantees that the span is ended and reported at most once per fragment instance.
        if (isAlreadyOnceUploadMonitorSpan) {
            return
        }
        // startTime is the request start and startRenderTime is when the response arrived. For
        // example, with a start of 1000, a response at 1350 and now at 1500, the values are "500"
        // total and "150" for rendering.
        monitorSpan?.setAttribute("endTime", System.currentTimeMillis())
        monitorSpan?.setAttribute("time.difference", (System.currentTimeMillis() - startTime).toString())
        monitorSpan?.setAttribute("time.difference.render", (System.currentTimeMillis() - startRenderTime).toString())
        monitorSpan?.end()
        // Setting this flag turns createMonitorSpan, endNetMonitorSpan and this method into no-ops
        // for later loads from resume, retry or refresh.
        isAlreadyOnceUploadMonitorSpan = true
    }

    override fun onResume() {
        super.onResume()
        // Marks the start of this visit; onPause uses it as the visit start.
        enterActivityTime = System.currentTimeMillis()
        Tracking.pageResume(
            TrackingNames.Pages.mine.value,
            TrackingNames.Pages.mine.value,
            enterActivityTime
        )
        // The bar styling is reapplied on every resume.
        updateStatusBarBgColor()
        // With no connection the failure view is shown and no request is sent.
        if (!NetworkUtils.isConnected()) {
            showFailure()
        } else {
            if (!isLoadingShowed) {
                showContent()
                isLoadingShowed = true
            }
            // The page data is refetched on every resume, not only on first creation.
            VM.process(UserCenterEvent.GetPageData(requireContext()))
        }
    }

    override fun onPause() {
        super.onPause()
        // Reports the visit that began at the last resume, then resets the start time.
        Tracking.visitedPagePoints(
            TrackingNames.Pages.mine.value,
            TrackingNames.Pages.mine.value,
            enterActivityTime
        )
        enterActivityTime = System.currentTimeMillis()
    }

    /**
     * 重来点击的时候需要刷新所有数据
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        val isConnected = NetworkUtils.isConnected()
        if (isConnected) {
            // The partial loading is hidden again when HideLoading or ReturnPageData arrives.
            showPartNoIpLoading(true)
            showContent()
            VM.process(UserCenterEvent.GetPageData(requireContext()))
        } else {
            // Without a connection the retry only shows a toast, and the current view state stays.
            ToastUtil.show(activity, resources.getText(R.string.main_text_no_net).toString())
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        mBind.rv.layoutManager = LinearLayoutManager(requireContext())
        // Binds the adapter to mDataResource by reference; initData has already registered every
        // item type.
        mMultiAdapter.items = mDataResource
        mBind.rv.adapter = mMultiAdapter

        // The inner ViewPager2 of the vp2 wrapper is handed to the tab delegate along with the tab
        // layout.
        val viewPager2 = mBind.vp2.getViewPager2()
        val tabLayout = mBind.tabLayout
        setupTabVp(viewPager2, tabLayout)
    }

    /**
     * The delegate reports page selection with the new and old positions, and reports when the
     * user drives a scroll.
     */
    private fun setupTabVp(viewPager2: ViewPager2, tabLayout: DslTabLayout) {
        UCenterTabVp2Delegate.install(
            viewPager2,
            mBind.tabLayout,
            object : UCenterTabVp2Delegate.OnPageSelectedCallBack {
                // selectPosition and unSelectPosition are tab indices; a negative value skips that
                // half of the update.
                override fun onPageSelected(selectPosition: Int, unSelectPosition: Int) {
                    changeTabView(selectPosition, unSelectPosition, tabLayout)
                }

                override fun onPageScrolledByUser() {
                    // This is set true only by user-driven paging and cleared on pull refresh and
                    // on personal info change.
                    this@UserCenterFragment.isScrollByUser = true
                }
            },
        )
    }

    var isScrollByUser = false

    /**
     * Selects the new tab view, reports a click for it, and then deselects the previous one. Tab
     * index i is assumed to be the i-th child of the tab layout.
     */
    private fun changeTabView(
        selectPosition: Int,
        unSelectPosition: Int,
        tabLayout: DslTabLayout?,
    ) {
        // A negative position means there is no selection, so nothing changes.
        if (selectPosition < 0) {
            return
        }
        // getChildAt returns null for an out-of-range index, which ends the update.
        val currentContainer = tabLayout?.getChildAt(selectPosition) ?: return
        // Product tabs use getTabThemeColor, which has a fallback; the two category tab types pass
        // the raw, possibly empty, globalThemeColor.
        if (currentContainer is CmsProductTabView) {
            doSelectCmsProductTabState(currentContainer, selectPosition)
        } else if (currentContainer is CmsMallCategoryTabView) {
            doSelectTabState(currentContainer, selectPosition)
        } else if (currentContainer is CmsMallCategorySingleTabView) {
            val isSelect = true
            val selectThemeColor = CompanyConfig.globalThemeColor
            currentContainer.switchSelectState(isSelect,selectThemeColor)
            val tvTab: String = currentContainer.getTabText()
            val tvSub: String = currentContainer.getSubTabText()
            // The position is reported 1-based and the floor as list size plus one. For example,
            // tab 0 with 5 list items gives position 1 and floor "6".
            updateElementClick(selectPosition + 1, tvTab, tvSub,(mDataResource.size+1).toString())
        } else {
            // For an unknown view type the previous tab is left selected, since the deselect step
            // below is skipped.
            return
        }
        if (unSelectPosition < 0) return
        val unSelectContainer = tabLayout?.getChildAt(unSelectPosition) ?: return
        if (unSelectContainer is CmsProductTabView) {
            // Product tabs are deselected with a null color, and the category tab types with an
            // empty string.
            unSelectContainer.switchSelectState(false, null)
        } else if (unSelectContainer is CmsMallCategoryTabView) {
            unSelectContainer.switchSelectState(false, "")
        } else if (unSelectContainer is CmsMallCategorySingleTabView) {
            unSelectContainer.switchSelectState(false, "")
        }
    }

    /**
     * Selects a category tab with the global theme color and reports the click, as the single-tab
     * branch does inline.
     */
    private fun doSelectTabState(
        currentContainer: CmsMallCategoryTabView,
        selectPosition: Int
    ) {
        val isSelect = true
        val selectThemeColor = CompanyConfig.globalThemeColor
        currentContainer.switchSelectState(isSelect,selectThemeColor)
        val tvTab: String = currentContainer.getTabText()
        val tvSub: String = currentContainer.getSubTabText()
        updateElementClick(selectPosition + 1, tvTab, tvSub,(mDataResource.size+1).toString())
    }

    /**
     * Same flow as doSelectTabState, but the color comes from getTabThemeColor.
     */
    private fun doSelectCmsProductTabState(
        currentContainer: CmsProductTabView,
        selectPosition: Int
    ) {
        val isSelect = true
        val selectThemeColor: String? = getTabThemeColor()
        currentContainer.switchSelectState(isSelect, selectThemeColor)
        val tvTab: String = currentContainer.getTabText()
        val tvSub: String = currentContainer.getSubTabText()
        updateElementClick(selectPosition + 1, tvTab, tvSub,(mDataResource.size+1).toString())
    }

    /**
     * This never returns null: it gives globalThemeColor when that is non-empty, and otherwise a
     * fixed fallback color string.
     */
    private fun getTabThemeColor(): String? {
        val colorValue = CompanyConfig.globalThemeColor
        if (colorValue != null && colorValue.isNotEmpty()) {
            return colorValue
        }
        return "#247DFF"
    }

    /**
     * Builds the CMS click payload for a tab label. selectPosition is already 1-based, and
     * flootNum is the floor number as a string.
     */
    private fun updateElementClick(
        selectPosition: Int,
        tvTab: String,
        tvSub: String,
        flootNum: String
    ) {
        val ext = JSONObject().apply {
            put("df_pagename",CompanyConfig.pageName)
            put("df_pageType",CompanyConfig.pageType)
            put("df_modulename",  TrackingNames.Modules.mallTabLabel)
            put("df_elementname",  TrackingNames.Elements.clickTabLabel)
            put("df_contentTitle", tvTab)
            put("df_contentSubtitle", tvSub)
            put("df_HPbanenrNum", selectPosition)
            put("df_floorNum", flootNum)
            put("activityid",MemberInfoManager.getPageCode())
        }
        Tracking.elementClickCms(ext)
    }


    /**
     * Every registration must happen before the adapter receives items. The module linker picks a
     * delegate by the item's code, so each code maps to one delegate and any other code falls to
     * UCenterEmptyDele.
     */
    private fun initData() {
        // 注册多布局适配器
        mMultiAdapter.register(UCenterModuleItem::class)
            .to(
                UCenterNewWalletDelegate(),
                UCenterOldWalletDelegate(),
                UCenterApplicationDelegate(),
                UCenterFunctionDelegate(),
                UCenterOrderDelegate(),
                UCenterHealthOrderDelegate(),
                UCenterBannerDelegate(),
                UCenterEmptyDele(),
            )
            .withKotlinClassLinker { _, data ->
                when (data.code) {
                    "MY_WALLET::NEW" -> UCenterNewWalletDelegate::class
                    "MY_WALLET::OLD" -> UCenterOldWalletDelegate::class
                    "APPLICATION" -> UCenterApplicationDelegate::class
                    "FUNCTIONAL" -> UCenterFunctionDelegate::class
                    "MY_ORDER" -> UCenterOrderDelegate::class
                    "MY_HEALTH_ORDER" -> UCenterHealthOrderDelegate::class
                    "EXCHANGE_CONFIG" -> UCenterBannerDelegate::class
                    else -> UCenterEmptyDele::class
                }
            }

        // Closing the avatar tips goes through the VM, which answers with CloseUserTipsEffect to
        // clear the bubbles.
        val onClick = View.OnClickListener {
            VM.process(UserCenterEvent.CloseUserTipsEvent)
        }

        // These three bean classes each map one-to-one to a single delegate.
        mMultiAdapter.register(PersonalInfoBean::class.java, UCenterPersonalDelegate(onClick))
        mMultiAdapter.register(UCenterItemConfig::class.java, UCenterWelfareSignDelegate())
        mMultiAdapter.register(TopBlankBean::class.java, UCenterTopBlankDelegate())

        // The enum constant name is used as the page name given to the goods bar delegate.
        val pageName = AppSourceEnum.BFD.name
        val isEn = LanguageUtil.isEN()
        // This is the first read of exposureDispatcher, which creates it for the current view; it
        // is valid here because onViewCreated has already run.
        val onCmsClick = CmsComponentCallBackUtils().getCmsComponentGoodsBarCallBack(
            requireContext(),
            object : CmsComponentCommonCallBack {
                override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
                    refreshCmsComponentPage(item)
                }
            },
            exposureDispatcher
        )
        // Kept in a field so that every full list replacement can call reset on it.
        cmsComponentGoodsBarDelegate =
            CmsComponentGoodsBarDelegate(this, pageName, isEn, false, onCmsClick)
        // Only the componentCode "goodsbar" renders as a goods bar; any other CMS component
        // renders through UCenterRecommendEmptyDele.
        mMultiAdapter.register(CmsComponentBean::class)
            .to(
                cmsComponentGoodsBarDelegate,
                UCenterRecommendEmptyDele(),
            )
            .withKotlinClassLinker { _, data ->
                when (data.componentCode) {
                    "goodsbar" -> CmsComponentGoodsBarDelegate::class
                    else -> UCenterRecommendEmptyDele::class
                }
            }
    }


    /**
     * Makes the status and navigation bars use a transparent color with dark icons and does not
     * fit system windows.
     */
    private fun updateStatusBarBgColor() {
        ImmersionBar.with(this)
            .barColor(R.color.col_00000000)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(false, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    private fun initListener() {
        // The refresh indicator is stopped when the VM emits HideLoading.
        mBind.refreshLayout.setOnRefreshListener {
            // 下拉刷新：全量重置曝光后重新请求页面数据
            exposureDispatcher.beginFullPageRefresh("ucenter_pull_refresh")
            // After the full exposure reset, the new data reregisters candidates through
            // replayOnlyTabsData and the slice adapter.
            VM.process(UserCenterEvent.GetPageData(requireContext()))
            isScrollByUser = false
        }

        // A scrollState of 0 is treated as the outer layout having stopped scrolling.
        mBind.consecutiveLayout.setOnVerticalScrollChangeListener { _, scrollY, _, scrollState ->
            tabContainerBackColorListener(scrollY)

            // 外层滚动停止时补扫一次当前切片的曝光
            if (scrollState == 0) {
                rescanCurrentIndexSliceExposureFromOuterIdle()
            }
        }
    }

    /**
     * 外层滚动停止后，让当前可见的 Tab 切片 Fragment 重新扫描一次曝光。
     */
    private fun rescanCurrentIndexSliceExposureFromOuterIdle() {
        // Guards against callbacks that arrive after the fragment was detached or its view
        // destroyed.
        if (!isAdded || view == null) return
        if (mBind.vp2.visibility != View.VISIBLE) return
        // The slice fragment is looked up by the tag "f" plus the current item; if it is missing
        // or of another type, nothing is rescanned.
        val idx = mBind.vp2.viewPager2.currentItem
        val frag = childFragmentManager.findFragmentByTag("f$idx") as? UCenterIndexSliceFragment
            ?: return
        frag.rescanL1ExposureFromOuterIdle()
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again with the next view.
     */
    private fun initEvent() {
        LiveEventBus.get("ev_change_personal_info", Int::class.java).observe(viewLifecycleOwner) {
            // A personal info change reloads the whole page and clears the user-scroll flag.
            VM.process(UserCenterEvent.GetPageData(requireContext()))
            isScrollByUser = false
        }
        LiveEventBus.get("ev_switch_language", Int::class.java).observe(viewLifecycleOwner) {
            // A language switch goes through the location and permission flow in updateInfo.
            updateInfo()
        }
    }

    /**
     * UI相关操作--MVI
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun renderViewEffect(eff: UserCenterEffect) {
        // This is the only place VM results reach the UI; effects not listed here are ignored.
        when (eff) {
            is UserCenterEffect.HideLoading -> {
                // Ends every loading state, including the pull refresh indicator.
                showContent()
                hidePartNoIpLoading()
                mBind.refreshLayout.finishRefresh()
            }

            is UserCenterEffect.ShowToast -> {
                ToastUtil.show(requireContext(), eff.message)
            }

            is UserCenterEffect.ReturnPageData -> {
                // The order matters: the network node is recorded first, the list is rendered, the
                // recommend page code is requested, and then the span ends, so the render time
                // covers setPageData.
                endNetMonitorSpan(createSpansTime, monitorSpan)
                val endSpansTime = System.currentTimeMillis() //请求到时的时间
                hidePartNoIpLoading()
                setPageData(eff.result)
                // The recommend request is sent only after page data was applied; its result comes
                // back as one of the Replay effects.
                VM.process(UserCenterEvent.GetGoodsRecommendPageCode)
                endMonitorSpan(monitorSpan, createSpansTime, endSpansTime)
            }

            is UserCenterEffect.CloseUserTipsEffect -> {
                refreshUserAvatarTips()
            }

            is UserCenterEffect.ReplayHeaderDataAndTabs -> {
                replayHeaderDataAndTabs(
                    eff.headers,
                    eff.cmsTabsResult,
                    eff.layoutId,
                    eff.pageCode
                )
            }

            is UserCenterEffect.ReplayOnlyPageHeaderData -> {
                replayOnlyPageHeaderData(eff.headers)
            }

            is UserCenterEffect.ReplayOnlyTabsData -> {
                replayOnlyTabsData(
                    eff.cmsTabsResult,
                    eff.layoutId,
                    eff.pageCode
                )
            }

            is UserCenterEffect.ReplayNoData -> {
                replayNoData()
            }

            else -> {}
        }
    }

    /**
     * Hides the pager and the tab container; the list above stays.
     */
    private fun replayNoData() {
        mBind.vp2.visibility = View.GONE
        mBind.tabContainer.visibility = View.GONE
    }

    /**
     * Headers are applied before the tabs, so the floor number the tabs compute from the list size
     * already includes them.
     */
    private fun replayHeaderDataAndTabs(
        headers: ArrayList<CmsComponentBean>,
        cmsTabsResult: ArrayList<CmsTabsResult>?,
        layoutId: String,
        pageCode: String?
    ) {
        replayOnlyPageHeaderData(headers)
        replayOnlyTabsData(cmsTabsResult, layoutId, pageCode)
    }

    /**
     * Rebuilds the tab strip, the pager adapter and the exposure candidates from the tab list. The
     * layoutId and pageCode are passed on to the slices.
     */
    private fun replayOnlyTabsData(
        cmsTabsResult: ArrayList<CmsTabsResult>?,
        layoutId: String,
        pageCode: String?
    ) {
        // An empty or null tab list returns early, leaving the pager and tabs as they were.
        if (cmsTabsResult.isNullOrEmpty()) {
            return
        }
        mBind.vp2.visibility = View.VISIBLE
        mBind.tabContainer.visibility = View.VISIBLE

        // The tabs get equal widths only for 1 to 4 tabs; with 5 or more each tab keeps its own
        // width.
        mBind.tabLayout.setItemIsEquWidth(cmsTabsResult.size in 1..4)
        mBind.tabLayout.visibility = View.VISIBLE
        // All old tab views are removed so the children line up with the new list by index.
        mBind.tabLayout.removeAllViews()
        // If any tab has a subtitle, no tab draws the single-line text background, which keeps the
        // tab heights uniform.
        val hasSubTitle = cmsTabsResult.any { !it.subTitle.isNullOrEmpty() }
        cmsTabsResult.forEachIndexed { i, info ->
            CmsProductTabView(requireContext()).apply {
                setTabLayoutType(null)
                shouldShowSingleLineTextBackground = !hasSubTitle
                setTabText(info.title)
                setSubTabText(info.subTitle)
                setIconUrls(info.activeAlienIconUrl, info.alienIconUrl)
                // The first tab starts selected, with the theme color or its fallback.
                if (i == 0) {
                    switchSelectState(true,getTabThemeColor())
                }else{
                    switchSelectState(false, null)
                }
            }.also {
                mBind.tabLayout.addView(it)
            }
        }

        // A new adapter is made on each rebuild, with the floor number taken from the current list
        // size.
        mBind.vp2.adapter =
            UCenterIndexSliceVpAdapter(
                this,
                cmsTabsResult,
                layoutId,
                (mDataResource.size + 1).toString(),
                pageCode,
                exposureDispatcher,
            )

        // This must follow the addView loop, because registration reads the tab view at each
        // index.
        syncMallTabLabelExposureCandidates(
            categoryList = cmsTabsResult,
            layoutId = layoutId,
            flootNum = (mDataResource.size + 1).toString(),
        )
        // After the first install for this view, this call does nothing.
        setupTabLayoutScrollListenerForTabLabelExposure(mBind.tabLayout)
        // Asks the dispatcher to evaluate the candidates just registered.
        exposureDispatcher.onTriggerOperation(TriggerType.API_REFRESH)

    }

    /**
     * 同步 Mall 顶部 Tab 标签的 L1 曝光候选：
     * - 先 force 反注册上一轮；
     * - 为当前 tabLayout 的每个 child 注册新候选，capture 为 df_* 字段构建闭包。
     */
    private fun syncMallTabLabelExposureCandidates(
        categoryList: ArrayList<CmsTabsResult>,
        layoutId: String,
        flootNum: String,
    ) {
        // 旧候选清空，避免布局已切换/列表已刷新后残留无效 View 持续被扫描
        lastMallTabLabelExposureKeys.forEach { exposureDispatcher.unregisterCandidate(it, true) }

        // Unregistering the previous candidates first means that stale tab views from the last
        // build are no longer scanned.
        val keys = LinkedHashSet<String>(categoryList.size)
        // The key uses tabIndex and title, or the list index when the title is null. For example,
        // tabIndex 2, a null title and i = 1 give "ucenter_tab_label_2_1".
        categoryList.forEachIndexed { i, tab ->
            val key = "ucenter_tab_label_${tab.tabIndex}_${tab.title ?: i}"
            // The key is recorded even when the view is missing, so the next sync still
            // unregisters it.
            keys.add(key)

            // 对应位置的 Tab 视图不存在时跳过注册
            val target = mBind.tabLayout.getChildAt(i) ?: return@forEachIndexed

            // The payload lambda runs only when the dispatcher reports an exposure; it captures
            // this tab, its 1-based position, the floor and the layoutId.
            exposureDispatcher.registerCandidate(
                ExposureCandidate(
                    key,
                    target,
                    RuleLevel.L1_STRICT,
                    {
                        JSONObject().apply {
                            put("df_pagename", CompanyConfig.pageName)
                            put("df_pageType", CompanyConfig.pageType)
                            put("df_modulename", TrackingNames.Modules.mallTabLabel)
                            put("df_elementname", TrackingNames.Elements.tabLabel)
                            put("df_contentTitle", tab.title)
                            if (!tab.subTitle.isNullOrEmpty()) {
                                put("df_contentSubtitle", tab.subTitle)
                            }
                            // The position is reported 1-based, matching the click payload in
                            // updateElementClick.
                            put("df_HPbanenrNum", i + 1)
                            put("df_floorNum", flootNum)
                            put("df_layoutCode", layoutId)
                        }
                    },
                ),
            )
        }
        // Saved so the next sync or rebuild can unregister exactly these keys.
        lastMallTabLabelExposureKeys = keys
    }

    /**
     * 监听 tabLayout 横向滚动变化，触发 L1 Tab 曝光：
     * - 每次真实位移 → 派发 [TriggerType.SCROLL]；
     * - 滚动停止约 [TAB_LABEL_IDLE_GAP_MS] 后，再补一次 [TriggerType.SCROLL_IDLE] 兜底。
     */
    private fun setupTabLayoutScrollListenerForTabLabelExposure(tabLayout: DslTabLayout) {
        // The listener is installed once per fragment view. Later tab rebuilds reuse it, and
        // it keeps reading the tabLayout passed on the first call for that view.
        if (tabLayoutScrollListenerInstalled) return
        // The flag is set before installing, so it can be cleared only in onDestroyView.
        tabLayoutScrollListenerInstalled = true

        // The observer is kept so the same instance can be checked and detached in onDestroyView.
        val observer = tabLayout.viewTreeObserver
        val listener = ViewTreeObserver.OnScrollChangedListener {
            val curX = tabLayout.scrollX
            // The listener fires for any scroll in the view tree, so an unchanged scrollX is
            // ignored. The initial Int.MIN_VALUE makes the first callback count.
            if (curX == lastTabLayoutScrollX) return@OnScrollChangedListener
            lastTabLayoutScrollX = curX

            // SCROLL is sent on every real horizontal move of the tab strip.
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL)

            // This debounces the idle trigger. Each move cancels the pending idle post, so
            // SCROLL_IDLE fires once, 120 ms after the last move.
            tabLabelIdleHandler.removeCallbacksAndMessages(null)
            tabLabelIdleHandler.postDelayed(
                { exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE) },
                TAB_LABEL_IDLE_GAP_MS,
            )
        }
        observer.addOnScrollChangedListener(listener)
        // Kept so onDestroyView can remove exactly this listener.
        tabLayoutScrollObserver = observer
        tabLayoutScrollListener = listener
    }

    /**
     * 只替换个人中心页面的头部区域数据
     *
     * @param headers cms的头部数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun replayOnlyPageHeaderData(headers: ArrayList<CmsComponentBean>) {
        // The headers are appended after the items already in the list, and the list is not
        // cleared first.
        mDataResource.addAll(headers)
        cmsComponentGoodsBarDelegate.reset()
        mMultiAdapter.notifyDataSetChanged()
    }

    /**
     * 关闭个人中心头像的提示气泡
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshUserAvatarTips() {
        // Clears the bubble flag on every personal info item and then redraws the whole list.
        mDataResource.forEach {
            if (it is PersonalInfoBean) {
                it.isShowBubble = false
            }
        }
        mMultiAdapter.notifyDataSetChanged()
    }

    /**
     * 设置会员背景
     *
     * @param vipUserInfo 会员信息
     */
    private fun setVipEnterBg(vipUserInfo: VipUserInfoBean?) {
        // The VIP background shows only when vipUser is 1; a null vipUserInfo hides it.
        mBind.rlVipEnterBg.visibility =
            if (vipUserInfo?.vipUser == 1) View.VISIBLE else View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setPageData(result: ArrayList<Any>?) {
        // A null or empty result keeps the current list on screen.
        if (result.isNullOrEmpty()) {
            return
        }
        // If more than one personal info item is present, the last one sets the VIP background.
        result.forEach {
            if (it is PersonalInfoBean) {
                setVipEnterBg(it.vipUserInfo)
            }
        }
        // The list is replaced in place, because the adapter holds this same instance.
        mDataResource.clear()
        mDataResource.addAll(result)
        cmsComponentGoodsBarDelegate.reset()
        mMultiAdapter.notifyDataSetChanged()
    }

    /**
     * Sends EditUserInfo, then requests a city lookup. It uses a location fix when the service is
     * on and both permissions are granted; otherwise it uses the "0", "0" pair. Each path then
     * switches the language after a short delay.
     */
    private fun updateInfo() {
        VM.process(UserCenterEvent.EditUserInfo)
        // With the location service off, the permission prompt is skipped and the fallback path
        // below runs.
        if (LocationUtils.locationServiceEnable(requireContext())) {
            // Both the coarse and fine location permissions are required to use a location fix.
            if (PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionX.isGranted(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // 有全部权限
                hasNeedPermission()
            } else {
                // The explanation popup is shown before the request and dismissed in the request
                // callback.
                var localTipsDialog: PositionPopupView? = null
                // If showing the popup throws, the permission request is not made at all.
                kotlin.runCatching {
                    // 先弹出告知权限使用说明的弹窗，再动态申请权限
                    localTipsDialog = PermissionTipsPopup.Builder(requireContext())
                        .setTitle("位置信息权限使用说明：")
                        .setContent("示例应用想访问您的位置，用于您周围可供应的商品信息")
                        .setTouchOutside(true)
                        .show()
                }.onSuccess {
                    PermissionX.init(this)
                        .permissions(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        .request { allGranted, _, _ ->
                            localTipsDialog?.dismiss()
                            // Only a full grant uses location; a partial grant takes the fallback
                            // path.
                            if (allGranted) {
                                // 有全部权限
                                hasNeedPermission()
                            } else {
                                // The same "0", "0" arguments are used on every path without a
                                // usable fix.
                                VM.process(
                                    UserCenterEvent.GetAllCity(
                                        "0",
                                        "0"
                                    )
                                )
                                // The language switch is delayed by 200 ms after the city request
                                // is sent.
                                lifecycleScope.launch {
                                    delay(200)
                                    UseUtils.switchLanguage(requireContext())
                                }
                            }
                        }
                }
            }
        } else {
            // The service-off path does the same as the denied-permission path.
            VM.process(
                UserCenterEvent.GetAllCity(
                    "0",
                    "0"
                )
            )
            // The same 200 ms delay as in the denied-permission path.
            lifecycleScope.launch {
                delay(200)
                UseUtils.switchLanguage(requireContext())
            }
        }
    }

    /**
     * 有定位权限的情况
     */
    private fun hasNeedPermission() {
        // If getClient returns null, no location is requested and no city lookup happens.
        GDMapFactory.getClient(requireContext())?.apply {
            setLocationListener { location ->
                if (location.latitude > 0 && location.longitude > 0) {
                    VM.process(
                        UserCenterEvent.GetAllCity(
                            location.latitude.toString(),
                            location.longitude.toString()
                        )
                    )
                    lifecycleScope.launch {
                        delay(100)
                        // On the location paths the delay before the language switch is 100 ms.
                        UseUtils.switchLanguage(requireContext())
                    }
                } else {
                    VM.process(UserCenterEvent.GetAllCity("0", "0"))
                    lifecycleScope.launch {
                        delay(100)
                        UseUtils.switchLanguage(requireContext())
                    }
                }
                // Location is stopped inside the first callback, so only one fix is used per call.
                stopLocation()
            }
        }?.startLocation()
    }

    /**
     * 刷新首页 CMS 页面
     *
     * @param item 刷新的对象
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshCmsComponentPage(item: CmsComponentBean) {
        // Removes every CMS component that shares the refreshed item's layoutId, including the
        // item itself, and keeps all other entries in order.
        val filter = mDataResource.filterNot {
            it is CmsComponentBean && it.layoutId == item.layoutId
        }
        mDataResource.clear()
        mDataResource.addAll(filter)
        cmsComponentGoodsBarDelegate.reset()
        mMultiAdapter.notifyDataSetChanged()
    }

    /**
     * Detaches and resets all tab scroll state so the next view can install a fresh listener.
     */
    override fun onDestroyView() {
        val observer = tabLayoutScrollObserver
        val listener = tabLayoutScrollListener
        // A ViewTreeObserver that is no longer alive throws when used, so removal is skipped in
        // that case.
        if (observer != null && listener != null && observer.isAlive) {
            observer.removeOnScrollChangedListener(listener)
        }
        tabLayoutScrollObserver = null
        tabLayoutScrollListener = null
        // Cleared so that setupTabLayoutScrollListenerForTabLabelExposure installs again for the
        // next view.
        tabLayoutScrollListenerInstalled = false
        // Reset so the first scroll callback on the next view is not ignored.
        lastTabLayoutScrollX = Int.MIN_VALUE
        // Drops any pending SCROLL_IDLE post so it cannot fire after the view is gone.
        tabLabelIdleHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Runs after the view is destroyed, when the fragment itself is being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseAllResources()
    }

    private fun releaseAllResources() {
        kotlin.runCatching {
            cmsComponentGoodsBarDelegate == null
        }
    }

    /**
     * Shows the ceiling background once the outer scroll passes the list's height. For example,
     * with a list height of 1200 and scrollY 1300 it shows, and at 1100 it hides.
     */
    private fun tabContainerBackColorListener(viewScrollY: Int) {
        if (!this.isAdded) return
        val scrollY = viewScrollY
        val recyclerViewHeight = mBind.rv.height
        if (scrollY > recyclerViewHeight) {
            mBind.viewCeilingBackground.visibility = View.VISIBLE
        } else {
            mBind.viewCeilingBackground.visibility = View.GONE
        }
    }

    /**
     * The value below is the debounce gap used by the tab scroll listener.
     */
    companion object {
        /** Tab 滚动停止判定 idle 的时长（ms）。 */
        private const val TAB_LABEL_IDLE_GAP_MS = 120L
    }
}
