package com.alvito.main.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.SizeUtils
import com.alvito.baifu.mod.citypicker.searchpinyin.PinYinUtils
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.cms.components.callback.CmsComponentSliderInToOutCallBack
import com.alvito.cms.components.delegate.CmsComponentGoodsBarDelegate
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.lib.widget.popup.BaseCommonPopup
import com.alvito.main.adapter.cms.MallMultiBudgetPlatformAdapter
import com.alvito.main.databinding.MainMallIndexFragmentBinding
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.model.mall.SearchWordListBean
import com.alvito.main.view.MallTabVp2Delegate
import com.alvito.main.viewmodel.MallIndexPageVM
import com.drakeet.multitype.MultiTypeAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import com.zhpan.bannerview.BannerViewPager
import io.opentelemetry.api.trace.Span

class MallIndexFragment : TimerFragment<MallIndexPageState, MallIndexPageEffect, MallIndexPageEvent, MallIndexPageVM, MainMallIndexFragmentBinding>() {
    companion object {
        private const val FLOAT_WINDOW_EXPOSURE_KEY = "mall_index_float_window"
    }

    private var animator: ObjectAnimator? = null
    private var cmsComponentBeanFloatWindow: CmsComponentBean? = null
    private var cmsComponentGoodsBarDelegate: CmsComponentGoodsBarDelegate? = null
    private var displayHomepagePosition = false
    private var isOnResume = false
    private var isCustomerNoticeClosed = false
    private var isShowLocationInvoke = false
    private var isGetCity = false
    private var isAlreadyOnceUploadMonitorSpan = false
    private var isCurrentTabMain = false
    private var monitorSpan: Span? = null
    private var enterActivityTime = 0L
    private var firstScrollCount = 0
    private var secondScrollCount = 0
    private var mCurrentScrollY = 0
    private var temp = 0
    private var sliderExposureCallback: CmsComponentSliderInToOutCallBack? = null  //滑动曝光
    private var tabLayoutScrollListenerInstalled = false
    var isScrollByUser = false
    private var waitSignNum: Int = 0

    /**
     * Lazy, so the dispatcher takes the scope of the view lifecycle current at first use; it must
     * not be touched before onCreateView or after onDestroyView, when viewLifecycleOwner throws.
     */
    private val exposureDispatcher by lazy { ExposureDispatcher(viewLifecycleOwner.lifecycleScope) }
    private var lastGoodsSlider2ExposureKeys = emptySet<String>()
    private var lastMallTabLabelExposureKeys = emptySet<String>()
    private val tabLabelIdleHandler = Handler(Looper.getMainLooper())

    /**
     * Int.MIN_VALUE marks that no tab-strip scroll position has been recorded yet.
     */
    private var lastTabLayoutScrollX = Int.MIN_VALUE
    private var mContainerScrollState = RecyclerView.SCROLL_STATE_IDLE

    private var isEyeOpen = true

    private val mVm: MallIndexPageVM by viewModels()

    private val mDataResource = ArrayList<CmsComponentBean>()
    private val mMultiAdapter = MultiTypeAdapter()
    private var cmsComponentBeanFloatWindowList = ArrayList<CmsComponentBean>()
    private var mCurrentTopHeaderColor = ""
    private var currentFloatWindowIsShow = true
    private var createSpansTime = System.currentTimeMillis()
    private val firstScrollList = ArrayList<Int>()
    private val secondScrollList = ArrayList<Int>()
    private val searchMaxMarginTop = SizeUtils.dp2px(52f)
    private val searchMinMarginTop = SizeUtils.dp2px(6f)
    private val searchMinMargin = SizeUtils.dp2px(16f)
    private val searchHeight = SizeUtils.dp2px(32f)

    override fun getVM(): MallIndexPageVM = mVm
    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = MainMallIndexFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Views and the adapter are set up before fetchAllData so results have somewhere to land.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
        initEvent()
        fetchAllData()
    }

    private fun showLocTipPop() {
        if (!isAdded) {
            return
        }
        // The first call only stores the flag and shows nothing; the location check runs only on
        // later calls.
        val isFirstEntry = MmkvHelper.getInstance().getBoolean("key_mmkv_key_first_entry")
        if (!isFirstEntry) {
            MmkvHelper.getInstance().putObject("key_mmkv_key_first_entry", true)
            return
        }

        // The activity can be null once the fragment is detached, and the popup needs it.
        val activity = activity ?: return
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
                        // Looks the activity up at click time, so a click after detaching opens
                        // nothing.
                        this@MallIndexFragment.activity?.let {
                            LocationUtils.openLocationServiceSetting(it)
                        }
                    }
                }).show()
        }
    }

    private fun initView() {
        val localUser = UserManager.getManager().user
        // With no city id above zero, the layout's own location text stays.
        if (localUser.currentCityId > 0) {
            mBind.topHeader.tvLocation.text =
                //设置展示当前登录的城市
                if (LanguageUtil.isEN()) PinYinUtils.getCapitalizePinYin(localUser.currentCityName)
                    ?: localUser.currentCityName else localUser.currentCityName
        }
        mBind.rv.layoutManager = LinearLayoutManager(requireContext())
        val vp2 = mBind.vp2.viewPager2
        setupTabVp(vp2, mBind.tabLayout)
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

    private fun setupTabVp(vp2: ViewPager2, tabLayout: DslTabLayout) {
        // Page selection restyles the tabs; a user drag sets isScrollByUser, which a city switch
        // clears again.
        MallTabVp2Delegate.install(vp2, mBind.tabLayout, object : MallTabVp2Delegate.OnPageSelectedCallBack{
            override fun onPageSelected(selectPosition: Int, unSelectPosition: Int) {
                changeTabView(selectPosition, unSelectPosition, tabLayout)
            }

            override fun onPageScrolledByUser() {
                isScrollByUser = true
            }
        })
    }

    private fun initData() {
        setTitle()
        registerAdapter()
        // registerAdapter runs before the adapter is attached, so every item type has a binder
        // when the first rows bind.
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
        val searchWordList = ArrayList<SearchWordListBean>()
        // A null or empty result is replaced by one placeholder hint, so the search banner never
        // gets an empty list.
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

    private fun showSearchBannerView(
        context: Context,
        searchBannerViewPager: BannerViewPager<SearchWordListBean, SearchBannerViewHolder>,
        searchWordList: ArrayList<SearchWordListBean>
    ) {
        // Tied to the fragment lifecycle, vertical, with indicators hidden; the word list is
        // supplied by the create call below.
        searchBannerViewPager.setLifecycleRegistry(lifecycle).setIndicatorVisibility(View.GONE)
            .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            .setAdapter(SearchBannerAdapter(context))
            .create()
        // Auto-play only with two or more words; a single hint stays still.
        if (searchWordList.size > 1) {
            searchBannerViewPager.setAutoPlay(true)
        } else {
            searchBannerViewPager.setAutoPlay(false)
        }
        searchBannerViewPager.create(searchWordList)
    }


    private fun setLocationShowText(cityName: String?) {
        // A null or empty name keeps whatever city text is already shown.
        if (!TextUtils.isEmpty(cityName)) {
            mBind.topHeader.tvLocation.text = cityName
        }
    }

    private fun initEvent() {

        // Not sticky, so only switches made while this fragment observes are handled; the
        // user-scroll flag is reset for the reloaded page.
        LiveEventBus.get("ev_action_city_switch_reload", SwitchCityEvent::class.java)
            .observe(this) {
                //城市切换
                setLocationShowText(it.cityName)
                fetchAllData()
                isScrollByUser = false
            }
        // Sticky observers also get the last value posted before registration, so the red point
        // and title match events sent before this fragment existed.
        LiveEventBus.get("ev_message_red_point", Int::class.java)
            .observeSticky(this) {
                showRedPoint(it)
            }
        LiveEventBus.get("ev_user_info", Int::class.java)
            .observeSticky(this) {
                setTitle()
            }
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
        // observeForever takes no lifecycle owner, so this observer is not removed with the
        // fragment.
        LiveEventBus.get("ev_mall_refresh_cms_page",CmsComponentBean::class.java).observeForever{
            refreshCmsComponentPage(it)
        }

        //联盟页面回调跳转专区
        LiveEventBus.get("event_action_jump_to_union", String::class.java).observeSticky(this) { zoneCode ->
            val adapter = mBind.topHeader.rvMultiBudgetPlatform.adapter
            // Only the multi-budget platform adapter can select a zone; any other adapter or none
            // ignores the event.
            if (adapter is MallMultiBudgetPlatformAdapter) {
                adapter.refreshItemView(zoneCode)
            }
        }
        LiveEventBus.get(FatEventKeys.EVENT_REFRESH_SHOPPING_CART, Boolean::class.java).observe(this) {
            // A false value leaves the cart count untouched.
            if (it) {
                getVM().process(MallIndexPageEvent.GetCartCount)
            }
        }
    }

    private fun setTitle() {
        val userInfo = UserManager.getManager().personalInfo
        // Without personal info or with isShowTitle off, the title keeps its current text; an
        // empty company name clears it.
        if (userInfo!=null&&userInfo.isShowTitle){
            if (TextUtils.isEmpty(UserManager.getManager().personalInfo?.companyName)) {
                mBind.topHeader.tvTitle.text = ""
            } else {
                mBind.topHeader.tvTitle.text = UserManager.getManager().personalInfo?.companyName
            }
        }


    }



}
