package com.alvito.main.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.DetailDTO
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.user.UserUtils
import com.alvito.main.activity.MainActivity
import com.alvito.main.adapter.cms.MallMultiBudgetPlatformAdapter
import com.alvito.main.databinding.MainMallIndexFragmentBinding
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.viewmodel.MallIndexPageVM
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanKind

class MallIndexFragment :
    TimerFragment<MallIndexPageState, MallIndexPageEffect, MallIndexPageEvent, MallIndexPageVM, MainMallIndexFragmentBinding>() {

    private var isGetCity = false

    //页面是否是用户下拉到顶部
    private var isScrollByUser = false

    private var mCurrentScrollY = 0

    private var isEyeOpen = false
    private val mDataResource by lazy { arrayListOf<CmsComponentBean>() }

    //adapter
    private val mMultiAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    private var mCurrentTopHeaderColor: String? = null

    private var createSpansTime: Long = 0
    private var monitorSpan: Span? = null
    private var isAlreadyOnceUploadMonitorSpan = false


    private fun refreshCmsComponentPage(item: CmsComponentBean) {
        //移除相同
        val dataList = arrayListOf<CmsComponentBean>()
        mDataResource.forEach {
            // Drops every entry that shares item's layoutId. If none match, the list stays the
            // same but is still redrawn in full.
            if (it.layoutId != item.layoutId) {
                dataList.add(it)
            }
        }
        mDataResource.clear()
        mDataResource.addAll(dataList)
        mMultiAdapter.notifyDataSetChanged()
        //页面刷新后处理
        mBind.rv.post {
            triggerGoodsSlider2ExposureScan(TriggerType.PAGE_REFRESH)
        }
    }


    private fun showPartNoIpLoading() {
        mBind.loadingbg.visibility = View.VISIBLE
        mBind.content.setIntercept(true)
    }

    override fun hidePartNoIpLoading() {
        // INVISIBLE keeps the overlay's layout space. This undoes both changes made in
        // showPartNoIpLoading.
        mBind.loadingbg.visibility = View.INVISIBLE
        mBind.content.setIntercept(false)
    }

    private fun fetchAllData() {
        // When offline nothing is requested and the timer is not started.
        if (NetworkUtils.isConnected()) {
            //开启定时器
            startTimeSchedule()
            isScrollByUser = false
            scrollToTop()
            vm.process(MallIndexPageEvent.CmsAppConfig(requireContext()))
            //获取省市
            vm.process(MallIndexPageEvent.GetProvince)
            //待签署数量
            vm.process(MallIndexPageEvent.GetWaitSignCount)
            //获取购物车数量
            vm.process(MallIndexPageEvent.GetCartCount)
            //获取未读消息数
            vm.process(MallIndexPageEvent.FetchUnReadMessage)
            //预算单位信息
            vm.process(MallIndexPageEvent.GetCompanyInfoData)
            fetchPageData()
        }
    }


    /** 同步预算单位位列表 */
    private fun synchronizationDetailOTOList(hasFeaturesliderView: Boolean) {
        // Reset before the loop, so the mCurrentScrollY <= 0 branch below always runs here.
        mCurrentScrollY = 0
        if (MemberInfoManager.isMultiPlatform) {
            // isMultiPlatform is already true here. With a slider the result is false. Without one
            // it is true only when the theme color is null, empty or equal to "#2C7DFF".
            val showDefaultIcon = (MemberInfoManager.isMultiPlatform && !hasFeaturesliderView).let {
                if (!it) {
                    !hasFeaturesliderView
                } else {
                    //没轮播图
                    val currentThemeColor = CompanyConfig.themeColor
                    currentThemeColor.isNullOrEmpty() || TextUtils.equals(currentThemeColor, "#2C7DFF")
                }
            }
             MemberInfoManager.budgetCompanyInfo?.detailDTOList?.forEach {
                it.eyeIsOpen = isEyeOpen
                if (mCurrentScrollY <= 0) {
                    //隐藏多预算默认icon show为false
                    it.showDefaultIcon = showDefaultIcon
                } else {
                    //show为true
                    it.showDefaultIcon = true
                }
            }
            //设置多预算平台
            showMultiBudgetPlatformView()
            //传导到滚动后的样式设定
            setTopHeaderByColor(mCurrentTopHeaderColor)
        }
    }

    /** 同步预算单位位列表 用于底色同步预算单位位列表 */
    private fun synchronizationDetailOTOListForBarColor(currentScrollY: Int, ignoreMultiBudgetVisible: Boolean = false) {
        var barColor: String
        if (MemberInfoManager.isMultiPlatform) {
            // An empty barColor means no custom color applies: no header color, and the theme
            // color is empty or "#2C7DFF". That turns the default icon on while at the top.
            barColor = mCurrentTopHeaderColor ?: ""
            if (MemberInfoManager.isMultiPlatform && barColor.isEmpty()) {
                val currentThemeColor = CompanyConfig.themeColor
                barColor = if (!currentThemeColor.isNullOrEmpty() && !TextUtils.equals(currentThemeColor, "#2C7DFF")) {
                    currentThemeColor
                } else {
                    ""
                }
            }
            val detailDTOList = MemberInfoManager.budgetCompanyInfo?.detailDTOList
            val adapter = (mBind.topHeader.rvMultiBudgetPlatform.adapter as? MallMultiBudgetPlatformAdapter)
            detailDTOList?.forEachIndexed { index, detailDTO ->
                detailDTO.eyeIsOpen = isEyeOpen
                // With ignoreMultiBudgetVisible the passed scroll offset decides and the list's
                // visibility is left alone. Otherwise the stored mCurrentScrollY decides.
                if (ignoreMultiBudgetVisible) {
                    if (currentScrollY <= 0) {
                        //隐藏多预算默认icon show为false
                        detailDTO.showDefaultIcon = barColor.isEmpty()
                    } else {
                        //show为true
                        detailDTO.showDefaultIcon = true
                    }
                } else {
                    if (mCurrentScrollY <= 0) {
                        //隐藏多预算默认icon show为false
                        detailDTO.showDefaultIcon = barColor.isEmpty()
                    } else {
                        //show为true
                        detailDTO.showDefaultIcon = true
                    }
                }
                // If an adapter exists, rows are refreshed in place. Otherwise the whole list and
                // adapter are rebuilt below.
                adapter?.refreshItemUI(index)
            }
            if (adapter == null) {
                showMultiBudgetPlatformView(ignoreMultiBudgetVisible)
            }else{
                 detailDTOList?.let {
                    smoothToSelectedPositionView(it)
                }
            }
        }
    }

    /** 设置多预算平台 */
    private fun showMultiBudgetPlatformView(ignoreMultiBudgetVisible: Boolean = false) {
        if (MemberInfoManager.isMultiPlatform) {
            val detailDTOList = MemberInfoManager.budgetCompanyInfo?.detailDTOList
            if (detailDTOList.isNullOrEmpty()) {
                if (ignoreMultiBudgetVisible.not()) {
                    mBind.topHeader.rvMultiBudgetPlatform.visibility = View.GONE
                }
            } else {
                if (ignoreMultiBudgetVisible.not()) {
                    mBind.topHeader.rvMultiBudgetPlatform.visibility = View.VISIBLE
                }
                // Exactly two entries get a two-column grid. Any other count gets a horizontal
                // list.
                if (detailDTOList.size == 2) {
                    // 设置 LayoutManager 为垂直排列，每行 2 个。
                    // 默认spanCount = 1
                    mBind.topHeader.rvMultiBudgetPlatform.layoutManager = GridLayoutManager(requireContext(), 2)
                } else {
                    mBind.topHeader.rvMultiBudgetPlatform.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                }
                // The flag is true only when accountBalanceStatus is 1. A null budgetCompanyInfo
                // gives false.
                val adapter = MallMultiBudgetPlatformAdapter(MemberInfoManager.budgetCompanyInfo?.accountBalanceStatus == 1, detailDTOList,
                    object : MallMultiBudgetPlatformAdapter.OnItemClickCallback {
                        override fun onItemClick(selectItem: DetailDTO, selectPosition: Int, previousSelectedPosition: Int) {
                            val union = selectItem.unionCode
                            val pageCode = selectItem.pageCode
                            // A click is ignored unless both codes are non-empty.
                            if (!union.isNullOrEmpty() && !pageCode.isNullOrEmpty()) {
                                //保存用户选择的企业
                                val userUtils = UserUtils()
                                //注意：调用顺序
                                //1.切换预算单位
                                userUtils.updateUnionCode(union)
                                //2.切换当前预算单位企业Id
                                MemberInfoManager.savePageCode(pageCode)
                                //更新信息。selectDetailDTOList被更新，isSelected被改变
                                if(mBind.topHeader.rvMultiBudgetPlatform.adapter is MallMultiBudgetPlatformAdapter){
                                    val data = ((mBind.topHeader.rvMultiBudgetPlatform.adapter as MallMultiBudgetPlatformAdapter).data as java.util.ArrayList<DetailDTO>)
                                    // An empty adapter list triggers no company update and no
                                    // reload.
                                    if(data.isNotEmpty()){
                                        MemberInfoManager.updateBudgetCompanyInfo(data)
                                        vm.process(MallIndexPageEvent.GetCartCount)//购物车接口不用传
                                        vm.process(MallIndexPageEvent.GetCompanyInfoData)
                                        fetchPageData()//页面数据接口不用传
                                    }
                                }

                            }
                        }
                    })
                adapter.setNewInstance(detailDTOList)
                mBind.topHeader.rvMultiBudgetPlatform.adapter = adapter
                smoothToSelectedPositionView(detailDTOList)
            }
        }
    }

    private fun smoothToSelectedPositionView(detailDTOList: java.util.ArrayList<DetailDTO>) {
        //居中选定位置
        val firstIndexOf= detailDTOList.indexOfFirst { it.isSelected }
        val layoutManager = mBind.topHeader.rvMultiBudgetPlatform.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so the two-column grid also scrolls.
        // Nothing scrolls when no entry is selected.
        if(layoutManager is LinearLayoutManager && firstIndexOf != -1){
            // Runs 100 ms later with the layoutManager captured now, even if it has been replaced
            // by then.
            mBind.topHeader.rvMultiBudgetPlatform.postDelayed(
                Runnable {
                    layoutManager.smoothScrollToPosition(
                        mBind.topHeader.rvMultiBudgetPlatform,
                        RecyclerView.State(),
                        firstIndexOf
                    )
                },
                100
            )
        }
    }

    /** 用于更新页面数据的函数 */
    private fun fetchPageData() {
        showPartNoIpLoading()
        // The same timestamp is kept in createSpansTime so the end calls can measure from the
        // span's start.
        createSpansTime = System.currentTimeMillis()
        monitorSpan = createMonitorSpan(createSpansTime)
        vm.process(MallIndexPageEvent.FetchPageData(requireContext()))
    }


    /** 创建埋点 */
    private fun createMonitorSpan(startTime: Long): Span? {
        // Once a span has been ended, this returns null, so only the first page load after the
        // fragment is created is traced. Later refreshes run without a span, and the end calls
        // below do nothing.
        if (isAlreadyOnceUploadMonitorSpan) {
            return null
        }
        val tracer = GlobalOpenTelemetry.getTracer("bfd-app-native-page")
        return tracer.spanBuilder("pageLoad").setSpanKind(SpanKind.CLIENT).startSpan().apply {
            setAttribute("pageName", "CMS商城首页")
            setAttribute("createTime", startTime)
            setAttribute("environment", UrlConst.env)
            setAttribute("environment", UrlConst.env)
            setAttribute("union", "${UserManager.manager.user.shortDomain}")
            setAttribute("userId", "${UserManager.manager.user.userId}")
            setAttribute("userName", "${UserManager.manager.user.userName}")
        }
    }

    /** 网络请求数结束，但是渲染结束还要继续监控 */
    private fun endNetMonitorSpan(startTime: Long, monitorSpan: Span?) {
        if (isAlreadyOnceUploadMonitorSpan) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        val nodes = arrayListOf<Any>()
        val map = HashMap<String, String>(1).apply {
            if (CompanyConfig.isNewCmsRoute) {
                put("name", "/mall/bff/cms/v1/page/get")
            } else {
                put("name", "/mall/bff/cms/app")
            }
            // Elapsed time since the request began, e.g. start 1000 and now 1850 gives "850".
            put("time.difference", "${currentTimeMillis - startTime}")
            put("endTime", "${currentTimeMillis}")
        }
        nodes.add(map)
        // If serialization fails, the "nodes" attribute is skipped and the span goes on.
        val json = runCatching {
            Gson().toJson(nodes)
        }
        if (json.isSuccess) {
            monitorSpan?.setAttribute("nodes", json.getOrThrow())
        }
    }

    /** 渲染结束算一次完整的监控结束 */
    private fun endMonitorSpan(monitorSpan: Span?, startTime: Long, startRenderTime: Long) {
        if (isAlreadyOnceUploadMonitorSpan) {
            return
        }
        monitorSpan?.setAttribute("endTime", System.currentTimeMillis())
        // Each attribute reads the clock again, so the values can differ by a millisecond or so.
        monitorSpan?.setAttribute("time.difference", "${System.currentTimeMillis() - startTime}")
        monitorSpan?.setAttribute("time.difference.render", "${System.currentTimeMillis() - startRenderTime}")
        monitorSpan?.end()
        // Set only after end(). Nothing shown resets it, so every later createMonitorSpan returns
        // null.
        isAlreadyOnceUploadMonitorSpan = true
    }

    private fun isShowLocationPop() {
        // Shown only after the city has been fetched and while resumed. isPopShowed is set before
        // replying, so it shows once per MainActivity.
        if (isGetCity && isResume()) {
            if ((activity as MainActivity).isPopShowed.not()) {
                (activity as MainActivity).isPopShowed = true
                replyCurrentCity((activity as MainActivity).mainCityModel)
            }
        }
    }

    private fun showRedPoint(result: Int?) {
        // Null, zero or negative counts hide the dot.
        if (result != null && result > 0) {
            mBind.topHeader.ivRedPoint.visibility = View.VISIBLE
        } else {
            mBind.topHeader.ivRedPoint.visibility = View.GONE
        }
    }
}
