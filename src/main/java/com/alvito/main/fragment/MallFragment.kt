/*
 * Runs the mall home screen: a list of module floors from a multi-type adapter, category tabs with
 * a pager of child fragments, badges for cart, messages and welfare awaiting signature, and
 * prompts about city and location. onViewCreated wires the views, registers the delegates,
 * subscribes to bus events and sends the first requests to the view model. Every reply comes back
 * as an effect in renderViewEffect, which hands it to one reply method. The city prompt runs only
 * once the head list has arrived, the city event has been received and the fragment has resumed.
 * One OpenTelemetry span times the first module load per instance: fetchMallModule starts it and
 * the ReplyHeadList effect ends it.
 */
package com.alvito.main.fragment

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.model.MainCityModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.AlvitoUser
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.bfd.ib.under.utils.MMKVHelper
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.common.TimeChannel
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.ElementName
import com.alvito.common.utils.tracking.ModuleName
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.popup.BaseCommonPopup
import com.alvito.main.R
import com.alvito.main.activity.MainActivity
import com.alvito.main.adapter.mall.MallBannerDelegate
import com.alvito.main.adapter.mall.MallCouponDelegate
import com.alvito.main.adapter.mall.MallEmptyDelegate
import com.alvito.main.adapter.mall.MallHotBehaveDelegate
import com.alvito.main.adapter.mall.MallKingKongDelegate
import com.alvito.main.adapter.mall.MallNoticeDelegate
import com.alvito.main.adapter.mall.MallPlaceholderFloorDelegate
import com.alvito.main.adapter.mall.MallSliceVpAdapter
import com.alvito.main.adapter.mall.MallTilesDelegate
import com.alvito.main.databinding.MainMallFragmentBinding
import com.alvito.main.effect.MallOldPageEffect
import com.alvito.main.effect.MallOldPageEvent
import com.alvito.main.effect.MallOldPageState
import com.alvito.main.fragment.mallchild.MallSliceFragment
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.model.mall.CompanyInfoModel
import com.alvito.main.model.mall.MallCategoryModel
import com.alvito.main.model.mall.MallModel
import com.alvito.main.view.MallCategorySingleTabView
import com.alvito.main.view.MallCategoryTabView
import com.alvito.bfd.mod.ucenter.adapter.UCenterTabVp2Delegate as MallTabVp2Delegate
import com.alvito.main.viewmodel.MallVM
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import com.permissionx.guolindev.PermissionX
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanBuilder
import io.opentelemetry.api.trace.SpanKind
import org.json.JSONObject
import kotlin.math.abs

/**
 * @desc 老商城
 */
class MallFragment : LoadingMviFragment<MallOldPageState, MallOldPageEffect, MallOldPageEvent, MallVM, MainMallFragmentBinding>() {

    private val mDataResource: ArrayList<MallModel> = ArrayList()
    /**
     * Rebuilt on every replyTabList call: cleared first, then one entry is added per category.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val mMultiAdapter: MultiTypeAdapter = MultiTypeAdapter()

    private var enterActivityTime: Long = 0
    /**
     * Start time of the current module fetch. fetchMallModule resets it, and both end-of-span
     * methods subtract it to get durations.
     */
    private var createSpansTime = System.currentTimeMillis()
    /**
     * Null once the span has been uploaded, because createMonitorSpan returns null after the
     * upload flag is set.
     */
    private var monitorSpan: Span? = null

    override val VM: MallVM by viewModels()

    /**
    是否展示过一次，展示过更新相关数据后就不再展示
     **/
    var isShowLocationInvoke = false

    /**
     * mBind is assigned here before onViewCreated runs, and every other method reads it, so
     * nothing may touch the binding before this call.
     */
    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = MainMallFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }


    /**
     * The order matters. initView needs mBind. initData attaches the adapter before load can
     * deliver items. initEvent registers sticky observers, which may fire at once. load then shows
     * the loading state and sends the requests.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initClick()
        initEvent()
        VM.process(MallOldPageEvent.FetchCmsAppConfig(requireContext()))
        VM.process(MallOldPageEvent.FetchUnReadMessage)
        load()
    }

    /**
     * The welfare count and the cart count are requested again on every resume, not only on first
     * load, so the badges stay current after other pages.
     */
    override fun onResume() {
        super.onResume()
        getWaitSignNum()
        VM.process(MallOldPageEvent.FetchShopCartCount)

        /**
         * 页面打点
         */
        enterActivityTime = System.currentTimeMillis() //埋点用的
        // The same timestamp goes to both tracking calls, so the visit record and the dwell-time
        // start agree.
        Tracking.visitedPagePoints(TrackingNames.Pages.storeHome.value, TrackingNames.Modules.store.value, enterActivityTime)
        //页面停留时长
        Tracking.pageResume(TrackingNames.Pages.storeHome, TrackingNames.Modules.store, enterActivityTime)
        isResume = true

        // Re-checks the city prompt now that isResume is true, in case the head list and the city
        // event arrived while the fragment was paused.
        isShowLocationPop()

        // The location-service dialog is tried at most once per fragment instance, on its first
        // resume.
        if (!isShowLocationInvoke) {
            isShowLocationInvoke = true
            showLocTipPop()
        }

        // After the head list has loaded, each resume re-evaluates the location banner, so it
        // picks up permission or service changes made in system settings.
        if (isReplyHeadList) {
            openLocationTips()
        }
    }

    // 需要在获取到城市信息后 / 获取到头部信息后 走同一个方法
    private fun isShowLocationPop() {
        // 需要结合 mainActivity 的 isPopShowed 来控制,只有 isPopShowed 初始值为false的情况才走
        var mainActivity: MainActivity?
        if(activity is MainActivity) { mainActivity = activity as? MainActivity } else { return }
        // All three flags must be true. Whichever event arrives last triggers the prompt. For
        // example, if the city event comes first, isGetCity is true but isReplyHeadList is false,
        // so nothing happens until ReplyHeadList sets its flag and calls this again.
        if (isReplyHeadList && isGetCity && isResume) {
            // The once-only flag lives on the activity, not on the fragment. It is set before
            // replyCurrentCity runs, so a recreated fragment does not prompt a second time.
            if(!mainActivity!!.isPopShowed) { // false才会走后面的，为了保证只走一次
                mainActivity.isPopShowed = true
                replyCurrentCity(mainActivity.mainCityModel)
            }
        }

    }

    /**
     * Set only by the ReplyHeadList effect. It gates isShowLocationPop and the banner re-check in
     * onResume.
     */
    var isReplyHeadList = false

    /**
     * Pairs with Tracking.pageResume in onResume to close the dwell-time interval.
     */
    override fun onPause() {
        super.onPause()
        Tracking.pagePause(TrackingNames.Pages.storeHome, TrackingNames.Modules.store)
    }

    /**
     * A city id of zero or less counts as no city. The default is written into the in-memory user
     * object, so later reads of currentCityId see it too.
     */
    private fun initView() {
        val user = UserManager.getManager().user
        if (user.currentCityId > 0) {
            mBind.topHeader.tvLocation.text = user.currentCityName
        } else {
            //默认城市上海
            setDefaultCity(user)
            mBind.topHeader.tvLocation.text = user.currentCityName
        }

        // A vertical list. The decoration adds 10dp horizontal spacing, no vertical spacing and a
        // transparent divider, and spaces the last item as well.
        mBind.rv.layoutManager = LinearLayoutManager(requireContext())
        mBind.rv.addItemDecoration(
            GridItemDecoration
                .Builder(requireContext())
                .setHorizontalSpan(R.dimen.dp_10)
                .setVerticalSpan(R.dimen.dp_0)
                .setColorResource(R.color.col_00000000)
                .setShowLastLine(true)
                .build()
        )

        // Keeps up to five pages on each side of the current tab alive, so switching between
        // nearby categories does not recreate their fragments.
        mBind.vp2.setOffscreenPageLimit(5)
        val viewPager2 = mBind.vp2
        setupTabVp(viewPager2, mBind.tabLayout)
    }

    /**
     * 默认城市: 上海
     */
    private fun setDefaultCity(user: AlvitoUser) {
        // Writes id 145 together with a name chosen by LanguageUtil.isEN. Only the user object is
        // changed; nothing is stored.
        user.currentCityId = 145
        user.currentCityName = if (LanguageUtil.isEN()) "ShangHai" else "上海"
    }

    /**
     * 设置公司名称
     */
    private fun setTitle() {
        // The title changes only when isShowTitle is exactly true. Otherwise the current text is
        // left as it is. A null or empty company name blanks the title.
        if (UserManager.getManager().personalInfo?.isShowTitle == true) {
            val userInfo = UserManager.getManager().personalInfo?.companyName
            if (TextUtils.isEmpty(userInfo)) {
                mBind.topHeader.tvTitle.text = ""
            } else {
                mBind.topHeader.tvTitle.text = userInfo
            }
        }
    }

    private fun initData() {
        // Every item is a MallModel. The linker picks one of eight delegates from moduleCode, with
        // the strings matched as they stand. Any other code, including null, falls through to
        // MallEmptyDelegate, so every item always has a delegate.
        mMultiAdapter
            .register(MallModel::class)
            .to(
                MallBannerDelegate(this),
                MallKingKongDelegate(this),
                MallNoticeDelegate(),
                MallHotBehaveDelegate(),
                MallTilesDelegate(this),
                MallPlaceholderFloorDelegate(),
                MallCouponDelegate(),
                MallEmptyDelegate()
            )
            .withKotlinClassLinker { _, data ->
                when (data.moduleCode) {
                    "slider" -> MallBannerDelegate::class
                    "grid" -> MallKingKongDelegate::class
                    "hotActivity" -> MallHotBehaveDelegate::class
                    "notice" -> MallNoticeDelegate::class
                    "procelain" -> MallTilesDelegate::class
                    "floor" -> MallPlaceholderFloorDelegate::class
                    "coupon" -> MallCouponDelegate::class
                    else -> MallEmptyDelegate::class
                }
            }
        mMultiAdapter.items = mDataResource


        mBind.rv.adapter = mMultiAdapter
    }

    /**
     * Pull-to-refresh passes false, so only the refresh header shows instead of the full loading
     * view. The HideLoading effect closes both.
     */
    private fun load(isShowLoading: Boolean = true) {
        if (isShowLoading) {
            showLoading(true)
        }
        VM.process(MallOldPageEvent.FetchProvince)
        // Goes through fetchMallModule rather than sending the event directly, so the timing span
        // starts right before the request.
        fetchMallModule()
        getWaitSignNum()
        VM.process(MallOldPageEvent.FetchShopCartCount)
        // 请求购物车信息
        VM.process(MallOldPageEvent.GetCompanyInfoData)
    }

    private fun fetchMallModule() {
        // The start time is reset before each request so the span measures this fetch. Once the
        // span has been uploaded, createMonitorSpan returns null and later fetches are not timed.
        createSpansTime = System.currentTimeMillis()
        monitorSpan = createMonitorSpan(createSpansTime)
        VM.process(MallOldPageEvent.FetchMallModule)
    }

    /**
     * Returns null after the first upload. Otherwise it starts a client-kind span on the global
     * tracer and tags it with page name, environment, union domain, user id and user name, plus
     * the caller's start time as createTime.
     */
    private fun createMonitorSpan(startTime: Long): Span? {
        if (isAlreadyOnceUploadMonitorSpan) return null
        var spanBuilder: SpanBuilder = GlobalOpenTelemetry.getTracer("bfd-app-native-page")
            .spanBuilder("pageLoad")
            .setSpanKind(SpanKind.CLIENT)

        val span = spanBuilder.startSpan()
        span.setAttribute("pageName", "老商城首页")
        span.setAttribute("createTime", startTime)
        span.setAttribute("environment", UrlConst.getEnv())
        span.setAttribute("environment", UrlConst.getEnv())
        span.setAttribute("union", UserManager.getManager().user.shortDomain.orEmpty())
        span.setAttribute("userId", UserManager.getManager().user.userId.toString())
        span.setAttribute("userName", UserManager.getManager().user.userName.orEmpty())
        return span
    }

    /**
     * Records network time only: one node with the request path, the elapsed milliseconds and the
     * end time, serialized by Gson. For example, a start of 1000 and an end of 1350 give
     * "time.difference" = "350". If serialization fails the attribute is not set, and nothing is
     * thrown.
     */
    private fun endNetMonitorSpan(startTime: Long, monitorSpan: Span?) {
        if (isAlreadyOnceUploadMonitorSpan) return
        val endTime = System.currentTimeMillis()
        val nodeList = arrayListOf<HashMap<String, String>>()
        val node: HashMap<String, String> = HashMap(1)
        node["name"] = "/cms/front/shop/app/v1/module"
        node["time.difference"] = (endTime - startTime).toString()
        node["endTime"] = endTime.toString()
        nodeList.add(node)
        val jsonStr = runCatching {
            Gson().toJson(nodeList)
        }
        if (jsonStr.isSuccess) {
            val nodesJson = jsonStr.getOrThrow()
            monitorSpan?.setAttribute("nodes", nodesJson)
        }
    }

    /**
     * With a fetch start of 1000, a render start of 1350 and a current time of 1400, this records
     * total 400 and render 50. It then ends the span and sets the flag, so no later load creates
     * or ends a span.
     */
    private fun endMonitorSpan(monitorSpan: Span?, startTime: Long, startRenderTime: Long) {
        if (isAlreadyOnceUploadMonitorSpan) return
        monitorSpan?.setAttribute("endTime", System.currentTimeMillis())
        monitorSpan?.setAttribute("time.difference", (System.currentTimeMillis() - startTime).toString())
        monitorSpan?.setAttribute("time.difference.render", (System.currentTimeMillis() - startRenderTime).toString())
        monitorSpan?.end()
        isAlreadyOnceUploadMonitorSpan = true
    }

    private var isAlreadyOnceUploadMonitorSpan = false

    /**
     * 获取待签福利
     */
    private fun getWaitSignNum() {
        // Skipped when the page config map contains the HOME tab code. A null map, or one without
        // that key, sends the request.
        var map = CompanyConfig.pageConfigMap
        if (map != null && map.containsKey(BottomTabCode.HOME.tabCode)) {
            return
        }
        VM.process(MallOldPageEvent.FetchHomeAir)
    }

    /**
     * Each effect from the view model is handed to exactly one handler here. This is the only
     * place results reach the views.
     */
    override fun renderViewEffect(eff: MallOldPageEffect) {
        when(eff) {
            is MallOldPageEffect.ReplyUnReadMessage -> { replyUnReadMessage(eff.result) }
            is MallOldPageEffect.ReplyShopCartCount -> { replyShopCartCount(eff.result) }
            is MallOldPageEffect.ReplySwitchCity -> { replySwitchCity(eff.result)}
            is MallOldPageEffect.ReplyHomeAir -> { replyHomeAir(eff.result) }
            is MallOldPageEffect.ReplyHeadList -> {
                endNetMonitorSpan(createSpansTime, monitorSpan)
                //打开位置tips
                isReplyHeadList = true
                // The flag must be set before this call, because isShowLocationPop needs it to be
                // true.
                isShowLocationPop()
                // Marks when rendering starts, so endMonitorSpan can report render time apart from
                // network time.
                val startRenderTime = System.currentTimeMillis()
                //界面渲染耗时
                replyHeadList(eff.result)

                endMonitorSpan(monitorSpan, createSpansTime, startRenderTime)
                // 是否开启定位服务
                openLocationTips()
            }
            is MallOldPageEffect.ReplyCurrentCity -> { replyCurrentCity(eff.result) }
            is MallOldPageEffect.ReplyTabList -> { replyTabList(eff.result) }
            is MallOldPageEffect.HideLoading -> { mBind.refreshLayout.finishRefresh()
                showContent() }
            is MallOldPageEffect.ShowFailedLayout -> { showFailure() }
            is MallOldPageEffect.ReplyShopCarUrl -> { replyShopCarUrl(eff.result) }
            is MallOldPageEffect.ReplySearchUrl -> { replySearchUrl(eff.result) }
            is MallOldPageEffect.ReplayCompanyInfoData -> {
                var result = eff.result
                showMallCartView(result)
            }
        }
    }

    /**
     * 切换当前页面各模块显示状态
     */
    private fun showMallCartView(result: CompanyInfoModel?) {
        // 是否展示
        if (result?.mallConfig?.shoppingCartConfig?.shoppingCartSwitch == true) {
            // The cart is shown only when the switch is exactly true. A null anywhere along the
            // chain hides it. The O2O flag that is posted defaults to true when the union config
            // or its field is null.
            mBind.rlMallCart.visibility = View.VISIBLE
        } else {
            mBind.rlMallCart.visibility = View.GONE
        }

        // 是否展示o2o
        LiveEventBus.get(FatEventKeys.EVENT_ACTION_APP_SUPPORT_O2O_SCAN, Boolean::class.java).post(result?.unionConfig?.supportO2oScan ?: true)
    }

    private fun replyTabList(result: ArrayList<MallCategoryModel>?) {
        // Cleared first so repeated replies do not pile up fragments. A null or empty list shows
        // the logo and hides both the tabs and the pager.
        fragmentList.clear()
        if (result == null || result.isEmpty()) {
            mBind.logo.visibility = View.VISIBLE
            mBind.tabLayout.visibility = View.GONE
            mBind.vp2.visibility = View.GONE
        } else {
            mBind.logo.visibility = View.GONE
            mBind.tabLayout.visibility = View.VISIBLE
            mBind.vp2.visibility = View.VISIBLE

            // Tabs get equal width only for two or three categories. With one category, or four or
            // more, widths follow the tab content.
            mBind.tabLayout.setItemIsEquWidth(result.size in 2..3)
            mBind.tabLayout.visibility = View.VISIBLE
            // Old tab views are removed before new ones are added, so the tab count and positions
            // match the new list for changeTabView.
            mBind.tabLayout.removeAllViews()

            // A single category uses the single-tab view and every other count uses the normal tab
            // view. changeTabView handles both types.
            if (result.size == 1) {
                val mallCategoryModel = result[0]
                val tabTemp = MallCategorySingleTabView(requireContext())
                tabTemp.setTabText(mallCategoryModel.categoryName)
                tabTemp.setSubTabText(mallCategoryModel.categorySubName)
                mBind.tabLayout.addView(tabTemp)
                // The category id "empty" gets a placeholder fragment instead of a slice fragment.
                if (TextUtils.equals(mallCategoryModel.categoryId, "empty")) {
                    fragmentList.add(MallSliceEmptyFragment())
                } else {
                    fragmentList.add(
                        MallSliceFragment.newInstance(
                            mallCategoryModel.categoryId,
                            mallCategoryModel.viewType,
                            mallCategoryModel.channelType,
                            mallCategoryModel.sortField,
                            mallCategoryModel.recommendType,
                            mallCategoryModel.generalTemplate,
                            mallCategoryModel.categoryName
                        )
                    )
                }
            } else {
                // The tabs are added in list order, so tab index i matches result[i] and the pager
                // position i.
                result.forEach { model ->
                    val tab = MallCategoryTabView(requireContext())
                    tab.setTabText(model.categoryName)
                    tab.setSubTabText(model.categorySubName)
                    mBind.tabLayout.addView(tab)
                    if (TextUtils.equals(model.categoryId, "empty")) {
                        fragmentList.add(MallSliceEmptyFragment())
                    } else {
                        fragmentList.add(
                            MallSliceFragment.newInstance(
                                model.categoryId,
                                model.viewType,
                                model.channelType,
                                model.sortField,
                                model.recommendType,
                                model.generalTemplate,
                                model.categoryName
                            )
                        )
                    }
                }
            }
            // The pager adapter is built from the category list, after all the tab views exist.
            mBind.vp2.adapter = MallSliceVpAdapter(this, result)
        }
    }

    /**
     * Replaces the whole content and redraws the whole list; no per-item diff is done.
     */
    private fun replyHeadList(result: ArrayList<MallModel>) {
        mDataResource.clear()
        mDataResource.addAll(result)
        mMultiAdapter.notifyDataSetChanged()
    }


    /**
     * With waitSignNum 3, the text is the prefix string, then "3", then the suffix string from
     * resources. Zero, a negative value or a null result hides the banner.
     */
    private fun replyHomeAir(result: QueryHomeAirModel?) {
        if (result != null && result.waitSignNum > 0) {
            mBind.tvWaitSigCount.text = "${resources.getString(R.string.left_you_have_append)}${result.waitSignNum}${resources.getString(R.string.append_right_unit_welfare_to_sing)}"
            mBind.rlWaitSign.visibility = View.VISIBLE
        } else {
            mBind.rlWaitSign.visibility = View.GONE
        }
    }

    /**
     * Shows the new city name, then runs a full reload with the loading view.
     */
    private fun replySwitchCity(result: String?) {
        mBind.topHeader.tvLocation.text = result
        load()
    }

    private fun replyUnReadMessage(result: Int?) {
        if (result != null && result > 0) {
            //设置 全局 角标
            showUnReadMessage(result)
            LiveEventBus.get("ev_message_red_point", Int::class.java).post(result)
        }
    }


    /**
     * Unlike replyUnReadMessage, this hides the dot when the count is null or zero or less.
     */
    private fun showUnReadMessage(result: Int?) {
        if (result != null && result > 0) {
            mBind.topHeader.ivRedPoint.visibility = View.VISIBLE
        } else {
            mBind.topHeader.ivRedPoint.visibility = View.GONE
        }
    }



    /**
     * Set by the sticky "event_action_get_city" observer. It is one of the three conditions
     * checked in isShowLocationPop.
     */
    var isGetCity = false
    var isResume = false

    /**
     * 获取当前账号切换的城市
     */
    private fun replyCurrentCity(result: MainCityModel?) {
        // Does nothing without a user token. A null result shows a failure toast. A positionMode
        // other than the two handled strings does nothing.
        if (UserManager.getManager().user.token.isNullOrEmpty()) return

        if (result == null) {
            ToastUtil.show(
                requireContext(),
                resources.getString(R.string.get_positioned_failed_toast)
            )
            return
        }

        if (result.positionMode == "unionSelectedCityMode") { //  手动关联城市模式
            unionSelectedCityMode(result)
        } else if (result.positionMode == "txLatLngPositionMode") { // 腾讯地图定位模式
            txLatLngPositionMode(result)
        }
    }

    /**
     * Needs a cached location city under "key_location_city". The prompt appears only if the
     * cached id differs from both the result's current and location ids, and the location id
     * differs from the user's city. For example, cached 10, current 20, location 30 and user 40
     * give a prompt, but a user city of 30 gives none.
     */
    private fun txLatLngPositionMode(result: MainCityModel) {
        val mLocationCity = MmkvHelper.getInstance().getObject("key_location_city", MainCityModel::class.java)
        if (mLocationCity == null) {
            return
        }

        // These three checks keep the prompt away when the user is already on, or has already
        // cached, the located city.
        if (mLocationCity.currentCityId != result.currentCityId
            && mLocationCity.currentCityId != result.locationCityId
            && result.locationCityId != UserManager.getManager().user.currentCityId
        ) {
            // 推荐切换到当前所在位置的城市
            showLocationPop(result)
        }
    }

    /**
     * Needs a cached city and a non-zero current id. It acts only when the cached city equals the
     * result's current city, that city differs from the located one, and a current name is
     * present.
     */
    private fun unionSelectedCityMode(result: MainCityModel) {
        val mLocationCity = MmkvHelper.getInstance().getObject("key_location_city", MainCityModel::class.java)
        if (mLocationCity == null ) {
            return
        }

        if (result.currentCityId == 0L) { return }

        // 当切换到关联城市 并且 关联城市 != 定位城市，弹框提示当前城市与定位城市不一致
        if (mLocationCity.currentCityId == result.currentCityId && mLocationCity.currentCityId != result.locationCityId
            && !TextUtils.isEmpty(result.currentCityName)
        ) {
            // The label is updated even when no prompt follows.
            setLocationShowText(result.currentCityName)

            // The prompt needs a known location id, meaning non-zero, that differs from the
            // current city.
            if (result.locationCityId != 0L && result.currentCityId != result.locationCityId) {
                result.toDfflUser(false)
                showLocationPop(model = result, isUnionSelectedCityMode = true)
            }
        }
    }

    /**
     * An empty or null name leaves the label unchanged instead of blanking it.
     */
    private fun setLocationShowText(currentCityName: String?) {
        if (!TextUtils.isEmpty(currentCityName)) {
            mBind.topHeader.tvLocation.text = currentCityName
        }
    }

    /**
     * Returns if the fragment is detached. The very first entry only records the flag. From then
     * on, the dialog appears whenever the location service is off.
     */
    private fun showLocTipPop() {
        if (!isAdded) return
        // The flag is written with putObject and read back with getBoolean under the same key.
        if (!MmkvHelper.getInstance().getBoolean("key_mmkv_key_first_entry")) {
            MmkvHelper.getInstance().putObject("key_mmkv_key_first_entry", true)
        } else {
            val activity = activity ?: return
            if (!LocationUtils.locationServiceEnable(activity)) {
                BaseCommonPopup.Builder(activity)
                    .setTouchOutside(false)
                    .setTitle("优品汇需要使用您的位置")
                    .setContent("手机定位服务未开启，定位功能无法正常使用，请开启")
                    .setConfirm("去设置")
                    .setCancel("取消")
                    .setCallback(object : BaseCommonPopup.Callback {
                        override fun cancel(popup: CenterPopupView) {
                            Log.i("popup", "cancel")
                        }

                        // The fragment may have been detached while the dialog was open, so the
                        // activity is read again and the settings page opens only if it is still
                        // there.
                        override fun confirm(popup: CenterPopupView) {
                            val act = this@MallFragment.activity
                            if (act != null) {
                                LocationUtils.openLocationServiceSetting(act)
                            }
                        }
                    })
                    .show()
            }
        }
    }

    private fun initClick() {

        // The vertical scroll offset drives both the search-bar layout and the back-to-top button.
        // The scroll state is passed to scrollToTopListen as its second argument.
        mBind.consecutiveLayout.setOnVerticalScrollChangeListener { v: View, scrollY: Int, oldScrollY: Int, scrollState: Int ->
            searchBarListener(scrollY)
            scrollToTopListen(scrollY, scrollState)
        }

        // 下拉刷新
        mBind.refreshLayout.setOnRefreshListener {
            // Reloads without the loading view. When companyVersion is 2, the home page is also
            // told to refresh through the bus.
            load(false)
            //刷新首页
            if (CompanyConfig.companyVersion == 2) {
                //通知主页刷新
                LiveEventBus.get("ev_home_and_mall_refresh", Boolean::class.java).post(true)
            }
        }

        // 点击消息
        mBind.topHeader.rlMessageContainer.setOnClickListener {
            // Opens the message page and records the click under the mall's top-function module.
            StartPageUtils.startMessagePage(requireActivity())
            updateElementClick(
                TrackingNames.Elements.messageCenter,
                TrackingNames.Modules.mallTopFunction
            )
        }

        // The customer-service URL is built from the user's short domain and opened in a web page
        // with partial loading.
        mBind.topHeader.llCustomer.setOnClickListener {
            // 点击联系客服
            val webViewUrl = UrlConfig.HalfStatic.getCustomerUrl(UserManager.getManager().user.shortDomain)

            TurnUtilsKt.turnWeb(requireContext(), webViewUrl, "",LoadingDelegate.typePartLoading, false)


        }

        mBind.rlWaitSign.setOnClickListener {
            // 点击去福利待签收弹窗
            StartPageUtils.startWelfareSig(requireContext())

            // The banner is hidden at once on click. The next onResume may show it again through
            // getWaitSignNum and replyHomeAir.
            mBind.rlWaitSign.visibility = View.GONE
        }

        // 点击切换城市
        mBind.topHeader.llCityContainer.setOnClickListener {
            // Passes true to updateElementClick, so the tracked click includes the current city
            // name as content.
            StartPageUtils.startCityPickerPage(requireActivity())
            updateElementClick(
                TrackingNames.Elements.location,
                TrackingNames.Modules.mallTopFunction,
                true
            )
        }


        //返回顶部
        mBind.ivBackToTop.setOnClickListener {
            // Scrolls the consecutive layout back to nestHeader, which counts as the top of the
            // page.
            mBind.consecutiveLayout.scrollToChild(mBind.nestHeader)
        }
    }

    private fun initEvent() {
        // A sticky observer receives the last value posted as soon as it registers, so the title
        // can update immediately.
        LiveEventBus.get("ev_user_info", Int::class.java).observeSticky(this) {
            setTitle()
        }
        // Also called directly, so the title is set even if the event has never been posted.
        setTitle()

        // A non-sticky observer: only switches that happen after registration update the label and
        // run a full reload.
        LiveEventBus.get("ev_action_city_switch_reload", SwitchCityEvent::class.java)
            .observe(this) { event ->
                mBind.topHeader.tvLocation.text = event.cityName
                load()
            }

        // Receives the red-point count posted by replyUnReadMessage and by any other sender of the
        // same key.
        LiveEventBus.get("ev_message_red_point", Int::class.java).observeSticky(this) {
            showUnReadMessage(it)
        }

        // Because the observer is sticky, an event posted before this fragment existed still sets
        // isGetCity.
        LiveEventBus.get("event_action_get_city", Int::class.java).observeSticky(this) {
            isGetCity = true
            isShowLocationPop()
        }
    }

    /**
     * Full height of the header background in pixels. searchBarListener shrinks it as the page
     * scrolls.
     */
    var bgHeight = SizeUtils.dp2px(180F);
    /**
     * Receives the vertical scroll offset despite the parameter name. The top margin starts at
     * 52dp and drops by half the scroll, never below 6dp. Each side margin starts at 16dp and
     * grows with the scroll, capped at the width of the city block plus 32dp on the left and of
     * the right actions plus 16dp on the right.
     */
    private fun searchBarListener(scrollX: Int) {
        val locationMargin = mBind.topHeader.llCityContainer.width + SizeUtils.dp2px(32f)
        val messageMargin = mBind.topHeader.llRightActionContainer.width + SizeUtils.dp2px(16f)
        // For example, at 3x density (52dp = 156px) a scroll of 100 gives 156 - 50 = 106, which is
        // above 18px (6dp), so the top margin is 106.
        val positionX = searchMaxMarginTop - scrollX * 0.5
        val leftMargin = searchMinMargin + scrollX * 1
        val rightMargin = searchMinMargin + scrollX * 1

        // Fresh parameters are built on every scroll event, with the height fixed at 32dp.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.height = searchHeight
        if (positionX <= searchMinMarginTop) {
            params.topMargin = searchMinMarginTop
        } else {
            params.topMargin = positionX.toInt()
        }

        // At 3x density, a scroll of 100 gives 48 + 100 = 148. If the city block is 120px wide the
        // cap is 120 + 96 = 216, so the left margin is 148.
        if (leftMargin >= locationMargin) {
            params.leftMargin = locationMargin
        } else {
            params.leftMargin = leftMargin
        }

        if (rightMargin >= messageMargin) {
            params.rightMargin = messageMargin
        } else {
            params.rightMargin = rightMargin
        }

        // 搜索框左上右边距随滑动而改变，高度固定，左右边距上限由城市标和右侧按钮的宽度决定
        mBind.topHeader.llSearchContainer.layoutParams = params

        // Shrinks only while the scroll is under 92dp. Past that, the last height set stays. For
        // example, at 3x density a scroll of 200 gives 540 - 200 = 340.
        if (scrollX < SizeUtils.dp2px(92F)) {
            // 让上部头布局的形象样式随滑动距离缩短
            val layoutParams = (mBind.viewHeaderBg.layoutParams as RelativeLayout.LayoutParams)
            layoutParams.height = bgHeight - scrollX
            mBind.viewHeaderBg.layoutParams = layoutParams
        }
    }

    // 滑动返回到顶部
    private fun scrollToTopListen(scrollX: Int, dx: Int) {
        // A scroll state of 1 returns early and leaves the button's visibility unchanged.
        if(dx == 1){ return }
        // The parent of the button shows once the scroll passes two screen heights. With a 2000px
        // screen, the threshold is 4000.
        if (abs(scrollX) > ScreenUtils.getAppScreenHeight() * 2 ) {
            (mBind.ivBackToTop.parent as View).visibility = View.VISIBLE
        } else {
            (mBind.ivBackToTop.parent as View).visibility = View.GONE
        }
    }

    /**
     * Fragment内搜索条上下左右边距的最大最小值
     */
    private val searchMaxMarginTop = SizeUtils.dp2px(52F)
    /**
     * These dp values are turned into pixels when the fragment is constructed, before any scroll
     * callback can read them.
     */
    private val searchMinMarginTop = SizeUtils.dp2px(6F)
    private val searchMinMargin = SizeUtils.dp2px(16F)
    private val searchHeight = SizeUtils.dp2px(32F)

    /**
     * 获取购物车数量
     */
    private fun replyShopCartCount(result: Int?) {
        // Counts of 99 or more show as "99", so 150 shows "99" and 5 shows "5". Zero or null hides
        // the count.
        if (result != null && result > 0) {
            mBind.tvCartCount.visibility = View.VISIBLE
            mBind.tvCartCount.text = if (result >= 99) "99" else result.toString()
        } else {
            mBind.tvCartCount.visibility = View.GONE
        }
    }


    /**
     * Retrying from the failure layout runs a full reload with the loading view.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        load()
    }

    /**
     * 1、顶部搜索栏隐藏
     * 2、点击搜索框跳转搜索页面
     */
    private fun replySearchUrl(linkUrl: String?) {
        // An empty link leaves the search bar alone. Otherwise the banner is hidden and the
        // container's click opens the link.
        if (TextUtils.isEmpty(linkUrl)) return
        mBind.topHeader.bannerSearch.visibility = View.GONE
        // This replaces any earlier click listener, so only the newest link is opened.
        mBind.topHeader.llSearchContainer.setOnClickListener {
            TurnUtilsKt.turnWeb(requireContext(), linkUrl, "", LoadingDelegate.TypeNoLoading)

            updateElementClick(
                TrackingNames.Elements.search,
                TrackingNames.Modules.mallTopFunction
            )
        }
    }

    /**
     * An empty URL leaves the cart button's current listener, if any, in place.
     */
    private fun replyShopCarUrl(url: String?) {
        if (TextUtils.isEmpty(url)) return
        mBind.ivMallCart.setOnClickListener {
            TurnUtilsKt.turnWeb(requireContext(), url, "")
            updateElementClick(
                TrackingNames.Elements.clickSuspendButton,
                TrackingNames.Modules.mallRightSuspendButton
            )
        }
    }

    /**
     * 设置tabLayout选中效果
     *
     * @param vp2 viewpager2
     * @param tabLayout tab布局
     */
    private fun setupTabVp(
        vp2: ViewPager2,
        tabLayout: DslTabLayout
    ) {
        // Tab selection follows the pager through this callback. A user swipe is only logged.
        val callBack = object : MallTabVp2Delegate.OnPageSelectedCallBack {
            /**
             * 页面选中时的回调
             */
            override fun onPageSelected(selectPosition: Int, unSelectPosition: Int) {
                changeTabView(selectPosition, unSelectPosition, tabLayout)
            }

            /**
             * 页面滑动时的回调
             */
            override fun onPageScrolledByUser() {
                Log.i("onPageScrolledByUser", "onPageScrolledByUser")
            }
        }
        // The tab layout passed in is the same view as mBind.tabLayout.
        MallTabVp2Delegate.install(
            vp2, mBind.tabLayout, callBack
        )
    }

    /**
     * Applies the theme color to the selected tab and clears the previously selected one.
     * Positions come from the pager callback and match the child order set in replyTabList.
     */
    private fun changeTabView(selectPosition: Int, unSelectPosition: Int, tabLayout: DslTabLayout) {
        // A negative position, a missing child, or a child of neither tab type returns early, so
        // the old tab is then not deselected either.
        if (selectPosition < 0) return
        val selectTab = tabLayout.getChildAt(selectPosition) ?: return
        if (selectTab is MallCategoryTabView) {
            selectTab.switchSelectState(true, CompanyConfig.globalThemeColor)
        } else if (selectTab is MallCategorySingleTabView) {
            selectTab.switchSelectState(true, CompanyConfig.globalThemeColor)
        } else {
            return
        }

        // The deselect step is skipped when there was no previous selection, shown by a negative
        // position.
        if (unSelectPosition < 0) return
        val unSelectTab = tabLayout.getChildAt(unSelectPosition) ?: return
        if (unSelectTab is MallCategoryTabView) {
            unSelectTab.switchSelectState(false, "")
        } else if (unSelectTab is MallCategorySingleTabView) {
            unSelectTab.switchSelectState(false, "")
        }
    }

    /**
     *显示位置弹窗
     */
    private fun showLocationPop(
        model: MainCityModel,
        isUnionSelectedCityMode: Boolean = false,
    ) {

        // One banner serves two modes. In manual mode it shows fixed text and a close icon. In
        // located mode it names the located city and offers a switch button.
        mBind.rlSwitchCityContainer.visibility = View.VISIBLE
        mBind.tvLocationCity.text =
            if (isUnionSelectedCityMode == true)
            { resources.getString(R.string.location_show_you_select_manually) }
            else
            { "${resources.getString(R.string.location_show_you_at_append)}\"${model.locationCityName}\"" }

        // In manual mode only the close icon is shown. Closing sets userClose and hides the
        // banner.
        if (isUnionSelectedCityMode == true) { // 手动选择,不显示切换

            mBind.tvSwitchCity.visibility = View.GONE
            (mBind.ivCloseIcon.parent as View).visibility = View.VISIBLE
            mBind.ivCloseIcon.setOnClickListener {
                userClose = true
                mBind.rlSwitchCityContainer.visibility = View.GONE
            }

        } else { // 定位到所在城市的，显示切换!!!

            mBind.tvSwitchCity.visibility = View.VISIBLE
            (mBind.ivCloseIcon.parent as View).visibility = View.GONE
            mBind.tvSwitchCity.text = "${resources.getString(R.string.append_switch_to_any)}${model.locationCityName}"
            // Switching rewrites the model, caches it, updates the user and the stored city, and
            // sends ActionSwitchCity. The view model replies with ReplySwitchCity, which reloads
            // the page.
            mBind.tvSwitchCity.setOnClickListener {
                // The model is changed before it is cached, so the cache holds the new city.
                // txLatLngPositionMode compares against this cache on later prompts.
                model.currentCityId = model.locationCityId
                model.currentCityName = model.locationCityName

                // The same key is read by txLatLngPositionMode and unionSelectedCityMode.
                MmkvHelper.getInstance().putObject("key_location_city", model)

                // 取出当前用户，替换城市信息
                val user = UserManager.getManager().user
                user.currentCityName = model.currentCityName
                user.currentCityId = model.currentCityId
                // Writes the changed user back through the manager before it is also stored under
                // "companyInfo".
                UserManager.getManager().user = user

                MmkvHelper.getInstance().putObject("companyInfo", user)

                val cacheModel = CacheCityModel(model.currentCityName, model.currentCityId)
                MemberInfoManager.saveCacheCityInfo(cacheModel)
                // Sent last, after all local state holds the new city, so the reload that follows
                // reads the updated values.
                VM.process(MallOldPageEvent.ActionSwitchCity(model))
                // 隐藏弹框
                mBind.rlSwitchCityContainer.visibility = View.GONE

            }

        }

        // Per the inline comments, the display time is 3000 ms in manual mode and 10000 ms in
        // located mode, and the gap uses the same values. When the channel stops, the banner is
        // hidden.
        TimeChannel.Builder(this)
            .setEnds(if (isUnionSelectedCityMode == true) 3000 else 10000) // 展示时间  单位 毫秒
            .setGaps(if (isUnionSelectedCityMode != true) 10000 else 3000) // 间隔时间 单位 毫秒
            .setReceiveCall(object : TimeChannel.TimeChannelCall {
                    override fun receive(ele: Long) {
                        Log.i("receive", "")
                    }

                    // Hides the banner whether or not the user already closed it.
                    override fun stop() {
                        mBind.rlSwitchCityContainer.visibility = View.GONE
                    }

                }).build().start()
    }

    /**
     * 用户是否手动关闭了城市提示
     */
    private var userClose = false




    /**
     * 埋点数据
     *
     * @param elementName       当前埋点的标识
     * @param moduleName        当前模块的标识
     * @param isShowContent     是否需要展示content的值
     */
    private fun updateElementClick(elementName: ElementName, moduleName: ModuleName, isShowContent: Boolean = false) {
        // Every click record carries the store-home page name plus the given module and element
        // names.
        val params = JSONObject()
        params.put("df_pagename", TrackingNames.Pages.storeHome.value)
        params.put("df_modulename", moduleName.value)
        params.put("df_elementname", elementName.value)
        // Only clicks that ask for it add the user's current city name as content.
        if (isShowContent) {
            params.put("df_content", UserManager.getManager().user.currentCityName)
        }
        Tracking.elementClick(params)
    }


    /**
     * A stored flag decides whether the banner may still appear. Once the flag is set the banner
     * stays hidden for good. The flag is set by closing the banner, by having both permission and
     * service on, or by onDestroyView.
     */
    private fun openLocationTips() {

        // Uses a separate key from the one in showLocTipPop, so the two prompts are tracked on
        // their own.
        if (!MMKVHelper.getBoolean("key_mmkv_key_first_entry_old_mall")) {
            // Without fine-location permission, the button opens the app's system settings page.
            if (!PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                mBind.rlOpenLocationContainer.visibility = View.VISIBLE
                mBind.tvLocationtips.text = getText(R.string.text_open_location_permission)
                mBind.tvOpenLocation.text = getText(R.string.text_open_location)
                mBind.ivLocationCloseIcon.visibility = View.VISIBLE
                mBind.ivLocationCloseIcon.setOnClickListener {
                    MMKVHelper.saveBoolean("key_mmkv_key_first_entry_old_mall", true)
                    mBind.rlOpenLocationContainer.visibility = View.GONE
                }

                mBind.tvOpenLocation.setOnClickListener {
                    PermissionUtils.launchAppDetailsSettings()
                }
            } else {
                // Permission is granted but the location service is off, so the button opens the
                // location-service settings instead.
                if (!LocationUtils.locationServiceEnable(requireActivity())) {
                    mBind.rlOpenLocationContainer.visibility = View.VISIBLE
                    mBind.tvLocationtips.text = getText(R.string.text_open_location_permission)
                    mBind.tvOpenLocation.text = getText(R.string.text_open_location)
                    mBind.ivLocationCloseIcon.visibility = View.VISIBLE
                    mBind.ivLocationCloseIcon.setOnClickListener {
                        MMKVHelper.saveBoolean("key_mmkv_key_first_entry_old_mall", true)
                        mBind.rlOpenLocationContainer.visibility = View.GONE
                    }

                    mBind.tvOpenLocation.setOnClickListener {
                        LocationUtils.openLocationServiceSetting(requireContext())
                    }
                } else {
                    // Both are on, so the banner hides and the flag is set, and the check never
                    // runs again.
                    mBind.rlOpenLocationContainer.visibility = View.GONE
                    MMKVHelper.saveBoolean("key_mmkv_key_first_entry_old_mall", true)
                }
            }
        } else {
            mBind.rlOpenLocationContainer.visibility = View.GONE
        }
    }

    /**
     * Once the view is destroyed, the flag is set, so the location banner is never shown again,
     * even if it was never dismissed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        MMKVHelper.saveBoolean("key_mmkv_key_first_entry_old_mall", true)
    }

    companion object {
        const val PLAY = "play"
        const val MOVIE = "movie"
        const val SHOW = "show"
        const val BOOKS = "books"
        const val BIRTHDAY = "birthday"
        const val CATEGORY = "category"
    }
}
