package com.alvito.main.fragment

import android.Manifest
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.utils.MMKVHelper
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallIndexFragmentBinding
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.viewmodel.MallIndexPageVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import kotlin.math.abs

/**
 * Mall home tab. Exposure tracking runs only while isCurrentTabMain is true, and the location
 * banner is driven by a persisted once-only flag.
 */
class MallIndexFragment : TimerFragment<MallIndexPageState, MallIndexPageEffect, MallIndexPageEvent,
        MallIndexPageVM, MainMallIndexFragmentBinding>(false) {

    // 进入页面的时间，用于埋点
    private var enterActivityTime: Long = 0
    /**
     * Keeps showLocTipPop to the first onResume of this fragment instance. Later resumes only
     * re-run openLocationTips.
     */
    private var isShowLocationInvoke = false

    // 当前是否为主 Tab
    private var isCurrentTabMain = false

    private var mCurrentTopHeaderColor = "#F9632C"
    private var mCurrentScrollY = 0
    private var isScrollByUser = false
    private var cmsComponentBeanFloatWindow: CmsComponentBean? = null
    private var isOnResume: Boolean = false
    private var lastGoodsSlider2ExposureKeys: Set<String> = emptySet()

    override fun onResume() {
        super.onResume()
        isOnResume = true
        isShowLocationPop()
        updateStatusBarBgColor()
        setTopHeaderByColor(mCurrentTopHeaderColor)
        // The same timestamp is passed to the resume and stop tracking calls, so it must be set
        // before pageResumeCms.
        enterActivityTime = System.currentTimeMillis()
        getVM().process(MallIndexPageEvent.FetchUnReadMessage)
        //购物车
        getVM().process(MallIndexPageEvent.GetCartCount)
        //待我签署
        getVM().process(MallIndexPageEvent.GetWaitSignCount)
        Tracking.pageResumeCms(
            CompanyConfig.pageName, CompanyConfig.pageType, TrackingNames.Modules.store,
            enterActivityTime, MemberInfoManager.pageCode
        )
        if (!isShowLocationInvoke) {
            isShowLocationInvoke = true
            showLocTipPop()
        }
        openLocationTips()

        getVM().process(MallIndexPageEvent.GetBudgetCompanyInfo)

        // -- 冒泡埋点的实现部分:
        if (isCurrentTabMain) {
            if (mBind.rlFloatWindow.visibility == View.VISIBLE && cmsComponentBeanFloatWindow != null) {
                // The old candidate is dropped before registering again, so each resume on the
                // main tab can record a fresh float-window exposure. This only happens when the
                // window is visible and has its bean.
                getExposureDispatcher().unregisterCandidate("mall_index_float_window")
                updateExposureEventCmsFloatWindow(TrackingNames.Modules.mallFloatWindow)
            }
        }
        if (isCurrentTabMain) {
            // Posted so the scan runs after the list's pending layout, when visible items are
            // measured.
            mBind.rv.post { triggerGoodsSlider2ExposureScan(TriggerType.PAGE_RESUME) }
            scheduleMallIndexL1ExposureRescanFromIdle()
        }
    }

    /**
     * Exposure state is cleared before super so no candidate or cached key outlives the view. The
     * next view starts its slider scan from an empty key set.
     */
    override fun onDestroyView() {
        getExposureDispatcher().clearAll()
        lastGoodsSlider2ExposureKeys = emptySet()
        super.onDestroyView()
        // 退出时标记不再显示定位提示
        MMKVHelper.saveBoolean("key_mmkv_key_first_entry_index_mall", true)
    }

    private fun openLocationTips() {
        val isFirstEntryMall =
            MMKVHelper.getBoolean("key_mmkv_key_first_entry_index_mall")
        // A false or unset flag means the banner may still show. Missing permission links to the
        // app details page. A disabled location service links to the system location settings.
        // When both are fine, the banner hides and the flag is saved so it is not checked again.
        if (!isFirstEntryMall) {
            if (!PermissionX.isGranted(
                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                mBind.rlOpenLocationContainer.visibility = View.VISIBLE
                mBind.tvLocationtips.text = getText(R.string.text_open_location_permission)
                mBind.tvOpenLocation.text = getText(R.string.text_open_location)
                mBind.ivLocationCloseIcon.visibility = View.VISIBLE
                // Closing the banner also persists the flag, so it stays hidden on later entries.
                mBind.ivLocationCloseIcon.setOnClickListener {
                    MMKVHelper.saveBoolean(
                        "key_mmkv_key_first_entry_index_mall", true
                    )
                    mBind.rlOpenLocationContainer.visibility = View.GONE
                }
                mBind.tvOpenLocation.setOnClickListener {
                    PermissionUtils.launchAppDetailsSettings()
                }
            } else {
                if (!LocationUtils.locationServiceEnable(requireActivity())) {
                    mBind.rlOpenLocationContainer.visibility = View.VISIBLE
                    mBind.tvLocationtips.text = getText(R.string.text_open_location_permission)
                    mBind.tvOpenLocation.text = getText(R.string.text_open_location)
                    mBind.ivLocationCloseIcon.visibility = View.VISIBLE
                    mBind.ivLocationCloseIcon.setOnClickListener {
                        MMKVHelper.saveBoolean(
                            "key_mmkv_key_first_entry_index_mall", true
                        )
                        mBind.rlOpenLocationContainer.visibility = View.GONE
                    }
                    mBind.tvOpenLocation.setOnClickListener {
                        LocationUtils.openLocationServiceSetting(requireContext())
                    }
                } else {
                    mBind.rlOpenLocationContainer.visibility = View.GONE
                    MMKVHelper.saveBoolean(
                        "key_mmkv_key_first_entry_index_mall", true
                    )
                }
            }
        } else {
            mBind.rlOpenLocationContainer.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        Tracking.visitedPagePointsCms(
            CompanyConfig.pageName,
            CompanyConfig.pageType,
            TrackingNames.Modules.store,
            enterActivityTime,
            MemberInfoManager.pageCode
        )
    }

    /**
     * The four states, content, no network, timeout and server error, are mutually exclusive. Each
     * method shows exactly one of them.
     */
    override fun showTimeOutFailure() {
        mBind.rlContent.visibility = View.GONE
        mBind.layoutNoNet.visibility = View.GONE
        mBind.layoutTimeOut.visibility = View.VISIBLE
        mBind.layoutServerError.visibility = View.GONE
    }

    override fun showNoNetFailure() {
        mBind.rlContent.visibility = View.GONE
        mBind.layoutServerError.visibility = View.GONE
        mBind.layoutNoNet.visibility = View.VISIBLE
        mBind.layoutTimeOut.visibility = View.GONE
    }

    private fun showServerErrorFailure() {
        mBind.rlContent.visibility = View.GONE
        mBind.layoutNoNet.visibility = View.GONE
        mBind.layoutTimeOut.visibility = View.GONE
        mBind.layoutServerError.visibility = View.VISIBLE
    }

    private fun onRetryBtnClick() {
        // Offline, only a toast is shown and the current failure view stays. Online, content is
        // shown before fetching.
        if (NetworkUtils.isConnected()) {
            showContent()
            fetchAllData()
        } else {
            ToastUtil.show(
                activity,
                resources.getText(R.string.main_text_no_net).toString()
            )
        }
    }

    override fun showContent() {
        super.showContent()
        mBind.layoutNoNet.visibility = View.GONE
        mBind.layoutTimeOut.visibility = View.GONE
        mBind.layoutServerError.visibility = View.GONE
        mBind.rlContent.visibility = View.VISIBLE
    }

    private fun initListener() {
        mBind.consecutiveLayout.setOnVerticalScrollChangeListener { _, scrollY, _, scrollState ->
            searchBarListener(scrollY)
            blueBackGroundChange(scrollY)
            floatWindowListener(scrollState)
            scrollToTopListen(scrollY, scrollState)
            tabContainerBackColorListener(scrollY)
            exposeTask(scrollY, scrollState)
            // 顶层滚动空闲时补扫曝光
            if (scrollState == 0) {
                rescanCurrentIndexSliceExposureFromOuterIdle()
            }
            // 多标预算 -- 悬浮窗的实现部分:
            showMultiBudgetView(scrollY, scrollState)
            // Stored after the handlers above, so during them this field still holds the previous
            // position.
            mCurrentScrollY = abs(scrollY)
        }

        mBind.refreshLayout.setOnRefreshListener {
            // The notice marquee is stopped only if it is visible and still running.
            if (mBind.tvCustomerNotice.isVisible && mBind.tvCustomerNotice.isPaused().not()) {
                mBind.tvCustomerNotice.stopScroll()
            }
            isScrollByUser = false
            if (NetworkUtils.isConnected()) {
                // Only companyVersion 2 broadcasts the refresh to other observers of this event.
                if (CompanyConfig.companyVersion == 2) {
                    LiveEventBus.get("ev_home_and_mall_refresh", Boolean::class.java).post(true)
                }
                getVM().process(MallIndexPageEvent.FetchPageData(requireContext()))
                startTimeSchedule()
            } else {
                // Ends the refresh indicator when offline. Otherwise it would keep spinning
                // because no fetch is started.
                mBind.refreshLayout.finishRefresh()
                showNoNetFailure()
            }
        }

        mBind.topHeader.ivMessage.setOnClickListener {
            StartPageUtils.startMessagePage(requireActivity())
            updateElementClick(TrackingNames.Elements.messageCenter, TrackingNames.Modules.mallTopFunction)
        }

        mBind.topHeader.llCustomer.setOnClickListener {
            val customerUrl = UrlConfig.HalfStatic.getCustomerUrl(UserManager.manager.user.shortDomain)
            TurnUtilsKt.turnWeb(requireContext(), customerUrl, "", LoadingDelegate.typePartLoading, false)
        }

        //签署
        mBind.rlWaitSign.setOnClickListener {
            StartPageUtils.startWelfareSig(requireContext())
            mBind.rlWaitSign.visibility = View.GONE
        }
        //城市
        mBind.topHeader.llCityContainer.setOnClickListener {
        }

        // 页头搜索栏
       mBind.topHeader.llSearchContainer.setOnClickListener {
            // Example: shortDomain "abc" and city 10 give CMS_URL + "/ms/?union=abc&city=10".
            val searchUrl =
                "${UrlConst.CMS_URL}/ms/?union=${UserManager.manager.user.shortDomain}&city=${UserManager.manager.user.currentCityId}"
            TurnUtilsKt.turnWeb(
                requireContext(),
                searchUrl,
                "",
                LoadingDelegate.typeNoLoading
            )
            updateElementClick(TrackingNames.Elements.search, TrackingNames.Modules.mallTopFunction)
        }

        //购物车
        mBind.ivMallCart.setOnClickListener {

            val pageConfigMap = CompanyConfig.pageConfigMap
            // With a null config map nothing opens, but the click is still tracked.
            if (pageConfigMap != null) {
                // If the cart is a bottom tab, that tab is selected and other pages are finished.
                // Otherwise the standalone cart page opens.
                if (pageConfigMap.containsKey(BottomTabCode.SHOPPING_CART.tabCode)){
                    LiveEventBus.get<Any>("ev_action_switch_index_tab")
                        .post(BottomTabCode.SHOPPING_CART.tabCode)
                    StartPageUtils.finishExceptIndexPage()
                }else{
                    TurnUtilsKt.goShopCart(requireActivity())
                }
            }
            updateElementClick(TrackingNames.Elements.clickSuspendButton, TrackingNames.Modules.mallRightSuspendButton)
        }

        // 悬浮窗
        mBind.ivFloatWindow.setOnClickListener {
            updateElementClick(TrackingNames.Elements.clickSuspendButton, TrackingNames.Modules.mallFloatWindow)
        }

        // 关闭悬浮窗
        mBind.ivCloseFloatWindow.setOnClickListener {
            mBind.rlFloatWindow.visibility = View.GONE
        }

        // 返回顶部
        mBind.ivBackToTop.setOnClickListener {
            mBind.consecutiveLayout.scrollTo(0, 0)
            // Under companyVersion 3 the second search bar is hidden when jumping to the top.
            if (CompanyConfig.companyVersion == 3){
                mBind.rlTopSearchContainer2.visibility = View.GONE
            }
        }

        mBind.rlWaitSign.setOnClickListener {
            StartPageUtils.startWelfareSig(requireContext())
            mBind.rlWaitSign.visibility = View.GONE
        }

        // 切换选中城市后刷新页面
        LiveEventBus.get("event_action_get_city", Int::class.java)
            .observeSticky(this) {
                // The observer is sticky, so the last posted value arrives on registration. Only
                // the value 1 triggers a reload and a header repaint.
                if (it == 1) {
                    getVM().process(MallIndexPageEvent.FetchPageData(requireContext()))
                    updateStatusBarBgColor()
                    setTopHeaderByColor(mCurrentTopHeaderColor)
                }
            }

        // Sticky, so the current tab state is applied as soon as the observer registers. This flag
        // gates all exposure scans.
        LiveEventBus.get("ev_current_tab_is_main", Boolean::class.java)
            .observeSticky(this) {

                isCurrentTabMain = it

            }

        // 水平滚动空闲后重扫可见 item 的曝光
        LiveEventBus.get("ev_mall_goods_slider2_horizontal_scroll_idle", Boolean::class.java)
            .observeSticky(this) {
                // Horizontal idle events are ignored while another tab is shown.
                if (!isCurrentTabMain) return@observeSticky
                mBind.rv.post { triggerGoodsSlider2ExposureScan(TriggerType.HORIZONTAL_IDLE) }
                scheduleMallIndexL1ExposureRescanFromIdle()
            }

        // 隐藏或显示价格
        mBind.topHeader.rlEye.setOnClickListener {
            //全局设置
            CompanyConfig.isHidePrice = !CompanyConfig.isHidePrice
            // isHidePrice is global. The header is redrawn so the eye icon and prices match the
            // new value.
            setTopHeaderByColor(mCurrentTopHeaderColor)
        }

    }

    private companion object
}
