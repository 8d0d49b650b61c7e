/*
 * Runs a mall home screen that shows tabs configured by the CMS, each backed by a page in a
 * ViewPager2, under a header with the city name, a scan button, rotating search hints and location
 * bubbles. Lifecycle callbacks start loading through MultiTabMallVM, and its effects come back to
 * renderViewEffect, which chooses between the loading, error, empty and tab views.
 * showMultiTabsView then builds or updates the tab strip and restores the selected tab by its page
 * code. Sticky-header events arrive on EventBus while the fragment is started; they are throttled
 * and turned into a 350 ms header animation, with flags and a pending state that stop animations
 * from overlapping. The tab strip also feeds an ExposureDispatcher with candidates on resume,
 * scroll and scroll idle, sharing tabsData and the visibility flags with the tab and animation
 * code.
 */
package com.alvito.baifude.mod.multitabmall.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.amap.api.location.AMapLocation
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.alvito.baifude.lib.maplocation.GDMapFactory
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.multitabmall.R
import com.alvito.baifude.mod.multitabmall.adapter.MultiTabViewPagerAdapter
import com.alvito.baifude.mod.multitabmall.databinding.FragmentMultiTabMallBinding
import com.alvito.baifude.mod.multitabmall.effect.MultiTabMallEffect
import com.alvito.baifude.mod.multitabmall.event.FetchSource
import com.alvito.baifude.mod.multitabmall.event.MultiTabMallEvent
import com.alvito.baifude.mod.multitabmall.model.SearchWordListBean
import com.alvito.baifude.mod.multitabmall.popup.UrBanBubbleOptimizationPopup
import com.alvito.baifude.mod.multitabmall.state.MultiTabMallState
import com.alvito.baifude.mod.multitabmall.view.MultiTabVp2Delegate
import com.alvito.baifude.mod.multitabmall.vm.MultiTabMallVM
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.baifude.mod.webview.event.TabStickyStateEvent
import com.alvito.base.consts.UrlConst
import com.alvito.base.model.MainCityModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.bfd.ib.under.utils.MMKVHelper
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.model.CmsComponentMultiTabsItem
import com.alvito.common.TimeChannel
import com.alvito.common.popup.DeniedPermissionV2Popup
import com.alvito.common.utils.DateTimeUtils
import com.alvito.common.utils.ShortLinkResolver
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.searchpinyin.PinYinUtils
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.mlscanner.scan.MNScanManager
import com.alvito.lib.mlscanner.scan.model.MNScanConfig
import com.alvito.lib.widget.popup.BaseCommonPopup
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.github.easyview.EasyImageView
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import com.permissionx.guolindev.PermissionX
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Screen fragment on the MVI base TimerFragment: user and lifecycle events go to VM.process, and
 * results come back as effects through renderViewEffect. initVBAndGetRootView fills mBind, so the
 * view methods below assume the view hierarchy exists when they run.
 */
class MultiTabMallFragment :
    TimerFragment<MultiTabMallState, MultiTabMallEffect, MultiTabMallEvent, MultiTabMallVM, FragmentMultiTabMallBinding>() {
    /**
     * Set to true once the multi-tab strip, pager adapter, delegate and scroll listeners have been
     * built. Any later multi-tab load then goes to updateMultiTabView instead of rebuilding the
     * strip.
     */
    private var isMultiTabViewInitialized = false
    /**
     * Both scroll listeners and the idle runnable are kept in fields so that onDestroyView can
     * detach exactly the instances that setupTabLayoutScrollListener attached.
     */
    private var tabLayoutScrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var tabLayoutOnScrollChangeListener: View.OnScrollChangeListener? = null
    /**
     * Posted 120 ms after each change in the strip's horizontal scroll, and removed and posted
     * again on every further change, so it only runs once scrolling has been still for that long.
     */
    private var tabLayoutScrollIdleRunnable: Runnable? = null
    
    /**
     * The view model is scoped to this fragment through the viewModels delegate, so it survives
     * view recreation while the fragment itself stays alive.
     */
    override val VM: MultiTabMallVM by viewModels()
    
    // ========== 分离式曝光模式：候选项管理 ==========
    private var exposureDispatcher: ExposureDispatcher? = null
    /**
     * The whole strip is registered under one fixed key, and each tab under a key built from its
     * position. For example, the tab at index 2 gets multi_tab_item_2, so item keys follow
     * position, not page code.
     */
    private val exposureKeyStrip = "multi_tab_strip"
    private fun exposureKeyItem(index: Int): String = "multi_tab_item_$index"
    /**
     * Holds the last horizontal scroll offset seen by onTabStripScrolled. Int.MIN_VALUE means
     * nothing has been seen yet, so the first callback after setup or reset always counts as a
     * scroll.
     */
    private var lastTabStripScrollX: Int = Int.MIN_VALUE
    
    /**
     * The binding is inflated without a parent, and its root is handed to the base fragment as the
     * content view.
     */
    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = FragmentMultiTabMallBinding.inflate(layoutInflater)
        return mBind.root
    }
    
    /**
     * The dispatcher is created before the init steps so that any exposure sync they post can find
     * it. initData then starts the requests, initListener wires the clicks, and initEvent
     * subscribes with viewLifecycleOwner so the observers stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化分离式曝光调度器
        exposureDispatcher = ExposureDispatcher(viewLifecycleOwner.lifecycleScope)
        
        initView()
        initData()
        initListener()
        initEvent()
    }
    
    private fun initView() {
        // 初始化当前城市信息
        initCurrentCityInfo()
        // 设置默认头部标题
        setUnionTitle()
        // 将头部状态设置为非吸顶状态
        setNonStickyStateDirectly()
    }
    
    /**
     * 非吸顶状态（默认初始状态）
     */
    private fun setNonStickyStateDirectly() {
        // Snaps the header to its non-sticky look with no animation: the banner and union title
        // are shown at full alpha with their translation cleared, and the ceiling background is
        // hidden. It is called at start, after a successful load and from
        // resetTopLayoutVisibility. It does not change currentStickyState itself.
        mBind.ivBannerImage.visibility = View.VISIBLE
        mBind.ivBannerImage.alpha = 1f
        mBind.ivMtCeilingBg.visibility = View.GONE
        mBind.ivMtCeilingBg.alpha = 0f
        mBind.llMtUnionTitle.visibility = View.VISIBLE
        mBind.llMtUnionTitle.alpha = 1f
        mBind.llMtUnionTitle.translationY = 0f
        // TabLayout 初始隐藏（单标签时），创建后再显示
        val tabLayoutShouldBeVisible = tabsData.isNotEmpty() && tabsData.size > 1
        if (tabLayoutShouldBeVisible) {
            mBind.multiTabLayout.visibility = View.VISIBLE
            mBind.multiTabLayout.alpha = 1f
            mBind.multiTabLayout.translationY = 0f
        } else {
            mBind.multiTabLayout.visibility = View.GONE
        }
        mBind.viewMtDivider.visibility = View.VISIBLE
        mBind.elMtSearchStyle.setBackgroundColor(
            requireContext().getColor(R.color.cms_col_ffffff)
        )  // 非吸顶状态：白色背景

        // TabLayout 首次显示时同步曝光候选项并触发 PAGE_RESUME
        if (tabLayoutShouldBeVisible && !lastTabLayoutVisibleState) {
            mBind.multiTabLayout.post {
                syncMultiTabExposureCandidates(mBind.multiTabLayout)
                exposureDispatcher?.onTriggerOperation(TriggerType.PAGE_RESUME)
            }
            lastTabLayoutVisibleState = true
        } else if (!tabLayoutShouldBeVisible) {
            lastTabLayoutVisibleState = false
        }
    }
    
    /**
     * 初始化当前城市信息
     */
    private fun initCurrentCityInfo() {
        // The name is shown only when the stored city id is positive; otherwise the layout's text
        // stays. In English mode the capitalised pinyin of the name is used, falling back to the
        // raw name when the pinyin helper returns null.
        val localUser = UserManager.getManager().getUser()
        if (localUser.getCurrentCityId() > 0) {
            mBind.tvMtCurrentCity.text = if (LanguageUtil.isEN()) {
                PinYinUtils.getCapitalizePinYin(localUser.getCurrentCityName()) ?: localUser.getCurrentCityName()
            } else {
                localUser.getCurrentCityName()
            }
        }
    }
    
    /**
     * 设置联盟标题
     */
    private fun setUnionTitle() {
        // The title is written only when personal info exists and its isShowTitle is true. An
        // empty or null company name clears the text. When isShowTitle is false the current text
        // is left unchanged.
        if (UserManager.getManager().getPersonalInfo() != null) {
            UserManager.getManager().getPersonalInfo()?.let {
                if (it.isShowTitle()) {
                    val companyName = UserManager.getManager().getPersonalInfo()?.getCompanyName()
                    if (TextUtils.isEmpty(companyName)) mBind.tvMtUnionTitle.text = "" else mBind.tvMtUnionTitle.text = companyName
                }
            }
        }
    }

    /**
     * Time of the latest resume, passed to the page-enter report as enterActivityTimeMs.
     */
    private var enterActivityTime: Long = 0
    /**
     * Makes showLocTipPop run only on the first resume of this fragment instance, not on every
     * return to the page.
     */
    private var isShowLocationInvoke = false
    /**
     * Reset at the start of every resume and checked in the same call, so the page-enter report
     * goes out once per resume, as long as both CompanyConfig values are non-empty.
     */
    private var hasReportedEnterEvent = false
    /**
     * Each resume restyles the bars, shows the location prompt once, re-evaluates the bubbles,
     * refetches unless a city switch is in flight, refreshes the cart badge, re-arms tab exposure
     * and reports page entry, in that order.
     */
    override fun onResume() {
        super.onResume()
        
        // 记录进入页面时间戳
        enterActivityTime = System.currentTimeMillis()
        hasReportedEnterEvent = false
        
        // 设置状态栏颜色
        updateStatusBarBgcolor()
        // 定位权限检查
        if (!isShowLocationInvoke) {
            isShowLocationInvoke = true
            showLocTipPop()
        }
        // 更新气泡显示
        updateBubbleVisibilityOnResume()

        // 未在请求中时拉取数据
        if (!isDataFetching) {
            // Skipped while isDataFetching is true, which the city-switch observer sets. Each
            // terminal effect in renderViewEffect sets it back to false, so the next resume
            // fetches again.
            VM.process(MultiTabMallEvent.FetchMultiTabPageData(FetchSource.ON_RESUME))
        }

        // 刷新当前Fragment的购物车计数（post 到视图队列后执行）
        view?.post {
            if (isAdded && !isDetached) {
                refreshCurrentTabCartCount()
            }
        }
        
        // 刷新 TabLayout 曝光候选项 + 触发 PAGE_RESUME 曝光
        if (tabsData.size > 1 && mBind.multiTabLayout.visibility == View.VISIBLE) {
            mBind.multiTabLayout.post {
                syncMultiTabExposureCandidates(mBind.multiTabLayout)
                exposureDispatcher?.onTriggerOperation(TriggerType.PAGE_RESUME)
            }
        }

        // 上报页面进入
        if (!hasReportedEnterEvent) {
            val pageName = CompanyConfig.pageName
            val pageType = CompanyConfig.pageType
            if (!pageName.isNullOrEmpty() && !pageType.isNullOrEmpty()) {
                Tracking.pageResumeCms(
                    pageName = CompanyConfig.pageName,
                    pageType = CompanyConfig.pageType,
                    moduleName = TrackingNames.Modules.MultiTab.value,
                    enterActivityTimeMs = enterActivityTime,
                    activityid = MemberInfoManager.getPageCode()
                )
                hasReportedEnterEvent = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers only when not already registered, so repeated onStart calls do not throw.
        // onTabStickyStateEvent therefore receives events only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onPause() {
        // 清理曝光状态
        exposureDispatcher?.resetPageLifecycle()
        super.onPause()

    }
    override fun onStop() {
        // The registration check keeps unregister from being called on a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Tears down everything tied to the strip's views: the tree and view scroll listeners, the
        // pending idle runnable, the remembered scroll offset and the dispatcher with all its
        // candidates, so no callback reaches a destroyed view.
        super.onDestroyView()
        
        // 首次进入 flag 重置
        MMKVHelper.saveBoolean("key_mmkv_key_first_entry_index_mall", true)
        
        // 移除ViewTreeObserver监听器
        tabLayoutScrollListener?.let {
            mBind.multiTabLayout.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        tabLayoutScrollListener = null
        if (tabLayoutOnScrollChangeListener != null) {
            mBind.multiTabLayout.setOnScrollChangeListener(null)
        }
        tabLayoutOnScrollChangeListener = null
        tabLayoutScrollIdleRunnable?.let {
            mBind.multiTabLayout.removeCallbacks(it)
        }
        tabLayoutScrollIdleRunnable = null
        // Going back to the sentinel makes the first scroll on a rebuilt strip count as a change,
        // even if its offset equals the old one.
        lastTabStripScrollX = Int.MIN_VALUE
        // 清理分离式曝光调度器
        exposureDispatcher?.clearAll()
        exposureDispatcher = null
    }



    /**
     * When offline, only the no-network page is shown and nothing is requested. When online, the
     * content is shown, and the page data (tagged ON_CREATE) and the search words are requested.
     * The results come back as effects.
     */
    private fun initData() {
        // 检查网络状态
        if (!NetworkUtils.isConnected()) {
            // 网络不可用时显示无网络页面
            showNoNetFailure()
            return
        }
        showContent()
        // 获取多标签页面数据
        VM.process(MultiTabMallEvent.FetchMultiTabPageData(FetchSource.ON_CREATE))
        // 获取搜索词列表
        VM.process(MultiTabMallEvent.GetSearchWordList)
    }

    private fun initListener() {
        // 城市选择点击
        mBind.rlMtSearchContainer.setOnClickListener {
            StartPageUtils.startCityPickerPage(requireContext())
        }

        // 标题点击
        mBind.llMtUnionTitle.setOnClickListener { }

        // 扫描
        mBind.ivMtScan.setOnClickListener {
            // 相机权限
            callPermissions()
        }
        // 无网络页面点击
        mBind.layoutNoNet.setOnClickListener {
            // All three error layouts share the same retry path, so a tap on any of them behaves
            // the same way.
            onRetryBtnClick()
        }
        // 超时页面点击
        mBind.layoutTimeOut.setOnClickListener {
            onRetryBtnClick()
        }
        // 服务器错误页面点击
        mBind.layoutServerError.setOnClickListener {
            onRetryBtnClick()
        }
    }
    
    /**
     * 重试按钮点击处理
     */
    private fun onRetryBtnClick() {
        // 检查网络状态
        if (!NetworkUtils.isConnected()) {
            // 网络不可用时显示提示
            ToastUtil.show(activity, resources.getText(R.string.main_text_no_net).toString())
            return
        }
        // 隐藏异常页面，重新发起请求
        showContent()
        showPartNoIpLoading()
        initData()
    }

    /**
     * 显示服务器错误页面
     */
    private fun showServerErrorFailure() {
        // Exactly one of the three error layouts ends up visible, so a server error replaces any
        // earlier no-network or timeout page.
        mBind.layoutNoNet.visibility = View.GONE
        mBind.layoutTimeOut.visibility = View.GONE
        mBind.layoutServerError.visibility = View.VISIBLE
    }

    private fun initEvent() {
        // 切换城市
        LiveEventBus.get("ev_action_city_switch_reload", SwitchCityEvent::class.java)
            .observe(viewLifecycleOwner){
                // Compares with the text currently shown, so choosing the city already displayed
                // does nothing. Otherwise the label is updated, isDataFetching blocks the resume
                // fetch, and a MainCityModel with a null name mapped to an empty string goes to
                // the VM.
                if (mBind.tvMtCurrentCity.text != it.cityName){
                    // 设置切换位置文本
                    setLocationShowText(it.cityName)
                    // 切换位置需要请求数据，标记为请求中
                    isDataFetching = true
                    // 全站切换城市
                    val mainCityModel = MainCityModel()
                    mainCityModel.currentCityId = it.cityId
                    mainCityModel.currentCityName = it.cityName ?: ""
                    VM.process(MultiTabMallEvent.SwitchCity(mainCityModel))
                }
            }
        // observeSticky delivers the last posted ev_user_info value on subscription, so the title
        // is refreshed as soon as the view observes it, as well as on later user-info changes.
        LiveEventBus.get("ev_user_info", Int::class.java)
            .observeSticky(viewLifecycleOwner) {
                setUnionTitle()
            }
    }

    /**
     * 定位权限检查
     */
    private fun showLocTipPop() {
        // 检查 Fragment 是否已添加到 Activity
        if (!isAdded) return
        // 判断是否是第一次进来
        if (!MmkvHelper.getInstance().getBoolean("key_mmkv_key_first_entry")) {
            MmkvHelper.getInstance().putObject("key_mmkv_key_first_entry", true)
            return
        }
        with(activity) {
            this?.let {
                if (!LocationUtils.locationServiceEnable(it)) {
                    BaseCommonPopup.Builder(it)
                        .setTouchOutside(false)
                        .setTitle("优选汇需要使用您的位置")
                        .setContent("手机定位服务未开启，定位功能无法正常使用，请开启")
                        .setConfirm("去设置")
                        .setCancel("取消")
                        .setCallback(object : BaseCommonPopup.Callback {
                            override fun cancel(popup: CenterPopupView) {
                                Log.i("cancel", "cancel")
                            }

                            override fun confirm(popup: CenterPopupView) {
                                activity?.let {
                                    LocationUtils.openLocationServiceSetting(it)
                                }
                            }
                        }).show()
                }
            }
        }
    }

    /**
     * 获取位置弹框
     */
    private fun fetchLocationPop() {
        // 定位权限未开启时，不触发定位
        if (!PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Without fine location permission no location request starts, so neither
            // FetchLocationPop nor FetchAddressReParseInfo is sent from here.
            return
        }
        val client = GDMapFactory.getClient(requireContext())
        // The first non-null fix stops the client whatever its values are. Only a fix whose
        // latitude and longitude are both positive sends the two VM events; a zeroed fix sends
        // nothing.
        client?.setLocationListener { location: AMapLocation? ->
            location?.let {
                if (it.latitude > 0 && it.longitude > 0) {
                    VM.process(MultiTabMallEvent.FetchLocationPop(
                        it.latitude.toString(), it.longitude.toString()
                    ))
                    VM.process(MultiTabMallEvent.FetchAddressReParseInfo(it.latitude, it.longitude))
                }
                client.stopLocation()
            }
        }
        client?.startLocation()
    }
    
    /**
     * 设置位置显示文本
     * @param cityName 城市名称
     */
    private fun setLocationShowText(cityName: String?) {
        // A null or empty name keeps the current label, so a failed lookup cannot blank the city.
        if (cityName.isNullOrEmpty()) return
        mBind.tvMtCurrentCity.text = cityName
    }
    
    /**
     * 更新气泡显示状态（核心方法）
     * 根据当前Tab和权限状态确定气泡显示优先级
     */
    private fun updateBubbleVisibility() {
        // Decides the bubbles by priority. No tabs, or a current tab whose searchType is not 1,
        // hides both. Missing permission comes before a disabled location service. For example,
        // with permission granted, the service off, not a first entry and no earlier dismissal,
        // the service-settings bubble is shown. When both are fine, the bubble hides and a
        // location fetch starts, whose reply may show the switch-city bar.
        if (tabsData.isEmpty()) { hideAllBubbles(); return }
        
        val currentPosition = mBind.mtConsecutiveVp2.getViewPager2().currentItem
        val currentTabItem = tabsData.getOrNull(currentPosition)
        
        if (currentTabItem?.searchType != 1) { hideAllBubbles(); return }
        
        val isLocationEnabled = PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        val isLocationServiceEnabled = LocationUtils.locationServiceEnable(requireActivity())
        // This flag is written true by the bubble's close button and in onDestroyView. While it is
        // true, either problem case hides the bubbles instead of showing the permission bubble.
        val isFirstEntry = MMKVHelper.getBoolean("key_mmkv_key_first_entry_index_mall")
        
        when {
            !isLocationEnabled -> if (!isFirstEntry && !hasShownPermissionBubble) showPermissionBubble(false) else hideAllBubbles()
            !isLocationServiceEnabled -> if (!isFirstEntry && !hasShownPermissionBubble) showPermissionBubble(true) else hideAllBubbles()
            else -> { hidePermissionBubble(); fetchLocationPop() }
        }
    }
    
    /**
     * 显示定位权限气泡
     */
    private fun showPermissionBubble(isLocationServiceIssue: Boolean) {
        // Both cases use the same texts; only the action of the open button differs. The listeners
        // are set again on each call, so the latest isLocationServiceIssue value is the one used.
        mBind.rlOpenLocationContainer.visibility = View.VISIBLE
        mBind.tvLocationtips.text = getText(R.string.text_open_location_permission)
        mBind.tvOpenLocation.text = getText(R.string.text_open_location)
        mBind.ivLocationCloseIcon.visibility = View.VISIBLE
        
        mBind.ivLocationCloseIcon.setOnClickListener {
            // Dismissal is kept in two places: the stored flag covers later visits, and the
            // in-memory flag blocks the bubble for the rest of this fragment instance.
            MMKVHelper.saveBoolean("key_mmkv_key_first_entry_index_mall", true)
            hasShownPermissionBubble = true
            hidePermissionBubble()
        }
        
        mBind.tvOpenLocation.setOnClickListener {
            // A disabled location service leads to the system location settings; a missing
            // permission leads to this app's details page in system settings, where the user can
            // grant it.
            if (isLocationServiceIssue) {
                LocationUtils.openLocationServiceSetting(requireContext())
            } else {
                PermissionUtils.launchAppDetailsSettings()
            }
        }
    }
    
    /**
     * 隐藏定位权限气泡
     */
    private fun hidePermissionBubble() {
        // 注意：不重置hasShownPermissionBubble标记
        mBind.rlOpenLocationContainer.visibility = View.GONE
    }
    
    /**
     * 隐藏所有气泡
     */
    private fun hideAllBubbles() {
        // Used whenever the current tab does not take bubbles, so the switch-city bar goes too.
        mBind.rlSwitchCityContainer.visibility = View.GONE
        mBind.rlOpenLocationContainer.visibility = View.GONE
    }
    
    /**
     * 更新气泡显示（在onResume等场景调用）
     */
    private fun updateBubbleVisibilityOnResume() {
        // Called on resume; the same rules as updateBubbleVisibility apply there.
        updateBubbleVisibility()
    }
    
    /**
     * 更新状态栏背景色
     */
    private fun updateStatusBarBgcolor() {
        // Makes the bars transparent and lets content draw under them (fitsSystemWindows false)
        // with dark status-bar icons. It runs on every resume and after each successful load,
        // because another screen may have changed the bars in between.
        ImmersionBar.with(this).barColor(R.color.base_transparent)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(false, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    // ========== 加载状态标记 ==========
    /** 是否正在请求数据 */
    private var isDataFetching: Boolean = false
    /** 是否已显示权限气泡（用户关闭后置为true，不再显示） */
    private var hasShownPermissionBubble: Boolean = false

    /**
     * Turns VM effects into UI. Every loading-ending effect clears isDataFetching so the next
     * resume can fetch again; ShowLoading leaves it alone. Effects not listed fall into the empty
     * else branch.
     */
    override fun renderViewEffect(eff: MultiTabMallEffect) {
        when (eff) {
            // 显示加载中Loading状态
            is MultiTabMallEffect.ShowLoading -> showPartNoIpLoading()
            // 加载失败：隐藏Loading，显示服务器错误页面
            is MultiTabMallEffect.HideLoadingShowFailed -> {
                hidePartNoIpLoading()
                showServerErrorFailure()
                isDataFetching = false  // 失败后也要重置请求状态
            }
            // 数据为空状态：隐藏Loading，显示空数据页面
            is MultiTabMallEffect.HideLoadingShowEmpty -> {
                hidePartNoIpLoading()
                showEmpty()
                isDataFetching = false  // 空数据后重置请求状态
            }
            // 成功加载多页面数据：隐藏Loading，设置状态栏颜色，显示多标签页面内容
            is MultiTabMallEffect.HideLoadingShowMultiTabs -> {
                // 第一步：收起Loading
                hidePartNoIpLoading()
                // 第二步
                updateStatusBarBgcolor()
                // Runs before showMultiTabsView replaces tabsData, so the strip visibility chosen
                // here follows the previous list. The setup methods called next set it again for
                // the new list.
                setNonStickyStateDirectly()
                // 第三步：展示Tabs
                showMultiTabsView(eff.multiTabList)
                isDataFetching = false  // 成功后重置请求状态
            }
            // 返回搜索词列表：更新搜索框中的占位文本
            is MultiTabMallEffect.ReplyWordList -> updateSearchBanner(eff.words)
            // 返回位置弹框数据
            is MultiTabMallEffect.ReplyLocationPop -> isShowLocationPop(eff.result)
            // 返回切换城市结果数据
            is MultiTabMallEffect.ReplayCitySwitch -> replayCitySwitch(eff.result)
            // 切换到旧版商城
            is MultiTabMallEffect.SwitchToOldMall -> {
                hidePartNoIpLoading()
                isDataFetching = false
                // 发送切换到旧版商城事件
                LiveEventBus.get("ev_switch_to_old_mall", Boolean::class.java).post(true)
            }
            // 无数据也暂不刷新页面，停止Loading
            is MultiTabMallEffect.NoRefreshButStopLoading -> {
                hidePartNoIpLoading()
                isDataFetching = false
            }
            else -> {}
        }
    }
    
    /**
     * 切换城市结果：更新城市文本并重置顶部布局
     */
    private fun replayCitySwitch(result: MainCityModel?) {
        // 更新位置文本显示
        mBind.tvMtCurrentCity.text = result?.currentCityName
        // 重置布局可见性（根据当前状态决定显示哪些元素）
        resetTopLayoutVisibility()
    }
    
    /**
     * 根据当前状态重置顶部布局可见性
     */
    private fun resetTopLayoutVisibility() {
        // 如果正在动画中，跳过，避免冲突
        if (isStickyAnimating) return
        
        // 吸顶状态时直接恢复为非吸顶状态
        if (currentStickyState) {
            currentStickyState = false
            setNonStickyStateDirectly()
        }
    }

    /**
     * 显示位置弹框
     */
    private fun isShowLocationPop(result: MainCityModel?) {
        // 显示位置弹框（通用模式）
        replyCurrentCity(result)
    }

    /**
     * 处理当前城市的弹框数据
     */
    private fun replyCurrentCity(result: MainCityModel?) {
        // 检查是否已登录
        if (UserManager.getManager().getUser().token.isNullOrEmpty()) {
            return
        }
        when {
            result == null -> {
                // 失败：显示定位失败提示
                ToastUtil.show(requireContext(), resources.getString(R.string.get_positioned_failed_toast))
            }
            result.positionMode == "unionSelectedCityMode" -> {
                // 手动选择模式
                unionSelectedCityMode(result)
            }
            else -> {
                // 经纬度逆地址解析模式
                txLatLngPositionMode(result)
            }
        }
    }

    /**
     * Needs a stored location city and a non-zero current city id. For example, with a stored
     * current id of 10, result current id 10 and location id 20, the label shows the result's
     * name, toDfflUser(false) is called on the result and the manual-mode bar appears. A location
     * id of 0 or equal ids show no bar.
     */
    private fun unionSelectedCityMode(result: MainCityModel) {
        // 手动选择模式逻辑
        val locationCity: MainCityModel = MmkvHelper.getInstance().getObject(
            "key_location_city",
            MainCityModel::class.java
        ) ?: return
        // 异常情况：城市ID为0，直接返回
        if (result.currentCityId == 0L) return

        if (locationCity.currentCityId == result.currentCityId) {
            if (locationCity.currentCityId != result.locationCityId) {
                if (!TextUtils.isEmpty(result.currentCityName)) {
                    setLocationShowText(result.currentCityName)
                    if (result.locationCityId != 0L && result.currentCityId != result.locationCityId) {
                        result.toDfflUser(false)
                        showLocationPop(result, true)
                    }
                }
            }
        }
    }

    /**
     * 显示切换城市弹框
     * @param result 城市数据
     * @param isUnionSelectedCityMode 是否是手动切换城市模式
     */
    private fun showLocationPop(result: MainCityModel?, isUnionSelectedCityMode: Boolean = false) {
        // Shows the switch-city bar in one of two modes. Manual mode shows only the
        // selected-manually text and a close icon. Location mode also shows a switch button
        // labelled with the detected city, which switches and hides the bar.
        mBind.rlSwitchCityContainer.visibility = View.VISIBLE

        mBind.tvLocationCity.text = if (isUnionSelectedCityMode) {
            resources.getString(R.string.location_show_you_select_manually)
        } else {
            resources.getString(R.string.location_show_you_at_append) + "\"" + result?.locationCityName + "\""
        }

        when (isUnionSelectedCityMode) {
            true -> {
                mBind.tvSwitchCity.visibility = View.GONE
                mBind.ivCloseIcon.visibility = View.VISIBLE
                mBind.ivCloseIcon.setOnClickListener {
                    mBind.rlSwitchCityContainer.visibility = View.GONE
                }
            }
            else -> {
                mBind.tvSwitchCity.visibility = View.VISIBLE
                mBind.ivCloseIcon.visibility = View.VISIBLE
                mBind.tvSwitchCity.text =
                    resources.getString(R.string.append_switch_to_any) + result?.locationCityName
                mBind.tvSwitchCity.setOnClickListener {
                    // In location mode the click asserts a non-null result, so callers of that
                    // mode must pass a real MainCityModel.
                    switchCity(result!!)
                    mBind.rlSwitchCityContainer.visibility = View.GONE
                }
                mBind.ivCloseIcon.setOnClickListener {
                    mBind.rlSwitchCityContainer.visibility = View.GONE
                }
            }
        }

        // The bar hides itself from the channel's stop callback. Manual mode passes 3000 for ends
        // and gaps, location mode 5000. The receive callback only logs.
        TimeChannel.Builder(this)
            .setEnds(if (isUnionSelectedCityMode) 3000 else 5000)
            .setGaps(if (isUnionSelectedCityMode) 3000 else 5000)
            .setReceiveCall(object : TimeChannel.TimeChannelCall {
                override fun receive(n: Long) {
                    Log.i("receive", "receive")
                }

                override fun stop() {
                    mBind.rlSwitchCityContainer.visibility = View.GONE
                }
            }).build().start()
    }

    /**
     * 切换城市
     * @param result 城市数据
     */
    private fun switchCity(result: MainCityModel) {
        // Modifies the passed model in place, copying the location city into the current city,
        // then saves it as key_location_city. The same city is written into the user, the
        // companyInfo copy, the cached city and finally the VM SwitchCity request, whose reply
        // arrives as ReplayCitySwitch.
        result.currentCityId = result.locationCityId
        result.currentCityName = result.locationCityName
        MmkvHelper.getInstance().putObject("key_location_city", result)
        val user = UserManager.getManager().getUser()
        user.setCurrentCityName(result.currentCityName)
        user.setCurrentCityId(result.currentCityId.toLong())
        UserManager.getManager().setUser(user)
        MmkvHelper.getInstance().putObject("companyInfo", user)
        // 缓存城市信息
        val cacheCityModel = CacheCityModel(
            result.currentCityName,
            result.currentCityId
        )
        MemberInfoManager.saveCacheCityInfo(cacheCityModel)
        
        VM.process(MultiTabMallEvent.SwitchCity(result))
    }

    /**
     * 经纬度逆地址解析模式逻辑
     */
    private fun txLatLngPositionMode(result: MainCityModel?) {
        // Acts only in txLatLngPositionMode, with a stored location city present. For example,
        // with stored current id 10, result current 11, location 12 and user city 11, all three
        // inequalities hold (10≠11, 10≠12, 12≠11), so both the bar and the daily popup appear. A
        // location of 11 would fail the last test.
        if (result?.positionMode == "txLatLngPositionMode") {
            val locationCity: MainCityModel = MmkvHelper.getInstance().getObject(
                "key_location_city",
                MainCityModel::class.java
            ) ?: return
            if (locationCity.currentCityId != result.currentCityId &&
                locationCity.currentCityId != result.locationCityId &&
                result.locationCityId !=
                UserManager.getManager().getUser().getCurrentCityId()
            ) {
                showLocationPop(result, false)
                // The inline bar and the once-a-day popup are both raised for the same result;
                // confirming the popup switches cities and hides the bar.
                showUrBanBubbleOptimizationPopup(result)
            }
        }
    }

    /**
     * 显示城区气泡优化弹窗
     * @param result 城市数据
     */
    private fun showUrBanBubbleOptimizationPopup(result: MainCityModel?) {
        // 判断今日是否展示
        val locationDate: String? = MmkvHelper.getInstance().getObject(
            "urban_bubble_optimization",
            String::class.java
        )
        // The current timestamp is saved before the popup is built, so the popup counts as shown
        // for the day whatever the user does. It appears again only when DateTimeUtils.isSameData
        // reports the stored and current timestamps as different.
        if (!DateTimeUtils.isSameData(locationDate, System.currentTimeMillis().toString())) {
            MmkvHelper.getInstance()
                .putObject("urban_bubble_optimization", System.currentTimeMillis().toString())
            UrBanBubbleOptimizationPopup.Builder(requireContext())
                .setTouchOutside(false)
                .setTitle(
                    resources.getString(R.string.text_location_shows_you_in) + result!!.locationCityName
                )
                .setCancel(
                    resources.getString(R.string.text_continue_browsing) +
                        if (LanguageUtil.isEN()) {
                            (PinYinUtils.getCapitalizePinYin(
                                UserManager.getManager().getUser().currentCityName
                            ) ?: UserManager.getManager().getUser().currentCityName)
                        } else {
                            UserManager.getManager().getUser().currentCityName
                        }
                )
                .setConfirm(
                    resources.getString(R.string.text_switch_to) + result.locationCityName
                )
                .setCallback(object : UrBanBubbleOptimizationPopup.Callback {
                    // Cancel only closes the popup; the current city is kept and the switch-city
                    // bar stays until its timer or close icon hides it.
                    override fun cancel(popup: CenterPopupView) {}
                    override fun confirm(popup: CenterPopupView) {
                        switchCity(result)
                        mBind.rlSwitchCityContainer.visibility = View.GONE
                    }
                }).show()
        }
    }



    /**
     * 更新搜索框占位文本（轮播图）
     */
    private fun updateSearchBanner(result: ArrayList<SearchWordListBean>?) {
        // A null or empty reply becomes a single placeholder word marked isDefaultWord, so a tap
        // opens the search page without pre-filled words.
        val searchList: ArrayList<SearchWordListBean> = ArrayList<SearchWordListBean>()
        if (result.isNullOrEmpty()) {
            searchList.add(SearchWordListBean(word = "请输入商品名称", isDefaultWord = true))
        } else
            searchList.addAll(result)
        // The banner is tied to the fragment lifecycle, scrolls vertically with no indicator, and
        // binds each word through SearchBannerViewHolder with a fixed item layout.
        mBind.mtBannerSearch
            .setLifecycleRegistry(getLifecycle())
            .setIndicatorVisibility(View.GONE)
            .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            .setAdapter(object : BaseBannerAdapter<SearchWordListBean, SearchBannerViewHolder>() {
                override fun createViewHolder(parent: ViewGroup, view: View, viewType: Int): SearchBannerViewHolder {
                    return SearchBannerViewHolder(view, requireContext())
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.fragment_multi_tab_search_banner_item
                }

                override fun onBind(holder: SearchBannerViewHolder, data: SearchWordListBean, position: Int, pageSize: Int) {
                    holder.bindData(data, position, pageSize)
                }
            })
            .create()
        // Auto-play is on only with two or more words; a single word stays still.
        mBind.mtBannerSearch.setAutoPlay(searchList.size > 1)
        mBind.mtBannerSearch.create(searchList)
    }

    /**
     * 展示多标签页面
     */
    private fun showMultiTabsView(multiTabList: ArrayList<CmsComponentMultiTabsItem>) {
        // An empty list keeps the previous tabs and views untouched. Otherwise tabsData is
        // replaced before setup, because the setup, bubble and exposure code read it.
        if (multiTabList.isEmpty()) return
        tabsData = multiTabList
        val tabLayout = mBind.multiTabLayout
        val viewPager = mBind.mtConsecutiveVp2.getViewPager2()
        
        // 判断单标签和多标签
        if (multiTabList.size == 1) {
            // Exactly one tab takes the single path, which hides the strip; any larger count goes
            // through setupMultiTabView, which builds the strip once and updates it afterwards.
            setupSingleTabView(viewPager, multiTabList)
        } else {
            setupMultiTabView(tabLayout, viewPager, multiTabList)
        }

        // Runs after the adapter is in place so the pager can move to the remembered tab, or to
        // position 0 when that tab is gone.
        restoreSelectedTabPosition()
        // 判断新的 TabLayout 可见性
        val newTabLayoutVisible = multiTabList.size > 1 && mBind.multiTabLayout.visibility == View.VISIBLE
        if (newTabLayoutVisible && !lastTabLayoutVisibleState) {
            mBind.multiTabLayout.post {
                syncMultiTabExposureCandidates(mBind.multiTabLayout)
                exposureDispatcher?.onTriggerOperation(TriggerType.PAGE_RESUME)
            }
            lastTabLayoutVisibleState = true
        } else if (!newTabLayoutVisible) {
            lastTabLayoutVisibleState = false
        }
    }
    
    /**
     * 设置单标签显示模式
     */
    private fun setupSingleTabView(viewPager: androidx.viewpager2.widget.ViewPager2, tabs: ArrayList<CmsComponentMultiTabsItem>) {
        val tabLayout = mBind.multiTabLayout
        
        // The strip's children are cleared and the strip hidden, so any tab views from an earlier
        // multi-tab load disappear.
        tabLayout.removeAllViews()  // 清空布局
        tabLayout.visibility = View.GONE
        
        // A new adapter is created on each single-tab load; offscreenPageLimit 1 keeps one
        // neighbour page alive.
        viewPager.adapter = MultiTabViewPagerAdapter(this, tabs)
        viewPager.offscreenPageLimit = 1
        
        // With a single tab, the last tab is the only one. searchType 1 shows the search style and
        // the divider; otherwise both are hidden. The search icon is visible in both cases.
        if (tabs[tabs.size - 1].searchType == 1) {
            mBind.flMtSearchStyle.visibility = View.VISIBLE
            mBind.ivMtSearchIcon.visibility = View.VISIBLE
            mBind.viewMtDivider.visibility = View.VISIBLE
        } else {
            mBind.flMtSearchStyle.visibility = View.GONE
            mBind.ivMtSearchIcon.visibility = View.VISIBLE
            mBind.viewMtDivider.visibility = View.GONE
        }

        // 更新气泡显示状态
        updateBubbleVisibility()
    }
    
    /**
     * 设置多标签显示模式
     */
    private fun setupMultiTabView(tabLayout: DslTabLayout, viewPager: androidx.viewpager2.widget.ViewPager2, tabs: ArrayList<CmsComponentMultiTabsItem>) {
        // 如果已经初始化过，执行更新而不是重建
        if (isMultiTabViewInitialized) {
            // After the first build, new data goes through the update path, which keeps the
            // existing tab views and the selection.
            updateMultiTabView(tabLayout, viewPager, tabs)
            return
        }
        
        // 首次初始化：清空布局
        tabLayout.removeAllViews()
        tabLayout.visibility = View.VISIBLE
        
        // 添加标签项
        tabs.forEachIndexed { index, tabItem ->
            if (index == 0) {
                // 使用第一个tabItem的背景
                Glide.with(tabLayout.context).load(
                    if(tabItem.headImgUrl.isNullOrEmpty()) R.mipmap.icon_mt_default_background
                    else tabItem.headImgUrl).into(mBind.ivBannerImage)
                if (tabItem.searchType == 1) {
                    mBind.flMtSearchStyle.visibility = View.VISIBLE
                    mBind.ivMtSearchIcon.visibility = View.VISIBLE
                    mBind.viewMtDivider.visibility = View.VISIBLE
                } else {
                    mBind.flMtSearchStyle.visibility = View.GONE
                    mBind.ivMtSearchIcon.visibility = View.VISIBLE
                    mBind.viewMtDivider.visibility = View.GONE
                }

                // 根据初始选中的 Tab 更新气泡 (确保在 searchType 设置后调用)
                updateBubbleVisibility()
            }
            // Only the tab at index 0 is created in the selected style, matching the pager's
            // starting position.
            val tabView = createTabView(tabItem, index == 0)
            tabLayout.addView(tabView)
        }
        
        // The pager adapter is created after the tab views exist, so the delegate installed next
        // links a pager and a strip with matching counts.
        viewPager.adapter = MultiTabViewPagerAdapter(this, tabs)
        viewPager.offscreenPageLimit = 1
        
        // 安装 ViewPager2 代理，自动处理 DslTabLayout 的联动
        MultiTabVp2Delegate.install(
            viewPager,
            tabLayout,
            createTabSelectionCallback(tabLayout)
        )
        
        // TabLayout 的滚动监听
        setupTabLayoutScrollListener(tabLayout)
        
        isMultiTabViewInitialized = true
    }
    
    /**
     * 多Tab数据更新（不重建，只更新数据和显示）
     */
    private fun updateMultiTabView(tabLayout: DslTabLayout, viewPager: androidx.viewpager2.widget.ViewPager2, tabs: ArrayList<CmsComponentMultiTabsItem>) {
        // 确保顶部布局恢复为非吸顶状态
        resetTopLayoutVisibility()
        
        // 记录当前选中位置
        var currentSelectedPosition = 0
        if (currentSelectedTabPageCode != null) {
            // Keeps the selection by page code. For example, if page code b was selected and sits
            // at index 2 in the new list, position 2 is used; if b is gone or nothing was
            // recorded, position 0 is used.
            currentSelectedPosition = tabs.indexOfFirst { it.tabPageCode == currentSelectedTabPageCode }
                .takeIf { it >= 0 } ?: 0
        }
        
        // 如果标签数量变化，需要更新标签布局
        val currentTabCount = tabLayout.childCount
        // Matches the child count to the new data. For example, 5 existing views and 3 tabs
        // removes the views at 3 and 4; 2 views and 4 tabs adds views for 2 and 3, styled as
        // selected only if their index is the kept position.
        if (currentTabCount > tabs.size) {
            tabLayout.removeViews(tabs.size, currentTabCount - tabs.size)
        } else if (currentTabCount < tabs.size) {
            for (i in currentTabCount until tabs.size) {
                val tabView = createTabView(tabs[i], i == currentSelectedPosition)
                tabLayout.addView(tabView)
            }
        }
        
        // 更新现有标签的内容（标题、指示器、角标），避免重新创建
        for (i in 0 until minOf(tabLayout.childCount, tabs.size)) {
            val tabView = tabLayout.getChildAt(i) ?: continue
            val tabItem = tabs[i]
            
            // 更新标题
            val titleView = tabView.findViewById<TextView>(R.id.tv_mt_tab_title)
            titleView?.text = tabItem.title ?: ""
            
            // 更新选中/非选中状态
            val isSelected = (i == currentSelectedPosition)
            val indicatorView = tabView.findViewById<View>(R.id.v_mt_tab_indicator)
            indicatorView?.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

            // 更新角标图片
            val tagView = tabView.findViewById<EasyImageView>(R.id.iv_mt_tab_tag)
            tagView?.let {
                loadTabTagImage(it, tabItem.tagUrl)
            }
        }
        
        // 更新 ViewPager 适配器数据
        (viewPager.adapter as? MultiTabViewPagerAdapter)?.updateData(tabs)
        // 刷新所有 WebView 的 URL
        (viewPager.adapter as? MultiTabViewPagerAdapter)?.refreshAllWebViewUrls()
        
        // 主动更新搜索栏和其他基础动态样式
        if (tabs.isNotEmpty() && currentSelectedPosition < tabs.size) {
            val newTabItem = tabs[currentSelectedPosition]
            
            // 更新 Banner 图片
            Glide.with(requireContext()).load(
                if(newTabItem.headImgUrl.isNullOrEmpty()) R.mipmap.icon_mt_default_background
                else newTabItem.headImgUrl).into(mBind.ivBannerImage)
            
            // 更新搜索风格可见性
            if (newTabItem.searchType == 1) {
                mBind.flMtSearchStyle.visibility = View.VISIBLE
                mBind.ivMtSearchIcon.visibility = View.VISIBLE
                mBind.viewMtDivider.visibility = View.VISIBLE
            } else {
                mBind.flMtSearchStyle.visibility = View.GONE
                mBind.ivMtSearchIcon.visibility = View.VISIBLE
                mBind.viewMtDivider.visibility = View.GONE
            }
            
            // 更新气泡
            updateBubbleVisibility()
        }
        
        // 更新完成后，确保ViewPager停留在选中页
        viewPager.post {
            if (viewPager.currentItem != currentSelectedPosition) {
                viewPager.setCurrentItem(currentSelectedPosition, false)
            }
            // TabLayout 可见时同步曝光候选项并触发 PAGE_RESUME
            if (tabLayout.visibility == View.VISIBLE) {
                syncMultiTabExposureCandidates(tabLayout)
                exposureDispatcher?.onTriggerOperation(TriggerType.PAGE_RESUME)
            }
        }
    }
    
    /**
     * 创建标签视图
     */
    private fun createTabView(tabItem: CmsComponentMultiTabsItem, isSelected: Boolean): View {
        // Inflated with no parent, so the view starts without layout params; they are created
        // further down.
        val inflater = LayoutInflater.from(requireContext())
        val tabView = inflater.inflate(R.layout.fragment_multi_tab_view, null, false)
        
        // 设置标题
        val titleView = tabView.findViewById<TextView>(R.id.tv_mt_tab_title)
        titleView.text = tabItem.title ?: ""
        
        // Colour rules: with no titleColor, or no activeTitleColor, the default selected and
        // unselected colours are used. With both set, a selected tab uses activeTitleColor and the
        // others titleColor; for example, a selected tab with #FF0000 becomes red. A string that
        // Color.parseColor rejects falls back to the defaults.
        val selectedColor = if(tabItem.titleColor.isNullOrEmpty()){  // 未配置标题颜色
            if(isSelected){requireContext().getColor(R.color.col_333333)}  // 默认选中颜色
            else{requireContext().getColor(R.color.cms_col_999999)}  // 默认未选中颜色
        }else{
            if(tabItem.activeTitleColor.isNullOrEmpty()){  // 未配置选中颜色
                if(isSelected){requireContext().getColor(R.color.col_333333)}  // 默认选中颜色
                else{requireContext().getColor(R.color.cms_col_999999)}  // 默认未选中颜色
            }else{  // 使用配置的颜色
                try {
                    if(isSelected){Color.parseColor(tabItem.activeTitleColor)}else Color.parseColor(tabItem.titleColor)
                } catch (e: Exception) {
                    if(isSelected){requireContext().getColor(R.color.col_333333)}  // 默认选中颜色
                    else{requireContext().getColor(R.color.cms_col_999999)}  // 默认未选中颜色
                }
            }
        }
        titleView.setTextColor(selectedColor)

        // INVISIBLE rather than GONE keeps the indicator's space, so tab widths do not jump when
        // the selection moves.
        tabView.findViewById<View>(R.id.v_mt_tab_indicator).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

        // 设置角标图片（自适应宽度）
        val tagView = tabView.findViewById<EasyImageView>(R.id.iv_mt_tab_tag)
        // A missing or empty tag URL hides the tag; otherwise it is sized to the image once Glide
        // loads it.
        tagView?.let {
            loadTabTagImage(it, tabItem.tagUrl)
        }

        // 设置布局参数与右间距
        val existingParams = tabView.layoutParams as? DslTabLayout.LayoutParams
        // Because the view was inflated without a parent, existingParams is normally null and new
        // WRAP_CONTENT DslTabLayout params are attached. Each tab then gets a 15 dp right margin.
        val layoutParams = existingParams ?: DslTabLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            tabView.layoutParams = it
        }
        layoutParams.rightMargin = SizeUtils.dp2px(15f)
        
        return tabView
    }

    // 当前记录的选中pageCode，用于多Tab切换时保持选中位置
    private var currentSelectedTabPageCode: String? = null
    
    // 保存数据源供回调访问
    private var tabsData: ArrayList<CmsComponentMultiTabsItem> = ArrayList()
    
    /**
     * 创建标签选择回调
     */
    private fun createTabSelectionCallback(tabLayout: DslTabLayout): MultiTabVp2Delegate.OnPageSelectedCallBack {
        // Page selections reported by the delegate restyle the strip; the user-scroll hook is left
        // empty.
        return object : MultiTabVp2Delegate.OnPageSelectedCallBack {
            override fun onPageSelected(selectPosition: Int, unSelectPosition: Int) {
                changeTabView(selectPosition, unSelectPosition, tabLayout)
            }
            
            override fun onPageScrolledByUser() {
            }
        }
    }
    
    /**
     * 还原选中的tab位置
     * 在更新数据后根据记录的pageCode重新确定选中位置
     */
    private fun restoreSelectedTabPosition() {
        // Only moves the pager when the target differs from its current item. It then restyles the
        // strip (passing -1 because changeTabView resets every tab anyway) and stores the page
        // code of the final position.
        if (tabsData.isEmpty()) return
        
        Log.d("MultiTabMallFragment", "restoreSelectedTabPosition: 当前记录的pageCode = $currentSelectedTabPageCode")
        Log.d("MultiTabMallFragment", "restoreSelectedTabPosition: 新数据中的pageCodes = ${tabsData.map { it.tabPageCode }}")
        
        // 尝试在新数据中找到之前选中的pageCode的位置
        val targetPosition = if (currentSelectedTabPageCode != null) {
            // indexOfFirst returns -1 when the code is missing; with takeIf that becomes -1 and
            // then the fallback 0, so a stale code never points past the new list.
            tabsData.indexOfFirst { it.tabPageCode == currentSelectedTabPageCode }.takeIf { it >= 0 } ?: -1
        } else {
            -1
        }
        
        val finalPosition = if (targetPosition >= 0) {
            Log.d("MultiTabMallFragment", "restoreSelectedTabPosition: 找到匹配的pageCode，位置 = $targetPosition")
            targetPosition
        } else {
            Log.d("MultiTabMallFragment", "restoreSelectedTabPosition: 未找到匹配的pageCode，选中第一个位置")
            0
        }
        
        // 重置ViewPager到正确位置，避免item数量变化时currentItem指向无效位置
        val viewPager = mBind.mtConsecutiveVp2.getViewPager2()
        if (viewPager.currentItem != finalPosition) {
            // Called without a smoothScroll argument, so ViewPager2 scrolls to the page with its
            // default animation.
            viewPager.setCurrentItem(finalPosition)
            
            // 更新tab视图的选中样式（如果tab布局已加载）
            val tabLayout = mBind.multiTabLayout
            if (tabLayout.childCount > 0) {
                changeTabView(finalPosition, -1, tabLayout)  // -1表示无之前的选中项
            }
            
            currentSelectedTabPageCode = tabsData.getOrNull(finalPosition)?.tabPageCode
            Log.d("MultiTabMallFragment", "restoreSelectedTabPosition: 最终选中的pageCode = $currentSelectedTabPageCode")
        } else {
            Log.d("MultiTabMallFragment", "restoreSelectedTabPosition: 页面已处于正确位置，无需更新")
        }
    }
    
    /**
     * 切换标签视图
     */
    private fun changeTabView(selectPosition: Int, unSelectPosition: Int, tabLayout: DslTabLayout?) {
        // A negative position or a missing child view at that index stops here, before any state
        // changes.
        if (selectPosition < 0) return
        
        val selectTabView = tabLayout?.getChildAt(selectPosition) ?: return
        
        // 更新当前选中的 pageCode
        currentSelectedTabPageCode = tabsData.getOrNull(selectPosition)?.tabPageCode
        Log.d("MultiTabMallFragment", "changeTabView: 选中位置 = $selectPosition, pageCode = $currentSelectedTabPageCode")
        
        // 提取颜色配置（不依赖View是否为null）
        val selectedColor = try {
            if (!tabsData.getOrNull(selectPosition)?.activeTitleColor.isNullOrEmpty()) {
                Color.parseColor(tabsData[selectPosition].activeTitleColor)
            } else {
                requireContext().getColor(R.color.col_333333)  // 默认选中颜色
            }
        } catch (e: Exception) {
            requireContext().getColor(R.color.col_333333)
        }

        val selectLineColor = try {
            if (!tabsData.getOrNull(selectPosition)?.activeTitleColor.isNullOrEmpty()) {
                Color.parseColor(tabsData[selectPosition].activeTitleColor)
            } else {
                requireContext().getColor(R.color.cms_col_3fa6ff)
            }
        } catch (e: Exception) {
            requireContext().getColor(R.color.cms_col_3fa6ff)
        }
        
        val unSelectedColor = try {
            if (!tabsData.getOrNull(selectPosition)?.titleColor.isNullOrEmpty()) {
                Color.parseColor(tabsData[selectPosition].titleColor)
            } else {
                requireContext().getColor(R.color.cms_col_999999)  // 默认未选中颜色
            }
        } catch (e: Exception) {
            requireContext().getColor(R.color.cms_col_999999)
        }

        // 设置搜索框样式
        if (tabsData.getOrNull(selectPosition)?.searchType == 1){
            mBind.flMtSearchStyle.visibility = View.VISIBLE
            mBind.ivMtSearchIcon.visibility = View.VISIBLE
            mBind.viewMtDivider.visibility = View.VISIBLE
        }else{
            // searchType 不为1：隐藏搜索样式
            mBind.flMtSearchStyle.visibility = View.GONE

            // 隐藏后强制重新布局
            mBind.flMtSearchStyle.requestLayout()
            mBind.ivMtSearchIcon.visibility = View.VISIBLE
            mBind.viewMtDivider.visibility = View.GONE
        }
        
        // 重置所有标签为未选中状态
        for (i in 0 until tabLayout.childCount) {
            val tabView = tabLayout.getChildAt(i) ?: continue
            val itemUnSelectColor = try {
                if (!tabsData.getOrNull(i)?.titleColor.isNullOrEmpty()) {
                    Color.parseColor(tabsData[i].titleColor)
                } else {
                    requireContext().getColor(R.color.cms_col_999999)
                }
            } catch (e: Exception) {
                requireContext().getColor(R.color.cms_col_999999)
            }
            tabView.findViewById<TextView>(R.id.tv_mt_tab_title)
                ?.setTextColor(itemUnSelectColor)
            tabView.findViewById<View>(R.id.v_mt_tab_indicator)
                ?.visibility = View.INVISIBLE
        }
        
        // 设置当前选中标签
        selectTabView.findViewById<TextView>(R.id.tv_mt_tab_title)
            ?.setTextColor(selectedColor)
        selectTabView.findViewById<View>(R.id.v_mt_tab_indicator)
            ?.visibility = View.VISIBLE
        // The indicator takes the same colour as the active title, or the default line colour when
        // none is configured.
        selectTabView.findViewById<View>(R.id.v_mt_tab_indicator)
            ?.setBackgroundColor(selectLineColor)
        
        // 更新背景图片
        val selectedItem = tabsData.getOrNull(selectPosition)
        // A missing item or an empty headImgUrl loads the bundled default background into the
        // banner.
        Glide.with(requireContext()).load(
            if (selectedItem == null || selectedItem.headImgUrl.isNullOrEmpty()) {
                R.mipmap.icon_mt_default_background
            } else {
                selectedItem.headImgUrl
            }
        ).into(mBind.ivBannerImage)
        
        // 更新气泡显示状态
        updateBubbleVisibility()
        
        // 多Tab切换时刷新购物车角标
        refreshCurrentTabCartCount(selectPosition)
        
        // 埋点：tab点击
        uploadMultiTabClickEvent(selectedItem, selectPosition)
    }

    /**
     * 加载 Tab 角标图片
     * 按图片原始宽度（不小于12dp）设置展示宽度，加载失败时使用最小宽度
     */
    private fun loadTabTagImage(imageView: EasyImageView, tagUrl: String?) {
        // An empty URL hides the tag and skips the image request.
        if (tagUrl.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE

        Glide.with(imageView)
            .load(tagUrl)
            .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val intrinsicWidth = resource.intrinsicWidth
                    val targetWidth = if (intrinsicWidth > 0) {
                        intrinsicWidth
                    } else {
                        // 宽度无效时用最小宽度兜底
                        SizeUtils.dp2px(12f)
                    }
                    // A successful load keeps the full width with only the 12 dp floor. For
                    // example, at density 3 a 100 px tag stays 100 px and a 20 px tag grows to 36
                    // px. Returning false lets Glide still set the drawable.
                    applyTabTagWidth(imageView, targetWidth, clampToMax = false)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failure uses the default clamp; 12 dp already lies inside the 12 to 24 dp
                    // range, so the width becomes the minimum.
                    applyTabTagWidth(imageView, SizeUtils.dp2px(12f))
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * Width range is 12 to 24 dp when clamped. For example, at density 3 (36 to 72 px), 100 px
     * becomes 72 and 20 becomes 36; unclamped, only the 36 px floor applies. A view without params
     * gets new ones with a 24 dp height.
     */
    private fun applyTabTagWidth(imageView: EasyImageView, widthPx: Int, clampToMax: Boolean = true) {
        val minWidth = SizeUtils.dp2px(12f)
        val maxWidth = SizeUtils.dp2px(24f)
        val width = if (clampToMax) widthPx.coerceIn(minWidth, maxWidth) else widthPx.coerceAtLeast(minWidth)

        val layoutParams = imageView.layoutParams ?: ViewGroup.LayoutParams(
            width,
            SizeUtils.dp2px(24f)
        )
        layoutParams.width = width
        imageView.layoutParams = layoutParams
    }
    /**
     * 刷新当前Tab的购物车数量显示
     * 委托给IMultiTabWebFragment接口处理，无反射
     */
    private fun refreshCurrentTabCartCount(position: Int? = null) {
        // Asks the page at the given position, or the pager's current item when none is given, to
        // refresh its cart count. Empty data, a missing adapter, a position outside tabsData or a
        // page that is not an IMultiTabWebFragment end it early with a log. Any exception is
        // logged, not thrown.
        try {
            if (tabsData.isEmpty()) {
                Log.d("MultiTabMallFragment", "refreshCurrentTabCartCount: tabsData为空，跳过刷新")
                return
            }
            val vp = mBind.mtConsecutiveVp2.getViewPager2()
            val adapter = vp.adapter as? MultiTabViewPagerAdapter ?: run {
                Log.d("MultiTabMallFragment", "refreshCurrentTabCartCount: adapter为空，跳过刷新")
                return
            }
            val target = position ?: vp.currentItem
            if (target < 0 || target >= tabsData.size) {
                Log.d("MultiTabMallFragment", "refreshCurrentTabCartCount: 位置$target 无效，tabsData大小=${tabsData.size}")
                return
            }
            val fragment = adapter.getFragment(target) as? IMultiTabWebFragment ?: run {
                Log.d("MultiTabMallFragment", "refreshCurrentTabCartCount: Fragment位置$target 为空，跳过刷新")
                return
            }
            Log.d("MultiTabMallFragment", "refreshCurrentTabCartCount: 刷新位置$target 的购物车数量")
            fragment.notifyH5RefreshCartCount()
        } catch (e: Exception) {
            Log.e("MultiTabMallFragment", "refreshCurrentTabCartCount error: ${e.message}", e)
        }
    }

    // ========== 吸顶状态管理 ==========

    /** 当前吸顶状态 */
    private var currentStickyState: Boolean = false

    /** 是否正在动画中 */
    private var isStickyAnimating: Boolean = false
    
    /** 正在动画的目标状态 */
    private var animatingTargetState: Boolean? = null

    /** 上次 TabLayout 可见性状态（用于检测状态变化） */
    private var lastTabLayoutVisibleState: Boolean = false

    /** 上次吸顶状态分发时间 */
    private var lastStickyDispatchTs: Long = 0

    /** 挂起的吸顶状态（动画中收到新事件时暂存） */
    private var pendingStickyState: Boolean? = null
    
    /** 上次动画结束时间戳（用于静默期判断，400ms内忽略挂起状态） */
    private var lastAnimationEndTs: Long = 0
    
    /** 最近的吸顶状态事件缓冲（用于状态变化认定） */
    private val recentStickyStates = mutableListOf<Boolean>()
    
    /** 状态缓冲容量（保留3次事件作为缓冲） */
    private val stateBufferSize = 3

    /**
     * 接收来自 WebView 的吸顶状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabStickyStateEvent(ev: TabStickyStateEvent) {
        // Uses uptime so that changes to the wall clock cannot affect the throttle. The interval
        // is measured from the last event that actually started an animation; dropped events do
        // not move that stamp.
        val currentTimeStamp = SystemClock.uptimeMillis()
        val intervalTime = currentTimeStamp - lastStickyDispatchTs
        
        Log.d("MultiTabMallFragment", "═══════════════════════════════════════")
        Log.d("MultiTabMallFragment", "onTabStickyStateEvent: 收到吸顶状态事件")
        Log.d("MultiTabMallFragment", "  - 新状态: isSticky=${ev.isSticky}")
        Log.d("MultiTabMallFragment", "  - 当前状态: currentStickyState=$currentStickyState")
        Log.d("MultiTabMallFragment", "  - 是否正在动画: isStickyAnimating=$isStickyAnimating")
        Log.d("MultiTabMallFragment", "  - 待处理状态: pendingStickyState=$pendingStickyState")
        Log.d("MultiTabMallFragment", "  - 距离上次事件: ${intervalTime}ms")
        Log.d("MultiTabMallFragment", "  - 当前时间戳: $currentTimeStamp")
        
        // ===== 第一层节流：时间间隔（500ms） =====
        if (intervalTime <= 500) {
            Log.d("MultiTabMallFragment", "  ⚠️ 节流: 请勿频繁切换吸顶状态")
            return
        }
        
        // ===== 第二层节流：动画中只缓存最后目标态 =====
        if (isStickyAnimating) {
            val targetState = animatingTargetState
            
            // 如果新状态与当前正在动画的目标状态一致，直接忽略
            if (ev.isSticky == targetState) {
                Log.d("MultiTabMallFragment", "  ⚠️ 动画中: 新状态与目标状态一致，直接忽略")
                Log.d("MultiTabMallFragment", "  - 新状态: isSticky=${ev.isSticky}")
                Log.d("MultiTabMallFragment", "  - 目标状态: animatingTargetState=$targetState")
                Log.d("MultiTabMallFragment", "═══════════════════════════════════════")
                return
            }
            
            // 如果新状态与已保存的currentStickyState一致，不必更新待处理状态
            if (ev.isSticky != currentStickyState) {
                pendingStickyState = ev.isSticky
                Log.d("MultiTabMallFragment", "  ⚠️ 动画中: 缓存状态变化 isSticky=${ev.isSticky}")
                Log.d("MultiTabMallFragment", "  ⚠️ 待处理状态: pendingStickyState=$pendingStickyState")
            } else {
                Log.d("MultiTabMallFragment", "  ⚠️ 动画中: 状态未变化，直接丢弃")
            }
            Log.d("MultiTabMallFragment", "═══════════════════════════════════════")
            return
        }

        // ===== 第三层节流：状态变化确认（保留最近3次） =====
        // 更新状态缓冲
        recentStickyStates.add(ev.isSticky)
        if (recentStickyStates.size > stateBufferSize) {
            recentStickyStates.removeAt(0)
        }
        
        Log.d("MultiTabMallFragment", "  - 状态历史: $recentStickyStates")

        // 只有在静默期时才进行状态变化检查
        if (intervalTime < 500) {
            // 检查是否有某一状态出现至少2次（多数稳定）
            val trueCount = recentStickyStates.count { it }
            val falseCount = recentStickyStates.size - trueCount
            val hasStateChange = recentStickyStates.size >= 2 && (trueCount >= 2 || falseCount >= 2)
            
            Log.d("MultiTabMallFragment", "  - 状态分布: true=$trueCount, false=$falseCount")
            Log.d("MultiTabMallFragment", "  - 是否多数稳定: $hasStateChange")
            
            // 多数稳定时按分布判断，否则与当前状态比较
            if (hasStateChange) {
                if (trueCount >= falseCount) {
                    Log.d("MultiTabMallFragment", "  ⚠️ 节流: 状态与当前一致或多数稳定，丢弃")
                    Log.d("MultiTabMallFragment", "═══════════════════════════════════════")
                    return
                }
            } else {
                // 历史不足，检查与当前状态是否一致
                if (ev.isSticky == currentStickyState) {
                    Log.d("MultiTabMallFragment", "  ⚠️ 节流: 状态与当前一致或多数稳定，丢弃")
                    Log.d("MultiTabMallFragment", "═══════════════════════════════════════")
                    return
                }
            }
            Log.d("MultiTabMallFragment", "  ✓ 节流: 状态变化确认，允许通过")
        }

        // 记录当前分发时间
        lastStickyDispatchTs = currentTimeStamp
        
        Log.d("MultiTabMallFragment", "  ✓ 开始执行动画")
        Log.d("MultiTabMallFragment", "  ✓ 更新状态: currentStickyState=${ev.isSticky}")

        // currentStickyState is set to the target before animating, so the animation gate compares
        // new events against the state being animated to.
        when (ev.isSticky) {
            true -> {
                Log.d("MultiTabMallFragment", "  ✓ 动画类型: 切换到吸顶状态")
                currentStickyState = true
                animateViewTransition(
                    bannerImageVisibility = View.GONE,
                    ceilingBgVisibility = View.VISIBLE,
                    unionTitleVisibility = View.GONE,
                    tabLayoutVisibility = View.GONE,
                    isSticky = true
                )
            }
            false -> {
                Log.d("MultiTabMallFragment", "  ✓ 动画类型: 切换到非吸顶状态")
                currentStickyState = false
                animateViewTransition(
                    bannerImageVisibility = View.VISIBLE,
                    ceilingBgVisibility = View.GONE,
                    unionTitleVisibility = View.VISIBLE,
                    tabLayoutVisibility = View.VISIBLE,
                    isSticky = false
                )
            }
        }
        
        // 清空状态缓冲（准备下次判断）
        recentStickyStates.clear()
        Log.d("MultiTabMallFragment", "═══════════════════════════════════════")
    }

    /**
     * 动画切换视图元素
     * @param bannerImageVisibility 背景图可见性
     * @param ceilingBgVisibility 吸顶背景可见性
     * @param unionTitleVisibility 联盟标题可见性
     * @param tabLayoutVisibility 标签栏可见性
     * @param isSticky 目标吸顶状态（true：吸顶状态，false：非吸顶状态）
     */
    private fun animateViewTransition(
        bannerImageVisibility: Int,
        ceilingBgVisibility: Int,
        unionTitleVisibility: Int,
        tabLayoutVisibility: Int,
        isSticky: Boolean
    ) {
        // Starts one 350 ms header transition toward the given visibilities. The busy flag and
        // target state are set first, so events arriving meanwhile go through the pending path.
        // The end listener sets the final visibilities and then runs any pending state.
        Log.d("MultiTabMallFragment", "━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
        Log.d("MultiTabMallFragment", "animateViewTransition: 开始动画")
        Log.d("MultiTabMallFragment", "  - 目标状态: isSticky=$isSticky")
        Log.d("MultiTabMallFragment", "  - bannerImage: ${bannerImageVisibility == View.VISIBLE}")
        Log.d("MultiTabMallFragment", "  - ceilingBg: ${ceilingBgVisibility == View.VISIBLE}")
        Log.d("MultiTabMallFragment", "  - unionTitle: ${unionTitleVisibility == View.VISIBLE}")
        Log.d("MultiTabMallFragment", "  - tabLayout: ${tabLayoutVisibility == View.VISIBLE}")
        
        isStickyAnimating = true
        animatingTargetState = isSticky  // 记录正在动画的目标状态
        
        Log.d("MultiTabMallFragment", "  ✓ 设置 isStickyAnimating=true")
        Log.d("MultiTabMallFragment", "  ✓ 设置 animatingTargetState=$animatingTargetState")

        // 创建动画集合
        val animatorSet = AnimatorSet()
        val animators = mutableListOf<Animator>()

        // 处理背景图
        if (mBind.ivBannerImage.visibility != bannerImageVisibility) {
            animators.addAll(
                createVisibilityAnimation(
                    mBind.ivBannerImage,
                    bannerImageVisibility == View.VISIBLE
                )
            )
        }

        // 处理吸顶背景
        if (mBind.ivMtCeilingBg.visibility != ceilingBgVisibility) {
            animators.addAll(
                createVisibilityAnimation(
                    mBind.ivMtCeilingBg,
                    ceilingBgVisibility == View.VISIBLE
                )
            )
        }

        // 处理联盟标题
        if (mBind.llMtUnionTitle.visibility != unionTitleVisibility) {
            animators.addAll(
                createSlideVisibilityAnimation(
                    mBind.llMtUnionTitle,
                    unionTitleVisibility == View.VISIBLE,
                    translateYUp = true
                )
            )
        }

        // 处理Tab列表
        if (mBind.multiTabLayout.visibility != tabLayoutVisibility) {
            // The strip is animated when there are no tabs yet or more than one. With exactly one
            // tab it is left alone, and the end listener keeps it GONE.
            val tabLayoutMustShow = (
                tabsData.isEmpty() || tabsData.size > 1)
            if (tabLayoutMustShow) {
                animators.addAll(
                    createSlideVisibilityAnimation(
                        mBind.multiTabLayout,
                        tabLayoutVisibility == View.VISIBLE,
                        translateYUp = true
                    )
                )
            }
        }

        // 搜索框背景色变化
        updateSearchBoxBackgroundSmoothly(isSticky)

        // 组合所有动画并设置持续时间和插值器
        animatorSet.playTogether(animators)
        // AnimatorSet's duration and interpolator apply to every child, so the shorter child
        // durations set in the helper methods are replaced by 350 ms.
        animatorSet.duration = 350L
        animatorSet.interpolator = DecelerateInterpolator(1.2f)

        // 添加监听器
        animatorSet.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                Log.d("MultiTabMallFragment", "  → onAnimationStart: 动画开始")
            }

            override fun onAnimationEnd(animation: Animator) {

                Log.d("MultiTabMallFragment", "  ✓ onAnimationEnd: 动画结束")
                
                // 判定动画结束后 TabLayout 是否可见（非吸顶且多Tab）
                val hasFinalStateChange = !(
                    isSticky || tabsData.size <= 1
                )

                // 更新视图visibility
                when (isSticky) {
                    true -> {
                        mBind.llMtUnionTitle.visibility = View.GONE
                        mBind.multiTabLayout.visibility = View.GONE
                    }
                    false -> {
                        mBind.llMtUnionTitle.visibility = View.VISIBLE
                        mBind.multiTabLayout.visibility = if (tabsData.size > 1) View.VISIBLE else View.GONE
                    }
                }

                // 动画完成后重建候选项并触发 PAGE_RESUME
                if (hasFinalStateChange && !lastTabLayoutVisibleState) {
                    mBind.multiTabLayout.post {
                        syncMultiTabExposureCandidates(mBind.multiTabLayout)
                        exposureDispatcher?.onTriggerOperation(TriggerType.PAGE_RESUME)
                    }
                }

                // 更新状态并重置动画标志
                lastTabLayoutVisibleState = hasFinalStateChange
                isStickyAnimating = false
                currentStickyState = isSticky
                lastAnimationEndTs = SystemClock.uptimeMillis()  // 记录动画结束时间
                animatingTargetState = null  // 清空动画目标状态

                Log.d("MultiTabMallFragment", "  ✓ 设置 isStickyAnimating=false")
                Log.d("MultiTabMallFragment", "  ✓ 更新 currentStickyState=$currentStickyState")
                Log.d("MultiTabMallFragment", "  ✓ 记录动画结束时间: $lastAnimationEndTs")
                Log.d("MultiTabMallFragment", "  ✓ 清空 animatingTargetState")
                
                // ===== 处理挂起的状态 =====
                processPendingStickyState()
                Log.d("MultiTabMallFragment", "━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
            }

            // 动画取消事件：重置标志
            override fun onAnimationCancel(animation: Animator) {
                Log.d("MultiTabMallFragment", "  ⚠️ onAnimationCancel: 动画被取消")
                isStickyAnimating = false
                animatingTargetState = null  // 清空动画目标状态
                Log.d("MultiTabMallFragment", "  ✓ 设置 isStickyAnimating=false")
                Log.d("MultiTabMallFragment", "  ✓ 清空 animatingTargetState")
                
                // ===== 处理挂起的状态 =====
                processPendingStickyState()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
        Log.d("MultiTabMallFragment", "  ✓ 启动动画，时长: 350ms")
        // The search row is made visible in both directions, right after the animations start.
        mBind.rlSearchStyle.visibility = View.VISIBLE
    }
    
    /**
     * 处理挂起的吸顶状态
     * 动画完成或取消后调用，检查是否有待处理的状态变化
     */
    private fun processPendingStickyState() {
        Log.d("MultiTabMallFragment", "███████████████████████████████████████")
        Log.d("MultiTabMallFragment", "processPendingStickyState: 检查待处理状态")
        Log.d("MultiTabMallFragment", "  - 待处理状态: pendingStickyState=$pendingStickyState")
        Log.d("MultiTabMallFragment", "  - 当前状态: currentStickyState=$currentStickyState")
        
        // A pending state is consumed at most once. It is cleared both when discarded during the
        // quiet period and when acted on.
        pendingStickyState?.let { state ->
            Log.d("MultiTabMallFragment", "  ✓ 发现待处理状态: isSticky=$state")
            
            // 静默期判断：动画结束后400ms内忽略挂起状态
            val timeSinceAnimationEnd = SystemClock.uptimeMillis() - lastAnimationEndTs
            Log.d("MultiTabMallFragment", "  - 距离动画结束: ${timeSinceAnimationEnd}ms")
            
            // Quiet period: a pending state is acted on only if at least 400 ms have passed since
            // lastAnimationEndTs; otherwise it is discarded instead of animating straight back.
            if (timeSinceAnimationEnd < 400) {
                Log.d("MultiTabMallFragment", "  ⚠️ 静默期: 距离动画结束 ${timeSinceAnimationEnd}ms < 400ms，忽略待处理状态")
                pendingStickyState = null
                Log.d("MultiTabMallFragment", "  ✓ 清除待处理状态缓存")
                Log.d("MultiTabMallFragment", "███████████████████████████████████████")
                return
            }
            
            pendingStickyState = null
            Log.d("MultiTabMallFragment", "  ✓ 清除待处理状态缓存")
            
            // 检查状态是否还需要改变
            if (currentStickyState != state) {
                Log.d("MultiTabMallFragment", "  ✓ 状态不同，继续执行动画")
                when (state) {
                    true -> {
                        Log.d("MultiTabMallFragment", "  ✓ 触发吸顶动画")
                        animateViewTransition(
                            bannerImageVisibility = View.GONE, // 隐藏轮播框
                            ceilingBgVisibility = View.VISIBLE, // 显示背景
                            unionTitleVisibility = View.GONE, // 隐藏顶部
                            tabLayoutVisibility = View.GONE, // 隐藏多Tab层级
                            isSticky = true
                        )
                    }
                    false -> {
                        Log.d("MultiTabMallFragment", "  ✓ 触发非吸顶动画")
                        animateViewTransition(
                            bannerImageVisibility = View.VISIBLE, // 显示轮播区域
                            ceilingBgVisibility = View.GONE, // 隐藏多余背景
                            unionTitleVisibility = View.VISIBLE, // 显示头部
                            tabLayoutVisibility = View.VISIBLE, // 显示多Tab层级
                            isSticky = false
                        )
                    }
                }
            } else {
                Log.d("MultiTabMallFragment", "  ⚠️ 状态相同，无需重复动画")
            }
        } ?: run {
            Log.d("MultiTabMallFragment", "  - 无待处理状态")
        }
        Log.d("MultiTabMallFragment", "███████████████████████████████████████")
    }

    /**
     * 创建视图visibility动画（淡入淡出）
     */
    private fun createVisibilityAnimation(view: View, show: Boolean): List<Animator> {
        // Fade helper: showing sets alpha to 0 and makes the view visible before it fades in;
        // hiding fades from 1 to 0. A view already in the requested state gets an empty list.
        val animators = mutableListOf<Animator>()

        if (show && view.visibility != View.VISIBLE) {
            // 设置初始透明度为0
            view.alpha = 0f
            view.visibility = View.VISIBLE
            animators.add(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                duration = 250L
            })
        } else if (!show && view.visibility == View.VISIBLE) {
            animators.add(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
                duration = 200L
                addUpdateListener {
                    // The view is set GONE once alpha reaches 0.01 or less, so a hidden view stops
                    // taking touches and layout space within the animation.
                    if (view.alpha <= 0.01f) {
                        view.visibility = View.GONE
                    }
                }
            })
        }

        return animators
    }

    /**
     * 创建视图滑动动画（垂直滑动淡入淡出）
     */
    private fun createSlideVisibilityAnimation(view: View, show: Boolean, translateYUp: Boolean = true): List<Animator> {
        // Slide helper: the offset is -50 px (from above) when translateYUp is true and +50 px
        // otherwise, in pixels, not dp. Showing starts at that offset with alpha 0 and moves to 0;
        // hiding moves from 0 to the offset.
        val animators = mutableListOf<Animator>()
        val slideDistance = if (translateYUp) -50f else 50f

        if (show && view.visibility != View.VISIBLE) {
            // 显示动画：从上滑入或从下滑入
            view.alpha = 0f
            view.translationY = slideDistance
            view.visibility = View.VISIBLE

            val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            val translateAnim = ObjectAnimator.ofFloat(view, "translationY", slideDistance, 0f)

            alphaAnim.duration = 300L
            translateAnim.duration = 300L
            alphaAnim.interpolator = DecelerateInterpolator(1.2f)
            translateAnim.interpolator = DecelerateInterpolator(1.2f)

            animators.addAll(listOf(alphaAnim, translateAnim))
        } else if (!show && view.visibility == View.VISIBLE) {
            // 隐藏动画：向上滑出或向下滑出
            val finalSlide = if (translateYUp) slideDistance else 50f

            val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            val translateAnim = ObjectAnimator.ofFloat(view, "translationY", 0f, finalSlide)

            alphaAnim.duration = 200L
            translateAnim.duration = 200L

            // When alpha reaches 0.01 the view is set GONE and its translation set back to 0, so
            // the next show starts from a clean offset.
            alphaAnim.addUpdateListener {
                if (view.alpha <= 0.01f) {
                    view.visibility = View.GONE
                    view.translationY = 0f
                }
            }

            animators.addAll(listOf(alphaAnim, translateAnim))
        }

        return animators
    }

    /**
     * 平滑更新搜索框背景色
     */
    private fun updateSearchBoxBackgroundSmoothly(isSticky: Boolean) {
        // The animation starts from the box's current colour when its background is a
        // ColorDrawable, and from the white resource otherwise.
        val fromBgColor = when (val currentBg = mBind.elMtSearchStyle.background) {
            is ColorDrawable -> currentBg.color
            else -> requireContext().getColor(R.color.cms_col_ffffff)
        }

        // 获取当前选中的tab，判断它的searchType，如果是1则显示分隔线
        val currentPosition = mBind.mtConsecutiveVp2.getViewPager2().currentItem
        val currentTabItem = tabsData.getOrNull(currentPosition)

        // 确定目标颜色
        val toBgColor = when {
            isSticky -> {
                /** 吸顶状态：隐藏分隔线 */
                mBind.viewMtDivider.visibility = View.GONE
                requireContext().getColor(R.color.col_f0f0f0)
            }
            else -> {
                /** 非吸顶状态：显示分隔线
                 * 根据当前选中tab的searchType来决定是否显示
                 * */
                mBind.viewMtDivider.visibility =
                    if (currentTabItem?.searchType == 1) View.VISIBLE else View.GONE
                requireContext().getColor(R.color.cms_col_ffffff)
            }
        }

        // 创建ValueAnimator进行平滑过渡
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 350L  /** 与头部动画速度一致（350ms） */
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                val blendedColor = blendColors(fromBgColor, toBgColor, fraction)
                mBind.elMtSearchStyle.setBackgroundColor(blendedColor)
            }
        }

        animator.start()
    }

    /**
     * 混合两个颜色
     */
    private fun blendColors(fromColor: Int, toColor: Int, ratio: Float): Int {
        // Blends each ARGB channel linearly and truncates to an integer. For example, from
        // 0xFFFFFFFF to 0xFFF0F0F0 at ratio 0.5, red is 255 + (240 - 255) × 0.5 = 247.5, stored as
        // 247. A ratio of 0 returns fromColor and 1 returns toColor.
        val alpha = (fromColor shr 24 and 0xff) + ((toColor shr 24 and 0xff) - (fromColor shr 24 and 0xff)) * ratio
        val red = ((fromColor shr 16 and 0xff).toFloat() + ((toColor shr 16 and 0xff).toFloat() - (fromColor shr 16 and 0xff).toFloat()) * ratio).toInt()
        val green = ((fromColor shr 8 and 0xff).toFloat() + ((toColor shr 8 and 0xff).toFloat() - (fromColor shr 8 and 0xff).toFloat()) * ratio).toInt()
        val blue = ((fromColor and 0xff).toFloat() + ((toColor and 0xff).toFloat() - (fromColor and 0xff).toFloat()) * ratio).toInt()

        return ((alpha.toInt() and 0xff) shl 24) or ((red and 0xff) shl 16) or ((green and 0xff) shl 8) or (blue and 0xff)
    }


    /**
     * Binds one rotating search hint. The TextView is looked up once per holder, and the host
     * context is kept for opening the web page.
     */
    class SearchBannerViewHolder(itemView: View, private val context: Context) : BaseViewHolder<SearchWordListBean>(itemView) {
        private val tvSearchShadingWords: TextView = findView<View>(R.id.tv_search_shading_words) as TextView
        override fun bindData(bean: SearchWordListBean?, position: Int, pageSize: Int) {
            // A null bean or an empty word leaves the holder as it is; no text or click listener
            // is set.
            if (bean != null && !bean.word.isNullOrEmpty()) {
                tvSearchShadingWords.text = bean.word
                tvSearchShadingWords.setOnClickListener {
                    // Both links carry the user's shortDomain and current city id, read at tap
                    // time. Only a real hint word is added, URI-encoded, as shadedWords; the
                    // placeholder opens the bare search page.
                    val returnUrl = if (bean.isDefaultWord == true){
                        UrlConst.CMS_URL +
                            "/ms/?union=${UserManager.getManager().getUser().shortDomain}" +
                            "&city=${UserManager.getManager().getUser().currentCityId}&return_url=app"
                    } else {
                        UrlConst.CMS_URL +
                            "/ms/?union=${UserManager.getManager().getUser().shortDomain}" +
                            "&city=${UserManager.getManager().getUser().currentCityId}&shadedWords=${Uri.encode(bean.word)}&return_url=app"
                    }
                    TurnUtilsKt.turnWeb(context, returnUrl, "")
                }
            }
        }
    }


    /**
     * 扫描
     */
    private fun callPermissions(){
        // Shows the permission tip first. If building the popup throws, no permissions are
        // requested. The tip is dismissed in the result callback whatever the outcome.
        val loadingPop = try {
            PermissionTipsPopup.Builder(requireContext())
                .setTitle(getString(R.string.text_permission_tip_photo_and_cache_key))
                .setContent(getString(R.string.text_permission_tip_photo_and_cache_value))
                .setTouchOutside(true)
                .show()
        }catch (e: Throwable){
            return
        }
        PermissionX.init(requireActivity())
            .permissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request{ allGranted, _, deniedList ->
                loadingPop?.dismiss()
                // The scanner starts only when camera and both storage permissions are all
                // granted; otherwise the denied list is shown in DeniedPermissionV2Popup.
                if (allGranted) {
                    scanCode()
                } else {
                    DeniedPermissionV2Popup.show(requireContext(), deniedList, content = getString(R.string.text_permission_tip_photo_and_cache_value))
                }
            }
    }

    private fun scanCode() {
        // Scanner settings: coloured frame, beep without vibration, album and torch buttons, zoom,
        // and recognition limited to a frame covering 0.7 of the screen.
        val scanConfig = MNScanConfig.Builder()
            .setScanColor("#22CE6B")  //设置扫码框的颜色
            .isShowVibrate(false)  //是否扫描成功后振动手机
            .isShowBeep(true)  //是否扫码成功后响铃
            .isShowPhotoAlbum(true)  //是否显示相册图标
            .isShowLightController(true)  //是否显示手电筒图标
            .setSupportZoom(true)  //设置是否支持缩放
            .setFullScreenScan(false)   //设置是否全屏识别
            .setScanFrameSizeScale(0.7f)  //设置扫描框占屏幕的比例
            .builder()
        // The result arrives in handleScanResult with the scanner's code and intent.
        MNScanManager.startScan(requireActivity(), scanConfig
        ) { resultCode: Int, data: Intent? -> this.handleScanResult(resultCode, data) }
    }

    private fun handleScanResult(resultCode: Int, data: Intent?) {
        // Only result code 0 counts as success. A missing intent, an empty result list or an empty
        // first entry ends handling silently.
        if (data == null) return
        //获取扫描的结果（0 表示扫描成功）
        if (resultCode == 0) {
            val result = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
            if (result.isNullOrEmpty()) return
            val res = result[0]
            if (res.isNullOrEmpty()) return

            // The short link is resolved on Dispatchers.IO inside the fragment's lifecycleScope.
            // Any exception becomes a null result, which falls back to handling the raw scan text.
            lifecycleScope.launch {
                val parsed = try {
                    withContext(Dispatchers.IO) {
                        ShortLinkResolver.resolveAndExtract(res)
                    }
                } catch (e: Exception) {
                    Log.e("MultiTabMallFragment", "resolveAndExtract error: ${e.message}", e)
                    null
                }
                // After the suspension the fragment may be finished or detached; checking isActive
                // and isAdded keeps requireContext from throwing.
                if (!isActive || !isAdded) return@launch
                if (parsed == null) {
                    continueHandle(this@MultiTabMallFragment.requireContext(), res)
                    return@launch
                }
                val token = parsed.password

                // A resolved link that needs binding, with a password containing the marker DFC
                // (any case), opens the card-binding page with that password. All other results go
                // through continueHandle.
                if (parsed.needBind && !token.isNullOrEmpty() && token.uppercase().contains("DFC")) {
                    // 需要绑卡时跳转绑卡页
                    StartPageUtils.startTiedCard(this@MultiTabMallFragment.requireContext(), true, token)
                    return@launch
                }

                continueHandle(this@MultiTabMallFragment.requireContext(), res)
            }
        }
    }

    /**
     * Checks in order: an https link whose qrcode parameter contains the marker (any case) opens
     * card binding with that value; raw text starting with the marker opens card binding. The host
     * check below wraps the scan into CITY_BOX_URL, any http, https or ftp text opens as a web
     * page, and anything else is shown as a toast. Later branches cast context to
     * FragmentActivity, so the caller must pass the host activity.
     */
    private fun continueHandle(context: Context, res: String) {

        if (res.contains("https://") && res.contains("qrcode=")) {
            val sanitizer = UrlQuerySanitizer()
            // Unregistered parameters must be allowed, or the sanitizer would ignore qrcode and
            // return nothing.
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.parseUrl(res)
            val qrcode = sanitizer.getValue("qrcode")
            if (!TextUtils.isEmpty(qrcode)) {
                if (qrcode.uppercase().contains("DFC")) {
                    StartPageUtils.startTiedCard(context, true, qrcode)
                    return
                }
            }
        }
        if (res.uppercase().startsWith("DFC")) {
            StartPageUtils.startTiedCard(context, true, res)
            return
        }
        if (res.contains("api.icitybox.cn")) {
            // The link adds the user's shortDomain as union and the URI-encoded raw scan text as
            // linkUrl, so the whole original string reaches the page.
            var url: String = UrlConst.consts.CITY_BOX_URL + "?union=" + UserManager.getManager().getUser().shortDomain
            url += "&linkUrl=${Uri.encode(res)}"
            TurnUtilsKt.turnWeb(context as FragmentActivity, url, "")
            return
        }
        if (res.startsWith("http://") || res.startsWith("https://") || res.startsWith("ftp://")) {
            TurnUtilsKt.turnWeb(context as FragmentActivity, res, "")
        } else {
            ToastUtil.show(context as FragmentActivity, res)
        }
    }
    /**
     * 上传多Tab页面点击事件
     */
    private fun uploadMultiTabClickEvent(tabItem: CmsComponentMultiTabsItem?, position: Int) {
        // 确保 tabItem 不为 null 且 position 有效
        if (tabItem == null || position < 0) return
        
        val pointMap = JSONObject().apply {
            put("df_modulename", TrackingNames.Modules.MultiTab.value)
            put("df_elementname", TrackingNames.Elements.ClickTab.value)
            // The position is reported 1-based: the first tab is sent as 1.
            put("df_HPbanenrNum", position + 1)
            if(!tabItem.title.isNullOrEmpty()){
                put("df_contentTitle", tabItem.title)
            }
        }
        Tracking.elementClickCms(pointMap)
    }

    // ========== TabLayout滚动监听：分离式曝光调度 ==========
    
    /**
     * 设置TabLayout滚动监听，用于统一的曝光队列处理
     * - 同时通过 ViewTreeObserver 和 View.OnScrollChangeListener 监听 DslTabLayout 的滚动
     * - 横向滚动位置变化时同步候选项并触发 SCROLL
     * - 滚动停止 120ms 后触发 SCROLL_IDLE
     */
    private fun setupTabLayoutScrollListener(tabLayout: DslTabLayout) {
        // Removes a tree listener left from an earlier call before attaching new ones, so the same
        // strip does not end up with two tree listeners.
        tabLayoutScrollListener?.let {
            tabLayout.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        
        tabLayoutScrollIdleRunnable = Runnable {
            exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }
        
        // Listens both through the ViewTreeObserver and through the view's own scroll callback.
        // Both can fire for one scroll, and onTabStripScrolled ignores the second call because the
        // offset has not changed.
        val treeListener = ViewTreeObserver.OnScrollChangedListener {
            onTabStripScrolled(tabLayout)
        }
        tabLayoutScrollListener = treeListener
        val viewChangeListener = View.OnScrollChangeListener { _, _, _, _, _ ->
            onTabStripScrolled(tabLayout)
        }
        tabLayoutOnScrollChangeListener = viewChangeListener
        tabLayout.viewTreeObserver.addOnScrollChangedListener(treeListener)
        tabLayout.setOnScrollChangeListener(viewChangeListener)

        // 首帧注册候选项并触发 PAGE_RESUME 曝光
        tabLayout.post {
            syncMultiTabExposureCandidates(tabLayout)
            exposureDispatcher?.onTriggerOperation(TriggerType.PAGE_RESUME)
        }
    }

    /**
     * Acts only when scrollX differs from the last value seen. Each change re-syncs the
     * candidates, fires SCROLL and moves the idle runnable 120 ms into the future; for example,
     * changes at 0, 50 and 100 ms give a single SCROLL_IDLE at 220 ms.
     */
    private fun onTabStripScrolled(tabLayout: DslTabLayout) {
        val currentScrollX = tabLayout.scrollX
        val scrolled = currentScrollX != lastTabStripScrollX
        if (scrolled) {
            lastTabStripScrollX = currentScrollX
        }
        if (!scrolled) return

        syncMultiTabExposureCandidates(tabLayout)
        exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL)
        tabLayoutScrollIdleRunnable?.let {
            tabLayout.removeCallbacks(it)
            tabLayout.postDelayed(it, 120L)
        }
    }

    /**
     * 同步多Tab模块候选项到调度器。
     * 整个Tab条是一个L2候选项，单个Tab是一个L1候选项。
     */
    private fun syncMultiTabExposureCandidates(tabLayout: DslTabLayout) {
        // Does nothing without a dispatcher. The strip is registered as an L2 candidate only when
        // there are two or more tabs, at least one child and the strip is visible. Otherwise the
        // strip key is unregistered and the method returns without touching item keys.
        val dispatcher = exposureDispatcher ?: return
        val canExposeTabStrip =
            tabsData.size > 1 &&
            tabLayout.childCount > 0 &&
            tabLayout.visibility == View.VISIBLE

        if (canExposeTabStrip) {
            dispatcher.registerCandidate(
                ExposureCandidate(
                    key = exposureKeyStrip,
                    view = tabLayout,
                    ruleLevel = RuleLevel.L2_STRUCTURAL,
                    payloadProvider = { buildMultiTabStripExposurePayload() }
                )
            )
        } else {
            dispatcher.unregisterCandidate(exposureKeyStrip, false)
            return
        }

        // Registers one L1 candidate per index up to the smaller of the view count and the data
        // count. Payloads are built only when the dispatcher calls the provider, using the item
        // captured here.
        val childCount = minOf(tabLayout.childCount, tabsData.size)
        for (i in 0 until childCount) {
            val tabView = tabLayout.getChildAt(i) ?: continue
            val tabItem = tabsData.getOrNull(i) ?: continue
            dispatcher.registerCandidate(
                ExposureCandidate(
                    key = exposureKeyItem(i),
                    view = tabView,
                    ruleLevel = RuleLevel.L1_STRICT,
                    payloadProvider = { buildMultiTabItemExposurePayload(tabItem, i) }
                )
            )
        }
    }

    /**
     * Item payload: module and element names, the 1-based position and, when non-empty, the tab
     * title.
     */
    private fun buildMultiTabItemExposurePayload(tabItem: CmsComponentMultiTabsItem, positionIndex: Int): org.json.JSONObject {
        return JSONObject().apply {
            put("df_modulename", TrackingNames.Modules.MultiTab.value)
            put("df_elementname", TrackingNames.Elements.HomePageMultipleTab.value)
            put("df_HPbanenrNum", positionIndex + 1)
            if (!tabItem.title.isNullOrEmpty()) {
                put("df_contentTitle", tabItem.title)
            }
        }
    }

    /**
     * Strip payload: only the module and element names, with no position or title, since it
     * describes the whole strip.
     */
    private fun buildMultiTabStripExposurePayload(): org.json.JSONObject {
        return JSONObject().apply {
            put("df_modulename", TrackingNames.Modules.MultiTab.value)
            put("df_elementname", TrackingNames.Elements.HomePageMultipleTab.value)
        }
    }
}
