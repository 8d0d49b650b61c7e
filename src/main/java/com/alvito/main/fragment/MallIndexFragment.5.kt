package com.alvito.main.fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.callback.CmsComponentSliderInToOutCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.databinding.MainMallIndexFragmentBinding
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.fragment.mallchild.MallIndexSliceFragment
import com.alvito.main.model.cmsmall.CmsFloatWindowContentBean
import com.alvito.main.viewmodel.MallIndexPageVM
import com.jeremyliao.liveeventbus.LiveEventBus

class MallIndexFragment :
    TimerFragment<MallIndexPageState, MallIndexPageEffect, MallIndexPageEvent, MallIndexPageVM, MainMallIndexFragmentBinding>() {

    private val searchMaxMarginTop:Int = SizeUtils.dp2px(12F)
    private val searchMinMarginTop:Int = SizeUtils.dp2px(6F)
    private val searchMinMargin:Int = SizeUtils.dp2px(12F)

    private val searchHeight:Int = SizeUtils.dp2px(32F)

    /** 待签到数量 */
    private var waitSignNum = 0
    /** 当前RecyclerView滑动距离 */
    private var mCurrentScrollY:Int = 0

    /** 顶部栏背景色 */
    private var mCurrentTopHeaderColor:String = ""

    /** 上层嵌套滚动控件当前滚动状态 */
    private var mContainerScrollState = 0

    private var firstScrollCount = 0
    private var secondScrollCount = 0

    private var isEyeOpen = false

    /** 是否显示城市入口 */
    private var displayHomepagePosition = false

    /** 是否已获取城市 */
    private var isGetCity = false

    /** 当前是否处于商城 Tab */
    private var isCurrentTabMain = false

    /** 首页悬浮窗 */
    private var cmsComponentBeanFloatWindow: CmsComponentBean? = null

    /** 存放关闭悬浮球数据 */
    private var cmsComponentBeanFloatWindowList: ArrayList<CmsComponentBean> = arrayListOf()

    private var sliderExposureCallback: CmsComponentSliderInToOutCallBack? = null
    /** 上一轮商品轮播埋点 key 集合，用于离开商城 Tab 时 unregister */
    private var lastGoodsSlider2ExposureKeys: Set<String> = emptySet()

    private fun initListener() {
        //城市
        mBind.topHeader.llCityContainer.setOnClickListener {
            StartPageUtils.startCityPickerPage(requireContext())
            updateElementClick(
                TrackingNames.Elements.location,
                TrackingNames.Modules.mallTopFunction,
                isShowContent = true
            )
        }

        //城市定位结果
        LiveEventBus.get<Int>("mall_index_city_changed").observe(this) {
            // The city result is marked as received before the location popup decision is made.
            isGetCity = true
            isShowLocationPop()
        }

        //福利签到
        mBind.topHeader.llWaitSignContainer.setOnClickListener {
            StartPageUtils.startWelfareSig(requireContext())
            // The badge is hidden as soon as the sign page opens.
            mBind.rlWaitSign.visibility = View.GONE
        }

        //右悬浮按钮
        mBind.ivBackToTop.setOnClickListener {
            updateElementClick(
                TrackingNames.Elements.clickScrollToTop,
                TrackingNames.Modules.mallRightSuspendButton
            )
            scrollToTop()
        }

        //开关
        mBind.topHeader.ivEye.setOnClickListener {
            val res: Int
            // The icon is picked from the state being left, so an open eye shows the closed image.
            // Black icons are used once the list has scrolled and white ones at the top.
            if (mCurrentScrollY > 0) {
                res = if (isEyeOpen) {
                    R.mipmap.res_close_eye_black
                }else {
                    R.mipmap.res_open_eye_black
                }
            }else {
                res = if (isEyeOpen) {
                    R.mipmap.res_close_eye_white
                }else {
                    R.mipmap.res_open_eye_white
                }
            }
            mBind.topHeader.ivEye.setImageResource(res)
            // The flag flips only after the image is chosen, because the image choice reads the
            // old value. The bar colour is synced afterwards using the new value.
            isEyeOpen = !isEyeOpen
            synchronizationDetailOTOListForBarColor(mCurrentScrollY, false)
        }

        //悬浮窗
        mBind.rlFloatWindow.setOnClickListener {
            val bean = cmsComponentBeanFloatWindow?.content as CmsFloatWindowContentBean
            if (bean.linkUrl.isNullOrEmpty()) return@setOnClickListener
            TurnUtilsKt.turnWeb(requireContext(), bean.linkUrl, "", realLinkType = bean.realLinkType)
            updateElementClickFloatWindow(TrackingNames.Modules.mallFloatWindow, TrackingNames.Elements.floatWindow,
                isShowJumpAddress = true
            )
        }
        //悬浮窗 X
        mBind.ivFloatCloseIcon.setOnClickListener {
            // The closed window is remembered and hidden. Its exposure candidate is unregistered
            // even when no window bean is set.
            cmsComponentBeanFloatWindow?.let { floatWindow ->
                cmsComponentBeanFloatWindowList.add(
                    floatWindow
                )
                mBind.rlFloatWindow.visibility = View.GONE
            }
            getExposureDispatcher().unregisterCandidate("mall_index_float_window")
            updateElementClickFloatWindow(TrackingNames.Modules.mallFloatWindow, TrackingNames.Elements.close,
                isShowJumpAddress = false
            )
        }

        //商城 Tab 是否选中
        LiveEventBus.get<Boolean>("main_tab_mall_selected").observe(this) { selected ->
            val isMain = selected == true
            // 离开商城 Tab 时注销悬浮窗与商品轮播曝光
            if (isCurrentTabMain && !isMain) {
                getExposureDispatcher().unregisterCandidate("mall_index_float_window")
                sliderExposureCallback?.onMultiBannerPageLifecycleReset()
                for (key in lastGoodsSlider2ExposureKeys) {
                    getExposureDispatcher().unregisterCandidate(key, true)
                }
                // The key set is cleared so that leaving the tab again does not unregister the
                // same slider keys twice.
                lastGoodsSlider2ExposureKeys = emptySet()
            }
            // This must be assigned after the leave check above; assigning it earlier would make
            // that transition undetectable.
            isCurrentTabMain = isMain
            // Float window exposure is reported only when the window is visible and a bean is
            // present.
            if (isMain && mBind.ivFloatWindow.visibility == View.VISIBLE && cmsComponentBeanFloatWindow != null) {
                updateExposureEventCmsFloatWindow(TrackingNames.Modules.mallFloatWindow)
            }
            if (isCurrentTabMain) {
                // The scan is posted so it runs after the list's pending layout pass.
                mBind.rv.post {
                    triggerGoodsSlider2ExposureScan(TriggerType.PAGE_RESUME)
                }
                scheduleMallIndexL1ExposureRescanFromIdle()
            }
        }

        //外层滚动停止
        LiveEventBus.get<Boolean>("mall_index_scroll_idle").observe(this) {
            // Idle events are ignored while another tab is selected.
            if (!isCurrentTabMain) return@observe
            mBind.rv.post {
                triggerGoodsSlider2ExposureScan(TriggerType.SCROLL_IDLE)
            }
        }
    }

    /** 处理多预算显示 */
    private fun showMultiBudgetView(scrollY: Int, scrollState: Int) {
        val currentScrollY = Math.abs(scrollY)
        val rvHeight = mBind.rv.height
        when {
            // An unchanged distance does nothing.
            currentScrollY - mCurrentScrollY == 0 -> {}

            // Both positions are past zero. Header items are toggled only while at or beyond the
            // list height, or on the move that crosses above it. Any other move only recolours the
            // bar when scrolling stops.
            currentScrollY > 0 && mCurrentScrollY > 0 -> {
                when {
                    currentScrollY > rvHeight -> {
                        if (mCurrentScrollY < rvHeight) {
                            multiBudgetListener(currentScrollY)
                            multiBudgetScrollStateIDLE1(currentScrollY, scrollState = scrollState)
                        }
                    }
                    mCurrentScrollY > rvHeight -> {
                        multiBudgetListener(currentScrollY)
                        multiBudgetScrollStateIDLE1(currentScrollY, scrollState = scrollState)
                    }
                    else -> {
                        multiBudgetScrollStateIDLE1(currentScrollY, scrollState = scrollState)
                    }
                }
            }

            else -> {
                multiBudgetListener(currentScrollY)
                synchronizationDetailOTOListForBarColor(currentScrollY, ignoreMultiBudgetVisible = true)
            }
        }
    }

    /** 停止滚动时同步顶部栏颜色 */
    private fun multiBudgetScrollStateIDLE1(currentScrollY: Int, scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            synchronizationDetailOTOListForBarColor(currentScrollY = currentScrollY, ignoreMultiBudgetVisible = true)
        }
    }

    /**
     * 滚动曝光处理
     * @param scrollY 滑动距离
     * @param scrollState 1拖动 2惯性 0停止滚动
     */
    private fun exposeTask(scrollY: Int, scrollState: Int) {
        mContainerScrollState = scrollState
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            getExposureDispatcher().onScrollIdle()
            when {
                // While the position is within the list height, the first exposure task runs. Past
                // it, the result depends on whether the tab container is stuck.
                scrollY < mBind.rv.height -> {
                    Log.e("MallIndexFragment、exposeTask、createExposeTask",
                        "scrollY=$scrollY,,,,,mBind.rv.height=${mBind.rv.height}")
                    createExposeTask()
                }

                else -> {
                    val theChildIsStick = mBind.consecutiveLayout.theChildIsStick(
                        mBind.tabContainer)
                    Log.e("MallIndexFragment、exposeTask",
                        "theChildIsStick=$theChildIsStick,,,,,,secondScrollCount=$secondScrollCount")
                    when {
                        !theChildIsStick -> {
                            Log.e("MallIndexFragment、exposeTask、createExposeSecondTask",
                                "scrollY=$scrollY,,,,,mBind.rv.height=${mBind.rv.height}")
                            createExposeSecondTask()
                        }
                        else -> {
                            Log.e("MallIndexFragment、exposeTask、theChildIsStick",
                                "scrollY=$scrollY,,,,,mBind.rv.height=${mBind.rv.height},,,,," +
                                        "theChildIsStick=$theChildIsStick")
                            // Once the tab container is stuck, both scroll counters go back to
                            // zero.
                            if (secondScrollCount != 0) {
                                secondScrollCount = 0
                            }
                            if (firstScrollCount != 0) {
                                firstScrollCount = 0
                            }
                        }
                    }
                }
            }
        } else {
            // Dragging and settling are reported as a scroll trigger; only the idle state runs a
            // scan.
            getExposureDispatcher().onTriggerOperation(TriggerType.SCROLL)
        }
    }


    /**
     * 外层滚动停止时，重扫当前商城分片的 L1 曝光
     */
    private fun rescanCurrentIndexSliceExposureFromOuterIdle() {
        // This returns early before the view exists or while the pager is hidden.
        if (!isAdded || view == null) return
        if (mBind.vp2.visibility != View.VISIBLE) return
        val current = mBind.vp2.viewPager2.currentItem
        // The lookup uses the tag ViewPager2's FragmentStateAdapter gives child fragments ("f"
        // plus the item id). If no fragment carries that tag, it returns quietly.
        val slice = childFragmentManager.findFragmentByTag("f$current") as? MallIndexSliceFragment ?: return
        slice.rescanL1ExposureFromOuterIdle()
    }

    /**
     * 上滑时搜索条长度缩小同时根据上滑距离在maxMarginTop -- minMarginTop区间上下浮动
     */
    private fun searchBarListener(scrollY:Int){
        // The search bar is only resized on single-platform accounts.
        if (!MemberInfoManager.isMultiPlatform()) {
            val minMarginLeft = mBind.topHeader.llCityContainer.width + SizeUtils.dp2px(32F)
            val minMarginRight = mBind.topHeader.llRightActionContainer.width + SizeUtils.dp2px(16F)
            // The top margin shrinks by half the scroll distance and the side margins grow
            // one-to-one. At a density of 2, scrollY = 10 gives a top of 24 - 5 = 19px and side
            // margins of 34px. The top reaches its 12px floor at scrollY = 24.
            val marginTop = searchMaxMarginTop - 0.5 * scrollY
            val leftMargin = searchMinMargin + scrollY * 1
            val rightMargin = searchMinMargin + scrollY * 1
            // A new params object replaces the current one on every call, with full width and a
            // fixed 32dp height.
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.height = searchHeight
            layoutParams.topMargin =
                if (marginTop <= searchMinMarginTop) searchMinMarginTop else marginTop.toInt()
            // Side margins are capped so the bar never overlaps the city entry (its width plus
            // 32dp) or the right actions (their width plus 16dp).
            layoutParams.leftMargin =
                if (leftMargin >= minMarginLeft) minMarginLeft else leftMargin
            layoutParams.rightMargin =
                if (rightMargin >= minMarginRight) minMarginRight else rightMargin
            mBind.topHeader.llSearchContainer.layoutParams = layoutParams
        }
    }

    //上滑时悬浮球消失 停止滚动时悬浮球出现
    private fun floatWindowListener(scrollState:Int){
        /*
         *
         * 0停止滚动
         * 1拖动
         * 2惯性
         * */
        when(scrollState) {
            // Settling leaves the float window where it is.
            RecyclerView.SCROLL_STATE_IDLE -> {
                doTranslationAnimator(true)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                doTranslationAnimator(false)
            }
        }
    }

    /**
     * 根据滑动距离切换顶部栏背景色
     */
    private fun blueBackGroundChange(scrollY:Int){
        val absValue = Math.abs(scrollY)
        // At the top the configured header colour is restored; once scrolled, the default colour
        // is used.
        if (absValue > 0)
            setTopHeaderDefaultColor(absoluteValue = absValue)
        else
            setTopHeaderByColor(mCurrentTopHeaderColor, absoluteValue = absValue)
    }

    /*** 控制回到顶部显示隐藏 */
    private fun scrollToTopListen(scrollY: Int, scrollState: Int) {
        // During a drag the button keeps its current visibility.
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) return
        // The button shows beyond two screen heights; for a 2000px screen, that means past 4000px.
        if (Math.abs(scrollY) > ScreenUtils.getAppScreenHeight() * 2) {
            mBind.ivBackToTop.visibility = View.VISIBLE
        }
        else {
            mBind.ivBackToTop.visibility = View.GONE
        }
    }

    /*** 滑动到顶部 */
    private fun scrollToTop() {
        mBind.consecutiveLayout.scrollToChild(mBind.nestHeader)
    }

    /*** tabContainer是否切换背景颜色 */
    private fun tabContainerBackColorListener(scrollY: Int){
        if (isAdded) {
            // The tab container turns white past the list height and grey otherwise.
            if (scrollY > mBind.rv.height) {
                mBind.tabContainer.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.col_ffffff)
                )
            } else {
                mBind.tabContainer.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.col_f0f0f0)
                )
            }
        }
    }


    /*** 多预算, 切换, 显示隐藏监听 */
    private fun multiBudgetListener(scrollY:Int){
        if (!isAdded) return
        if (MemberInfoManager.isMultiPlatform()) {
            val recyclerViewMultiBudgetPlatform = mBind.topHeader.rvMultiBudgetPlatform
            // Past the list height, the budget list, right actions and sign badge hide. The city
            // entry hides too, but only when it is enabled.
            if (scrollY > mBind.rv.height) {
                //上滑超过列表高度 ----隐藏
                hideMultiBudgetRecyclerView(recyclerViewMultiBudgetPlatform)
                if (displayHomepagePosition) mBind.topHeader.llCityContainer.visibility = View.GONE
                mBind.topHeader.llRightActionContainer.visibility = View.GONE
                mBind.rlWaitSign.visibility = View.GONE
            } else { // 否则 --出现
                showMultiBudgetRecyclerView(recyclerViewMultiBudgetPlatform)
                if (displayHomepagePosition) mBind.topHeader.llCityContainer.visibility = View.VISIBLE
                mBind.topHeader.llRightActionContainer.visibility = View.VISIBLE
                // The sign badge reappears only when something is waiting to be signed.
                mBind.rlWaitSign.visibility = if (waitSignNum > 0) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showMultiBudgetRecyclerView(recyclerViewMultiBudgetPlatform: RecyclerView) {
        // Visibility and height change only when the fade ends. Setting the height to zero when
        // hiding collapses the space the list takes.
        recyclerViewMultiBudgetPlatform.animate().alpha(1f).withEndAction {
            recyclerViewMultiBudgetPlatform.visibility = View.VISIBLE
            val layoutParams = recyclerViewMultiBudgetPlatform.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerViewMultiBudgetPlatform.layoutParams = layoutParams
        }.setDuration(300)
    }

    private fun hideMultiBudgetRecyclerView(recyclerViewMultiBudgetPlatform: RecyclerView) {
        recyclerViewMultiBudgetPlatform.animate().alpha(0f).withEndAction {
            recyclerViewMultiBudgetPlatform.visibility = View.GONE
            val layoutParams = recyclerViewMultiBudgetPlatform.layoutParams
            layoutParams.height = 0
            recyclerViewMultiBudgetPlatform.layoutParams = layoutParams
        }.setDuration(300)
    }

    private companion object

}
