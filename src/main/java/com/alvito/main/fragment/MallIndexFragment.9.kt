package com.alvito.main.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.databinding.MainMallIndexFragmentBinding
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.model.cmsmall.CmsFloatWindowContentBean
import com.alvito.main.model.mall.SearchWordListBean
import com.alvito.main.viewmodel.MallIndexPageVM
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MallIndexFragment : TimerFragment<
    MallIndexPageState,
    MallIndexPageEffect,
    MallIndexPageEvent,
    MallIndexPageVM,
    MainMallIndexFragmentBinding>() {
    private val mDataResource = arrayListOf<CmsComponentBean>()

    private var cmsComponentBeanFloatWindow: CmsComponentBean? = null

    private var enterActivityTime = 0L
    private var isCurrentTabMain = false
    private var mContainerScrollState = 0

    private var firstScrollCount = 0
    private val firstScrollList = arrayListOf<Int>()
    private var secondScrollCount = 0
    private val secondScrollList = arrayListOf<Int>()
    private fun exposeThingsSecond() {

        try {
            // State 0 is the container at rest; scans during scrolling are dropped, and any
            // exception here, including a missing layout manager, is swallowed.
            if (mContainerScrollState != 0) return
            val layoutManager = mBind.rv.layoutManager!! as LinearLayoutManager
            //容器静止时，统计用户完全可见的楼层范围
            val start = layoutManager.findFirstCompletelyVisibleItemPosition()
            val end =
                layoutManager.findLastCompletelyVisibleItemPosition()
            // The first call reports unconditionally and seeds the list with [start, end]; later
            // calls compare against it.
            if (secondScrollCount == 0) {
                secondScrollCount++
                secondScrollList.clear()
                secondScrollList.add(start)
                secondScrollList.add(end)
                lifecycleScope.launchWhenCreated {
                    loadSecondScrollExposure(
                        start = start,
                        end = end,
                        fragment = this@MallIndexFragment
                    )
                }
            } else if (
                secondScrollList.size == 2
            ) {
                //如果不超过历史最大值和历史最小值，不需要上传触发曝光事件
                if (secondScrollList[0] <= start && secondScrollList[1] >= end) {
                    secondScrollList[0] = start
                    secondScrollList[1] = end

                    Log.e(
                        "MallIndexFragment、secondScrollList在历史滑动区间内",
                        "start=${start}、、、、、end=${end}"
                    )
                    return
                }

                secondScrollList[0] = start
                secondScrollList[1] = end

                lifecycleScope.launchWhenCreated {
                    loadSecondScrollExposure(
                        start = start,
                        end = end,
                        fragment = this@MallIndexFragment
                    )
                }

            }
        } catch (e: Exception) {
        }
    }


    private fun exposeThings() {
        try {


            // Same flow as exposeThingsSecond, but for the first-scroll list and loader.
            if (mContainerScrollState != 0) return
            val layoutManager = mBind.rv.layoutManager!! as LinearLayoutManager
            //容器静止时，统计用户完全可见的楼层范围
            val start = layoutManager.findFirstCompletelyVisibleItemPosition()
            val end =
                layoutManager.findLastCompletelyVisibleItemPosition()
            // Example: the first idle with items 1..3 fully visible reports 1..3 and stores [1,3].
            if (firstScrollCount == 0) {
                firstScrollCount++
                firstScrollList.clear()
                firstScrollList.add(start)
                firstScrollList.add(end)
                lifecycleScope.launchWhenCreated {
                    loadFirstScrollExposure(
                        start = start,
                        end = end,
                        fragment = this@MallIndexFragment
                    )
                }
            } else if (
                firstScrollList.size == 2
            ) {
                //如果不超过历史最大值和历史最小值，不需要上传触发曝光事件
                if (firstScrollList[0] <= start && firstScrollList[1] >= end) {
                    firstScrollList[0] = start
                    firstScrollList[1] = end

                    Log.e(
                        "MallIndexFragment、firstScrollList在历史滑动区间内",
                        "start=${start}、、、、、end=${end}"
                    )
                    return
                }

                temp = firstScrollList[0]
                firstScrollList[0] = start
                firstScrollList[1] = end

                lifecycleScope.launchWhenCreated {
                    loadFirstScrollExposure(
                        start = start,
                        end = end,
                        fragment = this@MallIndexFragment
                    )
                }

            }
        } catch (e: Exception) {
        }
    }

    var temp = 0

    /**
     * 上报 goodsslider2 楼层的曝光事件，仅在当前为主 tab 时生效。
     */
    fun uploadExposeEvent(index: Int, triggerType: TriggerType = TriggerType.SCROLL_IDLE) {
        // The explicit bounds check returns before the getOrNull, so a stale index from a shrunk
        // list is ignored.
        if (index < 0 || index >= mDataResource.size) return
        val componentBean = mDataResource.getOrNull(index) ?: return
        Log.e(
            "MallIndexFragment、uploadExposeEvent、componentCode",
            "componentCode=${componentBean.componentCode}"
        )
        // Only goodsslider2 floors report here; every other component code does nothing.
        when (componentBean.componentCode) {
            "goodsslider2" -> {
                lifecycleScope.launchWhenCreated {
                    // The tab check runs when the coroutine starts, not when uploadExposeEvent was
                    // called.
                    if (!isCurrentTabMain) return@launchWhenCreated
                    // A missing floor number becomes the literal key "null".
                    val id = componentBean.floorNum ?: "null"
                    // Entries are loaded on IO and applied on Main, so applyExposeEvents runs on
                    // the UI thread.
                    val entries = withContext(Dispatchers.IO) { loadExposeEntries(id) }
                    withContext(Dispatchers.Main) {
                        applyExposeEvents(entries, this@MallIndexFragment, triggerType)
                    }
                }
            }
        }
    }

    /**
     * 立即以及延迟 120ms 后各触发一次滚动空闲时的曝光重扫。
     */
    private fun scheduleMallIndexL1ExposureRescanFromIdle() {
        mBind.rv.post { getExposureDispatcher().onScrollIdle() }
        // The first rescan runs after the current layout pass; the second, 120 ms later, covers
        // layout that finishes after it.
        mBind.rv.postDelayed({ getExposureDispatcher().onScrollIdle() }, 120L)
    }

    private fun triggerGoodsSlider2ExposureScan(triggerType: TriggerType) {
        if (!isCurrentTabMain) return
        // A new trace id is started only for API and page refreshes; scroll triggers keep the
        // current one.
        if (triggerType == TriggerType.API_REFRESH || triggerType == TriggerType.PAGE_REFRESH) {
            getExposureDispatcher().beginTraceIdRefresh("mall_index_goods_slider2")
        }
        val lm = mBind.rv.layoutManager as? LinearLayoutManager ?: return
        // The visible positions can be -1 when nothing is laid out. Example: -1 and -1 become the
        // range 0..0.
        val firstVisible = lm.findFirstVisibleItemPosition().coerceAtLeast(0)
        val lastVisible = lm.findLastVisibleItemPosition().coerceAtLeast(firstVisible)
        if (firstVisible >= mDataResource.size) return
        // The upper end is clamped to the last data index. Example: visible 3..9 with 6 beans
        // scans 3..5.
        for (i in firstVisible..lastVisible.coerceAtMost(mDataResource.size - 1)) {
            val bean = mDataResource.getOrNull(i) ?: continue
            if (TextUtils.equals("goodsslider2", bean.componentCode)) {
                uploadExposeEvent(i, triggerType)
            }
        }
    }

    private fun enterActivityTime(enterTime: Long) {
        Tracking.pageResumeCms(
            CompanyConfig.getPageName(),
            CompanyConfig.getPageType(),
            TrackingNames.Modules.store,
            enterTime,
            MemberInfoManager.pageCode
        )
    }

    private fun updateElementClick(
        elementName: String,
        moduleName: String,
        isQualifyMode: Boolean = false
    ) {
        val map = JSONObject()
        map.put("df_pagename", CompanyConfig.getPageName())
        map.put("df_pageType", CompanyConfig.getPageType())
        map.put("df_modulename", moduleName)
        map.put("df_elementname", elementName)

        // Qualify mode additionally sends the user's current city name as df_content.
        if (isQualifyMode) {
            map.put(
                "df_content",
                UserManager.manager.user.currentCityName
            )
        }
        map.put("activityid", MemberInfoManager.pageCode)

        Tracking.elementClickCms(map)
    }

    /**
     * 悬浮窗可见且有内容时注册为 L2 曝光候选并触发一次检查，否则注销该候选。
     */
    private fun updateExposureEventCmsFloatWindow(componentCode: String) {
        // A hidden window, or content that is not a CmsFloatWindowContentBean, removes the
        // candidate so it cannot be reported.
        if (mBind.ivFloatWindow.visibility == View.GONE) {
            getExposureDispatcher().unregisterCandidate("mall_index_float_window")
            return
        }

        val data = cmsComponentBeanFloatWindow?.content as? CmsFloatWindowContentBean

        if (data == null) {
            getExposureDispatcher().unregisterCandidate("mall_index_float_window")
            return
        }

        // The payload lambda is evaluated only when the dispatcher builds it, using the data
        // captured here.
        getExposureDispatcher().registerCandidate(
            ExposureCandidate(
                "mall_index_float_window",
                mBind.ivFloatWindow,
                RuleLevel.L2_STRUCTURAL,
                { buildFloatWindowPayload(componentCode, data) }
            )
        )
        // An immediate check runs after registration, so a window that is already visible is
        // reported without waiting for a scroll.
        getExposureDispatcher().onTriggerOperation(TriggerType.API_REFRESH)
    }

    private fun updateElementClick(
        selectPosition: Int,
        tvTab: String,
        tvSub: String,
        flootNum: String
    ) {
        val map = JSONObject()
        map.put("df_pagename", CompanyConfig.getPageName())
        map.put("df_pageType", CompanyConfig.getPageType())
        map.put("df_modulename", TrackingNames.Modules.mallTabLabel)
        map.put("df_elementname", TrackingNames.Elements.clickTabLabel)
        map.put("df_contentTitle", tvTab)
        map.put("df_contentSubtitle", tvSub)
        map.put("df_HPbanenrNum", selectPosition)
        map.put("df_floorNum", flootNum)
        map.put("activityid", MemberInfoManager.pageCode)

        Tracking.elementClickCms(map)
    }

    private companion object


    class SearchBannerViewHolder(itemView: View, context: Context) :
        BaseViewHolder<SearchWordListBean?>(itemView) {
        private val tvSearchShadingWords: TextView =
            findView(R.id.tv_search_shading_words)
        private val context = context

        override fun bindData(data: SearchWordListBean?, position: Int, pageSize: Int) {
            data?.let { bean ->
                if (!bean.word.isNullOrEmpty()) {
                    tvSearchShadingWords.text = bean.word
                    tvSearchShadingWords.setOnClickListener {
                        TurnUtilsKt.turnWeb(
                            context,
                            if (bean.isDefaultWord == true) UrlConst.CMS_URL + "/ms/?union=" + UserManager.manager.user.shortDomain + "&city=" + UserManager.manager.user.currentCityId + "&return_url=app" else UrlConst.CMS_URL + "/ms/?union=" + UserManager.manager.user.shortDomain + "&city=" + UserManager.manager.user.currentCityId + "&shadedWords=" + bean.word + "&return_url=app",
                            ""
                        )
                    }
                }
            }
        }
    }
}
