/*
 * Builds the home page as one scrolling list: a MultiTypeAdapter is fed floor models, each parsed
 * from one module of the server's home response and drawn by the delegate registered for its
 * class. onViewCreated sets up the views, registers the delegates and starts load, which runs a
 * set of view-model queries whose observers update the header, the cached account, the
 * pending-signature banner, the unread badge and task tips, while getHomeModel fetches the floors.
 * A good home response is cached in MMKV under "homeListCatch", and that cache is used when a
 * response has no dataList. LiveEventBus carries refresh, title, balance-click and unread-count
 * events between this page and others. The first completed home load is timed into one
 * OpenTelemetry span.
 */
package com.alvito.main.fragment

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.chaos.ChaosConfigProvider
import com.alvito.baifude.mod.home.adapter.EmptyDelegate
import com.alvito.baifude.mod.home.adapter.IncentiveTaskSimpleDelegate
import com.alvito.baifude.mod.home.adapter.PointsRankSimpleDelegate
import com.alvito.baifude.mod.home.adapter.SignIncentiveTaskDelegate
import com.alvito.baifude.mod.home.adapter.SignTaskSimpleDelegate
import com.alvito.baifude.mod.home.bean.SignResultBean
import com.alvito.baifude.mod.home.bean.PointsMotivationBean
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.common.popup.TaskMessageTipsPopup
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.adapter.home.HomeKingKongItemAdapter
import com.alvito.main.adapter.home.HomeBananerDele
import com.alvito.main.adapter.home.HomeEmployeeActiveDele
import com.alvito.main.adapter.home.HomeEmployeeCareDele
import com.alvito.main.adapter.home.HomeEmployeeProtectionDele
import com.alvito.main.adapter.home.HomeExcitationRankDelegate
import com.alvito.main.adapter.home.HomeHonorForDele
import com.alvito.main.adapter.home.HomeKingKongDele
import com.alvito.main.adapter.home.HomeNewsDele
import com.alvito.main.adapter.home.HomeNoticeDele
import com.alvito.main.adapter.home.HomePersonInfoDele
import com.alvito.main.adapter.home.HomePointsMotivationDele
import com.alvito.main.adapter.home.HomeRightsInterestsDele
import com.alvito.main.adapter.home.HomeTaxiDele
import com.alvito.main.adapter.home.HomeTodayMenuDele
import com.alvito.main.databinding.MainHomeFragmentBinding
import com.alvito.main.effect.HomePageEffect
import com.alvito.main.effect.HomePageEvent
import com.alvito.main.effect.HomePageState
import com.alvito.main.model.MyAccountInfoModel
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.model.TaskMessageTipsModel
import com.alvito.main.model.home.CareModel
import com.alvito.main.model.home.ChannelsModel
import com.alvito.main.model.home.EmployeeInspireModel
import com.alvito.main.model.home.HomeModels
import com.alvito.main.model.home.HonorForModel
import com.alvito.main.model.home.ImagesModel
import com.alvito.main.model.home.InteractionModel
import com.alvito.main.model.home.NewsModel
import com.alvito.main.model.home.NoticeListModel
import com.alvito.main.model.home.OrderNoticeListModel
import com.alvito.main.model.home.PersonInfoFloorModel
import com.alvito.main.model.home.PersonInfoModel
import com.alvito.main.model.home.PointsMotivationModel
import com.alvito.main.model.home.RetentionModel
import com.alvito.main.model.home.TodayMenuModel
import com.alvito.main.utils.GradientDrawableUtils
import com.alvito.main.view.GridItemDecoration
import com.alvito.main.viewmodel.HomeVM
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanKind
import com.lxj.xpopup.core.PositionPopupView

/**
 * Stays open so another page can extend it. The timer, loading and failure hooks it overrides
 * (showContent, showNoNetFailure, the slow-load schedule) come from TimerFragment.
 */
open class HomeFragment :
    TimerFragment<HomePageState, HomePageEffect, HomePageEvent, HomeVM, MainHomeFragmentBinding>() {
    /**
     * The single list behind mMultiAdapter: initData assigns this same instance to the adapter's
     * items, so showHome clears and refills it in place and then calls notifyDataSetChanged.
     */
    private val mDataResource = arrayListOf<Any>()
    private val mMultiAdapter = MultiTypeAdapter()
    /**
     * Becomes true once endMonitorSpan has ended a span. After that, later loads create no span
     * and the two end methods return at once, so only one page-load span is ever reported.
     */
    private var isAlreadyOnceUploadMonitorSpan = false
    /**
     * Filled in asynchronously by getIsNewVersion. Until the first answer arrives it stays false,
     * so balance clicks open the older pages.
     */
    private var isNewVersion = false
    /**
     * Makes onResume show the loading view only on its first visible resume, not on every return
     * to this page.
     */
    private var isShowedLoading = false
    /**
     * Running scroll offset used by the header colouring: it moves opposite to dy, so scrolling
     * down makes it negative and it is zero only when net scrolling is back at the start.
     */
    private var totalDy = 0

    /**
     * The hosting activity, for the older home providers that open pages and toasts from it.
     */
    val act: FragmentActivity
        get() = requireActivity()

    /**
     * Scoped to this fragment, so queries and their LiveData last as long as the fragment instance
     * does.
     */
    override val VM: HomeVM by viewModels()
    /**
     * This page reacts to no view effects.
     */
    override fun renderViewEffect(eff: HomePageEffect) = Unit

    /**
     * mBind is set here and used by every other method, so this has to run before onViewCreated.
     */
    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = MainHomeFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * The order matters: initView gives the RecyclerView its layout manager before initData
     * attaches the adapter and starts the first load, and initListener and initEvent need
     * viewLifecycleOwner, which exists only from this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
        initEvent()
        setTitle()
    }

    /**
     * Leaves the title untouched when there is no personal info or when isShowTitle is not true;
     * otherwise it shows companyName, or an empty text when that name is null or empty. The sticky
     * "ev_user_info" observer calls this again whenever user info changes.
     */
    private fun setTitle() {
        if (UserManager.manager.personalInfo == null) return
        if (UserManager.manager.personalInfo?.isShowTitle != true) return
        val title = UserManager.manager.personalInfo?.companyName
        if (title.isNullOrEmpty()) {
            mBind.tvTitle.text = ""
        } else {
            mBind.tvTitle.text = title
        }
    }

    /** UI **/
    private fun initView() {
        mBind.layoutNoNet.setOnClickListener {
            onRetryBtnClick()
        }
        mBind.rv.layoutManager = LinearLayoutManager(requireContext())
        // Adds a transparent dp_10 gap between floors, also after the last one, so floors look
        // like separate cards.
        val divideLin = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.dp_10)
            .setColorResource(R.color.base_transparent)
            .setShowLastLine(true)
            .build()
        mBind.rv.addItemDecoration(divideLin)
        // 显示列表顶部头部装饰背景
        showIndexTopBackgroundView()
    }

    /**
     * Chooses the header background from CompanyConfig.indexTopBackground: selectType "1" with a
     * colour gives a top-to-bottom gradient from that colour to fully transparent, selectType "2"
     * with an image loads it through Glide, and any other case, including a missing config, uses
     * the fixed default gradient.
     */
    private fun showIndexTopBackgroundView() {
        // 判断公司配置的是否有顶部背景配置
        val mGroupBackground = CompanyConfig.indexTopBackground
        if (mGroupBackground != null) {
            if (TextUtils.equals(
                    mGroupBackground.selectType,
                    "1"
                ) && mGroupBackground.backgroundColor != null
            ) {
                val bg = GradientDrawableUtils.generateGradientDrawable(
                    mGroupBackground.backgroundColor!!,
                    "#00000000",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
                mBind.easyIvHomePageTopBg.background = bg
            } else if (TextUtils.equals(
                    mGroupBackground.selectType,
                    "2"
                ) && mGroupBackground.backgroundImage != null
            ) {
                Glide.with(mBind.easyIvHomePageTopBg)
                    .load(mGroupBackground.backgroundImage)
                    .into(mBind.easyIvHomePageTopBg)
            } else {
                // 默认背景
                val bg = GradientDrawableUtils.generateGradientDrawable(
                    "#2C7DFF",
                    "#00000000",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
                mBind.easyIvHomePageTopBg.background = bg
            }
        } else {
            // 默认背景
            val bg = GradientDrawableUtils.generateGradientDrawable(
                "#2C7DFF",
                "#00000000",
                GradientDrawable.Orientation.TOP_BOTTOM
            )
            mBind.easyIvHomePageTopBg.background = bg
        }
        // The list starts at the top, so the header starts transparent with white icon and title
        // to sit over this background.
        updateToolBarUI(true)
    }

    /** 初始化数据 **/
    private fun initData() {
        // Each floor model class is bound to one delegate. A model class with no registration
        // would make the adapter fail when it is shown, so a new floor needs both a setter in
        // showHome and a line here.
        mMultiAdapter.register(PersonInfoFloorModel::class.java, HomePersonInfoDele())
        mMultiAdapter.register(ChannelsModel::class.java, HomeKingKongDele())
        mMultiAdapter.register(TodayMenuModel::class.java, HomeTodayMenuDele())
        mMultiAdapter.register(NoticeListModel::class.java, HomeNoticeDele(this))
        mMultiAdapter.register(ImagesModel::class.java, HomeBananerDele(this))
        mMultiAdapter.register(NewsModel::class.java, HomeNewsDele())
        mMultiAdapter.register(RetentionModel::class.java, HomeEmployeeProtectionDele(this))
        mMultiAdapter.register(CareModel::class.java, HomeEmployeeCareDele())
        mMultiAdapter.register(InteractionModel::class.java, HomeEmployeeActiveDele(this))
        mMultiAdapter.register(PersonInfoModel::class.java, HomeRightsInterestsDele())
        mMultiAdapter.register(EmployeeInspireModel::class.java, HomeExcitationRankDelegate())
        mMultiAdapter.register(PointsMotivationModel::class.java, HomePointsMotivationDele(this))
        mMultiAdapter.register(HonorForModel::class.java, HomeHonorForDele(this))
        mMultiAdapter.register(OrderNoticeListModel::class.java, HomeTaxiDele(this))
        // PointsMotivationBean is one class with four layouts. The linker picks the delegate from
        // the code field, which buildPointsRankData and buildTaskViewData set before adding the
        // bean, so a bean added with any other code maps to EmptyDelegate.
        mMultiAdapter.register(PointsMotivationBean::class)
            .to(
                PointsRankSimpleDelegate(),
                SignIncentiveTaskDelegate(),
                SignTaskSimpleDelegate(viewLifecycleOwner),
                IncentiveTaskSimpleDelegate(lifecycle)
            ).withKotlinClassLinker { _, data ->
                when (data.code) {
                    "simple-sign" -> SignTaskSimpleDelegate::class
                    "both-sign-incentive" -> SignIncentiveTaskDelegate::class
                    "simple-incentive" -> IncentiveTaskSimpleDelegate::class
                    "points-rank" -> PointsRankSimpleDelegate::class
                    else -> EmptyDelegate::class
                }
            }
        mMultiAdapter.items = mDataResource
        mBind.rv.adapter = mMultiAdapter
        // Each time the currency config is delivered and is not null, its asycUser method is
        // called.
        VM.getCurrencyConfig().observe(viewLifecycleOwner) {
            it?.asycUser()
        }
        getProvince()
        // First load, with the loading view shown.
        load(true)
    }

    /**
     * Dispatches the "ev_action_balance_clicked" event. "BALANCE" opens the funds account list
     * when isNewVersion is true and the balance page otherwise, and any other value opens the
     * welfare card index. Only the old-version welfare path sends a tracking click.
     */
    private fun onEventBalanceClick(it: String?) {
        if (isNewVersion) {
            if (it == "BALANCE") {
                StartPageUtils.startFundsAccountList(requireContext())
            } else {
                StartPageUtils.startWelfareCardIndexPage(
                    requireActivity(),
                    ChaosConfigProvider.groupUnionDomainExist()
                )
            }
        } else {
            if (it == "BALANCE") {
                StartPageUtils.startBalancePage(requireContext())
            } else {
                StartPageUtils.startWelfareCardIndexPage(
                    requireContext(),
                    ChaosConfigProvider.groupUnionDomainExist()
                )
                Tracking.elementClick(
                    TrackingNames.Pages.mine,
                    TrackingNames.Modules.mineWelfare,
                    "welfare_event"
                )
            }
        }
    }

    /**
     * Shows a TaskMessageTipsPopup for each non-null tips model that the query delivers.
     */
    private fun getTaskMessageTips() {
        VM.getTaskMessageTips().observe(viewLifecycleOwner) {
            if (it != null) {
                showTaskMessageTips(it)
            }
        }
    }

    private fun showTaskMessageTips(tip: TaskMessageTipsModel) {
        TaskMessageTipsPopup.Builder(requireContext())
            .setContent(tip.msg)
            .setCallback(object : TaskMessageTipsPopup.Callback {
                override fun confirm(popup: PositionPopupView) {
                    // A tip without a link only closes the popup on confirm; one with a link opens
                    // it as a web page.
                    if ((tip.link ?: "").isEmpty()) return
                    TurnUtilsKt.turnWeb(
                        requireContext(), tip.link,
                        "", LoadingDelegate.typePartLoading
                    )
                }
            })
            .show()
    }

    /**
     * Pull-to-refresh reloads without the full loading view, because the refresh header already
     * shows progress. It also posts "ev_home_and_mall_refresh" so other screens listening for it
     * refresh as well.
     */
    private fun initListener() {
        mBind.refreshLayout.setEnableLoadMore(false)
        mBind.refreshLayout.setOnRefreshListener {
            load(false)
            LiveEventBus.get("ev_home_and_mall_refresh", Boolean::class.java).post(true)
        }
        mBind.rlMessage.setOnClickListener {
            StartPageUtils.startMessagePage(requireActivity())
            Tracking.elementClick(
                TrackingNames.Pages.bfdHome,
                TrackingNames.Modules.home,
                "message_event"
            )
        }

        mBind.blWaitSign.setOnClickListener {
            StartPageUtils.startWelfareSig(requireContext())
            // The banner is hidden at once after the tap and shows again only when getWaitSignNum
            // next finds waitSignNum above zero.
            mBind.blWaitSign.visibility = View.GONE
        }
        LiveEventBus.get("ev_change_personal_info", Int::class.java)
            .observe(viewLifecycleOwner) {
                // A personal-info change reloads the account so the header data and the cached
                // copy follow it.
                getFudouNum()
            }
        mBind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Header colouring follows scrolling only for skin-theme companies; for others the
            // header keeps what showIndexTopBackgroundView set. Example: scrolling down 30 then up
            // 30 gives totalDy -30 and then 0, so the header turns white and then transparent
            // again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!CompanyConfig.isSkinThemeGroup) {
                    return
                }
                totalDy -= dy// 累计y值
                val flag: Boolean = totalDy == 0
                updateToolBarUI(flag)
            }
        })
    }

    /**
     * event bus监听
     */
    private fun initEvent() {
        // Sticky observers receive the last posted value as soon as they register, so the title
        // and red point reflect events posted before this fragment existed. Balance clicks are
        // observed without replay.
        LiveEventBus.get(
            "ev_user_info",
            Int::class.java
        ).observeSticky(viewLifecycleOwner) {
            setTitle()
        }
        LiveEventBus.get(
            "ev_action_balance_clicked",
            String::class.java
        ).observe(viewLifecycleOwner) {
            onEventBalanceClick(it)
        }
        LiveEventBus.get(
            "ev_message_red_point",
            Int::class.java
        ).observeSticky(viewLifecycleOwner) {
            showRedPoint(it)
        }
    }

    //初始化头部布局
    private fun updateToolBarUI(totalDygGreaterThanZero: Boolean = false) {
        if (totalDygGreaterThanZero) {
            mBind.llcTopContainer.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.base_transparent)
            )
            mBind.ivMessage.setImageResource(R.mipmap.main_head_msg_white)
            mBind.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_ffffff))
        } else {
            mBind.llcTopContainer.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.col_ffffff)
            )
            mBind.ivMessage.setImageResource(R.mipmap.main_head_msg)
            mBind.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_FF222222))
        }
    }


    /**
     * 检查待签数量
     */
    private fun getWaitSignNum() {
        // Shows the banner only when the model is not null and waitSignNum is positive. For
        // waitSignNum 3 the text is the left string, a space, "3", a space and the right unit
        // string; zero, a negative count or null hides it.
        VM.queryHomeAir().observe(viewLifecycleOwner) { it: QueryHomeAirModel? ->
            if (it != null && it.waitSignNum > 0) {
                val content = StringBuilder()
                    .append(resources.getString(R.string.left_you_have_append))
                    .append(" ")
                    .append(it.waitSignNum)
                    .append(" ")
                    .append(resources.getString(R.string.append_right_unit_welfare_to_sing))
                mBind.tvWaitSigCount.text = content.toString()
                mBind.blWaitSign.visibility = View.VISIBLE
            } else {
                mBind.blWaitSign.visibility = View.GONE
            }
        }
    }

    /**
     * Null answers keep the previous value, so a failed query does not switch the balance routing
     * back.
     */
    private fun getIsNewVersion() {
        VM.getIsNewVersion().observe(viewLifecycleOwner) {
            if (it != null) {
                isNewVersion = it
            }
        }
    }

    /**
     * 获取头像，福兜数量（缓存本地）
     */
    private fun getFudouNum() {
        // A good answer is saved under "homeUserHead" and its icon and unit are copied into the
        // shared user. A null answer falls back to the last saved copy, and nothing is shown if
        // that is missing too.
        VM.getMyAccount().observe(viewLifecycleOwner) {
            if (it != null) {
                MmkvHelper.getInstance().putObject("homeUserHead", it)
                showHomeHead(it)

                //保存头像和unit
                UserManager.manager.user.icon = it.icon
                UserManager.manager.user.unit = it.unit
            } else {
                //没有读到数据，显示缓存
                MmkvHelper.getInstance().getObject("homeUserHead", MyAccountInfoModel::class.java)
                    ?.let { data ->
                        showHomeHead(data)
                    }
            }
        }
    }

    /**
     * Does nothing for null; otherwise it calls toDfflUser on the model.
     */
    private fun showHomeHead(data: MyAccountInfoModel?) {
        data?.toDfflUser()
    }

    //Loading
    fun showLoading() {
        showPartNoIpLoading(true)
        mBind.layoutNoNet.visibility = View.GONE
        mBind.refreshLayout.visibility = View.VISIBLE
    }

    //net failure
    override fun showNoNetFailure() {
        super.showNoNetFailure()
        hidePartNoIpLoading()
        mBind.layoutNoNet.visibility = View.VISIBLE
        mBind.refreshLayout.visibility = View.GONE
    }

    //Timeout
    override fun showTimeOutFailure() {
        super.showTimeOutFailure()
    }

    //content
    override fun showContent() {
        super.showContent()
        hidePartNoIpLoading()
        mBind.layoutNoNet.visibility = View.GONE
        mBind.refreshLayout.visibility = View.VISIBLE
    }


    /**
     * Each call starts all six queries again and attaches new observers to what the view model
     * returns, which is why the pull-to-refresh, retry and resume paths all come through here.
     */
    private fun load(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        }
        getFudouNum()
        getWaitSignNum()
        getHomeModel()
        fetchUnReadMessage()
        getTaskMessageTips()
        getIsNewVersion()
    }

    /**
     * Each resume with a network connection reloads the page. On the first show this follows
     * initData's load(true), so the page starts two loads, and only the first resume shows the
     * loading view. With no connection it only shows a toast and leaves the current content.
     */
    override fun onResume() {
        super.onResume()
        if (NetworkUtils.isConnected()) {
            showContent()
            if (!isShowedLoading) {
                showLoading()
                isShowedLoading = true
            }
            updateStatusBarBgcolor()
            load(false)
        } else {
            ToastUtil.show(activity, resources.getText(R.string.main_text_no_net).toString())
        }
    }

    /**
     * Makes the bars transparent so the header background reaches under the status bar, and asks
     * for dark status bar and navigation icons.
     */
    private fun updateStatusBarBgcolor() {
        ImmersionBar.with(this)
            .barColor(R.color.base_transparent)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(false, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    /**
     * createTime marks the request, and startRenderTime marks when the answer arrived. The span
     * receives the network time first and then the total and render times. The slow-load schedule
     * runs from just before the request until the page has been rebuilt.
     */
    private fun getHomeModel() {
        val createTime = System.currentTimeMillis()
        val monitorSpan = createMonitorSpan(createTime)
        startTimeSlowSchedule()
        VM.getHomeModels().observe(viewLifecycleOwner) {
            endNetMonitorSpan(createTime, monitorSpan)
            val startRenderTime = System.currentTimeMillis()
            reHomePage(it)
            endMonitorSpan(monitorSpan, createTime, startRenderTime)
            stopSlowTimeSchedule()
        }
    }

    /**
     * 创建上传span
     */
    private fun createMonitorSpan(createTime: Long): Span? {
        // Returns null after the first reported load, so every span call below uses ?. and does
        // nothing for later loads.
        if (isAlreadyOnceUploadMonitorSpan) return null
        val span = GlobalOpenTelemetry
            .getTracer("bfd-app-native-page")
            .spanBuilder("pageLoad")
            .setSpanKind(SpanKind.CLIENT)
            .startSpan()
        span.setAttribute("pageName", "首页")
        span.setAttribute("createTime", createTime)
        span.setAttribute("environment", UrlConst.getEnv())
        span.setAttribute("environment", UrlConst.getEnv())
        span.setAttribute("union", UserManager.manager.user.shortDomain.orEmpty())
        span.setAttribute("userId", UserManager.manager.user.userId.toString())
        span.setAttribute("userName", UserManager.manager.user.userName.orEmpty())
        return span
    }

    /**
     * 网络节点追踪
     */
    private fun endNetMonitorSpan(createTime: Long, monitorSpan: Span?) {
        // Records the home-page request as one node: its path, the milliseconds since createTime
        // and the end time, stored as a JSON array. If serialisation throws, the attribute is
        // simply not set.
        if (isAlreadyOnceUploadMonitorSpan) return
        val currentTime = System.currentTimeMillis()
        val nodes = arrayListOf<Map<String, String>>()
        val timeMap = mapOf(
            "name" to "/cms/front/ecms/getHomePage",
            "time.difference" to (currentTime - createTime).toString(),
            "endTime" to currentTime.toString()
        )
        nodes.add(timeMap)
        kotlin.runCatching {
            Gson().toJson(nodes)
        }.onSuccess {
            monitorSpan?.setAttribute("nodes", it)
        }
    }

    /**
     * 结束
     */
    private fun endMonitorSpan(monitorSpan: Span?, createTime: Long, startRenderTime: Long) {
        // Example: a request made at 1000 ms that is answered at 1300 ms and rendered by 1350 ms
        // gives a node difference of 300, a time.difference of 350 and a time.difference.render of
        // 50.
        if (isAlreadyOnceUploadMonitorSpan) return
        monitorSpan?.setAttribute("endTime", System.currentTimeMillis())
        monitorSpan?.setAttribute(
            "time.difference",
            (System.currentTimeMillis() - createTime).toString()
        )
        monitorSpan?.setAttribute(
            "time.difference.render",
            (System.currentTimeMillis() - startRenderTime).toString()
        )
        monitorSpan?.end()
        isAlreadyOnceUploadMonitorSpan = true
    }


    /**
     * Stops the pull-to-refresh animation on both success and failure, then picks the data source.
     * A response with a non-null dataList is cached and shown; otherwise the cached copy is shown;
     * with neither, the no-network view appears.
     */
    private fun reHomePage(result: HomeModels?) {
        mBind.refreshLayout.finishRefresh()
        if (result != null && result.dataList != null) {
            //请求正确
            MmkvHelper.getInstance().putObject("homeListCatch", result)
            showContent()
            showHome(result)
        } else {
            //获取本地借口缓存数据
            val catchData =
                MmkvHelper.getInstance().getObject("homeListCatch", HomeModels::class.java)
            if (catchData == null || catchData.dataList == null) {
                //没有缓存
                showNoNetFailure()
            } else {
                //有缓存，显示缓存数据
                showHome(catchData)
            }
        }
    }

    /**
     * Rebuilds the list in the order the server sends the modules. Modules without staticData or
     * with an unknown moduleCode are skipped. staticData is turned back into JSON so each setter
     * can parse it into its own model type, and a floor that fails to parse or has nothing to show
     * is left out. Callers pass only models whose dataList is not null, so the let block and the
     * refresh always run.
     */
    private fun showHome(homeModels: HomeModels) {
        showContent()
        mDataResource.clear()
        homeModels.dataList?.let {
            for (i in 0 until it.size) {
                val data = it[i]
                if (data?.staticData == null) continue
                val json = Gson().toJson(data.staticData)
                when (data.moduleCode) {
                    "king-kong" -> {
                        setKingKong(json)
                    }
                    "canteen-menu" -> {
                        setTodayMenu(json)
                    }
                    "notice" -> {
                        setNotice(json)
                    }
                    "carousel" -> {
                        setBanner(json)
                    }
                    "news" -> {
                        setNews(json)
                    }
                    "employee-retention" -> {
                        setEmployeeProtect(json)
                    }
                    "employee-care" -> {
                        setEmployeeCare(json)
                    }
                    "employee-interaction" -> {
                        setEmployeeActive(json)
                    }
                    "personal-info" -> {
                        setPersonInfo(json)
                    }
                    "person-right" -> {
                        setRightInterest(json)
                    }
                    "order-notice" -> {
                        setOrderNotice(json)
                    }
                    "employee-inspire" -> {
                        setEmployeeInspire(json)
                    }
                    "points-motivation" -> {
                        setPointsMotivation(json)
                    }
                    "medal" -> {
                        setHonorFor(json)
                    }
                }
            }
            mMultiAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 顶部权益和利益
     */
    private fun setRightInterest(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, PersonInfoModel::class.java)
        }.onSuccess {
            mDataResource.add(it)
        }
    }

    /**
     * 员工关怀
     */
    private fun setEmployeeCare(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, CareModel::class.java)
        }.onSuccess {
            if (it.careList.isNullOrEmpty()) return
            mDataResource.add(it)
        }
    }

    /**
     * 员工活动
     */
    private fun setEmployeeActive(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, InteractionModel::class.java)
        }.onSuccess {
            if (it.activity?.activityList.isNullOrEmpty()
                && it.clubActivity?.activityList.isNullOrEmpty()
                && it.unionActivity?.activityList.isNullOrEmpty()
            ) {
                if (!it.thankCardBirth?.thankCardRankingListVO.isNullOrEmpty()
                    || it.thankCardBirth?.thankCardBirthFlag == 1.0
                    || it.thankCardBirth?.thankCardBirthFlag == 2.0
                    || it.thankCardBirth?.thankCardBirthFlag == 3.0
                ) {
                    mDataResource.add(it)
                }
            } else {
                mDataResource.add(it)
            }
        }
    }

    /**
     * 员工保障
     */
    private fun setEmployeeProtect(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, RetentionModel::class.java)
        }.onSuccess {
            if (it.staffSecurityList.isNullOrEmpty()) return
            mDataResource.add(it)
        }
    }

    /**
     * 新闻精华
     */
    private fun setNews(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, NewsModel::class.java)
        }.onSuccess {
            if (it.newsList.isNullOrEmpty()) return
            mDataResource.add(it)
        }
    }

    /**
     * BANANER
     */
    private fun setBanner(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, ImagesModel::class.java)
        }.onSuccess {
            if (it.images.isNullOrEmpty()) return
            mDataResource.add(it)
        }
    }

    /**
     * notice
     */
    private fun setNotice(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, NoticeListModel::class.java)
        }.onSuccess {
            if (it.noticeList.isNullOrEmpty()) return
            mDataResource.add(it)
        }
    }

    /**
     * king-kong
     */
    private fun setKingKong(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, ChannelsModel::class.java)
        }.onSuccess {
            if (it?.channels.isNullOrEmpty()) return
            mDataResource.add(it)
        }
    }

    /**
     * 今日菜单
     */
    private fun setTodayMenu(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, TodayMenuModel::class.java)
        }.onSuccess {
            if (it != null) {
                mDataResource.add(it)
            }
        }
    }

    /**
     * 顶部个人信息
     */
    private fun setPersonInfo(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, PersonInfoFloorModel::class.java)
        }.onSuccess {
            if (it != null) {
                mDataResource.add(it)
            }
        }
    }

    //未读的消息数量
    private fun fetchUnReadMessage() {
        VM.countUnReadNum().observe(viewLifecycleOwner) {
            LiveEventBus.get("ev_message_red_point", Int::class.java).post(it)
        }
    }

    /**
     * The badge shows only for a count above zero; null, zero and negative counts hide it.
     */
    private fun showRedPoint(result: Int?) {
        if (result != null && result > 0) {
            mBind.tvMessageRedPoint.visibility = View.VISIBLE
        } else {
            mBind.tvMessageRedPoint.visibility = View.GONE
        }
    }

    //No Net
    private fun onRetryBtnClick() {
        if (NetworkUtils.isConnected()) {
            showContent()
            showLoading()
            load(true)
        } else {
            ToastUtil.show(activity, resources.getText(R.string.main_text_no_net).toString())
        }
    }

    /**
     * 获取省份
     */
    private fun getProvince() {
        VM.getProvince(UserManager.manager.user.currentCityId).observe(viewLifecycleOwner) {
            if (it != null) {
                UserManager.manager.user.address = it
            }
        }
    }

    /**
     * Added whenever parsing succeeds, whatever its content.
     */
    private fun setEmployeeInspire(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, EmployeeInspireModel::class.java)
        }.onSuccess {
            mDataResource.add(it)
        }
    }

    /**
     * Unlike the other setters, a parse failure is logged before the floor is dropped.
     */
    private fun setPointsMotivation(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, PointsMotivationBean::class.java)
        }.onSuccess {
            buildPointsMotivationData(it)
        }.onFailure {
            Log.e("TAG--", it.message.toString())
        }
    }

    /**
     * isSelected picks between the ranking and the task layouts; any other value adds nothing.
     */
    private fun buildPointsMotivationData(result: PointsMotivationBean) {
        if (result.isSelected == "POINTS_RANK") {
            buildPointsRankData(result)
        } else if (result.isSelected == "TASK_CONTENT") {
            //拆解任务内容
            buildTaskViewData(result)
        }
    }

    /**
     * code is set on the bean itself because the PointsMotivationBean linker in initData reads it
     * to choose PointsRankSimpleDelegate.
     */
    private fun buildPointsRankData(result: PointsMotivationBean) {
        if (!result.list.isNullOrEmpty()) {
            result.code = "points-rank"
            mDataResource.add(result)
        }
    }

    /**
     * itemValues chooses the layout: both "1" and "2" give the combined layout, "1" alone needs a
     * non-empty list, and "2" alone needs a signList. Example: ["2"] with a signList whose
     * signInPreDayInfos has items gives "simple-sign"; if signInPreDayInfos is empty, nothing is
     * added.
     */
    private fun buildTaskViewData(result: PointsMotivationBean) {
        val types = result.itemValues
        if (types.isNullOrEmpty()) return
        if (types.contains("1") && types.contains("2")) {
            //签到和有激励
            result.code = "both-sign-incentive"
            mDataResource.add(result)
        } else if (types.contains("1")) {
            //无签到有激励
            if (!result.list.isNullOrEmpty()) {
                result.code = "simple-incentive"
                mDataResource.add(result)
            }
        } else if (types.contains("2") && result.signList != null) {
            // signList goes through JSON again and is parsed as SignResultBean, so the simple-sign
            // delegate receives that type in signList. A failed parse is logged and the floor
            // dropped.
            val json = Gson().toJson(result.signList)
            //无激励有签到
            Log.e("TAG---", json)
            kotlin.runCatching {
                val token = object : TypeToken<SignResultBean>() {}.type
                Gson().fromJson(json, token) as SignResultBean
            }.onSuccess {
                if (!it.signInPreDayInfos.isNullOrEmpty()) {
                    result.code = "simple-sign"
                    result.signList = it
                    mDataResource.add(result)
                }
            }.onFailure {
                Log.e("TAG---", it.message.toString())
            }
        }
    }

    /**
     * 荣誉榜
     */
    private fun setHonorFor(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, HonorForModel::class.java)
        }.onSuccess {
            if (it.medalList.isNullOrEmpty()) return
            mDataResource.add(it)
        }
    }

    /**
     * 出行订单
     */
    private fun setOrderNotice(str: String?) {
        if (str.isNullOrEmpty()) return
        kotlin.runCatching {
            Gson().fromJson(str, OrderNoticeListModel::class.java)
        }.onSuccess {
            if (it.orderList.isNullOrEmpty()) return
            mDataResource.add(it)
        }
    }

    /**
     * Lives in the companion so channel delegates and other pages can call it with only a Context,
     * without a HomeFragment instance.
     */
    companion object {
        /**
         * A tap on a king-kong channel: a channel without h5Link is not open yet and only shows a
         * toast; any other goes where the home channel grid sends it (style for the all-apps page).
         */
        fun kingKongItemClick(context: Context, code: String, title: String, h5Link: String, style: Int = 0) {
            if (TextUtils.isEmpty(h5Link)) {
                ToastUtil.show(context, context.resources.getString(R.string.text_stay_tuned))
                return
            }
            HomeKingKongItemAdapter.onItemClick(context, code, h5Link, style)
        }
    }

}
