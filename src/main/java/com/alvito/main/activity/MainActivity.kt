/*
 * Runs the app's main screen: it first makes sure a city is known, then builds a bottom tab bar
 * and a ViewPager2 of tab pages from the company page configuration and keeps the two in step. On
 * create, a city cached under key_location_city lets startup continue at once; otherwise the city
 * comes from a location fix or a union-selected-city request, and failure sends the user to a city
 * picker and finishes this screen. Startup work is sent to MainVM as MainPageEvent values, and the
 * replies come back through renderViewEffect, which chains the steps: the CMS config reply starts
 * the company version request, and its reply builds the tabs. One index picks the bottom item, the
 * ViewPager2 page and the CompanyConfig.pageConfig.tabDatas entry, and the selected tab code is
 * saved through MemberCacheContractBean so a rebuild can restore it. LiveEventBus events send tab
 * state to other screens and bring in logout, refresh, tab-switch and mall-mode requests.
 */
package com.alvito.main.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alvito.baifude.lib.maplocation.GDMapFactory
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.multitabmall.fragment.MultiTabMallFragment
import com.alvito.baifude.mod.opentelemetry.StartupPerformanceTracker
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.baifude.mod.webview.ui.fragment.CommonWebFragment
import com.alvito.base.model.MainCityModel
import com.alvito.base.model.PersonalInfoModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.bean.TabItemDataBean
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CheckedSvgImageName
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.config.UnCheckedSvgImageName
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.bfd.ib.under.model.MemberCacheContractBean
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.bfd.lib.mvi.ui.frgment.MviFragment
import com.alvito.bfd.mod.ucenter.ui.fragment.UserCenterFragment
import com.alvito.common.ThirdSdkInitManager
import com.alvito.common.cookies.NormalWebPageCookiesManager
import com.alvito.common.ext.lifeRecycle
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.adapter.MainVPAdapter
import com.alvito.main.databinding.MainMainActivityBinding
import com.alvito.main.effect.MainPageEffect
import com.alvito.main.effect.MainPageEvent
import com.alvito.main.effect.MainPageState
import com.alvito.main.fragment.HomeFragment
import com.alvito.main.fragment.MallFragment
import com.alvito.main.fragment.MallIndexFragment
import com.alvito.main.fragment.category.VirtualAggregationClassificationFragment
import com.alvito.main.ui.MainBottomItem
import com.alvito.main.utils.GrayManager
import com.alvito.main.utils.MainDialogShowManager
import com.alvito.main.viewmodel.MainVM
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener
import org.json.JSONObject

/**
 * 主页
 */
class MainActivity :
    LoadingMviActivity<MainPageState, MainPageEffect, MainPageEvent, MainVM, MainMainActivityBinding>() {

    // 记录当前的 Tab 位置
    private var mCurrentTabPosition = 0

    /**
     * Public flag read by onResume: while it stays false, every resume starts a new location fix
     * through fetchLocationPop.
     */
    var isPopShowed = false

    /**
     * Position taken from the intent extra "position"; getTabCodeByPosition turns 0, 1 and 2 into
     * the home, mall and me codes and any other value into home, so this is not a ViewPager2
     * index.
     */
    private var mSelectPos = 0

    /**
     * Stays null until buildBottomView finds a tab config map; every use goes through ?., so
     * selection calls before then do nothing.
     */
    private var mNavigationController: NavigationController? = null

    //主页显示商城，是否是多标模式
    private var currentMallModeIsMultiTab = MemberInfoManager.isShowMultiTabs()
    
    // ViewPager2 是否已就绪
    private var isViewPagerReady = false
    
    // 防止tab切换时page scrolled也触发页面切换的标记
    private var isPageChanging = false
    /**
     * Ensures registerHomeContentFirstDrawListener attaches at most one pre-draw listener per
     * activity instance, even though setMain can run again after a company version refresh or a
     * mall mode switch.
     */
    private var homeFirstDrawListenerRegistered = false
    /**
     * Re-entry guard for handleMallModeSwitch; it is cleared in the finally block of the UI-thread
     * task, so a second request that arrives before that task has run is dropped.
     */
    private var isHandlingMallModeSwitch = false

    companion object {
        /**
         * mVisible is static and shared by every instance: true from a resume that finds a cached
         * city until the next pause. mPressedTime is also static, so the double-press exit window
         * survives a recreated instance.
         */
        @JvmField
        internal var mVisible = false
        private var mPressedTime = 0L

        /**
         * Shows the company name in a page title when the personal info asks for it (isShowTitle);
         * otherwise the title keeps its text.
         */
        fun setTitle(title: android.widget.TextView) {
            val personalInfo = UserManager.getManager().personalInfo ?: return
            // A null companyName clears the title to an empty string instead of leaving the old
            // text.
            if (personalInfo.isShowTitle) title.text = personalInfo.companyName ?: ""
        }
    }

    /**
     * Created lazily by the viewModels delegate and scoped to this activity; getVM returns the
     * same object, so every MainPageEvent below goes to one MainVM.
     */
    override val vm: MainVM by viewModels()
    /**
     * A relaunch of the running screen only changes tab: the new position replaces mSelectPos and
     * is mapped to a tab code, for example 1 to the mall tab; a missing extra gives 0 and so the
     * home tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mSelectPos = intent.getIntExtra("position", 0)
        defaultSelectPos(mSelectPos)
    }
    override fun getVM() = vm

    /**
     * Stores the binding in mBind before returning its root; every view access in this class goes
     * through mBind, so this must have run before any of them.
     */
    override fun initVBAndGetRootView(): View {
        mBind = MainMainActivityBinding.inflate(layoutInflater)
        return mBind.root
    }


    /**
     * Used whenever no city can be determined. The picker page is started first and this screen
     * finishes one second later; the delay runs in lifecycleScope, so it is cancelled if the
     * activity is destroyed sooner.
     */
    private fun turnSimpleCityPick() {
        StartupPerformanceTracker.reportStartupAborted("city_picker")
        StartPageUtils.startCityPickerSimplePage(this@MainActivity)
        lifecycleScope.launch {
            delay(1000)
            finish()
        }
    }

    //判断定位权限，获取城市
    private fun getCity() {
        // SDK setup runs here before the city is known; if the city is then resolved, continueMain
        // calls initData, which runs initThirdSdk a second time.
        initThirdSdk()
        //判断是否可定位
        val isCanLocationBool = isCanLocation()
        // With a usable location the city comes from a fix (reply ReplyLocationCity); otherwise
        // the union-selected-city request is sent (reply ReplyUnionSelectCity). Both replies end
        // either in continueMain or in the city picker.
        if (isCanLocationBool) {
            getLocationCity()
        } else {
            getUnionSelectCity()
        }
    }

    private fun getUnionSelectCity(){
        // Both coordinates are empty strings because this path runs without any location fix.
        getVM().process(MainPageEvent.FetchUnionSelectCity("",""))
    }


    /**
     * True only when the system location service is on and ACCESS_FINE_LOCATION is granted; coarse
     * permission alone gives false.
     */
    private fun isCanLocation(): Boolean {
        val isOpenGPS = LocationUtils.locationServiceEnable(this)
        val boolean = isOpenGPS && PermissionX.isGranted(
            this, "android.permission.ACCESS_FINE_LOCATION"
        )
        if (boolean) {
            return true
        } else {
            return false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The create mark is recorded before super.onCreate, so the measured time includes the
        // base class setup.
        StartupPerformanceTracker.recordHomeActivityCreate()
        super.onCreate(savedInstanceState)
        // mSelectPos must be read before continueMain, because the tab chosen after setMain on a
        // fresh start comes from it.
        getIntentData()
        // Sent on every create, before the city check, so it also runs when startup later ends in
        // the city picker.
        getVM().process(MainPageEvent.FetchGroupUnionDomainExist)
        val mainCityInfo =
            MmkvHelper.getInstance().getObject("key_location_city", MainCityModel::class.java)
        // The key_location_city cache decides the path: saveCity writes it, so only a launch with
        // no cached city goes through city resolution, and later launches continue directly.
        if (mainCityInfo == null) {
            getCity()
        } else {
            continueMain(savedInstanceState)
        }
    }

    private fun getIntentData() {
        mSelectPos = intent.getIntExtra("position", 0)
    }

    /**
     * The city reply handlers always pass null here, so only the direct call from onCreate can
     * reach the restore branch.
     */
    private fun continueMain(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated; instead of rebuilding the tabs
        // from saved state the splash page is started and none of the setup below runs.
        if (savedInstanceState != null) {
            StartupPerformanceTracker.reportStartupAborted("process_restore")
            // 重启发生时，跳闪屏页
            StartPageUtils.startSplashPage(this@MainActivity)
            return
        }
        // The currency config request goes out before initData's requests; the tab bar itself is
        // built only later, when the company version reply arrives.
        initCurrentConfig()
        initData()
        initEvent()
        initMourningMode()
    }

    private fun initThirdSdk() {
        //清除角标
        JPushInterface.setBadgeNumber(this, -1)
        ThirdSdkInitManager.initAllSdk(application)
    }

    private fun handlePushIntent() {
        //获取推送跳转内容
        val message = intent.getStringExtra("params")
        // Push routing data comes as the "params" string extra; null or empty returns at once.
        // This runs only after the CMS config reply, and launchWhenCreated holds messageTurn until
        // the activity is at least created.
        if (TextUtils.isEmpty(message)) {
            return
        }
        lifecycleScope.launchWhenCreated {
            TurnUtilsKt.messageTurn(this@MainActivity, message!!)
        }
    }

    private fun initMourningMode() {
        val mourningMode = CompanyConfig.mourningMode
        // Only the value 1 applies GrayManager's gray layer to the root layout; null or any other
        // value leaves it unchanged.
        if (mourningMode != null && mourningMode == 1) {
            GrayManager.getInstance().setLayerGrayType(mBind.root)
        }
    }

    private fun initCurrentConfig() {
        getVM().process(MainPageEvent.FeatchCurrencyConfig)
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .barColor(R.color.base_transparent)
            .init()
    }

    override fun onResume() {
        super.onResume()
        val mainCityInfo =
            MmkvHelper.getInstance().getObject("key_location_city", MainCityModel::class.java)
        // While no city is cached (first launch with city resolution still pending) resume does
        // nothing more, so mVisible stays false and no popup or location request starts.
        if (mainCityInfo == null) {
            return
        }
        mVisible = true

        // 只在首页时获取用户弹窗信息
        if (mCurrentTabPosition == 0) {
            // mCurrentTabPosition is a ViewPager2 index, so this checks the first tab, whatever
            // code that tab has.
            getVM().process(MainPageEvent.FetchUserPopupInfo)
        }

        Tracking.pageResume(TrackingNames.Pages.bfdHome, TrackingNames.Modules.home)

        if (!isPopShowed) {
            fetchLocationPop()
        }
        // Any failure of the cookie sync is swallowed so a resume never stops on it.
        try {
            NormalWebPageCookiesManager.asyncCookies()
        } catch (e: Throwable) {
        }
    }

    /**
     * Each call gets a client from GDMapFactory and starts one fix; the listener stops location
     * after its first callback. Only a fix with both latitude and longitude above zero reaches the
     * VM, as two requests: the location popup and the address re-parse. A null client starts
     * nothing.
     */
    private fun fetchLocationPop() {
        val gdMapUtils = GDMapFactory.getClient(this)
        gdMapUtils?.setLocationListener {
            if (it.latitude > 0 && it.longitude > 0) {
                getVM().process(
                    MainPageEvent.FetchLocationPop(
                        it.latitude.toString(),
                        it.longitude.toString()
                    )
                )

                getVM().process(
                    MainPageEvent.FetchAddressReParseInfo(
                        it.latitude, it.longitude
                    )
                )
            }
            gdMapUtils.stopLocation()
        }
        gdMapUtils?.startLocation()
    }

    override fun onPause() {
        super.onPause()
        mVisible = false
        Tracking.pagePause(TrackingNames.Pages.bfdHome, TrackingNames.Modules.home)
    }

    /**
     * Counts foreground-switch events handled by processCompanyVersionIfCountSufficient.
     */
    private var count = 0
    /**
     * Runs once per normal start, from continueMain. The runLotPopLoop loop starts before the
     * requests, and the loading overlay shown here stays until setMain calls showContent.
     */
    private fun initData() {
        initThirdSdk()
        startShowLotPop()
        showLoading(false)
        getVM().process(MainPageEvent.FetchCmsAppConfig)
        getVM().process(
            MainPageEvent.FetchPersonalInfo(JPushInterface.getRegistrationID(this@MainActivity))
        )
        getVM().process(MainPageEvent.FetchAppVersion)
        getVM().process(MainPageEvent.FetchAccountInfo)
        getVM().process(MainPageEvent.FetchWebExpandActionConfig)
    }


    /**
     * The hide argument is not consulted: every call shows the partial loading overlay, and only
     * showContent removes it.
     */
    override fun showLoading(hide: Boolean) {
        LoadingDelegate.showPartNoIpLoading(this, true)
    }

    override fun showContent() {
        super.showContent()
        LoadingDelegate.hidePartNoIpLoading()
    }

    /**
     * Replies arrive here in whatever order the VM produces them; the startup chain depends on two
     * of them: the CMS config reply starts the company version request, and the company version
     * reply builds the tabs.
     */
    override fun renderViewEffect(eff: MainPageEffect) {
        when (eff) {
            is MainPageEffect.ReplyAppVersion -> {
                // When both are present, mobilePopup is handed to addToWait before result; a null
                // one is skipped.
                if (eff.mobilePopup != null) MainDialogShowManager.addToWait(eff.mobilePopup)
                if (eff.result != null) MainDialogShowManager.addToWait(eff.result)
            }

            is MainPageEffect.ReplyCompanyVersion -> {
                setMain(eff.isFromOnResume)
            }

            is MainPageEffect.ReplyUnionSelectCity -> {
                replyUnionSelectCity(eff.result)
            }

            is MainPageEffect.ReplyLocationPop -> {
                // The event payload is always 0, so the location popup data reaches readers only
                // through mainCityModel.
                mainCityModel = eff.result
                LiveEventBus.get<Int>("event_action_get_city").post(0)
            }

            is MainPageEffect.ReplyLocationCity -> {
                replyLocationCity(eff.result)
            }

            is MainPageEffect.ReplyPersonInfo -> {
                replyPersonInfo(eff.result)
            }

            is MainPageEffect.ReplyCmsAppConfig -> {
                // Push routing waits for this reply, and fromLocalCache sends the company version
                // request whose reply leads to setMain.
                handlePushIntent()
                fromLocalCache()
            }

            is MainPageEffect.ReplyUserPopupInfo -> {
                // The popup data is handed to setPopData; it is requested on resume while the
                // first tab is shown, on home tab clicks and on ev_home_and_mall_refresh.
                MainDialogShowManager.setPopData(eff.result)
            }
        }
    }
    /**
     * Public holder for the last ReplyLocationPop result; null until that reply arrives.
     */
    var mainCityModel:MainCityModel?=null
    /**
     * A null reply or a null city name sends the user to the picker; otherwise the city is cached
     * and startup continues with continueMain(null).
     */
    private fun replyLocationCity(result: MainCityModel?) {
        if (result == null) {
            turnSimpleCityPick()
        } else {
            if (result.currentCityName != null) {
                saveCity(result.currentCityName!!, result.currentCityId)
                continueMain(null)
            } else {
                turnSimpleCityPick()
            }
        }
    }

    /**
     * The reply is accepted only in unionSelectedCityMode with a nonzero city id; for example that
     * mode with id 0 still goes to the picker. A null name is saved as it is.
     */
    private fun replyUnionSelectCity(result: MainCityModel?) {
        if (result == null){turnSimpleCityPick();return;}
        if ("unionSelectedCityMode" == result.positionMode && result.currentCityId != 0L){
            saveCity(result.currentCityName,result.currentCityId)
            continueMain(null)
        }else turnSimpleCityPick()
    }

    /**
     * Writes the city to four places: the in-memory user, the "companyInfo" MMKV object,
     * MemberInfoManager's city cache and "key_location_city". The last write is what lets onCreate
     * and onResume treat the city as known on later runs.
     */
    private fun saveCity(currentCityName: String?, currentCityId: Long) {
        val user = UserManager.getManager().user
        user.currentCityName = currentCityName
        user.currentCityId = currentCityId
        UserManager.getManager().user = user//更新内存缓存
        MmkvHelper.getInstance().putObject("companyInfo", user) //更新共领域缓存

        val cityCacheModel = CacheCityModel(
            currentCityName, currentCityId
        )
        //保存商城配置接口（owner接口）的缓存
        MemberInfoManager.saveCacheCityInfo(cityCacheModel)
        //缓存定位的城市数据
        MmkvHelper.getInstance()
            .putObject("key_location_city", cityCacheModel)
    }

    /**
     * Clears any queued dialogs, then runs runLotPopLoop on Dispatchers.IO; the job is passed to
     * lifeRecycle with this activity's lifecycle, and onDestroy clears the queue again.
     */
    private fun startShowLotPop() {
        MainDialogShowManager.clear()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                this@MainActivity.runLotPopLoop()
            }
        }.lifeRecycle(lifecycle)
    }

    /**
     * launchWhenStarted suspends until the activity is at least started, so a call from a stopped
     * screen is deferred instead of run at once.
     */
    internal fun sendBackToChannel(index: Any) {
        lifecycleScope.launchWhenStarted {
            sendIndexToChannel(index)
        }
    }

    /**
     * Runs after the CMS config reply. A cached city is applied with toDfflUser, and when
     * key_change_language is 1 all cities are fetched again with that cached city. The cached
     * company version is used only when it is 1 or 2, and a fresh FetchCompanyVersion request is
     * always sent; its reply builds the tabs.
     */
    private fun fromLocalCache() {
        // 从缓存中获取有没有之前切换后的城市
        MmkvHelper.getInstance().getObject("key_location_city", MainCityModel::class.java)?.apply {
            toDfflUser()
            if (MmkvHelper.getInstance().getInt("key_change_language") == 1) {
                getVM().process(MainPageEvent.FetchAllCity("0","0",this))
            }
        }

        // 设置商城的状态
        val companyVersion = MmkvHelper.getInstance().getInt("key_company_version")
        if (companyVersion == 1 || companyVersion == 2) {
            CompanyConfig.companyVersion = companyVersion
        }

        getVM().process(MainPageEvent.FetchCompanyVersion())
    }

    /**
     * First-launch form of fetchLocationPop: a fix with both coordinates above zero asks the VM
     * for the city, and any other fix goes straight to the city picker. Location stops after the
     * first callback either way; if GDMapFactory returns null no fix starts and neither branch
     * runs.
     */
    private fun getLocationCity() {
        val gdMapUtils = GDMapFactory.getClient(this)
        gdMapUtils?.setLocationListener {
            if (it.latitude > 0 && it.longitude > 0) {
                getVM().process(
                    MainPageEvent.FetchLocationCity(
                        it.latitude.toString(),
                        it.longitude.toString()
                    )
                )
            } else {
                turnSimpleCityPick()
            }
            gdMapUtils.stopLocation()
        }
        gdMapUtils?.startLocation()
    }

    //初始化主页
    private fun setMain(fromOnResume: Boolean) {
        // 重置就绪状态，因为正在重新初始化
        isViewPagerReady = false
        // Ready is cleared first so bar clicks made while the new adapter is being attached are
        // deferred by the listener; showContent also removes the loading overlay shown by
        // initData.
        showContent()
        // The bar is built before the pages; both walk CompanyConfig.pageConfigMap in the same
        // order, so item i of the bar and page i of ViewPager2 are the same tab.
        buildBottomView()
        // fromOnResume decides whether the saved tab code or the intent position is selected once
        // the pages are ready.
        initFragment(fromOnResume)
        //启动性能打点
        //其中：recordHomeFirstFrame()在onWindowFocusChanged回调方法中

        StartupPerformanceTracker.recordHomeShellReady()
        registerHomeContentFirstDrawListener()
    }

    /**
     * Attached to vp2's ViewTreeObserver; the first onPreDraw records the first home draw, removes
     * the listener and returns true so that frame is still drawn.
     */
    private fun registerHomeContentFirstDrawListener() {
        if (homeFirstDrawListenerRegistered) return
        homeFirstDrawListenerRegistered = true
        mBind.vp2.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                StartupPerformanceTracker.recordHomeFirstDraw()
                mBind.vp2.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * Runs on every focus gain, not only the first, so recordHomeFirstFrame can be called many
     * times.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            StartupPerformanceTracker.recordHomeFirstFrame()
        }
    }

    //============== 底部 start ===============
    private fun buildBottomView() {
        // 底部
        mBind.vp2.isUserInputEnabled = false
        // customBuilder is used only through ?., so a null builder leaves the bar without items
        // and without a controller.
        val customBuilder = mBind.bottomView.custom()
        // 从CompanyConfig获取，如果为空尝试从MemberInfoManager获取
        val map: Map<String, TabItemDataBean?>? = CompanyConfig.pageConfigMap.let { pageConfigMap ->
            if (pageConfigMap != null && pageConfigMap.isNotEmpty()) {
                pageConfigMap
            } else {
                // An exception while saving or rereading yields null, and with a null map no
                // items, listener or background are set up.
                val allConfigurationInfo =
                    MemberInfoManager.allConfigurationItemsInfo
                if (allConfigurationInfo != null) {
                    try {
                        // 保存并自动解析
                        MemberInfoManager.saveAllConfigurationItemsInfo(allConfigurationInfo)
                        // 重新获取解析后的结果
                        CompanyConfig.pageConfigMap
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }
        }

        // Items are added in map iteration order and an unknown key becomes an OTHER item, so each
        // entry gets one item and the indices line up with the pages made by initFragment.
        if (map != null) {
            val it = map.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                //1. 首页
                if (entry.key == BottomTabCode.HOME.tabCode) {
                    customBuilder?.addItem(
                        MainBottomItem(
                            context = this@MainActivity,
                            bottomTabCode = BottomTabCode.HOME.tabCode,
                            tabSelectedImage = R.mipmap.main_home_checked,
                            tabNormalImage = R.mipmap.main_home_unchecked,
                            title = resources.getString(R.string.text_home),
                            tabCheckedImgName = CheckedSvgImageName.HOME.tabCode,
                            tabUncheckedImgName = UnCheckedSvgImageName.HOME.tabCode
                        )
                    )
                }
                //2. 商城
                else if (entry.key == BottomTabCode.MALL.tabCode) {
                    customBuilder?.addItem(
                        MainBottomItem(
                            context = this@MainActivity,
                            bottomTabCode = BottomTabCode.MALL.tabCode,
                            tabSelectedImage = R.mipmap.main_mall_checked,
                            tabNormalImage = R.mipmap.main_mall_unchecked,
                            title = resources.getString(R.string.text_mall),
                            tabCheckedImgName = CheckedSvgImageName.MALL.tabCode,
                            tabUncheckedImgName = UnCheckedSvgImageName.MALL.tabCode
                        )
                    )
                }
                //3. 我的
                else if (entry.key == BottomTabCode.ME.tabCode) {
                    customBuilder?.addItem(
                        MainBottomItem(
                            context = this@MainActivity,
                            bottomTabCode = BottomTabCode.ME.tabCode,
                            tabSelectedImage = R.mipmap.main_mine_checked,
                            tabNormalImage = R.mipmap.main_mine_unchecked,
                            title = resources.getString(R.string.text_word_mine),
                            tabCheckedImgName = CheckedSvgImageName.ME.tabCode,
                            tabUncheckedImgName = UnCheckedSvgImageName.ME.tabCode
                        )
                    )
                }
                //4. 分类
                else if (entry.key == BottomTabCode.CATEGORY.tabCode) {
                    customBuilder?.addItem(
                        MainBottomItem(
                            context = this@MainActivity,
                            bottomTabCode = BottomTabCode.CATEGORY.tabCode,
                            tabSelectedImage = R.mipmap.main_category_checked,
                            tabNormalImage = R.mipmap.main_category_unchecked,
                            title = resources.getString(R.string.text_word_category),
                            tabCheckedImgName = CheckedSvgImageName.CATEGORY.tabCode,
                            tabUncheckedImgName = UnCheckedSvgImageName.CATEGORY.tabCode
                        )
                    )
                }
                //5. 购物车
                else if (entry.key == BottomTabCode.SHOPPING_CART.tabCode) {
                    customBuilder?.addItem(
                        MainBottomItem(
                            context = this@MainActivity,
                            bottomTabCode = BottomTabCode.SHOPPING_CART.tabCode,
                            tabSelectedImage = R.mipmap.main_shopping_cart_checked,
                            tabNormalImage = R.mipmap.main_shopping_cart_unchecked,
                            title = resources.getString(R.string.text_word_shopping_cart),
                            tabCheckedImgName = CheckedSvgImageName.SHOPPING_CART.tabCode,
                            tabUncheckedImgName = UnCheckedSvgImageName.SHOPPING_CART.tabCode
                        )
                    )
                }
                //6. 其它类型（支持更多底部导航）
                else {
                    customBuilder?.addItem(
                        MainBottomItem(
                            context = this@MainActivity,
                            bottomTabCode = BottomTabCode.OTHER.tabCode,
                            tabSelectedImage = R.mipmap.main_other_checked,
                            tabNormalImage = R.mipmap.main_other_unchecked,
                            title = resources.getString(R.string.text_word_other),
                            tabCheckedImgName = CheckedSvgImageName.OTHER.tabCode,
                            tabUncheckedImgName = UnCheckedSvgImageName.OTHER.tabCode
                        )
                    )
                }
            }

            // The built controller replaces any earlier one when setMain runs again.
            mNavigationController = customBuilder?.build()
            mNavigationController?.addTabItemSelectedListener(object : OnTabItemSelectedListener {
                override fun onSelected(index: Int, old: Int) {
                    // 边界保护：确保 ViewPager2 已就绪且有效
                    Log.d("MainActivity", "Bottom tab clicked: index=$index, old=$old, isViewPagerReady=$isViewPagerReady, currentItem=${mBind.vp2.currentItem}, adapter=${mBind.vp2.adapter != null}")
                    
                    // Before initFragment's posted chain marks the pager ready, a click is retried
                    // once after 100 ms and then dropped if still not ready. Example: a click on
                    // index 2 during setup runs performTabSwitch(2) only if by then the pager is
                    // ready and its current item is not already 2.
                    if (!isViewPagerReady) {
                        Log.w("MainActivity", "ViewPager2 not ready, delaying tab switch to index=$index")
                        // 如果未就绪，延迟重试
                        mBind.vp2.postDelayed({
                            if (isViewPagerReady && mBind.vp2.currentItem != index) {
                                Log.d("MainActivity", "Delayed tab switch executing: index=$index")
                                performTabSwitch(index)
                            } else {
                                Log.w("MainActivity", "Delayed tab switch skipped: isReady=$isViewPagerReady, currentItem=${mBind.vp2.currentItem}, targetIndex=$index")
                            }
                        }, 100)
                        return
                    }
                    
                    // 切换 Tab
                    if (mBind.vp2.currentItem != index) {
                        Log.d("MainActivity", "Executing tab switch: from ${mBind.vp2.currentItem} to $index")
                        performTabSwitch(index)
                    } else {
                        Log.d("MainActivity", "Tab switch skipped: already at index=$index")
                    }
                }

                override fun onRepeat(index: Int) {
                    //重复点击就不管
                }
            })


            // A null pageConfig or an empty bottomBackgroundImage gives a plain white bar;
            // otherwise Glide loads the image and sets it when ready, so the previous background
            // stays until then.
            val pageConfig = CompanyConfig.pageConfig
            val imageUrl = pageConfig?.bottomBackgroundImage

            if (imageUrl.isNullOrEmpty()) {
                mBind.bottomView.setBackgroundResource(R.color.base_color_white)
            } else {
                // 异步加载底部背景图
                Glide.with(mBind.bottomView).asDrawable().load(imageUrl)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable>?
                        ) {
                            mBind.bottomView.background = resource
                        }
                    })
            }

            // Tells listeners whether the current tab is the mall; with a missing config or an
            // index outside tabDatas this posts false.
            LiveEventBus.get("ev_current_tab_is_main", Boolean::class.java)
                .post(isChangeMallTab(mCurrentTabPosition))
        }
    }

    /**
     * 上报底部导航栏点击事件
     * @param clickedIndex 当前点击的Tab索引
     * @param previousTabIndex 切换前的Tab索引
     */
    private fun uploadBottomTabClick(clickedIndex: Int, previousTabIndex: Int) {
        // The clicked tab decides the element name, while the page name comes from the tab being
        // left. An index with no code reports nothing, and a home click also fetches the user
        // popup info again.
        val tabCode = getTabCodeByCurrentTabPosition(clickedIndex) ?: return
        val pageName = resolveBottomNavClickPageName(previousTabIndex)
        
        when (tabCode) {
            BottomTabCode.HOME.tabCode -> {
                // 拉取首页弹窗
                getVM().process(MainPageEvent.FetchUserPopupInfo)
                updateElementClick(TrackingNames.Elements.clickBottomNavHome.value, clickedIndex, pageName)
            }

            BottomTabCode.MALL.tabCode -> {
                updateElementClick(TrackingNames.Elements.clickBottomNavMall.value, clickedIndex, pageName)
            }

            BottomTabCode.ME.tabCode -> {
                updateElementClick(TrackingNames.Elements.clickBottomNavMine.value, clickedIndex, pageName)
            }

            BottomTabCode.CATEGORY.tabCode -> {
                // Category and shopping cart fall back to fixed titles when the config has no
                // name; other codes without a name are not reported at all.
                val title = CompanyConfig.pageConfigMap?.get(tabCode)?.name ?: "分类"
                updateElementClick("点击$title", clickedIndex, pageName)
            }

            BottomTabCode.SHOPPING_CART.tabCode -> {
                val title = CompanyConfig.pageConfigMap?.get(tabCode)?.name ?: "购物车"
                updateElementClick("点击$title", clickedIndex, pageName)
            }

            else -> {
                val title = CompanyConfig.pageConfigMap?.get(tabCode)?.name
                if (!title.isNullOrEmpty()) {
                    updateElementClick("点击$title", clickedIndex, pageName)
                }
            }
        }
    }

    /**
     * Maps the tab being left to a tracking page name; a null or unknown code falls back to
     * storeHome, and the shopping cart uses a literal page name instead of a TrackingNames value.
     */
    private fun resolveBottomNavClickPageName(tabIndex: Int): String {
        val tabCode = getTabCodeByCurrentTabPosition(tabIndex) ?: return TrackingNames.Pages.storeHome.value
        return when (tabCode) {
            BottomTabCode.HOME.tabCode -> TrackingNames.Pages.bfdHome.value
            BottomTabCode.MALL.tabCode -> {
                TrackingNames.Pages.mallPopup.value
            }
            BottomTabCode.CATEGORY.tabCode -> TrackingNames.Pages.virtualCategoryLayout.value
            BottomTabCode.SHOPPING_CART.tabCode -> {
                // 购物车页面
                "购物车页"
            }
            BottomTabCode.ME.tabCode -> TrackingNames.Pages.mine.value
            else -> TrackingNames.Pages.storeHome.value
        }
    }

    /**
     * Publishes the new tab: CompanyConfig.mCurrentTabPosition, the saved tab code (null when the
     * index is outside tabDatas), and two LiveEventBus booleans, true for the mall and for the
     * category tab respectively.
     */
    private fun syncBottomTabTrackingState(index: Int) {
        CompanyConfig.mCurrentTabPosition = index
        val currentTabCode = getTabCodeByCurrentTabPosition(index)
        MemberCacheContractBean().saveTabCode(currentTabCode)
        LiveEventBus.get("ev_current_tab_is_main", Boolean::class.java)
            .post(currentTabCode == BottomTabCode.MALL.tabCode)
        LiveEventBus.get(FatEventKeys.EVENT_ACTION_APP_SWITCH_TO_CATEGORY_TAB, Boolean::class.java)
            .post(currentTabCode == BottomTabCode.CATEGORY.tabCode)
    }

    private fun performTabSwitch(index: Int) {
        // Called only from the bar listener. It returns early with no adapter or with an index
        // outside 0 until itemCount, for example index 4 with four pages.
        Log.d("MainActivity", "performTabSwitch: setting currentItem to $index, adapter=${mBind.vp2.adapter != null}, adapterItemCount=${mBind.vp2.adapter?.itemCount}")
        
        // 添加adapter检查
        val adapter = mBind.vp2.adapter
        if (adapter == null) {
            Log.e("MainActivity", "performTabSwitch: adapter is null!")
            return
        }
        
        // 检查index是否在有效范围内
        if (index < 0 || index >= adapter.itemCount) {
            Log.e("MainActivity", "performTabSwitch: invalid index=$index, itemCount=${adapter.itemCount}")
            return
        }
        
        // 记录切换前的 Tab
        val previousTabIndex = mBind.vp2.currentItem
        // previousTabIndex is taken before any switch; the tracking call at the end runs before
        // any posted check, so it reports the tab being left, not the outcome of the retries.
        Log.d("MainActivity", "performTabSwitch: before setCurrentItem, currentItem=${previousTabIndex}, target=$index")
        // The previous code is saved only when the index really changes and the old index maps to
        // a non-empty code in tabDatas.
        if (previousTabIndex >= 0 && previousTabIndex != index) {
            val previousTabCode = getTabCodeByCurrentTabPosition(previousTabIndex)
            if (!previousTabCode.isNullOrEmpty()) {
                MemberCacheContractBean().savePreviousTabCode(previousTabCode)
            }
        }

        // State and events go out before setCurrentItem, so listeners hear of the new tab even if
        // the jump below fails.
        syncBottomTabTrackingState(index)
        
        // Pending fragment transactions are flushed before and after the jump; an exception is
        // only logged, and the posted check below still runs.
        try {
            // 先确保所有待处理的事务完成
            supportFragmentManager.executePendingTransactions()
            
            // 设置 currentItem（使用 false 禁用 smooth scroll，避免时序问题）
            mBind.vp2.setCurrentItem(index, false)
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            Log.e("MainActivity", "performTabSwitch: setCurrentItem exception", e)
        }

        // 在 post 中验证并确保设置成功
        mBind.vp2.post {
            val currentItemAfter = mBind.vp2.currentItem
            Log.d("MainActivity", "performTabSwitch: after setCurrentItem, before=$previousTabIndex, after=$currentItemAfter, target=$index")
            
            // 再次执行待处理的事务，确保Fragment生命周期回调被触发
            supportFragmentManager.executePendingTransactions()
            
            // 检查实际的 currentItem 是否真的改变了
            if (currentItemAfter != index) {
                Log.w("MainActivity", "performTabSwitch: setCurrentItem failed! Retrying with notifyDataSetChanged...")
                // 强制刷新adapter
                adapter.notifyDataSetChanged()
                // 再次尝试设置，并检查fragment是否真的创建了
                supportFragmentManager.executePendingTransactions()
                mBind.vp2.post {
                    mBind.vp2.setCurrentItem(index, false)
                    supportFragmentManager.executePendingTransactions()
                    mBind.vp2.post {
                        val finalItem = mBind.vp2.currentItem
                        Log.d("MainActivity", "performTabSwitch: retry result=$finalItem, target=$index")
                        if (finalItem != index) {
                            Log.e("MainActivity", "performTabSwitch: CRITICAL - setCurrentItem still failed after retry!")
                        } else {
                            // retry成功后，也强制刷新一次
                            forceRefreshViewPager2()
                        }
                    }
                }
            } else {
                // 成功后，再次强制刷新
                forceRefreshViewPager2()
                
                // 再添加一个短暂的延迟确保渲染
                mBind.vp2.postDelayed({
                    val verifyItem = mBind.vp2.currentItem
                    if (verifyItem == index) {
                        forceRefreshViewPager2()
                        Log.d("MainActivity", "performTabSwitch: Verified and refreshed again for release mode")
                    } else {
                        Log.w("MainActivity", "performTabSwitch: Verification failed, retrying... verifyItem=$verifyItem, target=$index")
                        mBind.vp2.setCurrentItem(index, false)
                        supportFragmentManager.executePendingTransactions()
                        forceRefreshViewPager2()
                    }
                }, 50)
            }
        }
        
        // 上报埋点
        uploadBottomTabClick(index, previousTabIndex)
    }
    
    /**
     * 强制刷新ViewPager2，确保RecyclerView和Fragment都刷新
     */
    private fun forceRefreshViewPager2() {
        // Asks ViewPager2, its inner RecyclerView and the current fragment's view to lay out and
        // draw again; it never changes the page. Any exception ends the refresh with a log line.
        try {
            val currentIndex = mBind.vp2.currentItem
            Log.d("MainActivity", "forceRefreshViewPager2: currentIndex=$currentIndex")
            
            // 1. 强制ViewPager2的布局刷新
            mBind.vp2.requestLayout()
            mBind.vp2.invalidate()
            
            // 2. 强制RecyclerView刷新
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(mBind.vp2) as? RecyclerView
            recyclerView?.let { rv ->
                rv.requestLayout()
                rv.invalidate()
                
                // 3. 强制所有可见的子视图刷新（包括Fragment的View）
                rv.post {
                    val childCount = rv.childCount
                    Log.d("MainActivity", "forceRefreshViewPager2: RecyclerView childCount=$childCount, currentIndex=$currentIndex")
                    
                    for (i in 0 until childCount) {
                        val child = rv.getChildAt(i)
                        child?.let {
                            // 强制每个子视图刷新
                            it.requestLayout()
                            it.invalidate()
                            // 确保子视图可见
                            it.visibility = View.VISIBLE
                            it.alpha = 1f
                            Log.d("MainActivity", "forceRefreshViewPager2: child[$i] refreshed, visibility=${it.visibility}, alpha=${it.alpha}")
                        }
                    }

                    // 4. 检查fragment是否存在并确保可见
                    // Fragment的tag是"f0", "f1", "f2", "f3"等
                    try {
                        // 先打印所有Fragment，用于调试
                        val allFragments = supportFragmentManager.fragments
                        Log.d("MainActivity", "forceRefreshViewPager2: Total fragments in manager: ${allFragments.size}")
                        
                        // 尝试通过tag查找Fragment
                        val fragmentTag = "f$currentIndex"
                        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag)
                        
                        // 如果通过tag找不到，尝试遍历所有Fragment找到匹配的
                        if (fragment == null) {
                            Log.w("MainActivity", "forceRefreshViewPager2: Fragment[$currentIndex] not found by tag[$fragmentTag], searching all fragments...")
                            // The scan applies the same tag rule, parsing the number after "f"
                            // ("f12" gives 12) and also requiring isAdded; it stops at the first
                            // match, logging each fragment it checks.
                            fragment = allFragments.firstOrNull { fragment ->
                                val fragTag = fragment.tag
                                Log.d("MainActivity", "forceRefreshViewPager2: Found fragment: ${fragment.javaClass.simpleName}, tag=$fragTag, isAdded=${fragment.isAdded}, isResumed=${fragment.isResumed}, isVisible=${fragment.isVisible}, view=${fragment.view != null}")
                                if (fragTag != null && fragTag.matches(Regex("^f\\d+$")) && fragment.isAdded) {
                                    val fragmentIndex = fragTag.substring("f".length).toIntOrNull()
                                    if (fragmentIndex == currentIndex) {
                                        Log.d("MainActivity", "forceRefreshViewPager2: Matched fragment[$currentIndex] by tag pattern: ${fragment.javaClass.simpleName}")
                                        true
                                    } else {
                                        false
                                    }
                                } else {
                                    false
                                }
                            }
                        } else {
                            Log.d("MainActivity", "forceRefreshViewPager2: Found fragment[$currentIndex] by tag[$fragmentTag]: ${fragment.javaClass.simpleName}")
                        }
                        
                        // 仍然找不到时记录日志
                        if (fragment == null && mVPAdapter != null) {
                            Log.w("MainActivity", "forceRefreshViewPager2: Fragment[$currentIndex] not found by tag, trying adapter approach")
                        }

                        // 仍然找不到时，通过RecyclerView的ViewHolder刷新
                        if (fragment == null) {
                            Log.w("MainActivity", "forceRefreshViewPager2: Fragment[$currentIndex] not found by tag, trying RecyclerView approach")
                            val layoutManager = rv.layoutManager as? LinearLayoutManager
                            if (layoutManager != null) {
                                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                                val lastVisible = layoutManager.findLastVisibleItemPosition()
                                Log.d("MainActivity", "forceRefreshViewPager2: RecyclerView visible range: [$firstVisible, $lastVisible], currentIndex=$currentIndex")
                                if (currentIndex in firstVisible..lastVisible) {
                                    val holder = rv.findViewHolderForAdapterPosition(currentIndex)
                                    if (holder != null) {
                                        Log.d("MainActivity", "forceRefreshViewPager2: Found ViewHolder for position $currentIndex")
                                        holder.itemView.visibility = View.VISIBLE
                                        holder.itemView.alpha = 1f
                                        holder.itemView.requestLayout()
                                        holder.itemView.invalidate()
                                    }
                                }
                            }
                        }
                        
                        if (fragment != null) {
                            val fragmentInfo = "forceRefreshViewPager2: Fragment[$currentIndex] found: ${fragment.javaClass.simpleName}, " +
                                    "isAdded=${fragment.isAdded}, isResumed=${fragment.isResumed}, " +
                                    "isVisible=${fragment.isVisible}, view=${fragment.view != null}"
                            Log.d("MainActivity", fragmentInfo)
                            
                            // Only an added fragment that has a view is touched. The walk goes up
                            // to the root, and the is View check skips parents that are not views,
                            // such as the view root.
                            if (fragment.isAdded && fragment.view != null) {
                                val fragmentView = fragment.view!!
                                
                                // 向上查找并确保所有parent view都可见
                                var parent = fragmentView.parent
                                while (parent != null) {
                                    if (parent is View) {
                                        parent.visibility = View.VISIBLE
                                        parent.alpha = 1f
                                        parent.requestLayout()
                                        parent.invalidate()
                                        Log.d("MainActivity", "forceRefreshViewPager2: Set parent view visible: ${parent.javaClass.simpleName}")
                                    }
                                    parent = parent.parent
                                }
                                
                                fragmentView.let { view ->
                                    // 确保Fragment的View可见
                                    view.visibility = View.VISIBLE
                                    view.alpha = 1f
                                    view.requestLayout()
                                    view.invalidate()
                                    
                                    // 下一帧再次确保View可见并置于最上层
                                    view.post {
                                        view.visibility = View.VISIBLE
                                        view.alpha = 1f
                                        view.bringToFront()
                                        view.requestLayout()
                                        view.invalidate()
                                        Log.d("MainActivity", "forceRefreshViewPager2: Fragment[$currentIndex] view refreshed, visibility=${view.visibility}, alpha=${view.alpha}, width=${view.width}, height=${view.height}")
                                    }
                                    
                                    // 未resume时只记录日志，不主动触发生命周期方法
                                    if (!fragment.isResumed) {
                                        Log.w("MainActivity", "forceRefreshViewPager2: Fragment[$currentIndex] not resumed, attempting to trigger lifecycle")
                                    }
                                }
                            } else {
                                if (!fragment.isAdded) {
                                    Log.w("MainActivity", "forceRefreshViewPager2: Fragment[$currentIndex] not added!")
                                } else if (fragment.view == null) {
                                    Log.w("MainActivity", "forceRefreshViewPager2: Fragment[$currentIndex] view is null!")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("MainActivity", "forceRefreshViewPager2: Fragment check exception", e)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("MainActivity", "forceRefreshViewPager2: exception", e)
        }
    }


    //默认tab
    private fun defaultSelectPos(pos: Int) {
        // Maps a launch position to a tab code and selects by code, so the final index depends on
        // where that code sits in tabDatas; for example position 1 with tabDatas [home, category,
        // mall] lands on index 2.
        switchBottomTabByTabCode(getTabCodeByPosition(pos))
    }

    /**
     * Only 0, 1 and 2 are recognised; any other value, negatives included, means home.
     */
    private fun getTabCodeByPosition(pos: Int): String {
        return when (pos) {
            0 -> BottomTabCode.HOME.tabCode
            1 -> BottomTabCode.MALL.tabCode
            2 -> BottomTabCode.ME.tabCode
            else -> BottomTabCode.HOME.tabCode
        }
    }

    // 内部跳转其他Tag页面,用tabCode来主动切换
    internal fun switchBottomTabByTabCode(tabCode: String) {
        // Nothing happens while pageConfig or its tabDatas is null. Codes map to their index in
        // tabDatas, and if a code appears twice toMap keeps the later index.
        val pageMap = CompanyConfig.pageConfig ?: return
        val tabList = pageMap.tabDatas ?: return
        val tabIndexMap = tabList.mapIndexed { index, tabData ->
            tabData.code to index
        }.toMap()
        val targetIndex = tabIndexMap[tabCode]
        if (targetIndex != null) {
            // mCurrentTabPosition is set before setCurrentItem so onPageSelected sees no change
            // and does not call setSelect again; runOnUiThread runs the block at once on the UI
            // thread and posts it otherwise.
            this@MainActivity.runOnUiThread {
                mCurrentTabPosition = targetIndex
                mNavigationController?.setSelect(targetIndex)
                mBind.vp2.setCurrentItem(targetIndex, false)
                val memberContractBean = MemberCacheContractBean()
                memberContractBean.saveTabCode(tabCode)
            }
        } else {
            // An unknown code falls back to index 0 and saves the code of tabList[0], so tabDatas
            // must not be empty here.
            this@MainActivity.runOnUiThread {
                mCurrentTabPosition = 0
                mNavigationController?.setSelect(0)
                mBind.vp2.setCurrentItem(0, false)
                val memberContractBean = MemberCacheContractBean()
                memberContractBean.saveTabCode(tabList[0].code)

            }
        }
    }

    //============== 底部 end ===============
    //============== fragment start ===============

    private fun handleMallModeSwitch(targetIsMultiTab: Boolean) {
        // The flag is saved even when no switch follows; the rebuild happens only when the
        // requested mode differs from the current one or no adapter is attached yet.
        if (isHandlingMallModeSwitch) return
        isHandlingMallModeSwitch = true
        MemberInfoManager.saveMultiTabsFlag(targetIsMultiTab)
        runOnUiThread {
            try {
                if (targetIsMultiTab != currentMallModeIsMultiTab || mBind.vp2.adapter == null) {
                    // setMain(true) rebuilds bar and pages and restores the saved tab code;
                    // initFragment sets currentMallModeIsMultiTab by its own rules during the
                    // rebuild, and the next line then overwrites it with the requested mode.
                    setMain(true)
                    currentMallModeIsMultiTab = targetIsMultiTab
                }
            } catch (e: Exception) {
                Log.e("MainActivity", "handleMallModeSwitch: switch failed", e)
            } finally {
                isHandlingMallModeSwitch = false
            }
        }
    }

    /**
     * Replaced on every initFragment; forceRefreshViewPager2 checks it only to decide on a log
     * line.
     */
    private var mVPAdapter: MainVPAdapter?=null

    //1. 根据底部tab的key:value数据，使用不同组件加载 2. ViewPager绑定adapter
    private fun initFragment(fromOnResume: Boolean) {
        // One page per pageConfigMap entry, in map order, so page indices match the items from
        // buildBottomView. A null map returns before any adapter is set, leaving the ViewPager2 as
        // it was.
        val itemList = ArrayList<MviFragment<*, *, *, *, *>>()
        val entries = CompanyConfig.pageConfigMap ?: return
        for ((key, value) in entries) {
            // 1. 首页
            val fragment = if (key == BottomTabCode.HOME.tabCode) {
                val homeFragment = HomeFragment()
                homeFragment
            }

            // 2. 商城
            else if (key == BottomTabCode.MALL.tabCode) {
                // 如果 pageCode 为空，使用普通商城模式
                if (TextUtils.isEmpty(MemberInfoManager.getPageCode())) {
                    // An empty page code forces the plain mall page and records single mode;
                    // otherwise MemberInfoManager.isShowMultiTabs picks between the multi-tab and
                    // index pages.
                    currentMallModeIsMultiTab = false
                    MallFragment()
                } else {
                    // pageCode 不为空，根据 isMultiTab 判断使用哪个版本
                    currentMallModeIsMultiTab = MemberInfoManager.isShowMultiTabs()
                    if (currentMallModeIsMultiTab) {
                        MultiTabMallFragment()
                    }else{
                        MallIndexFragment()
                    }
                }
            }

            // 3. 我的
            else if (key == BottomTabCode.ME.tabCode) {
                UserCenterFragment()
            }

            // 4. 分类
            else if (key == BottomTabCode.CATEGORY.tabCode) {
                // Only isVirtual == true uses the native category page; false or a null config
                // value loads the web page for this key.
                if (value?.isVirtual == true){
                    VirtualAggregationClassificationFragment()
                } else {
                    CommonWebFragment.newInstance(key)
                }
            }
            // 6. 其它自定义链接
            else {
                CommonWebFragment.newInstance(key)
                .also {
                    Log.d("Fragment", "Fallback to CommonWebFragment for $key")
                }
            }

            Log.d("Fragment", "Created ${fragment.javaClass.simpleName} for $key")
            itemList.add(fragment)
        }

        mVPAdapter = MainVPAdapter(
            supportFragmentManager,
            lifecycle,
            itemList
        )

        mBind.vp2.apply {
            // 设置 offscreenPageLimit，保留更多页面避免destroy
            val tabCount = itemList.size
            if (tabCount > 0) {
                // As many offscreen pages as tabs, for example 4 for four tabs, keeps every page
                // alive once created; an empty list leaves the limit unchanged, since ViewPager2
                // rejects a limit of 0.
                offscreenPageLimit = tabCount
            }
            
            adapter = mVPAdapter
            // Each initFragment call registers another callback on the same ViewPager2, so after a
            // rebuild several callbacks get each event; they all write the same fields.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // 监听 PageScrollState，用于判断页面是否正在切换
                    isPageChanging = state != ViewPager2.SCROLL_STATE_IDLE
                    super.onPageScrollStateChanged(state)
                }
                
                override fun onPageSelected(position: Int) {
                    // 注意：对于代码触发的setCurrentItem，也会调用这里
                    Log.d("MainActivity", "onPageSelected: position=$position, mCurrentTabPosition=$mCurrentTabPosition")
                    // The bar is moved only when the page changed without it, for example after a
                    // code-driven setCurrentItem; the stored position then feeds onResume and the
                    // tab events.
                    if (mCurrentTabPosition != position) {
                        mNavigationController?.setSelect(position)
                    }
                    mCurrentTabPosition = position
                    super.onPageSelected(position)
                }
            })
        }

        // 关键兜底：fragment/adapter 装配完成后再执行 selectTab
        mBind.vp2.post {
            // 强制执行所有待处理的事务，确保Fragment创建完成
            supportFragmentManager.executePendingTransactions()
            
            // 再次post，确保在下一个消息循环中执行
            mBind.vp2.post {
                // 标记 ViewPager2 已就绪
                isViewPagerReady = true
                // Ready is set only two message loop turns after the adapter is attached, with
                // pending fragment transactions flushed in between; bar clicks before then are
                // deferred by the listener.
                Log.d("MainActivity", "ViewPager2 ready, executing selectTab. fromOnResume=$fromOnResume")
                
                // 先执行 selectTab
                selectTab(fromOnResume)
                
                // 再次检查：在下一个消息循环中确保tab切换成功
                mBind.vp2.post {
                    // When restoring, the expected index is where the saved tab code sits in
                    // tabDatas, falling back to mSelectPos if the code is absent. Otherwise it is
                    // where the intent position's tab code sits, falling back to 0 as
                    // switchBottomTabByTabCode does.
                    val expectedCurrentItem = if (fromOnResume) {
                        val memberContractBean = MemberCacheContractBean()
                        val targetTabCode = memberContractBean.getTabCode() ?: BottomTabCode.HOME.tabCode
                        // With no pageConfig or tabDatas the check below is skipped entirely.
                        val configMap = CompanyConfig.pageConfig ?: return@post
                        val tabList = configMap.tabDatas ?: return@post
                        // 从 tabList 中找到对应 tabCode 的索引
                        tabList.indexOfFirst { it?.code == targetTabCode }.takeIf { it >= 0 }
                            ?: mSelectPos
                    } else {
                        CompanyConfig.pageConfig?.tabDatas?.indexOfFirst { it?.code == getTabCodeByPosition(mSelectPos) }
                            ?.takeIf { it >= 0 } ?: 0
                    }
                    
                    // A mismatch is corrected once, moving both the pager and the bar, with no
                    // further check afterwards.
                    if (mBind.vp2.currentItem != expectedCurrentItem) {
                        Log.w("MainActivity", "Tab switch failed, retrying. Expected=$expectedCurrentItem, Actual=${mBind.vp2.currentItem}")
                        mBind.vp2.setCurrentItem(expectedCurrentItem, false)
                        mNavigationController?.setSelect(expectedCurrentItem)
                    }
                }
            }
        }
    }

    //获取默认启动tab
    private fun selectTab(fromOnResume: Boolean) {
        // A restore uses the saved tab code, or home when none was saved; a fresh start uses the
        // intent position.
        if (fromOnResume) {
            val memberContractBean = MemberCacheContractBean()
            var tabCode = memberContractBean.getTabCode()
            if (tabCode == null) {
                tabCode = BottomTabCode.HOME.tabCode
            }
            switchBottomTabByTabCode(tabCode)
        } else {
            defaultSelectPos(mSelectPos)
        }
    }

    /**
     * currentTabPosition 当前tab位置
     */
    private fun isChangeMallTab(currentTabPosition: Int): Boolean {
        // Reports whether the tab at the index is the mall, for example index 1 with tabDatas
        // [home, mall, me] gives true, while index 3, an empty list or a missing config gives
        // false.
        val pair =
            CompanyConfig.pageConfig?.let { Pair(it, it.tabDatas) } ?: return false
        val tabList = pair.second ?: return false
        if (tabList.isEmpty()) return false
        return if (currentTabPosition >= 0 && currentTabPosition < tabList.size) {
            val currentTab = tabList[currentTabPosition]
            currentTab.code == BottomTabCode.MALL.tabCode
        } else {
            false
        }
    }


    /**
     * currentTabPosition 当前tab位置
     */
    private fun getTabCodeByCurrentTabPosition(currentTabPosition: Int): String? {
        // Same bounds rules as isChangeMallTab but returns the code itself, or null for a missing
        // config, an empty list or an index outside 0 until size.
        val pair =
            CompanyConfig.pageConfig?.let { Pair(it, it.tabDatas) } ?: return null
        val tabList = pair.second ?: return null
        if (tabList.isEmpty()) return null
        return if (currentTabPosition >= 0 && currentTabPosition < tabList.size) {
            val currentTab = tabList[currentTabPosition]
            currentTab.code
        } else {
            null
        }
    }
    //============== fragment end ===============

    /**
     * 获取个人信息
     */
    private fun replyPersonInfo(result: PersonalInfoModel) {
        //1 保存到缓存
        result.setToDfflUser()
        UserManager.getManager().setPersonalInfo(result, true)
        //2 同步cookie
        try {
            // Any failure here is swallowed so the handler still reaches the ev_user_info post.
            NormalWebPageCookiesManager.asyncCookies()//异步设置cookie，适用登录之后的状态
        } catch (error: Throwable) {

        }

        //3 通知各Fragment刷新数据
        LiveEventBus.get<Int>("ev_user_info").post(1)

    }

    private fun initEvent() {
        // Posted once at startup with the initial position, which is 0 before any tab is selected.
        LiveEventBus.get("ev_current_tab_is_main", Boolean::class.java)
            .post(isChangeMallTab(mCurrentTabPosition))
        // A logout finishes only this activity.
        LiveEventBus.get("ev_login_out", String::class.java).observe(this) {
            finish()
        }
        LiveEventBus.get("ev_home_and_mall_refresh", Boolean::class.java).observe(this) {
            getVM().process(
                MainPageEvent.FetchUserPopupInfo,
            )
        }
        // Each string is handled in its own coroutine on lifecycleScope by switchTabAndFinish.
        LiveEventBus.get("ev_action_switch_index_tab", String::class.java).observe(this) {
            lifecycleScope.launch {
                switchTabAndFinish(it)
            }
        }
        // observeSticky delivers the last foreground event at once on registration, which becomes
        // the first event counted by processCompanyVersionIfCountSufficient.
        LiveEventBus.get("event_action_app_switch_foreground", Boolean::class.java)
            .observeSticky(this) {
                processCompanyVersionIfCountSufficient()
            }
        // Only a true value starts a switch; false or null on either mall event is ignored.
        LiveEventBus.get("ev_switch_to_multi_tab_mall", Boolean::class.java).observe(this) {
            if (it == true) handleMallModeSwitch(true)
        }
        LiveEventBus.get("ev_switch_to_old_mall", Boolean::class.java).observe(this) {
            if (it == true) handleMallModeSwitch(false)
        }
    }

    private fun processCompanyVersionIfCountSufficient() {
        // The first foreground event (the sticky one of the start that opened this screen, which
        // fetches the version itself) only increments count. The second and later ones refetch the
        // company version with isFromOnResume = true. For example, count 0 skips and becomes 1,
        // and the next event fetches.
        if (count >= 1) {
            getVM().process(MainPageEvent.FetchCompanyVersion(true))
        }
        count++
    }

    override fun onBackPressed() {
        val mNowTime = System.currentTimeMillis()//获取第一次按键时间 
        // Two presses less than 2000 ms apart finish every activity; for example a press at 10000
        // ms shows the toast, a second at 11500 exits, while one at 12500 shows the toast again
        // and restarts the window.
        if (mNowTime - mPressedTime > 2000) {
            ToastUtil.show(this, resources.getString(R.string.click_again_and_exit_app))
            mPressedTime = mNowTime
        } else {
            ActivityUtils.finishAllActivities()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties MainDialogShowManager's queue, matching the clear at the start of
        // startShowLotPop.
        MainDialogShowManager.clear()
    }
    /**
     * Sends one element click with the page name, the bottom navigation module and the element
     * name.
     */
    private fun updateElementClick(elementName: String, idnex: Int,pageName: String) {
        val params = JSONObject()
        params.put("df_pagename", pageName)
        params.put("df_modulename", TrackingNames.Modules.mallBottomNavigation)
        params.put("df_elementname", elementName)
        // df_HPBanenrNum is sent 1-based: index 0 goes out as 1, index 2 as 3.
        params.put("df_HPBanenrNum", idnex + 1)
        Tracking.elementClick(params)
    }

    //===============end================
}
