package com.alvito.main.fragment

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.angcyo.tablayout.DslTabLayout
import com.alvito.baifu.mod.citypicker.searchpinyin.PinYinUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.model.MainCityModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.widgets.CmsProductTabView
import com.alvito.common.TimeChannel
import com.alvito.common.utils.DateTimeUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.main.R
import com.alvito.main.adapter.cms.MallIndexSliceVpAdapter
import com.alvito.main.databinding.MainMallIndexFragmentBinding
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.popup.UrBanBubbleOptimizationPopup
import com.alvito.main.view.MallCategorySingleTabView
import com.alvito.main.view.MallCategoryTabView
import com.alvito.main.viewmodel.MallIndexPageVM
import com.lxj.xpopup.core.CenterPopupView

/**
 * Mall index screen. It builds the category tabs with their exposure tracking, shows the cart and
 * pending-sign badges, and reacts to location results with a switch-city banner and bubble.
 */
class MallIndexFragment : TimerFragment<MallIndexPageState, MallIndexPageEffect, MallIndexPageEvent, MallIndexPageVM, MainMallIndexFragmentBinding>() {

    private var lastTabLayoutScrollX: Int = 0
    private val tabLabelIdleHandler = Handler(Looper.getMainLooper())
    private var tabLayoutScrollListenerInstalled: Boolean = false
    private var lastMallTabLabelExposureKeys: Set<String> = emptySet()
    private var waitSignNum: Int = 0
    private val mDataResource = arrayListOf<CmsComponentBean>()

    private fun buildTabs(categoryList: ArrayList<CmsTabsResult>, id: String) {
        if (categoryList.isEmpty()) {
            return
        }
        mBind.vp2.visibility = View.VISIBLE
        mBind.tabContainer.visibility = View.VISIBLE
        // Equal-width tabs apply only for 1 to 4 tabs. With more tabs, each keeps its own width
        // and the strip scrolls.
        mBind.tabLayout.setItemIsEquWidth(categoryList.size in 1..4)
        mBind.tabLayout.visibility = View.VISIBLE
        mBind.tabLayout.removeAllViews()

        // The single-line text background is used only when no tab has a subtitle, so all tabs
        // keep the same style.
        val hasSubTitle = categoryList.any { !it.subTitle.isNullOrEmpty() }
        categoryList.forEachIndexed { index, cmsTab ->
            val tabView = CmsProductTabView(requireContext()).apply {
                setTabLayoutType(null)
                shouldShowSingleLineTextBackground = hasSubTitle == false
                setTabText(cmsTab.title)
                setSubTabText(cmsTab.subTitle)
                setIconUrls(cmsTab.activeAlienIconUrl, cmsTab.alienIconUrl)
            }

            val themeColor = getTabThemeColor()
            if (index == 0) {
                // 设置选中
                tabView.switchSelectState(true, themeColor)
            } else {
                tabView.switchSelectState(false, null)
            }

            mBind.tabLayout.addView(tabView)
        }
        // This must run after the tab views are added, because candidates are looked up by child
        // index in tabLayout.
        syncMallTabLabelExposureCandidates(
            categoryList = categoryList,
            moduleName = id,
            floorNum = (mDataResource.size + 1).toString()
        )
        setupTabLayoutScrollListenerForTabLabelExposure(mBind.tabLayout)
        // Ask the dispatcher to evaluate the newly registered candidates right away, before any
        // scroll happens.
        exposureDispatcher.onTriggerOperation(TriggerType.API_REFRESH)
        mBind.vp2.adapter =
            MallIndexSliceVpAdapter(this, categoryList, id, (mDataResource.size + 1).toString())

    }

    private fun syncMallTabLabelExposureCandidates(
        categoryList: ArrayList<CmsTabsResult>,
        moduleName: String,
        floorNum: String
    ) {
        // Force-unregister the previous tabs' candidates first. Otherwise keys from an earlier
        // build would keep pointing at views that removeAllViews has detached.
        lastMallTabLabelExposureKeys.forEach { key ->
            exposureDispatcher.unregisterCandidate(key, force = true)
        }

        val currentKeys = LinkedHashSet<String>(categoryList.size)
        categoryList.forEachIndexed { index, category ->
            val candidateKey = "mall_tab_label_${category.tabIndex}_${category.title ?: index}"
            currentKeys.add(candidateKey)
            // The key is recorded even when no child exists at this index. The next rebuild still
            // force-unregisters it.
            val targetView = mBind?.tabLayout?.getChildAt(index) ?: return@forEachIndexed
            exposureDispatcher.registerCandidate(
                ExposureCandidate(
                    key = candidateKey,
                    view = targetView,
                    ruleLevel = RuleLevel.L1_STRICT,
                    action = {
                        updateElementClick(category.title ?: index.toString(), moduleName, true)
                    }
                )
            )
        }
        lastMallTabLabelExposureKeys = currentKeys
    }

    private fun setupTabLayoutScrollListenerForTabLabelExposure(tabLayout: DslTabLayout) {
        // buildTabs can run more than once. Without this guard, every rebuild would stack another
        // scroll listener on the same tree observer.
        if (tabLayoutScrollListenerInstalled) return
        tabLayoutScrollListenerInstalled = true
        // This listener fires for any scroll in the view tree, including vertical scrolls
        // elsewhere. Comparing the tab strip's scrollX filters those out, so only horizontal tab
        // movement triggers exposure checks.
        tabLayout.viewTreeObserver.addOnScrollChangedListener {
            val currentScrollX = tabLayout.scrollX
            if (currentScrollX == lastTabLayoutScrollX) {
                return@addOnScrollChangedListener
            }
            lastTabLayoutScrollX = currentScrollX
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL)
            // Debounce step: each scroll cancels the pending idle post. SCROLL_IDLE therefore
            // fires once, 120 ms after the last change. This handler is used only here, so
            // clearing all its messages affects nothing else.
            tabLabelIdleHandler.removeCallbacksAndMessages(null)
            tabLabelIdleHandler.postDelayed({
                exposureDispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
            }, 120L)
        }
    }


    private fun changeTabView(
        selectPosition: Int,
        unSelectPosition: Int,
        tabLayout: DslTabLayout?
    ) {
        if (selectPosition < 0) return

        // A missing child or an unknown view type returns before the old tab is deselected. In
        // that case the previous selection stays highlighted.
        val currentContainer = tabLayout?.getChildAt(selectPosition) ?: return

        when (currentContainer) {
            is MallCategorySingleTabView -> {
                currentContainer.switchSelectState(true, CompanyConfig.getGlobalThemeColor())
                val tabText = currentContainer.getTabText()
                val tabSubText = currentContainer.getSubTabText()
                updateElementClick(
                    selectPosition + 1,
                    tabText,
                    tabSubText,
                    (mDataResource.size + 1).toString()
                )
            }

            is CmsProductTabView -> doSelectCmsProductTabState(currentContainer, selectPosition)
            is MallCategoryTabView -> doSelectTabState(currentContainer, selectPosition)
            else -> return
        }

        // 若之前有个选项
        if (unSelectPosition < 0) return

        // Deselection runs only after a new tab was successfully selected.
        val unselectedContainer = tabLayout.getChildAt(unSelectPosition) ?: return
        when (unselectedContainer) {
            is MallCategorySingleTabView -> {
                unselectedContainer.switchSelectState(false, "")
            }

            is CmsProductTabView -> unselectedContainer.switchSelectState(false, null)
            is MallCategoryTabView -> unselectedContainer.switchSelectState(false, "")
        }
    }

    private fun doSelectTabState(
        currentContainer: MallCategoryTabView,
        selectPosition: Int
    ) {
        currentContainer.switchSelectState(true, CompanyConfig.getGlobalThemeColor())
        val tabText = currentContainer.getTabText()
        val tabSubText = currentContainer.getSubTabText()
        updateElementClick(
            selectPosition + 1,
            tabText,
            tabSubText,
            (mDataResource.size + 1).toString()
        )
    }

    private fun doSelectCmsProductTabState(
        currentContainer: CmsProductTabView,
        selectPosition: Int
    ) {
        val themeColor = getTabThemeColor()
        // 设置选中
        currentContainer.switchSelectState(true, themeColor)
        val tabText = currentContainer.getTabText()
        val tabSubText = currentContainer.getSubTabText()
        updateElementClick(
            selectPosition + 1,
            tabText,
            tabSubText,
            (mDataResource.size + 1).toString()
        )
    }

    /**
     * Falls back to the fixed blue when the company theme color is null or empty.
     */
    private fun getTabThemeColor(): String {
        val globalThemeColor = CompanyConfig.getGlobalThemeColor()
        return if (!globalThemeColor.isNullOrEmpty() && globalThemeColor.isNotEmpty()) {
            globalThemeColor
        } else {
            "#247DFF"
        }
    }

    private fun replayCartCount(result: Int?) {
        if (result != null && result > 0) {
            // Counts of 99 and above all display as "99". For example, 150 shows "99", and 0 or
            // null hides the badge.
            mBind.tvCartCount.text = if (result >= 99) "99" else result.toString()
            mBind.tvCartCount.visibility = View.VISIBLE
        } else {
            mBind.tvCartCount.visibility = View.GONE
        }
    }

    private fun replayWaitSignCount(result: QueryHomeAirModel?) {
        // A null model or null count counts as 0, which hides the pending-sign row.
        waitSignNum = result?.waitSignNum ?: 0
        if (waitSignNum > 0) {
            mBind.tvWaitSigCount.text =
                resources.getString(R.string.left_you_have_append).plus(waitSignNum).plus(" ")
                    .plus(resources.getString(R.string.append_right_unit_welfare_to_sing))
            mBind.rlWaitSign.visibility = View.VISIBLE
        } else {
            mBind.rlWaitSign.visibility = View.GONE
        }
    }

    private fun replayCitySwitch(result: MainCityModel) {
        mBind.topHeader.tvLocation.text = result.currentCityName
    }

    /**
     * 定位城市
     */
    private fun replyCurrentCity(result: MainCityModel?) {
        // Without a login token, location results are ignored silently and no failure toast is
        // shown.
        if (UserManager.getManager().user.token == null || UserManager.getManager().user.token!!.isEmpty())
            return
        if (result == null) {
            ToastUtil.show(
                requireContext(),
                resources.getString(R.string.get_positioned_failed_toast)
            )
            return
        }
        // Any other mode goes to txLatLngPositionMode. That method acts only on
        // "txLatLngPositionMode", so unknown modes do nothing.
        if (result.positionMode == "unionSelectedCityMode") {
            unionSelectedCityMode(result)
        } else {
            //另一种定位策略
            txLatLngPositionMode(result)
        }

    }

    /**
     * 腾讯经纬度定位策略
     */
    private fun txLatLngPositionMode(result: MainCityModel) {
        // Nothing happens when no location has been saved under "key_location_city".
        if (result.positionMode == "txLatLngPositionMode") {
            //本地保存的位置信息currentCityId、currentCityId为用户手动选择的省市、locationCityId为用户经纬度获取到的省市id
            val oldModel =
                MmkvHelper.getInstance().getObject("key_location_city", MainCityModel::class.java)
                    ?: return
            // Prompt only when the saved manual city differs from both the new current and located
            // city IDs, and the located city also differs from the user's current city.
            if (oldModel.currentCityId != result.currentCityId) {
                //1.本地保存的currentCityId和本次请求的currentCityId不等
                if (oldModel.currentCityId != result.locationCityId) {
                    //2.本地保存的currentCityId和本次请求的locationCityId不等
                    if (result.locationCityId != UserManager.getManager().user.currentCityId) {
                        //3.本次请求的locationCityId和UserManager中保存的currentCityId不等
                        // 要弹出提示
                        showLocationPop(result)
                        //显示气泡引导
                        showUrBanBubbleOptimizationPopup(result)
                    }
                }
            }
        }
    }

    private fun showUrBanBubbleOptimizationPopup(result: MainCityModel) {
        // 每天最多弹出一次
        if (DateTimeUtils.isSameData(
                MmkvHelper.getInstance().getObject(
                    "urban_bubble_optimization", String::class.java
                ), System.currentTimeMillis().toString()
            )
        ) {
            return
        }
        // The timestamp is saved before the popup shows. The limit therefore counts a shown popup
        // even if the user cancels it.
        MmkvHelper.getInstance().putObject(
            "urban_bubble_optimization",
            System.currentTimeMillis().toString()
        )
        UrBanBubbleOptimizationPopup.Builder(requireContext())
            .setTouchOutside(false)
            .setTitle(
                resources.getString(R.string.text_location_shows_you_in)
                        + result.locationCityName
            )
            .setCancel(
                resources.getString(R.string.text_continue_browsing)
                        + if (LanguageUtil.isEN()) {
                    // In English, the city name is shown as capitalized pinyin, falling back to
                    // the raw name when conversion yields null.
                    PinYinUtils.getCapitalizePinYin(UserManager.getManager().user.currentCityName)
                        ?: UserManager.getManager().user.currentCityName
                } else {
                    UserManager.getManager().user.currentCityName
                }
            )
            .setConfirm(
                resources.getString(R.string.text_switch_to)
                        + result.locationCityName
            )
            .setCallback(object : UrBanBubbleOptimizationPopup.Callback {
                override fun confirm(popup: CenterPopupView) {
                    switchCity(result)
                    // Switching from the bubble also hides the banner, because it offers the same
                    // switch.
                    mBind.rlSwitchCityContainer.visibility = View.GONE

                }

                override fun cancel(popup: CenterPopupView) {
                }

            }).show()
    }

    /**
     * 联合选定城市模式
     */
    private fun unionSelectedCityMode(result: MainCityModel) {
        //本地保存的位置信息currentCityId、currentCityId为用户手动选择的省市、locationCityId为用户经纬度获取到的省市id
        val oldModel =
            MmkvHelper.getInstance().getObject("key_location_city", MainCityModel::class.java)
                ?: return
        // A current city ID of 0 means no current city, so nothing is shown.
        if (result.currentCityId == 0L) {
            return
        }
        // Continue only when the saved and new current cities match and the saved city is not the
        // located one.
        if (oldModel.currentCityId != result.currentCityId || oldModel.currentCityId == result.locationCityId) {
            return
        }
        if (TextUtils.isEmpty(result.currentCityName))
            return
        // The current city name is shown even when no banner follows.
        setLocationShowText(result.currentCityName)
        // No banner when there is no located city (ID 0) or it equals the current city.
        if (result.locationCityId == 0L || result.currentCityId == result.locationCityId) {
            return
        }
        result.toDfflUser(false)
        showLocationPop(result, true)
    }

    private fun showLocationPop(
        result: MainCityModel,
        isUnionSelectedCityMode: Boolean = false
    ) {
        mBind.rlSwitchCityContainer.visibility = View.VISIBLE
        mBind.tvLocationCity.text =
            if (isUnionSelectedCityMode) resources.getString(R.string.location_show_you_select_manually) else
                (resources.getString(R.string.location_show_you_at_append) + "\"" + result.locationCityName + "\"")
        if (isUnionSelectedCityMode) {
            mBind.tvSwitchCity.visibility = View.GONE
            mBind.ivCloseIcon.visibility = View.VISIBLE
            // Union mode only informs the user; there is no switch action, just the close icon.
            mBind.ivCloseIcon.setOnClickListener {
                mBind.rlSwitchCityContainer.visibility = View.GONE
            }
        } else {
            mBind.tvSwitchCity.visibility = View.VISIBLE
            mBind.ivCloseIcon.visibility = View.VISIBLE
            mBind.tvSwitchCity.text =
                (resources.getString(R.string.append_switch_to_any) + result.locationCityName)
            mBind.tvSwitchCity.setOnClickListener {
                switchCity(result)
                mBind.rlSwitchCityContainer.visibility = View.GONE
            }
            mBind.ivCloseIcon.setOnClickListener {
                mBind.rlSwitchCityContainer.visibility = View.GONE
            }
        }
        // The banner auto-hides in stop(): 3000 in union mode, otherwise 5000. The channel is
        // bound to this fragment's lifecycle.
        TimeChannel.Builder(lifecycleOwner = this)
            .setEnds(
                if (isUnionSelectedCityMode) 3000 else 5000
            )
            //获取第一次轮询与第二次轮询的间隔时间
            .setGaps(
                if (isUnionSelectedCityMode) 3000 else 5000
            )
            .setReceiveCall(object : TimeChannel.TimeChannelCall {
                override fun receive(ele: Long) {
                    // Ticks are only logged; hiding happens in stop().
                    Log.i("receive", "receive")
                }

                override fun stop() {
                    mBind.rlSwitchCityContainer.visibility = View.GONE
                }

            })
            .build()
            .start()
    }
}
