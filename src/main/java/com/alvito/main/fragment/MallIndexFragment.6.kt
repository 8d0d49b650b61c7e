package com.alvito.main.fragment

import android.content.Context
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.delegate.CmsComponentGoodsBarDelegate
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.main.adapter.cms.MallMultiBudgetPlatformAdapter
import com.alvito.main.databinding.MainMallIndexFragmentBinding
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.model.mall.CompanyInfoModel
import com.alvito.main.popup.MallNoticePopup
import com.alvito.main.viewmodel.MallIndexPageVM
import com.drakeet.multitype.MultiTypeAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import io.opentelemetry.api.trace.Span

class MallIndexFragment :
    TimerFragment<MallIndexPageState, MallIndexPageEffect, MallIndexPageEvent, MallIndexPageVM, MainMallIndexFragmentBinding>() {

    private lateinit var cmsComponentGoodsBarDelegate: CmsComponentGoodsBarDelegate
    private var displayHomepagePosition = false

    private val mDataResource: ArrayList<CmsComponentBean> = arrayListOf()
    private val mMultiAdapter = MultiTypeAdapter()
    private var mCurrentTopHeaderColor: String? = null

    private var monitorSpan: Span? = null
    private var createSpansTime = 0L
    private var enterActivityTime = 0L

    private var isCustomerNoticeClosed = false

    override fun renderViewEffect(eff: MallIndexPageEffect) {
        when (eff) {
            is MallIndexPageEffect.ShowToast -> {
                ToastUtil.show(requireContext(), eff.message)
            }

            is MallIndexPageEffect.HideLoading -> {
                hidePartNoIpLoading()
                mBind.refreshLayout.finishRefresh()
                stopTimeSchedule()
            }

            is MallIndexPageEffect.HideLoadingToast -> {
                ToastUtil.show(requireContext(), eff.message)
                mBind.refreshLayout.finishRefresh()
            }

            is MallIndexPageEffect.ShowEmpty -> {
                hidePartNoIpLoading()
                stopTimeSchedule()
            }

            is MallIndexPageEffect.ShowFailed -> {
                hidePartNoIpLoading()
                stopTimeSchedule()
                showServerErrorFailure()
            }

            is MallIndexPageEffect.ReplayCartCount -> {
                replayCartCount(eff.result)
            }

            is MallIndexPageEffect.ReplayWaitSignCount -> {
                replayWaitSignCount(eff.result)
            }

            is MallIndexPageEffect.ReplayCitySwitch -> {
                replayCitySwitch(eff.result)
            }

            is MallIndexPageEffect.ReplayLocationCity -> {
                replyCurrentCity(eff.result)
            }

            // 渲染只有Header Bar
            is MallIndexPageEffect.ReplayOnlyPageHeaderData -> {
                hidePartNoIpLoading()
                // The network span is ended before rendering starts, so the render timing below
                // covers only replayOnlyPageHeaderData.
                endNetMonitorSpan(createSpansTime, monitorSpan)

                val startRenderTime = System.currentTimeMillis()
                replayOnlyPageHeaderData(eff.result)

                endMonitorSpan(monitorSpan, createSpansTime, startRenderTime)
                enterActivityTime(enterActivityTime)
                stopTimeSchedule()

                // Synchronised after rendering, once the new header items are in the adapter.
                synchronizationDetailOTOList(eff.hasFeaturesliderView)
            }

            // 渲染只有Tabs
            is MallIndexPageEffect.ReplayOnlyTabsData -> {
                hidePartNoIpLoading()
                endNetMonitorSpan(createSpansTime, monitorSpan)

                val startRenderTime = System.currentTimeMillis()
                replayOnlyTabsData(eff)

                endMonitorSpan(monitorSpan, createSpansTime, startRenderTime)
                enterActivityTime(enterActivityTime)
                stopTimeSchedule()

                synchronizationDetailOTOList(eff.hasFeaturesliderView)
                // In tabs-only mode the top container is hidden because there is no header to
                // show.
                mBind.llcTopContainer.isVisible = false
            }

            // 渲染Header + Tabs
            is MallIndexPageEffect.ReplayHeaderDataAndTabs -> {
                hidePartNoIpLoading()
                endNetMonitorSpan(createSpansTime, monitorSpan)
                val startRenderTime = System.currentTimeMillis()

                replayHeaderDataAndTabs(eff)

                endMonitorSpan(monitorSpan, createSpansTime, startRenderTime)
                enterActivityTime(enterActivityTime)
                stopTimeSchedule()

                synchronizationDetailOTOList(eff.hasFeaturesliderView)
            }

            is MallIndexPageEffect.SwitchToMultiTab -> {
                hidePartNoIpLoading()
                mBind.refreshLayout.finishRefresh()
                stopTimeSchedule()

                handleSwitchToMultiTabMall()
            }

            is MallIndexPageEffect.ReplayCompanyInfoData -> {
                showMallCartView(eff.result)
            }

            is MallIndexPageEffect.CustomerNotice -> {
                showCustomerNotice(eff.notice)
            }

            is MallIndexPageEffect.ReplyWordList -> {
                querySearchShadingWords(eff.result)
            }

            is MallIndexPageEffect.ReplyBudgetCompanyInfo -> {
                refreshBudgetCompanyInfoView(eff.toRefreshMultiBudget)
            }

        }
    }

    private fun refreshBudgetCompanyInfoView(toRefreshMultiBudget: Boolean) {
        // Acts only when a refresh was requested and the multi-budget adapter is already attached;
        // otherwise nothing is redrawn.
        if (toRefreshMultiBudget && mBind.topHeader.rvMultiBudgetPlatform.adapter is MallMultiBudgetPlatformAdapter) {
            val adapter = mBind.topHeader.rvMultiBudgetPlatform.adapter as MallMultiBudgetPlatformAdapter

            val budgetCompanyInfoItemSize = MemberInfoManager.getBudgetCompanyInfo()?.detailDTOList

            // One change notification per budget detail entry; a null or empty list notifies
            // nothing.
            budgetCompanyInfoItemSize?.indices?.forEach {
                adapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * 处理切换多tab模式商城的事件
     */
    private fun handleSwitchToMultiTabMall() {
        // Other screens subscribed to this key perform the switch; this fragment only announces
        // it.
        LiveEventBus.get("ev_switch_to_multi_tab_mall", Boolean::class.java).post(true)
    }

    private fun showMallCartView(result: CompanyInfoModel?) {
        val isShowingCart = result?.mallConfig?.shoppingCartConfig
        if (isShowingCart == null)
            mBind.rlMallCart.isVisible = false

        // The cart shows only when the switch is explicitly true; a missing config or a null
        // switch hides it.
        if (isShowingCart?.shoppingCartSwitch == true) {
            mBind.rlMallCart.isVisible = true
        } else {
            mBind.rlMallCart.isVisible = false
        }

        // 是否支持定位
        displayHomepagePosition = result?.unionConfig?.displayHomepagePosition ?: false
        // isInvisible keeps the city container's space, so the header layout does not shift when
        // location is off.
        mBind.topHeader.llCityContainer.isInvisible = !displayHomepagePosition

        // 是否支持 o2o 扫码
        val supportO2oScan = result?.unionConfig?.supportO2oScan ?: true
        // Unlike location, O2O scanning defaults to supported when the config is missing.
        LiveEventBus.get(FatEventKeys.EVENT_ACTION_APP_SUPPORT_O2O_SCAN, Boolean::class.java)
            .post(supportO2oScan)
    }

    private fun showCustomerNotice(notice: String?) {
        // Once the user closes the notice it stays hidden for this fragment instance, whatever
        // later notices arrive.
        if (isCustomerNoticeClosed) return

        if (notice.isNullOrEmpty()) {
            mBind.llCustomerNotice.isVisible = false
        } else {
            mBind.llCustomerNotice.isVisible = true
            mBind.tvCustomerNotice.text = notice

            // Measuring is delayed by one second so the view has been laid out and its width is
            // real; before layout the width is 0 and any text would count as too long.
            mBind.tvCustomerNotice.postDelayed({
                val title = notice
                val paint = mBind.tvCustomerNotice.paint
                // 测量文本标题长度
                val textWidth = paint.measureText(title)
                // 文本长度大于控件长度跑马灯生效
                if (textWidth > mBind.tvCustomerNotice.width) {
                    // Integer division rounds the length down to whole tens before scaling, so 25
                    // characters give 2 * 10000 = 20000 and anything under 10 characters gives 0.
                    mBind.tvCustomerNotice.rndDuration = notice.length / 10 * 10000
                    mBind.tvCustomerNotice.startScroll()
                }
            }, 1000)

            // Closing stops the scroll as well as hiding, so the marquee does not keep running on
            // a hidden view.
            mBind.ivCustomerNotice.setOnClickListener {
                isCustomerNoticeClosed = true
                mBind.tvCustomerNotice.stopScroll()
                mBind.llCustomerNotice.isVisible = false
            }

            mBind.llCustomerNotice.setOnClickListener {
                val popup = MallNoticePopup(activity as Context, notice)
                XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(popup)
                    .show()
            }
        }
    }

    /**
     * 只有Tabs
     */
    private fun replayOnlyTabsData(eff: MallIndexPageEffect.ReplayOnlyTabsData) {
        // The list is cleared and the goods bar delegate reset before notifying, so the adapter
        // never binds the old header items after the header is dropped.
        mDataResource.clear()
        cmsComponentGoodsBarDelegate.reset()
        mMultiAdapter.notifyDataSetChanged()

        mBind.vp2.isVisible = true
        mBind.tabContainer.isVisible = true

        buildTabs(eff.result, eff.layoutId)

        // Posted so the exposure scan runs after the RecyclerView has laid out the new data.
        mBind.rv.post {
            triggerGoodsSlider2ExposureScan(TriggerType.API_REFRESH)
        }

        // The scroll is delayed two seconds, after the first layout and exposure scan.
        mBind.rv.postDelayed({
            scrollToTop()
        }, 2000L)
    }

    /**
     * 页面包含HeaderBar和Tabs
     */
    private fun replayHeaderDataAndTabs(eff: MallIndexPageEffect.ReplayHeaderDataAndTabs) {
        mBind.vp2.isVisible = true
        mBind.tabContainer.isVisible = true
        mCurrentTopHeaderColor = ""
        setPageHeaderData(eff.headers)
        buildTabs(eff.tabs, eff.layoutId)

        mBind.rv.postDelayed({
            scrollToTop()
        }, 2000L)
    }

    /**
     * 设置首页HeaderBar数据
     */
    private fun setPageHeaderData(result: ArrayList<CmsComponentBean>) {
        // The header list is replaced wholesale on each render, never merged.
        mDataResource.clear()
        mDataResource.addAll(result)

        cmsComponentGoodsBarDelegate.reset()
        mMultiAdapter.notifyDataSetChanged()

        // 处理浮窗
        dealFloatWindowView(result)

        mBind.rv.post {
            triggerGoodsSlider2ExposureScan(TriggerType.API_REFRESH)
        }

        setTopHeaderDefaultColor()

        mBind.rv.postDelayed({
            scrollToTop()
        }, 2000L)
    }

    /**
     * 只有Header
     */
    private fun replayOnlyPageHeaderData(result: ArrayList<CmsComponentBean>) {
        mBind.vp2.isVisible = false
        mBind.tabContainer.isVisible = false
        // A header-only page has nothing more to load, so load-more is closed as well as refresh.
        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
        mBind.refreshLayout.finishRefresh()

        // The stored header color is cleared so setTopHeaderDefaultColor starts from the new
        // header list, not the previous one.
        mCurrentTopHeaderColor = ""

        mDataResource.clear()
        mDataResource.addAll(result)

        cmsComponentGoodsBarDelegate.reset()
        mMultiAdapter.notifyDataSetChanged()

        dealFloatWindowView(result)

        mBind.rv.post {
            triggerGoodsSlider2ExposureScan(TriggerType.API_REFRESH)
        }

        setTopHeaderDefaultColor()

        mBind.rv.postDelayed({
            scrollToTop()
        }, 2000L)
    }


}
