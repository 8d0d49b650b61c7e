/*
 * Builds and runs a mall home screen: a RecyclerView of CMS header components sits above an
 * optional tab strip, whose pages live in a ViewPager2, all inside one vertically scrolling
 * container with pull-to-refresh. Work flows one way. Lifecycle callbacks, clicks and LiveEventBus
 * messages send MallIndexPageEvent values to MallIndexPageVM, and renderViewEffect turns the
 * MallIndexPageEffect answers into list data, tabs, counters, failure views and popups. The outer
 * scroll listener drives most shared state: mCurrentScrollY decides header colours, eye icons and
 * the multi-budget strip, and scroll-state changes feed the exposure code. Exposure goes through a
 * per-view ExposureDispatcher plus range bookkeeping for fully visible floors, and most of it runs
 * only while isCurrentTabMain is true.
 */
package com.alvito.main.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alvito.baifu.mod.citypicker.searchpinyin.PinYinUtils
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.model.MainCityModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.bfd.ib.under.model.DetailDTO
import com.alvito.bfd.ib.under.utils.MMKVHelper
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentCouponOutToOutCallBack
import com.alvito.cms.components.callback.CmsComponentFeatureSliderOutToOutCallBack
import com.alvito.cms.components.callback.CmsComponentSliderInToOutCallBack
import com.alvito.cms.components.delegate.CmsComponentBrandSuggestDelegate
import com.alvito.cms.components.delegate.CmsComponentCapsuleDelegate
import com.alvito.cms.components.delegate.CmsComponentChipAreaThreeDelegate
import com.alvito.cms.components.delegate.CmsComponentCouponDelegate
import com.alvito.cms.components.delegate.CmsComponentFeatureSliderBfdDelegate
import com.alvito.cms.components.delegate.CmsComponentFlashSaleDelegate
import com.alvito.cms.components.delegate.CmsComponentGoodsBarDelegate
import com.alvito.cms.components.delegate.CmsComponentGoodsSlider2Delegate
import com.alvito.cms.components.delegate.CmsComponentGoodsSliderDelegate
import com.alvito.cms.components.delegate.CmsComponentKingKongDelegate
import com.alvito.cms.components.delegate.CmsComponentNavGridDelegate
import com.alvito.cms.components.delegate.CmsComponentNavgridPictureDelegate
import com.alvito.cms.components.delegate.CmsComponentNoticeDelegate
import com.alvito.cms.components.delegate.CmsComponentSeaScapeFloorDelegate
import com.alvito.cms.components.delegate.CmsComponentSingleKingKongDelegate
import com.alvito.cms.components.delegate.CmsComponentSizeNavGridDelegate
import com.alvito.cms.components.delegate.CmsComponentSliderDelegate
import com.alvito.cms.components.delegate.CmsComponentSpecialListDelegate
import com.alvito.cms.components.delegate.CmsComponentTilesDelegate
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.model.FeatureSliderItem
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.widgets.CmsProductTabView
import com.alvito.common.TimeChannel
import com.alvito.common.utils.DateTimeUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ViewExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.common.utils.user.UserUtils
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.popup.BaseCommonPopup
import com.alvito.main.R
import com.alvito.main.activity.MainActivity
import com.alvito.main.adapter.cms.MallBannerDelegate
import com.alvito.main.adapter.cms.MallCapsuleDelegate
import com.alvito.main.adapter.cms.MallChipAreaThreeDelegate
import com.alvito.main.adapter.cms.MallCouponDelegate
import com.alvito.main.adapter.cms.MallEmptyDelegate
import com.alvito.main.adapter.cms.MallFeatureBannerDelegate
import com.alvito.main.adapter.cms.MallFlashSaleDelegate
import com.alvito.main.adapter.cms.MallGoodsSlider2Delegate
import com.alvito.main.adapter.cms.MallIndexSliceVpAdapter
import com.alvito.main.adapter.cms.MallMultiBudgetPlatformAdapter
import com.alvito.main.adapter.cms.MallNoticeDelegate
import com.alvito.main.adapter.cms.MallSeaScapeFloorDelegate
import com.alvito.main.adapter.cms.MallSingleKingKongDelegate
import com.alvito.main.adapter.cms.MallSizeNavGridDelegate
import com.alvito.main.adapter.cms.MallSlideImageDelegate
import com.alvito.main.adapter.cms.MallTilesDelegate
import com.alvito.main.adapter.cms.MallWithTabKingKongDelegate
import com.alvito.main.databinding.MainMallIndexFragmentBinding
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.fragment.mallchild.MallIndexSliceFragment
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.model.cmsmall.CmsFloatWindowContentBean
import com.alvito.main.model.mall.CompanyInfoModel
import com.alvito.main.model.mall.SearchWordListBean
import com.alvito.main.popup.MallNoticePopup
import com.alvito.main.popup.UrBanBubbleOptimizationPopup
import com.alvito.main.utils.CmsComponentCallBackUtils
import com.alvito.main.view.MallCategorySingleTabView
import com.alvito.main.view.MallCategoryTabView
import com.alvito.bfd.mod.ucenter.adapter.UCenterTabVp2Delegate as MallTabVp2Delegate
import com.alvito.main.viewmodel.MallIndexPageVM
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.permissionx.guolindev.PermissionX
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseViewHolder
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanKind
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject


/**
 * The type parameters tie this screen to its state, effect, event, view-model and binding types,
 * and the overrides getVM and initVBAndGetRootView hand over the last two.
 */
class MallIndexFragment : TimerFragment<MallIndexPageState, MallIndexPageEffect, MallIndexPageEvent, MallIndexPageVM, MainMallIndexFragmentBinding>() {
    companion object {
        private const val FLOAT_WINDOW_EXPOSURE_KEY = "mall_index_float_window"
        // 关闭切换城市提示
        private fun showLocationPopClickListener(fragment: MallIndexFragment, view: View) {
            fragment.mBind.rlSwitchCityContainer.visibility = View.GONE
        }
    }

    /**
     * Slide animator for the float window, kept so doTranslationAnimator can tell whether a slide
     * is still running; releaseAllResources cancels it.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Float-window component currently on screen, set by dealFloatWindowView; its click, close,
     * slide and tracking code all read its content as CmsFloatWindowContentBean.
     */
    private var cmsComponentBeanFloatWindow: CmsComponentBean? = null
    /**
     * Held outside the adapter registration so every full data replacement can call reset on it;
     * it stays null when the older Mall delegates are registered instead.
     */
    private var cmsComponentGoodsBarDelegate: CmsComponentGoodsBarDelegate? = null
    /**
     * Copied from the company info's displayHomepagePosition; while false the city container stays
     * invisible and multiBudgetListener leaves it alone.
     */
    private var displayHomepagePosition = false
    private var isOnResume = false
    /**
     * Once the user closes the notice bar, later notices are ignored for the life of this fragment
     * instance.
     */
    private var isCustomerNoticeClosed = false
    /**
     * Makes showLocTipPop run on the first onResume only.
     */
    private var isShowLocationInvoke = false
    /**
     * Set by the city-result event; isShowLocationPop needs it before replying with the activity's
     * stored city.
     */
    private var isGetCity = false
    /**
     * Set by endMonitorSpan; after the first completed page-load span, no further spans are
     * created, filled or ended.
     */
    private var isAlreadyOnceUploadMonitorSpan = false
    /**
     * True while the mall tab is on screen; most exposure paths return early while it is false,
     * and several delegates read it through a lambda so they always see the live value.
     */
    private var isCurrentTabMain = false
    private var monitorSpan: Span? = null
    /**
     * Stamped in onResume and sent both with the resume tracking after each page render and with
     * the visit tracking in onStop.
     */
    private var enterActivityTime = 0L
    /**
     * Zero means the next settled range is reported without comparison: first for the header list
     * region, second for the region below it before the tab container sticks; exposeTask resets
     * both once it sticks.
     */
    private var firstScrollCount = 0
    private var secondScrollCount = 0
    /**
     * Absolute outer scroll offset from the previous scroll callback; zero means the page rests at
     * the top, which selects the coloured header, white icons and the at-top default-icon rule for
     * budget items.
     */
    private var mCurrentScrollY = 0
    /**
     * Captured from the slider delegate so leaving the mall tab can reset its multi-banner
     * exposure state.
     */
    private var sliderExposureCallback: CmsComponentSliderInToOutCallBack? = null  //滑动曝光
    /**
     * Guards setupTabLayoutScrollListenerForTabLabelExposure so its tree-scroll listener is added
     * only once.
     */
    private var tabLayoutScrollListenerInstalled = false
    /**
     * Public flag set true when the tab delegate reports a page swipe by the user, and reset to
     * false by fetchAllData, pull-to-refresh and city switches.
     */
    var isScrollByUser = false
    /**
     * Latest pending-signature count; multiBudgetListener uses it to decide whether the sign bar
     * may come back with the header.
     */
    private var waitSignNum: Int = 0

    /**
     * Made on first use in each view, with that view lifecycle's scope; it must not be touched
     * before onCreateView or after onDestroyView, when viewLifecycleOwner throws.
     */
    private val exposureDispatcherOfView = ViewExposureDispatcher(this)
    /**
     * A getter, so each access goes through exposureDispatcherOfView and lands on the current
     * view's dispatcher; every caller falls under the same onCreateView to onDestroyView window.
     */
    internal val exposureDispatcher: ExposureDispatcher
        get() = exposureDispatcherOfView.get()
    /**
     * Exposure keys of goods slider floors; leaving the mall tab force-unregisters each one and
     * empties the set.
     */
    internal var lastGoodsSlider2ExposureKeys = emptySet<String>()
    /**
     * Keys registered for the tab labels by the last buildTabs, force-unregistered before the next
     * set goes in.
     */
    private var lastMallTabLabelExposureKeys = emptySet<String>()
    /**
     * Main-looper handler that only ever carries the 120 ms tab-strip idle callback, so clearing
     * all its callbacks cancels just that pending idle.
     */
    private val tabLabelIdleHandler = Handler(Looper.getMainLooper())

    /**
     * Int.MIN_VALUE can never equal a real scrollX, so the first scroll event after install always
     * counts as movement.
     */
    private var lastTabLayoutScrollX = Int.MIN_VALUE
    /**
     * Last state seen by the outer scroll listener; the delayed range tasks check it is still idle
     * 200 ms later before reading positions.
     */
    private var mContainerScrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Whether balances in the multi-budget strip are visible; copied into every DetailDTO and used
     * to choose the eye icon.
     */
    private var isEyeOpen = true

    private val mVm: MallIndexPageVM by viewModels()

    /**
     * Header components drawn by mMultiAdapter; the adapter gets this list once in initData, and
     * later updates clear and refill it, then notify.
     */
    private val mDataResource = ArrayList<CmsComponentBean>()
    private val mMultiAdapter = MultiTypeAdapter()
    /**
     * Float-window components the user closed with the X; dealFloatWindowView will not show a
     * component whose layoutCode is in here.
     */
    private var cmsComponentBeanFloatWindowList = ArrayList<CmsComponentBean>()
    /**
     * Background colour reported by the feature slider; an empty value means no colour of its own,
     * so setTopHeaderByColor falls back to the theme or to the white header.
     */
    private var mCurrentTopHeaderColor: String? = ""
    /**
     * Side the last slide was started toward, compared with the running animator to skip repeated
     * starts toward the same side.
     */
    private var currentFloatWindowIsShow = true
    /**
     * Start time of the current page fetch, set in fetchPageData and reused by both span-ending
     * methods.
     */
    private var createSpansTime = System.currentTimeMillis()
    /**
     * After the first report each list holds two entries, the start and end of the last stored
     * fully visible range.
     */
    private val firstScrollList = ArrayList<Int>()
    private val secondScrollList = ArrayList<Int>()
    /**
     * Search bar bounds in pixels, fixed when the fragment is built: the top margin runs from 52dp
     * down to 6dp, side margins start at 16dp, and the height is 32dp.
     */
    private val searchMaxMarginTop = SizeUtils.dp2px(52f)
    private val searchMinMarginTop = SizeUtils.dp2px(6f)
    private val searchMinMargin = SizeUtils.dp2px(16f)
    private val searchHeight = SizeUtils.dp2px(32f)

    override fun getVM(): MallIndexPageVM = mVm
    /**
     * Stores the inflated binding in mBind, through which every view access in this class goes.
     */
    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = MainMallIndexFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * The order matters: initData registers delegates that capture requireContext and the view's
     * exposure dispatcher, initListener and initEvent attach handlers and observers, and only then
     * does fetchAllData send requests whose effects rely on all of them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
        initEvent()
        fetchAllData()
    }

    /**
     * Runs on this fragment's first onResume. While the stored first-entry flag reads false, it is
     * written as true and nothing is shown; once the flag is true, a popup offering the location
     * settings appears whenever the device location service is off.
     */
    private fun showLocTipPop() {
        // Skipped when detached, since the popup needs the activity.
        if (!isAdded) {
            return
        }
        val isFirstEntry = MmkvHelper.getInstance().getBoolean("key_mmkv_key_first_entry")
        if (!isFirstEntry) {
            MmkvHelper.getInstance().putObject("key_mmkv_key_first_entry", true)
            return
        }

        val activity = activity ?: return
        // Only the service switch is checked here; the permission itself is handled by
        // openLocationTips.
        if (!LocationUtils.locationServiceEnable(activity)) {
            BaseCommonPopup.Builder(activity)
                .setTouchOutside(false)
                .setTitle("百福得需要使用您的位置")
                .setContent("手机定位服务未开启，定位功能无法正常使用，请开启").setConfirm("去设置")
                .setCancel("取消")
                .setCallback(object : BaseCommonPopup.Callback {
                    override fun cancel(popup: CenterPopupView) {
                        Log.i("cancel", "cancel")
                    }

                    override fun confirm(popup: CenterPopupView) {
                        // The activity is read again at tap time, since the fragment may have left
                        // it while the popup was open.
                        this@MallIndexFragment.activity?.let {
                            LocationUtils.openLocationServiceSetting(it)
                        }
                    }
                }).show()
        }
    }

    /**
     * Fills the location label from the saved user only when the city id is positive. In English
     * mode the name is shown as capitalised pinyin, or as is when no pinyin comes back. A city id
     * of zero or less leaves the layout's text.
     */
    private fun initView() {
        val localUser = UserManager.getManager().user
        if (localUser.currentCityId > 0) {
            mBind.topHeader.tvLocation.text =
                //设置展示当前登录的城市
                if (LanguageUtil.isEN()) PinYinUtils.getCapitalizePinYin(localUser.currentCityName)
                    ?: localUser.currentCityName else localUser.currentCityName
        }
        // Header components are laid out vertically; the exposure code casts this manager to
        // LinearLayoutManager.
        mBind.rv.layoutManager = LinearLayoutManager(requireContext())
        val vp2 = mBind.vp2.viewPager2
        setupTabVp(vp2, mBind.tabLayout)
        // All three failure layouts retry through the same path.
        mBind.layoutNoNet.setOnClickListener {
            onRetryBtnClick()
        }
        mBind.layoutTimeOut.setOnClickListener {
            onRetryBtnClick()
        }
        mBind.layoutServerError.setOnClickListener {
            onRetryBtnClick()
        }
    }

    /**
     * The tab delegate links the pager and the tab strip; page changes restyle the tabs through
     * changeTabView, and a user swipe sets isScrollByUser.
     */
    private fun setupTabVp(vp2: ViewPager2, tabLayout: DslTabLayout) {
        MallTabVp2Delegate.install(vp2, mBind.tabLayout, object : MallTabVp2Delegate.OnPageSelectedCallBack{
            override fun onPageSelected(selectPosition: Int, unSelectPosition: Int) {
                changeTabView(selectPosition, unSelectPosition, tabLayout)
            }

            override fun onPageScrolledByUser() {
                isScrollByUser = true
            }
        })
    }

    /**
     * Runs once per view: title and adapter first, then the search words are requested, and their
     * answer arrives later as ReplyWordList.
     */
    private fun initData() {
        setTitle()
        registerAdapter()
        // From here on the list is updated by clearing and refilling mDataResource and notifying,
        // never by assigning items again.
        mMultiAdapter.items = mDataResource
        mBind.rv.adapter = mMultiAdapter
        initSearchShadingWords()
    }

    private fun initSearchShadingWords() {
        getVM().process(MallIndexPageEvent.GetSearchWordList)
    }


    /**
     * 设置搜索词语
     * */
    private fun querySearchShadingWords(result: ArrayList<SearchWordListBean>?) {
        // A null or empty answer still yields a one-entry list built from fixed placeholder text,
        // so the search banner is never left without data.
        val searchWordList = ArrayList<SearchWordListBean>()
        if (result.isNullOrEmpty()) {
            searchWordList.add(
                SearchWordListBean(
                    null,
                    null,
                    null,
                    null,
                    "请输入商品",
                    null,
                    true
                )
            )
        } else {
            searchWordList.addAll(result)
        }

        showSearchBannerView(
            requireContext(), mBind.topHeader.bannerSearch, searchWordList
        )
    }

    /**
     * Sets up the vertical, indicator-less search banner, bound to the fragment lifecycle, and
     * fills it. Auto-play runs only with two or more words, so a single entry stays still.
     */
    private fun showSearchBannerView(
        context: Context,
        searchBannerViewPager: BannerViewPager<SearchWordListBean, SearchBannerViewHolder>,
        searchWordList: ArrayList<SearchWordListBean>
    ) {
        searchBannerViewPager.setLifecycleRegistry(lifecycle).setIndicatorVisibility(View.GONE)
            .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            .setAdapter(SearchBannerAdapter(context))
            .create()
        if (searchWordList.size > 1) {
            searchBannerViewPager.setAutoPlay(true)
        } else {
            searchBannerViewPager.setAutoPlay(false)
        }
        searchBannerViewPager.create(searchWordList)
    }


    /**
     * Null or empty names leave the current label in place.
     */
    private fun setLocationShowText(cityName: String?) {
        if (!TextUtils.isEmpty(cityName)) {
            mBind.topHeader.tvLocation.text = cityName
        }
    }

    /**
     * Subscribes to app-wide LiveEventBus keys. Observers that use observeSticky also get the last
     * value posted before they subscribed, so an earlier refresh or user update takes effect once
     * right away.
     */
    private fun initEvent() {

        // A city switch updates the label and runs the full fetch, counts and company info
        // included, not only the page data.
        LiveEventBus.get("ev_action_city_switch_reload", SwitchCityEvent::class.java)
            .observe(this) {
                //城市切换
                setLocationShowText(it.cityName)
                fetchAllData()
                isScrollByUser = false
            }
        LiveEventBus.get("ev_message_red_point", Int::class.java)
            .observeSticky(this) {
                showRedPoint(it)
            }
        LiveEventBus.get("ev_user_info", Int::class.java)
            .observeSticky(this) {
                setTitle()
            }
        // Any posted string, whatever its value, refetches the page data; being sticky, it also
        // fires once on subscription if something was posted earlier.
        LiveEventBus.get("ev_mall_bff_cms_app_refresh", String::class.java)
            .observeSticky(this) {
                getVM().process(MallIndexPageEvent.FetchPageData(requireContext()))
            }
        LiveEventBus.get("ev_action_close_location_popup", Boolean::class.java)
            .observe(this) {
                if (mBind.rlSwitchCityContainer.visibility == View.VISIBLE) {
                    mBind.rlSwitchCityContainer.visibility = View.GONE
                }
            }
        // Bound to the view lifecycle, so removal requests stop once the view is destroyed.
        LiveEventBus.get("ev_mall_refresh_cms_page",CmsComponentBean::class.java).observe(viewLifecycleOwner){
            refreshCmsComponentPage(it)
        }

        //联盟页面回调跳转专区
        LiveEventBus.get("event_action_jump_to_union", String::class.java).observeSticky(this) { zoneCode ->
            val adapter = mBind.topHeader.rvMultiBudgetPlatform.adapter
            // Forwarded only when the budget strip adapter already exists; before the strip is
            // built the request is dropped.
            if (adapter is MallMultiBudgetPlatformAdapter) {
                adapter.refreshItemView(zoneCode)
            }
        }
        // Only a true value refreshes the cart count.
        LiveEventBus.get(FatEventKeys.EVENT_REFRESH_SHOPPING_CART, Boolean::class.java).observe(this) {
            if (it) {
                getVM().process(MallIndexPageEvent.GetCartCount)
            }
        }
    }

    /**
     * The title is written only when personal info exists and allows a title; then an empty
     * company name clears it. Otherwise the title text is left as it was.
     */
    private fun setTitle() {
        val userInfo = UserManager.getManager().personalInfo
        if (userInfo!=null&&userInfo.isShowTitle){
            if (TextUtils.isEmpty(UserManager.getManager().personalInfo?.companyName)) {
                mBind.topHeader.tvTitle.text = ""
            } else {
                mBind.topHeader.tvTitle.text = UserManager.getManager().personalInfo?.companyName
            }
        }


    }




    /**
     * Registers one-to-many delegates for CmsComponentBean, and the class linker given at the end
     * picks which delegate draws each bean. The flag chooses between the CMS component library
     * delegates and the older Mall delegates. Every callback that asks for a refresh ends in
     * refreshCmsComponentPage, and the lambdas reading isCurrentTabMain let delegates check the
     * live tab state on each use.
     */
    private fun registerAdapter() {
        if(CompanyConfig.isRegisterNewCmsComponent) {
            cmsComponentGoodsBarDelegate = CmsComponentGoodsBarDelegate(this,
                AppSourceEnum.BFD.name, LanguageUtil.isEN(), false, CmsComponentCallBackUtils().getCmsComponentGoodsBarCallBack(
                    requireContext(), object : CmsComponentCommonCallBack {
                        override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                            refreshCmsComponentPage(item)
                        }

                    }, exposureDispatcher))
            // exposureDispatcher is read here and its instance is handed to delegates, so this
            // registration must run while a view exists, as it does from onViewCreated.
            mMultiAdapter.register(CmsComponentBean::class).to(
                CmsComponentFeatureSliderBfdDelegate(AppSourceEnum.BFD.name,
                    CmsComponentCallBackUtils().getCmsComponentFeatureSliderCallBack(
                        requireContext(), object : CmsComponentFeatureSliderOutToOutCallBack {
                            // A feature slider page change tints the header with that page's
                            // background colour and keeps the colour for later repaints on
                            // scroll-back and resume.
                            override fun onFeatureSliderPageSwitch(
                                position: Int, featureSliderItem: FeatureSliderItem,
                            ) {
                                mCurrentTopHeaderColor = featureSliderItem.bgColor
                                setTopHeaderByColor(mCurrentTopHeaderColor)
                            }

                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }

                        }, exposureDispatcher, { isCurrentTabMain })
                ),
                CmsComponentSliderDelegate(this, CmsComponentCallBackUtils().getCmsComponentSliderCallBack(
                    requireContext(), object : CmsComponentCommonCallBack {
                        override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                            refreshCmsComponentPage(item)
                        }

                    }, exposureDispatcher, { isCurrentTabMain }).also {

                    // Kept so the main-tab listener can reset the multi-banner exposure state when
                    // the user leaves the tab.
                    sliderExposureCallback = it
                }),
                CmsComponentTilesDelegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentTilesCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }

                        })
                ),
                CmsComponentCouponDelegate(
                    CmsComponentCallBackUtils().getCmsComponentCouponCallBack(
                        requireContext(), object : CmsComponentCouponOutToOutCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                            override fun onRefreshPageData() {

                            }

                        })
                ),
                MallWithTabKingKongDelegate(this, mBind.rv),
                CmsComponentSingleKingKongDelegate(LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentAggNavGridCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })),
                CmsComponentFlashSaleDelegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    false,
                    CmsComponentCallBackUtils().getCmsComponentFlashSaleCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }, exposureDispatcher)),
                CmsComponentSpecialListDelegate(CmsComponentCallBackUtils().getCmsComponentSpecialListCallBack(
                    requireContext(), object : CmsComponentCommonCallBack {
                        override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                            refreshCmsComponentPage(item)
                        }
                    })
                ),
                MallEmptyDelegate(),
                CmsComponentCapsuleDelegate(AppSourceEnum.BFD.name,
                    CmsComponentCallBackUtils().getCmsComponentCapsuleCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }
                    )),
                CmsComponentGoodsSlider2Delegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    false,
                    CmsComponentCallBackUtils().getCmsComponentGoodsSlider2CallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }, exposureDispatcher)
                ),
                CmsComponentChipAreaThreeDelegate(CmsComponentCallBackUtils().getCmsComponentChipAreaThreeCallBack(
                    requireContext(), object : CmsComponentCommonCallBack {
                        override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                            refreshCmsComponentPage(item)
                        }
                    }, exposureDispatcher)
                ),
                CmsComponentSizeNavGridDelegate(
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentSizeNavGridCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),

                CmsComponentSeaScapeFloorDelegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    false,
                    CmsComponentCallBackUtils().getCmsComponentSeaScapeFloorCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }, exposureDispatcher)
                ),
                CmsComponentNoticeDelegate(
                    CmsComponentCallBackUtils().getCmsComponentNoticeCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),
                // 商品滑块
                CmsComponentGoodsSliderDelegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    false,
                    CmsComponentCallBackUtils().getCmsComponentGoodsSliderCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }, exposureDispatcher, { isCurrentTabMain })
                ),
                CmsComponentKingKongDelegate(AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentKingKongCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),
                CmsComponentNavgridPictureDelegate(AppSourceEnum.BFD.name,
                    CmsComponentCallBackUtils().getCmsComponentNavgridPictureCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),
                CmsComponentBrandSuggestDelegate(AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentBrandSuggestCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),
                CmsComponentNavGridDelegate(AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    CmsComponentCallBackUtils().getCmsComponentNavGridCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        })
                ),


                cmsComponentGoodsBarDelegate!!
            ).withKotlinClassLinker(CmsComponentDelegateSelector)
        } else {
            // Older delegate set; here only the feature banner reports page switches, which tint
            // the header the same way as the new feature slider.
            mMultiAdapter.register(CmsComponentBean::class).to(
                MallFeatureBannerDelegate(this, object : MallFeatureBannerDelegate.Callback {
                    override fun onBannerPageSwitch(bannerItem: FeatureSliderItem, position: Int) {
                        mCurrentTopHeaderColor = bannerItem.bgColor
                        setTopHeaderByColor(mCurrentTopHeaderColor)
                    }
                }),
                MallBannerDelegate(this),
                MallNoticeDelegate(),
                MallTilesDelegate(this),
                MallCouponDelegate(),
                MallWithTabKingKongDelegate(this, mBind.rv),
                MallSingleKingKongDelegate(),
                MallFlashSaleDelegate(this),
                MallSlideImageDelegate(),
                MallEmptyDelegate(),
                MallCapsuleDelegate(this),
                MallGoodsSlider2Delegate(this),
                MallChipAreaThreeDelegate(),
                MallSizeNavGridDelegate(),
                MallSeaScapeFloorDelegate(this),
                // 商品滑块
                CmsComponentGoodsSliderDelegate(this,
                    AppSourceEnum.BFD.name,
                    LanguageUtil.isEN(),
                    false,
                    CmsComponentCallBackUtils().getCmsComponentGoodsSliderCallBack(
                        requireContext(), object : CmsComponentCommonCallBack {
                            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {

                                refreshCmsComponentPage(item)
                            }
                        }, exposureDispatcher, { isCurrentTabMain })
                ),

                ).withKotlinClassLinker(MallComponentDelegateSelector)
        }
    }


    /**
     * Removes every header component whose layoutId equals the given one, not just the first, then
     * redraws the whole list. Example: ids [A, B, A, C] refreshed with A leave [B, C]. The goods
     * slider scan is posted so it reads visible positions from the new, shorter layout.
     */
    private fun refreshCmsComponentPage(item: CmsComponentBean) {
        //移除相同
        val dataList = arrayListOf<CmsComponentBean>()
        mDataResource.forEach {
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


    /**
     * Shows the loading cover and makes the content container intercept touches until
     * hidePartNoIpLoading undoes both.
     */
    private fun showPartNoIpLoading() {
        mBind.loadingbg.visibility = View.VISIBLE
        mBind.content.setIntercept(true)
    }

    override fun hidePartNoIpLoading() {
        mBind.loadingbg.visibility = View.INVISIBLE
        mBind.content.setIntercept(false)
    }

    /**
     * Full load. Offline it does nothing at all and leaves the current screen as it is. Online it
     * calls startTimeSchedule, scrolls to the top, and sends the config, province,
     * pending-signature, cart, unread-message and company-info requests before the page data.
     */
    private fun fetchAllData() {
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
        // Reset to the top first, so the loop below always takes the at-top branch and every item
        // gets showDefaultIcon.
        mCurrentScrollY = 0
        if (MemberInfoManager.isMultiPlatform()) {
            // isMultiPlatform is already true here, so the value reduces to false with a feature
            // slider and, without one, true only when the theme colour is empty or #2C7DFF.
            // Example: no slider and theme #FF5500 give false.
            val showDefaultIcon = (MemberInfoManager.isMultiPlatform() && !hasFeaturesliderView).let {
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
                    it.isShowDefaultIcon = showDefaultIcon
                } else {
                    //show为true
                    it.isShowDefaultIcon = true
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
        // Recomputes each budget item's eye state and default-icon flag for a scroll position and
        // refreshes the strip item by item. The bar colour is the header colour, else a theme
        // colour other than #2C7DFF, else empty. At the top an item shows the default icon only
        // when that colour is empty; while scrolled it always does.
        var barColor: String
        if (MemberInfoManager.isMultiPlatform()) {
            barColor = mCurrentTopHeaderColor ?: ""
            if (MemberInfoManager.isMultiPlatform() && barColor.isEmpty()) {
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
                // Scroll callbacks pass true because mCurrentScrollY still holds the previous
                // offset when they run; the eye toggle passes false and relies on the stored
                // value.
                if (ignoreMultiBudgetVisible) {
                    if (currentScrollY <= 0) {
                        //隐藏多预算默认icon show为false
                        detailDTO.isShowDefaultIcon = barColor.isEmpty()
                    } else {
                        //show为true
                        detailDTO.isShowDefaultIcon = true
                    }
                } else {
                    if (mCurrentScrollY <= 0) {
                        //隐藏多预算默认icon show为false
                        detailDTO.isShowDefaultIcon = barColor.isEmpty()
                    } else {
                        //show为true
                        detailDTO.isShowDefaultIcon = true
                    }
                }
                adapter?.refreshItemUI(index)
            }
            // Without a strip it is built from scratch; with one, only the scroll to the selected
            // item is repeated.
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
        // Builds the multi-budget strip from the member info's detail list: hidden when the list
        // is empty, a two-column grid for exactly two entries, a horizontal row otherwise. With
        // ignoreMultiBudgetVisible set, visibility is left to the scroll code's fades. Balances
        // are offered only when accountBalanceStatus is 1.
        if (MemberInfoManager.isMultiPlatform()) {
            val detailDTOList = MemberInfoManager.budgetCompanyInfo?.detailDTOList
            if (detailDTOList.isNullOrEmpty()) {
                if (ignoreMultiBudgetVisible.not()) {
                    mBind.topHeader.rvMultiBudgetPlatform.visibility = View.GONE
                }
            } else {
                if (ignoreMultiBudgetVisible.not()) {
                    mBind.topHeader.rvMultiBudgetPlatform.visibility = View.VISIBLE
                }
                if (detailDTOList.size == 2) {
                    // 设置 LayoutManager 为垂直排列，每行 2 个。
                    // 默认spanCount = 1
                    mBind.topHeader.rvMultiBudgetPlatform.layoutManager = GridLayoutManager(requireContext(), 2)
                } else {
                    mBind.topHeader.rvMultiBudgetPlatform.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                }
                val adapter = MallMultiBudgetPlatformAdapter(MemberInfoManager.budgetCompanyInfo?.accountBalanceStatus == 1, detailDTOList,
                    object : MallMultiBudgetPlatformAdapter.OnItemClickCallback {
                        // Only entries with both a unionCode and a pageCode switch anything; taps
                        // on others are ignored.
                        override fun onItemClick(selectItem: DetailDTO, selectPosition: Int, previousSelectedPosition: Int) {
                            val union = selectItem.unionCode
                            val pageCode = selectItem.pageCode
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
                                    // Reads the adapter's own list, where the selection has just
                                    // changed, writes it back to MemberInfoManager, and then
                                    // reloads cart, company info and page data.
                                    val data = ((mBind.topHeader.rvMultiBudgetPlatform.adapter as MallMultiBudgetPlatformAdapter).data as java.util.ArrayList<DetailDTO>)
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

    /**
     * Scrolls the strip to the first selected item 100 ms later, after the new adapter has laid
     * out. Nothing happens when no item is selected; GridLayoutManager extends
     * LinearLayoutManager, so the two-column grid passes the check too.
     */
    private fun smoothToSelectedPositionView(detailDTOList: java.util.ArrayList<DetailDTO>) {
        //居中选定位置
        val firstIndexOf= detailDTOList.indexOfFirst { it.isSelected }
        val layoutManager = mBind.topHeader.rvMultiBudgetPlatform.layoutManager
        if(layoutManager is LinearLayoutManager && firstIndexOf != -1){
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
        // Every page fetch starts with the cover shown; each render, empty or failure effect hides
        // it again.
        showPartNoIpLoading()
        createSpansTime = System.currentTimeMillis()
        // Null once the first span has been completed, so later fetches carry no span.
        monitorSpan = createMonitorSpan(createSpansTime)
        vm.process(MallIndexPageEvent.FetchPageData(requireContext()))
    }


    /** 创建埋点 */
    private fun createMonitorSpan(startTime: Long): Span? {
        // Starts a CLIENT span named pageLoad on the global OpenTelemetry tracer, tagged with the
        // page name, the start time, the environment and the user's domain, id and name.
        if (isAlreadyOnceUploadMonitorSpan) {
            return null
        }
        val tracer = GlobalOpenTelemetry.getTracer("bfd-app-native-page")
        return tracer.spanBuilder("pageLoad").setSpanKind(SpanKind.CLIENT).startSpan().apply {
            setAttribute("pageName", "CMS商城首页")
            setAttribute("createTime", startTime)
            setAttribute("environment", UrlConst.getEnv())
            setAttribute("environment", UrlConst.getEnv())
            setAttribute("union", "${UserManager.manager.user.shortDomain}")
            setAttribute("userId", "${UserManager.manager.user.userId}")
            setAttribute("userName", "${UserManager.manager.user.userName}")
        }
    }

    /** 网络请求数结束，但是渲染结束还要继续监控 */
    private fun endNetMonitorSpan(startTime: Long, monitorSpan: Span?) {
        // Adds a one-element JSON array under nodes: the CMS route for the active configuration,
        // the milliseconds since startTime and the end time. Example: a fetch started at 10 000
        // and answered at 10 450 records a time.difference of 450. If Gson throws, the attribute
        // is left off.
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
            put("time.difference", "${currentTimeMillis - startTime}")
            put("endTime", "${currentTimeMillis}")
        }
        nodes.add(map)
        val json = runCatching {
            Gson().toJson(nodes)
        }
        if (json.isSuccess) {
            monitorSpan?.setAttribute("nodes", json.getOrThrow())
        }
    }

    /** 渲染结束算一次完整的监控结束 */
    private fun endMonitorSpan(monitorSpan: Span?, startTime: Long, startRenderTime: Long) {
        // Closes the span with the total time since startTime and the render time since
        // startRenderTime, both measured now, then marks the one-time upload as done so no later
        // fetch is traced.
        if (isAlreadyOnceUploadMonitorSpan) {
            return
        }
        monitorSpan?.setAttribute("endTime", System.currentTimeMillis())
        monitorSpan?.setAttribute("time.difference", "${System.currentTimeMillis() - startTime}")
        monitorSpan?.setAttribute("time.difference.render", "${System.currentTimeMillis() - startRenderTime}")
        monitorSpan?.end()
        isAlreadyOnceUploadMonitorSpan = true
    }

    /**
     * Replies with the city stored on MainActivity only once the city result has arrived and
     * isResume is true; the activity's isPopShowed flag limits this to once per activity, and the
     * host must be MainActivity for the casts.
     */
    private fun isShowLocationPop() {
        if (isGetCity && isResume) {
            if ((activity as MainActivity).isPopShowed.not()) {
                (activity as MainActivity).isPopShowed = true
                replyCurrentCity((activity as MainActivity).mainCityModel)
            }
        }
    }

    /**
     * Any positive count shows the dot; null, zero or negative hide it.
     */
    private fun showRedPoint(result: Int?) {
        if (result != null && result > 0) {
            mBind.topHeader.ivRedPoint.visibility = View.VISIBLE
        } else {
            mBind.topHeader.ivRedPoint.visibility = View.GONE
        }
    }

    /**
     * Each resume repaints the status bar and header, restarts visit timing, refreshes the unread,
     * cart and signature counts and the budget company info, and redoes float-window and goods
     * slider exposure when the mall tab is on screen.
     */
    override fun onResume() {
        super.onResume()
        isOnResume = true
        // Covers a city result that arrived while the screen was not resumed.
        isShowLocationPop()
        updateStatusBarBgColor()
        setTopHeaderByColor(mCurrentTopHeaderColor)
        enterActivityTime = System.currentTimeMillis()
        getVM().process(MallIndexPageEvent.FetchUnReadMessage)
        //购物车
        getVM().process(MallIndexPageEvent.GetCartCount)
        //待我签署
        getVM().process(MallIndexPageEvent.GetWaitSignCount)
        Tracking.pageResumeCms(
            CompanyConfig.pageName, CompanyConfig.pageType, TrackingNames.Modules.store.value,
            enterActivityTime, MemberInfoManager.getPageCode()
        )
        if (!isShowLocationInvoke) {
            isShowLocationInvoke = true
            showLocTipPop()
        }
        openLocationTips()

        getVM().process(MallIndexPageEvent.GetBudgetCompanyInfo)

        // -- 冒泡埋点的实现部分:
        if (isCurrentTabMain) {
            // The float-window candidate is removed and registered again, so this resume gets its
            // own exposure check.
            if (mBind.rlFloatWindow.visibility == View.VISIBLE && cmsComponentBeanFloatWindow != null) {
                exposureDispatcher.unregisterCandidate("mall_index_float_window")
                updateExposureEventCmsFloatWindow(TrackingNames.Modules.mallFloatWindow.value)
            }
        }
        if (isCurrentTabMain) {
            // Posted so the scan reads positions from the resumed layout; the L1 rescan runs now
            // and again 120 ms later.
            mBind.rv.post { triggerGoodsSlider2ExposureScan(TriggerType.PAGE_RESUME) }
            scheduleMallIndexL1ExposureRescanFromIdle()
        }
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, while the view lifecycle that owns the dispatcher
        // can still be reached; the goods slider keys are dropped with it.
        exposureDispatcher.clearAll()
        lastGoodsSlider2ExposureKeys = emptySet()
        super.onDestroyView()
        // 退出时标记不再显示定位提示
        MMKVHelper.saveBoolean("key_mmkv_key_first_entry_index_mall", true)
    }

    /**
     * Shows the location row only until the stored flag is set. Without fine-location permission
     * the button opens the app's settings page. With permission but the service off, it opens the
     * location service settings. With both in order, the row hides and the flag is saved. The
     * close icon also saves the flag.
     */
    private fun openLocationTips() {
        val isFirstEntryMall =
            MMKVHelper.getBoolean("key_mmkv_key_first_entry_index_mall")
        if (!isFirstEntryMall) {
            if (!PermissionX.isGranted(
                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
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
        // Reports the visit with the time stamped at the last onResume.
        Tracking.visitedPagePointsCms(
            CompanyConfig.pageName,
            CompanyConfig.pageType,
            TrackingNames.Modules.store.value,
            enterActivityTime,
            MemberInfoManager.getPageCode()
        )
    }

    /**
     * Each failure method leaves exactly one of the timeout, no-network and server-error layouts
     * visible and hides the content; showContent reverses all of them.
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
        // Offline retries only show a toast and keep the failure layout.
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
        // Each scroll callback runs in this order: search bar size, header colour, float-window
        // slide, back-to-top button, tab background, exposure, slice rescan on idle, budget strip.
        // The state values match RecyclerView's idle, dragging and settling constants.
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
            // Stored last, so every step above still sees the previous callback's offset in
            // mCurrentScrollY; showMultiBudgetView compares the two.
            mCurrentScrollY = abs(scrollY)
        }

        // Pull-to-refresh pauses a running marquee and reloads only the page data, without the
        // counts, loading cover or monitor span that fetchAllData and fetchPageData add. Offline
        // it ends the refresh and shows the no-network layout.
        mBind.refreshLayout.setOnRefreshListener {
            if (mBind.tvCustomerNotice.isVisible && mBind.tvCustomerNotice.isPaused().not()) {
                mBind.tvCustomerNotice.stopScroll()
            }
            isScrollByUser = false
            if (NetworkUtils.isConnected()) {
                // With company version 2, listeners on ev_home_and_mall_refresh are also told a
                // refresh happened.
                if (CompanyConfig.companyVersion == 2) {
                    LiveEventBus.get("ev_home_and_mall_refresh", Boolean::class.java).post(true)
                }
                getVM().process(MallIndexPageEvent.FetchPageData(requireContext()))
                startTimeSchedule()
            } else {
                mBind.refreshLayout.finishRefresh()
                showNoNetFailure()
            }
        }

        mBind.topHeader.ivMessage.setOnClickListener {
            StartPageUtils.startMessagePage(requireActivity())
            updateElementClick(TrackingNames.Elements.messageCenter.value, TrackingNames.Modules.mallTopFunction.value)
        }

        mBind.topHeader.llCustomer.setOnClickListener {
            // The customer-service URL is derived from the user's short domain.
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
            // The search page URL carries the user's short domain as union and the current city
            // id.
            val searchUrl =
                "${UrlConst.CMS_URL}/ms/?union=${UserManager.manager.user.shortDomain}&city=${UserManager.manager.user.currentCityId}"
            TurnUtilsKt.turnWeb(
                requireContext(),
                searchUrl,
                "",
                LoadingDelegate.TypeNoLoading
            )
            updateElementClick(TrackingNames.Elements.search.value, TrackingNames.Modules.mallTopFunction.value)
        }

        //购物车
        mBind.ivMallCart.setOnClickListener {

            // If the page config has a cart bottom tab, the app switches to that tab and closes
            // pages above the index; otherwise it opens the cart page. A null config only records
            // the click.
            val pageConfigMap = CompanyConfig.pageConfigMap
            if (pageConfigMap != null) {
                if (pageConfigMap.containsKey(BottomTabCode.SHOPPING_CART.tabCode)){
                    LiveEventBus.get<Any>("ev_action_switch_index_tab")
                        .post(BottomTabCode.SHOPPING_CART.tabCode)
                    StartPageUtils.finishExceptIndexPage()
                }else{
                    TurnUtilsKt.goShopCart(requireActivity())
                }
            }
            updateElementClick(TrackingNames.Elements.clickSuspendButton.value, TrackingNames.Modules.mallRightSuspendButton.value)
        }

        // 悬浮窗
        mBind.ivFloatWindow.setOnClickListener {
            updateElementClick(TrackingNames.Elements.clickSuspendButton.value, TrackingNames.Modules.mallFloatWindow.value)
        }

        // 关闭悬浮窗
        mBind.ivCloseFloatWindow.setOnClickListener {
            // Only hides the window; unlike the X on ivFloatCloseIcon it does not add the
            // component to the closed list, so the next data load can show it again.
            mBind.rlFloatWindow.visibility = View.GONE
        }

        // 返回顶部
        mBind.ivBackToTop.setOnClickListener {
            mBind.consecutiveLayout.scrollTo(0, 0)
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
                // Only the value 1 refetches page data and repaints the bars; the other observer
                // on this key further down reacts to any value.
                if (it == 1) {
                    getVM().process(MallIndexPageEvent.FetchPageData(requireContext()))
                    updateStatusBarBgColor()
                    setTopHeaderByColor(mCurrentTopHeaderColor)
                }
            }

        LiveEventBus.get("ev_current_tab_is_main", Boolean::class.java)
            .observeSticky(this) {

                // Sticky, so the last known tab state is applied as soon as this observer
                // attaches.
                isCurrentTabMain = it

            }

        // 水平滚动空闲后重扫可见 item 的曝光
        LiveEventBus.get("ev_mall_goods_slider2_horizontal_scroll_idle", Boolean::class.java)
            .observeSticky(this) {
                // Ignored off the mall tab; otherwise the goods sliders are rescanned after layout
                // and the two L1 rescans are scheduled.
                if (!isCurrentTabMain) return@observeSticky
                mBind.rv.post { triggerGoodsSlider2ExposureScan(TriggerType.HORIZONTAL_IDLE) }
                scheduleMallIndexL1ExposureRescanFromIdle()
            }

        // 隐藏或显示价格
        mBind.topHeader.rlEye.setOnClickListener {
            //全局设置
            CompanyConfig.isHidePrice = !CompanyConfig.isHidePrice
            setTopHeaderByColor(mCurrentTopHeaderColor)
        }


        //城市
        mBind.topHeader.llCityContainer.setOnClickListener {
            StartPageUtils.startCityPickerPage(requireContext())
            updateElementClick(
                TrackingNames.Elements.location.value,
                TrackingNames.Modules.mallTopFunction.value,
                true
            )
        }

        //城市定位结果
        // Sticky, as in the classic mall, so a city fetched before this view existed still counts.
        LiveEventBus.get("event_action_get_city", Int::class.java).observeSticky(this) {
            // Any value marks the city as received; the reply still waits for isShowLocationPop's
            // other conditions.
            isGetCity = true
            isShowLocationPop()
        }

        //福利签到
        mBind.topHeader.llWaitSignContainer.setOnClickListener {
            StartPageUtils.startWelfareSig(requireContext())
            mBind.rlWaitSign.visibility = View.GONE
        }

        //右悬浮按钮
        mBind.ivBackToTop.setOnClickListener {
            updateElementClick(
                TrackingNames.Elements.clickScrollToTop.value,
                TrackingNames.Modules.mallRightSuspendButton.value
            )
            scrollToTop()
        }

        //开关
        mBind.topHeader.ivEye.setOnClickListener {
            // The icon shows the state after this tap: an open eye becomes a closed one and back,
            // black when scrolled and white at the top. Example: scrolled with the eye open sets
            // res_close_eye_black, then isEyeOpen turns false.
            val res: Int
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
            isEyeOpen = !isEyeOpen
            // Passing false lets the stored mCurrentScrollY decide the default icons while every
            // item is redrawn with the new eye state.
            synchronizationDetailOTOListForBarColor(mCurrentScrollY, false)
        }

        //悬浮窗
        mBind.rlFloatWindow.setOnClickListener {
            val bean = cmsComponentBeanFloatWindow?.content as CmsFloatWindowContentBean
            // A tap with an empty link does nothing, not even tracking.
            if (bean.linkUrl.isNullOrEmpty()) return@setOnClickListener
            TurnUtilsKt.turnWeb(requireContext(), bean.linkUrl, "", realLinkType = bean.realLinkType)
            updateElementClickFloatWindow(TrackingNames.Modules.mallFloatWindow.value, TrackingNames.Elements.floatWindow.value,
                isShowJumpAddress = true
            )
        }
        //悬浮窗 X
        mBind.ivFloatCloseIcon.setOnClickListener {
            // Remembering the closed component keeps dealFloatWindowView from showing the same
            // layoutCode again while this fragment lives; the candidate is unregistered and the
            // close is tracked even when no window was set.
            cmsComponentBeanFloatWindow?.let { floatWindow ->
                cmsComponentBeanFloatWindowList.add(
                    floatWindow
                )
                mBind.rlFloatWindow.visibility = View.GONE
            }
            exposureDispatcher.unregisterCandidate("mall_index_float_window")
            updateElementClickFloatWindow(TrackingNames.Modules.mallFloatWindow.value, TrackingNames.Elements.close.value,
                isShowJumpAddress = false
            )
        }

        //商城 Tab 是否选中
        LiveEventBus.get<Boolean>("main_tab_mall_selected").observe(this) { selected ->
            val isMain = selected == true
            // 离开商城 Tab 时注销悬浮窗与商品轮播曝光
            if (isCurrentTabMain && !isMain) {
                // Runs only on the change from selected to not selected: the float window and
                // banner candidates are dropped and the goods slider keys are removed by force.
                exposureDispatcher.unregisterCandidate("mall_index_float_window")
                sliderExposureCallback?.onMultiBannerPageLifecycleReset()
                for (key in lastGoodsSlider2ExposureKeys) {
                    exposureDispatcher.unregisterCandidate(key, true)
                }
                lastGoodsSlider2ExposureKeys = emptySet()
            }
            // A null message counts as false, the same as leaving the tab.
            isCurrentTabMain = isMain
            // Returning to the tab with the icon visible registers the float window again; the
            // scans are posted so they read the settled layout.
            if (isMain && mBind.ivFloatWindow.visibility == View.VISIBLE && cmsComponentBeanFloatWindow != null) {
                updateExposureEventCmsFloatWindow(TrackingNames.Modules.mallFloatWindow.value)
            }
            if (isCurrentTabMain) {
                mBind.rv.post {
                    triggerGoodsSlider2ExposureScan(TriggerType.PAGE_RESUME)
                }
                scheduleMallIndexL1ExposureRescanFromIdle()
            }
        }

        //外层滚动停止
        LiveEventBus.get<Boolean>("mall_index_scroll_idle").observe(this) {
            if (!isCurrentTabMain) return@observe
            mBind.rv.post {
                triggerGoodsSlider2ExposureScan(TriggerType.SCROLL_IDLE)
            }
        }
    }



    /** 处理多预算显示 */
    private fun showMultiBudgetView(scrollY: Int, scrollState: Int) {
        // Compares the new offset with the previous one in mCurrentScrollY, and no change does
        // nothing. While both are positive, the strip toggles only when the move crosses the
        // header list's height or starts beyond it, and the bar colours resync once idle. If
        // either is zero, the strip toggles and resyncs at once. Example: height 800, previous
        // 700, new 900 crosses, so the strip hides.
        val currentScrollY = Math.abs(scrollY)
        val rvHeight = mBind.rv.height
        when {
            currentScrollY - mCurrentScrollY == 0 -> {}

            currentScrollY > 0 && mCurrentScrollY > 0 -> {
                when {
                    currentScrollY > rvHeight -> {
                        if (mCurrentScrollY < rvHeight) {
                            multiBudgetListener(currentScrollY)
                            syncBarColorOnScrollIdle(currentScrollY, scrollState = scrollState)
                        }
                    }
                    mCurrentScrollY > rvHeight -> {
                        multiBudgetListener(currentScrollY)
                        syncBarColorOnScrollIdle(currentScrollY, scrollState = scrollState)
                    }
                    else -> {
                        syncBarColorOnScrollIdle(currentScrollY, scrollState = scrollState)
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
    private fun syncBarColorOnScrollIdle(currentScrollY: Int, scrollState: Int) {
        // Colours resync only when the scroll settles, so items are redrawn once per settle rather
        // than on every frame.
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
        // Idle scrolls first notify the dispatcher, then choose a range check by offset. Above the
        // header list's height, the first-range task runs. Past it, the second task runs until the
        // tab container sticks; then both counters reset so the next return reports afresh. Any
        // non-idle state is passed on as a SCROLL trigger.
        mContainerScrollState = scrollState
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            exposureDispatcher.onScrollIdle()
            when {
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
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL)
        }
    }


    /**
     * 外层滚动停止时，重扫当前商城分片的 L1 曝光
     */
    private fun rescanCurrentIndexSliceExposureFromOuterIdle() {
        // Reaches into the current slice only when the view and pager are shown. The tag "f" plus
        // the current item is the one FragmentStateAdapter gives a page whose item id equals its
        // position.
        if (!isAdded || view == null) return
        if (mBind.vp2.visibility != View.VISIBLE) return
        val current = mBind.vp2.viewPager2.currentItem
        val slice = childFragmentManager.findFragmentByTag("f$current") as? MallIndexSliceFragment ?: return
        slice.rescanL1ExposureFromOuterIdle()
    }

    /**
     * 上滑时搜索条长度缩小同时根据上滑距离在maxMarginTop -- minMarginTop区间上下浮动
     */
    private fun searchBarListener(scrollY:Int){
        // Single-platform headers only. The top margin loses half a pixel per pixel scrolled, down
        // to 6dp; each side margin gains one pixel per pixel, capped at the city container width
        // plus 32dp on the left and the right actions plus 16dp on the right. Example at density
        // 3: scrollY 100 gives top 156 - 50 = 106 px and sides 48 + 100 = 148 px unless capped.
        if (!MemberInfoManager.isMultiPlatform()) {
            val minMarginLeft = mBind.topHeader.llCityContainer.width + SizeUtils.dp2px(32F)
            val minMarginRight = mBind.topHeader.llRightActionContainer.width + SizeUtils.dp2px(16F)
            val marginTop = searchMaxMarginTop - 0.5 * scrollY
            val leftMargin = searchMinMargin + scrollY * 1
            val rightMargin = searchMinMargin + scrollY * 1
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.height = searchHeight
            layoutParams.topMargin =
                if (marginTop <= searchMinMarginTop) searchMinMarginTop else marginTop.toInt()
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
            // Idle slides the window back in and dragging slides it away; settling leaves it where
            // it is.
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
        // Any offset away from the top forces the white header; at zero the slider or theme colour
        // is tried.
        val absValue = Math.abs(scrollY)
        if (absValue > 0)
            setTopHeaderDefaultColor(absoluteValue = absValue)
        else
            setTopHeaderByColor(mCurrentTopHeaderColor, absoluteValue = absValue)
    }

    /*** 控制回到顶部显示隐藏 */
    private fun scrollToTopListen(scrollY: Int, scrollState: Int) {
        // Dragging updates are skipped; the button's parent shows once the offset passes twice the
        // app screen height. Example: a 2 000 px screen shows it beyond 4 000 px.
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) return
        if (Math.abs(scrollY) > ScreenUtils.getAppScreenHeight() * 2) {
            (mBind.ivBackToTop.parent as View).visibility = View.VISIBLE
        }
        else {
            (mBind.ivBackToTop.parent as View).visibility = View.GONE
        }
    }

    /*** 滑动到顶部 */
    private fun scrollToTop() {
        // Scrolls the outer container so the header view is at its top.
        mBind.consecutiveLayout.scrollToChild(mBind.nestHeader)
    }

    /*** tabContainer是否切换背景颜色 */
    private fun tabContainerBackColorListener(scrollY: Int){
        if (isAdded) {
            // White once the offset passes the header list's height, light grey while the list is
            // still in view.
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
        // Past the header list's height, hides the strip, the right-hand actions and the sign bar;
        // otherwise brings them back. The city container follows only when position display is on,
        // and the sign bar returns only with pending signatures.
        if (!isAdded) return
        if (MemberInfoManager.isMultiPlatform()) {
            val recyclerViewMultiBudgetPlatform = mBind.topHeader.rvMultiBudgetPlatform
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
                mBind.rlWaitSign.visibility = if (waitSignNum > 0) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showMultiBudgetRecyclerView(recyclerViewMultiBudgetPlatform: RecyclerView) {
        // Fades in over 300 ms; visibility and the wrap_content height come back only when the
        // fade ends.
        recyclerViewMultiBudgetPlatform.animate().alpha(1f).withEndAction {
            recyclerViewMultiBudgetPlatform.visibility = View.VISIBLE
            val layoutParams = recyclerViewMultiBudgetPlatform.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerViewMultiBudgetPlatform.layoutParams = layoutParams
        }.setDuration(300)
    }

    private fun hideMultiBudgetRecyclerView(recyclerViewMultiBudgetPlatform: RecyclerView) {
        // Fades out over 300 ms, then takes the strip out of layout with a zero height so the
        // header shrinks.
        recyclerViewMultiBudgetPlatform.animate().alpha(0f).withEndAction {
            recyclerViewMultiBudgetPlatform.visibility = View.GONE
            val layoutParams = recyclerViewMultiBudgetPlatform.layoutParams
            layoutParams.height = 0
            recyclerViewMultiBudgetPlatform.layoutParams = layoutParams
        }.setDuration(300)
    }


    override fun renderViewEffect(eff: MallIndexPageEffect) {
        // The three page-render branches share one order: hide the cover, close the network part
        // of the span, time the render call, close the span, report the page resume, call
        // stopTimeSchedule, then sync the budget strip for whether a feature slider exists.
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
                // Ends the refresh but leaves the loading cover and the schedule as they are.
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
                // Network time is closed before rendering, so the render time below covers only
                // the replay call.
                endNetMonitorSpan(createSpansTime, monitorSpan)

                val startRenderTime = System.currentTimeMillis()
                replayOnlyPageHeaderData(eff.result)

                endMonitorSpan(monitorSpan, createSpansTime, startRenderTime)
                enterActivityTime(enterActivityTime)
                stopTimeSchedule()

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
                // With tabs only, the top container is hidden.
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

            is MallIndexPageEffect.ReplayTabs -> {
                // A null tab list is ignored.
                eff.result?.let { buildTabs(it, eff.layoutId) }
            }

            is MallIndexPageEffect.ReplyBudgetCompanyInfo -> {
                refreshBudgetCompanyInfoView(eff.toRefreshMultiBudget)
            }

        }
    }

    private fun refreshBudgetCompanyInfoView(toRefreshMultiBudget: Boolean) {
        // Runs only when asked to and when the strip exists; each budget detail index is redrawn
        // in place.
        if (toRefreshMultiBudget && mBind.topHeader.rvMultiBudgetPlatform.adapter is MallMultiBudgetPlatformAdapter) {
            val adapter = mBind.topHeader.rvMultiBudgetPlatform.adapter as MallMultiBudgetPlatformAdapter

            val budgetCompanyInfoItemSize = MemberInfoManager.budgetCompanyInfo?.detailDTOList

            budgetCompanyInfoItemSize?.indices?.forEach {
                adapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * 处理切换多tab模式商城的事件
     */
    private fun handleSwitchToMultiTabMall() {
        LiveEventBus.get("ev_switch_to_multi_tab_mall", Boolean::class.java).post(true)
    }

    /**
     * Shows the cart button only when the shopping cart switch is true; a missing config or a
     * false switch hides it. The city container becomes invisible rather than gone, so the header
     * keeps its layout. O2O scan support defaults to true when missing and is broadcast either
     * way.
     */
    private fun showMallCartView(result: CompanyInfoModel?) {
        val isShowingCart = result?.mallConfig?.shoppingCartConfig
        if (isShowingCart == null)
            mBind.rlMallCart.isVisible = false

        if (isShowingCart?.shoppingCartSwitch == true) {
            mBind.rlMallCart.isVisible = true
        } else {
            mBind.rlMallCart.isVisible = false
        }

        // 是否支持定位
        displayHomepagePosition = result?.unionConfig?.displayHomepagePosition ?: false
        mBind.topHeader.llCityContainer.isInvisible = !displayHomepagePosition

        // 是否支持 o2o 扫码
        val supportO2oScan = result?.unionConfig?.supportO2oScan ?: true
        LiveEventBus.get(FatEventKeys.EVENT_ACTION_APP_SUPPORT_O2O_SCAN, Boolean::class.java)
            .post(supportO2oScan)
    }

    /**
     * After 1 s, once the text view has a width, the marquee starts only if the measured text is
     * wider than the view.
     */
    private fun showCustomerNotice(notice: String?) {
        if (isCustomerNoticeClosed) return

        if (notice.isNullOrEmpty()) {
            mBind.llCustomerNotice.isVisible = false
        } else {
            mBind.llCustomerNotice.isVisible = true
            mBind.tvCustomerNotice.text = notice

            mBind.tvCustomerNotice.postDelayed({
                val title = notice
                val paint = mBind.tvCustomerNotice.paint
                // 测量文本标题长度
                val textWidth = paint.measureText(title)
                // 文本长度大于控件长度跑马灯生效
                if (textWidth > mBind.tvCustomerNotice.width) {
                    // Integer division: a 25-character notice gives 25 / 10 * 10 000 = 20 000.
                    mBind.tvCustomerNotice.rndDuration = notice.length / 10 * 10000
                    mBind.tvCustomerNotice.startScroll()
                }
            }, 1000)

            mBind.ivCustomerNotice.setOnClickListener {
                isCustomerNoticeClosed = true
                mBind.tvCustomerNotice.stopScroll()
                mBind.llCustomerNotice.isVisible = false
            }

            mBind.llCustomerNotice.setOnClickListener {
                // The full notice opens in a popup that ignores outside touches and the back key.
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
        // Clears the header list and resets the goods bar before showing the pager and tabs.
        mDataResource.clear()
        cmsComponentGoodsBarDelegate?.reset()
        mMultiAdapter.notifyDataSetChanged()

        mBind.vp2.isVisible = true
        mBind.tabContainer.isVisible = true

        buildTabs(eff.result, eff.layoutId)

        mBind.rv.post {
            triggerGoodsSlider2ExposureScan(TriggerType.API_REFRESH)
        }

        // Jumps to the top 2 s after the data lands.
        mBind.rv.postDelayed({
            scrollToTop()
        }, 2000L)
    }

    /**
     * 页面包含HeaderBar和Tabs
     */
    private fun replayHeaderDataAndTabs(eff: MallIndexPageEffect.ReplayHeaderDataAndTabs) {
        // Resets the header colour so only a feature slider in the new data can tint it; a null
        // tab list becomes empty, which buildTabs ignores.
        mBind.vp2.isVisible = true
        mBind.tabContainer.isVisible = true
        mCurrentTopHeaderColor = ""
        setPageHeaderData(eff.headers)
        buildTabs(eff.tabs ?: arrayListOf(), eff.layoutId)

        mBind.rv.postDelayed({
            scrollToTop()
        }, 2000L)
    }

    /**
     * 设置首页HeaderBar数据
     */
    private fun setPageHeaderData(result: ArrayList<CmsComponentBean>) {
        // Replaces the header list, resets the goods bar and redraws, then updates the float
        // window and restores the white header before any slider tints it.
        mDataResource.clear()
        mDataResource.addAll(result)

        cmsComponentGoodsBarDelegate?.reset()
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
        // Header-only pages hide the pager and tabs and mark load-more as finished with nothing
        // more to load.
        mBind.vp2.isVisible = false
        mBind.tabContainer.isVisible = false
        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
        mBind.refreshLayout.finishRefresh()

        mCurrentTopHeaderColor = ""

        mDataResource.clear()
        mDataResource.addAll(result)

        cmsComponentGoodsBarDelegate?.reset()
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



    /**
     * Rebuilds the tab strip and pager; an empty list returns with nothing changed. One to four
     * tabs get equal widths, and the first starts selected in the theme colour. The tracking floor
     * number is the header component count plus one, so six header floors give "7". Label
     * candidates are swapped, the strip listener is ensured, an API_REFRESH check fires, and a new
     * pager adapter replaces the old one.
     */
    private fun buildTabs(categoryList: ArrayList<CmsTabsResult>, id: String) {
        if (categoryList.isEmpty()) {
            return
        }
        mBind.vp2.visibility = View.VISIBLE
        mBind.tabContainer.visibility = View.VISIBLE
        mBind.tabLayout.setItemIsEquWidth(categoryList.size in 1..4)
        mBind.tabLayout.visibility = View.VISIBLE
        mBind.tabLayout.removeAllViews()

        val hasSubTitle = categoryList.any { !it.subTitle.isNullOrEmpty() }
        categoryList.forEachIndexed { index, cmsTab ->
            val tabView = CmsProductTabView(requireContext()).apply {
                setTabLayoutType(null)
                // The single-line background is used only when no tab has a subtitle.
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
        syncMallTabLabelExposureCandidates(
            categoryList = categoryList,
            moduleName = id,
            floorNum = (mDataResource.size + 1).toString()
        )
        setupTabLayoutScrollListenerForTabLabelExposure(mBind.tabLayout)
        exposureDispatcher.onTriggerOperation(TriggerType.API_REFRESH)
        mBind.vp2.adapter =
            MallIndexSliceVpAdapter(this, categoryList, id, (mDataResource.size + 1).toString())

    }

    private fun syncMallTabLabelExposureCandidates(
        categoryList: ArrayList<CmsTabsResult>,
        moduleName: String,
        floorNum: String
    ) {
        // Old keys go first, by force, so labels from a previous tab set cannot be counted against
        // the new one.
        lastMallTabLabelExposureKeys.forEach { key ->
            exposureDispatcher.unregisterCandidate(key, force = true)
        }

        val currentKeys = LinkedHashSet<String>(categoryList.size)
        categoryList.forEachIndexed { index, category ->
            val candidateKey = "mall_tab_label_${category.tabIndex}_${category.title ?: index}"
            currentKeys.add(candidateKey)
            val targetView = mBind?.tabLayout?.getChildAt(index) ?: return@forEachIndexed
            // The payload is built only when the dispatcher asks for it, so city and page code are
            // read at exposure time.
            exposureDispatcher.registerCandidate(
                ExposureCandidate(
                    key = candidateKey,
                    view = targetView,
                    ruleLevel = RuleLevel.L1_STRICT,
                    payloadProvider = {
                        JSONObject().apply {
                            put("df_pagename", CompanyConfig.pageName)
                            put("df_pageType", CompanyConfig.pageType)
                            put("df_modulename", moduleName)
                            put("df_elementname", category.title ?: index.toString())
                            put("df_content", UserManager.manager.user.currentCityName)
                            put("activityid", MemberInfoManager.getPageCode())
                        }
                    }
                )
            )
        }
        lastMallTabLabelExposureKeys = currentKeys
    }

    private fun setupTabLayoutScrollListenerForTabLabelExposure(tabLayout: DslTabLayout) {
        if (tabLayoutScrollListenerInstalled) return
        tabLayoutScrollListenerInstalled = true
        // Scroll-changed fires for any scroll in the view tree, so only a change in the strip's
        // own scrollX counts. Each move sends SCROLL and restarts a 120 ms timer that ends with
        // SCROLL_IDLE.
        tabLayout.viewTreeObserver.addOnScrollChangedListener {
            val currentScrollX = tabLayout.scrollX
            if (currentScrollX == lastTabLayoutScrollX) {
                return@addOnScrollChangedListener
            }
            lastTabLayoutScrollX = currentScrollX
            exposureDispatcher.onTriggerOperation(TriggerType.SCROLL)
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
        // Negative positions are ignored, and a child of an unknown type stops before the old tab
        // is deselected. Selections are tracked with a 1-based position.
        if (selectPosition < 0) return

        val currentContainer = tabLayout?.getChildAt(selectPosition) ?: return

        when (currentContainer) {
            is MallCategorySingleTabView -> {
                currentContainer.switchSelectState(true, CompanyConfig.globalThemeColor)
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
        currentContainer.switchSelectState(true, CompanyConfig.globalThemeColor)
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
     * Falls back to #247DFF when the global theme colour is null or empty.
     */
    private fun getTabThemeColor(): String {
        val globalThemeColor = CompanyConfig.globalThemeColor
        return if (!globalThemeColor.isNullOrEmpty() && globalThemeColor.isNotEmpty()) {
            globalThemeColor
        } else {
            "#247DFF"
        }
    }

    private fun replayCartCount(result: Int?) {
        if (result != null && result > 0) {
            // Counts of 99 and above show as 99: 150 shows 99 and 5 shows 5, while null or zero
            // hide the badge.
            mBind.tvCartCount.text = if (result >= 99) "99" else result.toString()
            mBind.tvCartCount.visibility = View.VISIBLE
        } else {
            mBind.tvCartCount.visibility = View.GONE
        }
    }

    private fun replayWaitSignCount(result: QueryHomeAirModel?) {
        // A null result counts as zero; the value is kept for multiBudgetListener.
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
        // Users with a null or empty token get no city handling at all; a null city only shows a
        // failure toast.
        if (UserManager.getManager().user.token == null || UserManager.getManager().user.token!!.isEmpty())
            return
        if (result == null) {
            ToastUtil.show(
                requireContext(),
                resources.getString(R.string.get_positioned_failed_toast)
            )
            return
        }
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
        // Needs a stored city model. The banner and bubble appear only when the new current city
        // differs from the stored one, the stored one differs from the located city, and the
        // located city differs from the user's. Example: stored 1, current 2, located 3, user 1
        // shows them; after switchCity stores 3, a later reply located in 3 stops at the second
        // check.
        if (result.positionMode == "txLatLngPositionMode") {
            //本地保存的位置信息currentCityId、currentCityId为用户手动选择的省市、locationCityId为用户经纬度获取到的省市id
            val oldModel =
                MmkvHelper.getInstance().getObject("key_location_city", MainCityModel::class.java)
                    ?: return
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

    /**
     * Writes now as a string and shows the popup unless DateTimeUtils.isSameData finds the stored
     * time and now to match; confirm switches city and hides the banner, cancel does nothing.
     */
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
                    // In English mode the user's city appears as capitalised pinyin, or as is when
                    // none comes back.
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
        // Needs a stored model and a non-zero current city. It goes on only when the stored
        // current city equals the new one and differs from the located city; a non-empty name then
        // updates the label. Example: stored 5, current 5, located 8 shows the manual-selection
        // banner; located 0 stops after the label; located 5 stops before it.
        if (result.currentCityId == 0L) {
            return
        }
        if (oldModel.currentCityId != result.currentCityId || oldModel.currentCityId == result.locationCityId) {
            return
        }
        if (TextUtils.isEmpty(result.currentCityName))
            return
        setLocationShowText(result.currentCityName)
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
        // Union mode shows fixed manual-selection text with only a close icon; otherwise the text
        // names the located city and a switch button calls switchCity. A TimeChannel bound to this
        // fragment hides the banner in its stop callback, set up with 3000 in union mode and 5000
        // otherwise.
        mBind.rlSwitchCityContainer.visibility = View.VISIBLE
        mBind.tvLocationCity.text =
            if (isUnionSelectedCityMode) resources.getString(R.string.location_show_you_select_manually) else
                (resources.getString(R.string.location_show_you_at_append) + "\"" + result.locationCityName + "\"")
        if (isUnionSelectedCityMode) {
            mBind.tvSwitchCity.visibility = View.GONE
            mBind.ivCloseIcon.visibility = View.VISIBLE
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
                    Log.i("receive", "receive")
                }

                override fun stop() {
                    mBind.rlSwitchCityContainer.visibility = View.GONE
                }

            })
            .build()
            .start()
    }

    private fun switchCity(result: MainCityModel) {
        // Turns the located city into the current one on the same model object, then saves it as
        // key_location_city, on the user, under companyInfo and in the city cache before the
        // reload. The stored key_location_city copy is what later location replies compare
        // against.
        result.currentCityId = result.locationCityId
        result.currentCityName = result.locationCityName
        //更新切换了的城市为默认城市
        MmkvHelper.getInstance().putObject("key_location_city", result)
        //更新切换了的城市给到用户默认的城市
        val user = UserManager.getManager().user
        user.currentCityName = result.currentCityName
        user.currentCityId = result.currentCityId
        UserManager.getManager().user = user
        //存入上传的mmkv存储
        MmkvHelper.getInstance().putObject("companyInfo", user)
        //保存缓存的城市信息
        val cacheCityModel =
            CacheCityModel(result.currentCityName, result.currentCityId.toLong())
        MemberInfoManager.saveCacheCityInfo(cacheCityModel)
        //重新请求接口刷新数据
        getVM().process(MallIndexPageEvent.SwitchCity(result))
    }

    /**
     * 运营位点击上报
     */
    private fun updateElementClickFloatWindow(
        moduleName: String,
        elementName: String,
        isShowJumpAddress: Boolean
    ) {
        // Reads the current float window's content as CmsFloatWindowContentBean; the jump address
        // is added only for taps on the window, not for closes.
        val content = cmsComponentBeanFloatWindow?.content as CmsFloatWindowContentBean
        val jsonObject = JSONObject()
        jsonObject.put(
            "df_pagename",
            CompanyConfig.pageName
        )
        jsonObject.put("df_pageType", CompanyConfig.pageType)
        jsonObject.put("df_modulename", moduleName)
        jsonObject.put("df_elementname", elementName)
        jsonObject.put("df_contentTitle", content.title)
        if (isShowJumpAddress) {
            jsonObject.put("df_JumpAddress", content.linkUrl)
        }
        Tracking.elementClickCms(jsonObject)
    }

    /**
     * 悬浮窗平移动画
     */
    private fun doTranslationAnimator(isShowFloatWindowView: Boolean) {
        // Returns unless a float window with CmsFloatWindowContentBean content is set.
        val content =
            cmsComponentBeanFloatWindow?.content as CmsFloatWindowContentBean? ?: return

        //防止重复执行
        if (animator != null && animator?.isRunning == true) {
            // A running slide toward the same side is left alone; one toward the other side starts
            // a new animator at once.
            if (isShowFloatWindowView ==  currentFloatWindowIsShow){
                return
            }
        }
        currentFloatWindowIsShow =  isShowFloatWindowView
        // Shown slides back to translationX 0; hidden shifts right by the icon width less 10dp, so
        // a strip stays visible. Example: 144 px wide at density 3 moves 144 - 30 = 114 px. Each
        // slide takes 200 ms at constant speed.
        if (isShowFloatWindowView) {
            animator = ObjectAnimator.ofFloat(
                mBind.rlFloatWindow,
                "translationX", -0f
            ).apply {
                duration = 200
                interpolator = LinearInterpolator()
                start()
            }
        } else {
            val width = mBind.ivFloatWindow.layoutParams.width
            animator = ObjectAnimator.ofFloat(
                mBind.rlFloatWindow,
                "translationX",
                width.toFloat() - SizeUtils.dp2px(10f),
            ).apply {
                duration = 200
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    /**
     * White header with dark text and light grey button backgrounds. Text colours need a context
     * and are skipped when detached, while icons and the hidden refresh background are set anyway;
     * the eye background resets to light grey.
     */
    private fun setTopHeaderDefaultColor(absoluteValue: Int? = null) {
        if (isAdded) {
            mBind.llcTopContainer.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_ffffff
                )
            )
            mBind.topHeader.tvLocation.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_ff333333
                )
            )
            mBind.topHeader.tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_ff333333
                )
            )
            mBind.topHeader.tvCustomer.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_ff333333
                )
            )
            mBind.topHeader.llCustomer.background = ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_fff7f7f7
                )
            )
            mBind.topHeader.rlMessage.background = ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_fff7f7f7
                )
            )
        }
        mBind.bgRefresh.visibility = View.GONE
        mBind.topHeader.ivLocation.setImageResource(R.mipmap.main_head_location_down_black)
        mBind.topHeader.ivMessage.setImageResource(R.mipmap.main_head_msg)
        mBind.topHeader.ivCustomer.setImageResource(R.mipmap.res_message_icon_black)
        showRlEyeView(true, absoluteValue)
    }

    //显示隐藏盲猜眼睛UI
    private fun showRlEyeView(isResetBg: Boolean = false, absoluteValue: Int? = null) {
        // The eye shows only for multi-platform members whose accountBalanceStatus is 1. Its icon
        // shows the current state, black when absoluteValue or mCurrentScrollY is positive and
        // white at the top. The background is light grey on the white header and translucent white
        // on a coloured one.
        if (MemberInfoManager.isMultiPlatform()) {
            MemberInfoManager.budgetCompanyInfo.let {
                var showEye = it?.accountBalanceStatus == 1
                if (showEye) {
                    mBind.topHeader.rlEye.visibility = View.VISIBLE
                    val drawableRes = if (absoluteValue != null && absoluteValue > 0) {
                        if (isEyeOpen) R.mipmap.res_open_eye_black else R.mipmap.res_close_eye_black
                    } else {
                        if (mCurrentScrollY > 0) {
                            if (isEyeOpen) R.mipmap.res_open_eye_black else R.mipmap.res_close_eye_black
                        } else {
                            if (isEyeOpen) R.mipmap.res_open_eye_white else R.mipmap.res_close_eye_white
                        }
                    }
                    mBind.topHeader.ivEye.setImageResource(drawableRes)
                    activity?.let {
                        mBind.topHeader.rlEye.background =
                            if (isResetBg) {
                                ColorDrawable(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.base_col_fff7f7f7
                                    )
                                )
                            } else {
                                ColorDrawable(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.base_col_33ffffff
                                    )
                                )
                            }
                    }
                } else {
                    mBind.topHeader.rlEye.visibility = View.GONE
                }
            }
        } else {
            mBind.topHeader.rlEye.visibility = View.GONE
        }
    }

    //更新状态栏颜色为透明
    private fun updateStatusBarBgColor() {
        // Transparent status and navigation bars with content drawn beneath them and dark status
        // text.
        ImmersionBar.with(this)
            .barColor(R.color.col_00000000)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(false, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    private fun setTopHeaderByColor(color: String?,absoluteValue: Int? = null) {
        // Multi-platform pages without a colour fall back to the theme colour unless it is empty
        // or #2C7DFF; other pages use the given colour or nothing.
        var currentColor = if (MemberInfoManager.isMultiPlatform()) {
            if (color.isNullOrEmpty()) {
                //当前皮肤的颜色
                val mallColor = CompanyConfig.themeColor
                if (mallColor.isNullOrEmpty() || TextUtils.equals(mallColor, "#2C7DFF")) {
                    ""
                } else {
                    mallColor
                }
            } else {
                color
            }
        } else {
            color ?: ""
        }

        // An empty colour, a positive absoluteValue or a positive mCurrentScrollY all give the
        // white header, so a tint shows only at rest at the top.
        if (TextUtils.isEmpty(currentColor)) {
            setTopHeaderDefaultColor()
            return
        }
        if (absoluteValue != null && absoluteValue > 0) {
            setTopHeaderDefaultColor()
            return
        }

        if (mCurrentScrollY > 0) {
            setTopHeaderDefaultColor()
            return
        }

        // Past the checks, the top container and refresh background take the colour, and text and
        // icons turn white.
        val colorInt = ColorUtils.string2Int(currentColor)
        mBind.llcTopContainer.setBackgroundColor(colorInt)
        mBind.bgRefresh.setBackgroundColor(colorInt)
        mBind.bgRefresh.visibility = View.VISIBLE
        if (isAdded) {
            mBind.topHeader.tvLocation.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_ffffff
                )
            )
            mBind.topHeader.tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_ffffff
                )
            )
            mBind.topHeader.tvCustomer.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_ffffff
                )
            )
            mBind.topHeader.llCustomer.background = ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_33ffffff
                )
            )
            mBind.topHeader.rlMessage.background = ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_col_33ffffff
                )
            )
        }
        mBind.topHeader.ivLocation.setImageResource(R.mipmap.main_head_location_down_white)
        mBind.topHeader.ivMessage.setImageResource(R.mipmap.main_head_msg_white)
        mBind.topHeader.ivCustomer.setImageResource(R.mipmap.res_message_icon_white)
        showRlEyeView(false, absoluteValue)
    }

    /**
     * Hides the window, then walks the components. A float window whose layoutCode the user closed
     * ends the whole method with the window hidden. Any other one is shown, becomes
     * cmsComponentBeanFloatWindow and, on the mall tab, is reported for exposure; with several,
     * the last one reached wins.
     */
    private fun dealFloatWindowView(result: ArrayList<CmsComponentBean>) {
        //状态置位
        mBind.rlFloatWindow.visibility = View.GONE
        run {
            result.forEach {
                if (it.content is CmsFloatWindowContentBean) {
                    val content = it.content as CmsFloatWindowContentBean
                    //比较悬浮窗广告,不需要显示新的悬浮窗广告出来
                    for (element in cmsComponentBeanFloatWindowList) {
                        if (element.layoutCode == it.layoutCode) {
                            mBind.rlFloatWindow.visibility = View.GONE
                            // This return leaves dealFloatWindowView itself, so later components
                            // are not looked at.
                            return
                        }
                    }
                    mBind.rlFloatWindow.visibility = View.VISIBLE
                    cmsComponentBeanFloatWindow = it

                    Glide.with(mBind.ivFloatWindow.context)
                        .load(content.imgUrl)
                        .placeholder(R.mipmap.main_mall_place_holder)
                        .into(mBind.ivFloatWindow)

                    //测量实际大小
                    val layoutParams = mBind.ivFloatWindow.layoutParams
                    val width = ScreenUtils.getScreenWidth()
                    // Integer scaling by screen width: a 1 080 px screen and a content width of
                    // 150 give 1 080 * 150 / 1125 = 144 px; the height scales the same way.
                    layoutParams.width = width * content.width / 1125
                    layoutParams.height = width * content.height / 1125
                    mBind.ivFloatWindow.layoutParams = layoutParams
                    //上报曝光
                    if (isCurrentTabMain){
                        updateExposureEventCmsFloatWindow(TrackingNames.Modules.mallFloatWindow.value)
                    }

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAllResources()
    }

    /**
     * Clears the closed-window list, the header colour and the shared CompanyConfig float list and
     * cancels the slide, all inside runCatching so an exception stops the rest quietly.
     */
    private fun releaseAllResources() {

        runCatching {
            cmsComponentBeanFloatWindowList.clear()
            mCurrentTopHeaderColor = ""
            CompanyConfig.floatWindowList?.clear()
            animator?.cancel()
            cmsComponentGoodsBarDelegate?.run {
            }
        }
    }

    private fun createExposeTask() {
        // The task runs 200 ms later on the main thread, posted through the list view.
        mBind.rv.postDelayed({
            exposeThings()
        }, 200)
    }

    /**
     * Same 200 ms delay, for the region below the header list before the tabs stick.
     */
    private fun createExposeSecondTask() {
        mBind.rv.postDelayed({
            exposeThingsSecond()
        }, 200)
    }

    /**
     * Reads the fully visible range once the outer scroll has stayed idle. The first call stores
     * and reports it; later calls skip reporting when the new range lies inside the stored one and
     * report otherwise, storing the new range either way. Example: stored 2..5, then 3..4 is
     * skipped and stored, then 3..6 reports.
     */
    private fun exposeThingsSecond() {

        try {
            if (mContainerScrollState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = mBind.rv.layoutManager!! as LinearLayoutManager
            //容器静止时，统计用户完全可见的楼层范围
            val start = layoutManager.findFirstCompletelyVisibleItemPosition()
            val end =
                layoutManager.findLastCompletelyVisibleItemPosition()
            if (secondScrollCount == 0) {
                secondScrollCount++
                secondScrollList.clear()
                secondScrollList.add(start)
                secondScrollList.add(end)
                // Runs on the fragment's lifecycleScope once the fragment is at least CREATED.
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


    /**
     * Same range rule as exposeThingsSecond, kept in firstScrollList and firstScrollCount for the
     * header list region.
     */
    private fun exposeThings() {
        try {


            if (mContainerScrollState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = mBind.rv.layoutManager!! as LinearLayoutManager
            //容器静止时，统计用户完全可见的楼层范围
            val start = layoutManager.findFirstCompletelyVisibleItemPosition()
            val end =
                layoutManager.findLastCompletelyVisibleItemPosition()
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
        // Only goodsslider2 floors report. The tab check is repeated inside the coroutine, since
        // the tab can change before it runs. A missing floorNum is sent as the text "null".
        // Entries are built on the IO dispatcher and applied on the main thread.
        if (index < 0 || index >= mDataResource.size) return
        val componentBean = mDataResource.getOrNull(index) ?: return
        Log.e(
            "MallIndexFragment、uploadExposeEvent、componentCode",
            "componentCode=${componentBean.componentCode}"
        )
        when (componentBean.componentCode) {
            "goodsslider2" -> {
                lifecycleScope.launchWhenCreated {
                    if (!isCurrentTabMain) return@launchWhenCreated
                    val id = componentBean.floorNum ?: "null"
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
        mBind.rv.post { exposureDispatcher.onScrollIdle() }
        mBind.rv.postDelayed({ exposureDispatcher.onScrollIdle() }, 120L)
    }

    /**
     * Reports goods slider floors among the visible header positions; API and page refreshes first
     * start a new trace id for this group. Positions are clamped: first -1 becomes 0, and last
     * stays between first and size - 1. Example: five items with visible 3..7 scan 3 and 4; an
     * empty list returns.
     */
    private fun triggerGoodsSlider2ExposureScan(triggerType: TriggerType) {
        if (!isCurrentTabMain) return
        if (triggerType == TriggerType.API_REFRESH || triggerType == TriggerType.PAGE_REFRESH) {
            exposureDispatcher.beginTraceIdRefresh("mall_index_goods_slider2")
        }
        val lm = mBind.rv.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = lm.findFirstVisibleItemPosition().coerceAtLeast(0)
        val lastVisible = lm.findLastVisibleItemPosition().coerceAtLeast(firstVisible)
        if (firstVisible >= mDataResource.size) return
        for (i in firstVisible..lastVisible.coerceAtMost(mDataResource.size - 1)) {
            val bean = mDataResource.getOrNull(i) ?: continue
            if (TextUtils.equals("goodsslider2", bean.componentCode)) {
                uploadExposeEvent(i, triggerType)
            }
        }
    }

    private fun enterActivityTime(enterTime: Long) {
        // Reports a page resume with the given entry time after each render.
        Tracking.pageResumeCms(
            CompanyConfig.pageName,
            CompanyConfig.pageType,
            TrackingNames.Modules.store.value,
            enterTime,
            MemberInfoManager.getPageCode()
        )
    }

    private fun updateElementClick(
        elementName: String,
        moduleName: String,
        isQualifyMode: Boolean = false
    ) {
        // The current city name is added only when isQualifyMode is true.
        val map = JSONObject()
        map.put("df_pagename", CompanyConfig.pageName)
        map.put("df_pageType", CompanyConfig.pageType)
        map.put("df_modulename", moduleName)
        map.put("df_elementname", elementName)

        if (isQualifyMode) {
            map.put(
                "df_content",
                UserManager.manager.user.currentCityName
            )
        }
        map.put("activityid", MemberInfoManager.getPageCode())

        Tracking.elementClickCms(map)
    }

    /**
     * 悬浮窗可见且有内容时注册为 L2 曝光候选并触发一次检查，否则注销该候选。
     */
    private fun updateExposureEventCmsFloatWindow(componentCode: String) {
        // A GONE icon or missing content unregisters the candidate instead; the payload is built
        // later from the content captured here.
        if (mBind.ivFloatWindow.visibility == View.GONE) {
            exposureDispatcher.unregisterCandidate("mall_index_float_window")
            return
        }

        val data = cmsComponentBeanFloatWindow?.content as? CmsFloatWindowContentBean

        if (data == null) {
            exposureDispatcher.unregisterCandidate("mall_index_float_window")
            return
        }

        exposureDispatcher.registerCandidate(
            ExposureCandidate(
                "mall_index_float_window",
                mBind.ivFloatWindow,
                RuleLevel.L2_STRUCTURAL,
                { buildFloatWindowPayload(componentCode, data) }
            )
        )
        exposureDispatcher.onTriggerOperation(TriggerType.API_REFRESH)
    }

    private fun updateElementClick(
        selectPosition: Int,
        tvTab: String,
        tvSub: String,
        flootNum: String
    ) {
        // Tab selection payload: module and element names from the tracking enums, plus tab text,
        // subtitle, 1-based position and floor number.
        val map = JSONObject()
        map.put("df_pagename", CompanyConfig.pageName)
        map.put("df_pageType", CompanyConfig.pageType)
        map.put("df_modulename", TrackingNames.Modules.mallTabLabel)
        map.put("df_elementname", TrackingNames.Elements.clickTabLabel)
        map.put("df_contentTitle", tvTab)
        map.put("df_contentSubtitle", tvSub)
        map.put("df_HPbanenrNum", selectPosition)
        map.put("df_floorNum", flootNum)
        map.put("activityid", MemberInfoManager.getPageCode())

        Tracking.elementClickCms(map)
    }




    /** 首轮外层滚动停止后，上报可见楼层 start..end 的曝光 */
    private suspend fun loadFirstScrollExposure(start: Int, end: Int, fragment: MallIndexFragment) {
        // Passes the range to the two-argument exposeThings of the given fragment; the callers
        // pass this fragment.
        fragment.exposeThings(start, end)
    }

    /** 吸顶前的外层滚动停止后，上报可见楼层 start..end 的曝光 */
    private suspend fun loadSecondScrollExposure(start: Int, end: Int, fragment: MallIndexFragment) {
        fragment.exposeThingsSecond(start, end)
    }

    /** 商品轮播楼层的曝光条目：(槽位号, 曝光 key, 曝光 JSON) */
    private fun loadExposeEntries(floorNum: String): List<Triple<Any?, String, JSONObject>> =
        mallGoodsSlider2Entries(floorNum)

    private suspend fun applyExposeEvents(
        entries: List<Triple<Any?, String, JSONObject>>,
        fragment: MallIndexFragment,
        triggerType: TriggerType
    ) {
        fragment.uploadExposeEventEntries(entries, triggerType)
    }

    /** 悬浮窗曝光上报内容 */
    private fun buildFloatWindowPayload(componentCode: String, data: CmsFloatWindowContentBean): JSONObject {
        // componentCode fills the module name of the float-window payload.
        val json = JSONObject()
        json.put("df_pagename", CompanyConfig.pageName)
        json.put("df_pageType", CompanyConfig.pageType)
        json.put("df_modulename", componentCode)
        json.put("df_contentTitle", data.title)
        json.put("df_JumpAddress", data.linkUrl)
        json.put("activityid", MemberInfoManager.getPageCode())
        return json
    }

    /**
     * Binds one search word. A tap opens the CMS search page for the user's domain and city, and
     * non-default words go URL-encoded into shadedWords. Null data or an empty word leaves the
     * view's current text and listener as they are.
     */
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
                            if (bean.isDefaultWord == true) UrlConst.CMS_URL + "/ms/?union=" + UserManager.manager.user.shortDomain + "&city=" + UserManager.manager.user.currentCityId + "&return_url=app" else UrlConst.CMS_URL + "/ms/?union=" + UserManager.manager.user.shortDomain + "&city=" + UserManager.manager.user.currentCityId + "&shadedWords=" + Uri.encode(bean.word) + "&return_url=app",
                            ""
                        )
                    }
                }
            }
        }
    }
}
