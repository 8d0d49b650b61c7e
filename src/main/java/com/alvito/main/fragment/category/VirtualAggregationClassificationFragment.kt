/*
 * Shows the first-level virtual category screen. It asks the view model for the category tree,
 * search words and cart count, builds a row of first-level tabs and a ViewPager2 of child pages
 * from the tree, and renders content, error and empty states from the effects it receives. The tab
 * row and pager stay in step through syncFirstCategoryTabIndex, the page-change callback and the
 * tab index observer. All of these also rewrite the isSelect flags in
 * mShoppingGuideApiCategoryListData, the list every other method reads. Click tracking and
 * ExposureDispatcher work run only while isCategoryTabVisible() holds; data that lands while the
 * tab is hidden parks its exposure registration in pendingCategoryExposure until onResume or the
 * switch-to-category event. LiveEventBus events drive reloads, previous, next and wrap-around tab
 * moves, cart refreshes and selection of a category path given as a URL.
 */
package com.alvito.main.fragment.category

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.MemberCacheContractBean
import com.alvito.bfd.lib.mvi.ui.frgment.TimerFragment
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.exposure.VirtualCategoryExposureKeys
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.common.utils.tracking.TrackingPayloadBuilder
import com.alvito.main.R
import com.alvito.main.activity.popup.VirtualFirstCategoryPopup
import com.alvito.main.adapter.category.VirtualAggregationVPAdapter
import com.alvito.main.bean.ShoppingGuideApiCategoryListBean
import com.alvito.main.bean.ShoppingGuideApiCategoryListData
import com.alvito.main.databinding.VirtualAggregationClassificationFragmentBinding
import com.alvito.main.effect.VirtualAggregationClassificationEffect
import com.alvito.main.effect.VirtualAggregationClassificationEvent
import com.alvito.main.effect.VirtualAggregationClassificationState
import com.alvito.main.model.mall.SearchWordListBean
import com.alvito.main.ui.VirtualAggregationChangeEnum
import com.alvito.main.viewmodel.VirtualAggregationClassificationVM
import com.github.easyview.EasyImageView
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import java.net.URLEncoder
import org.json.JSONObject

/**
 * The generic arguments bind the MVI base to this screen's state, effect, event, view model and
 * binding types; renderViewEffect receives the effects and VM.process takes the events.
 */
class VirtualAggregationClassificationFragment : TimerFragment<
        VirtualAggregationClassificationState,
        VirtualAggregationClassificationEffect,
        VirtualAggregationClassificationEvent,
        VirtualAggregationClassificationVM,
        VirtualAggregationClassificationFragmentBinding,
        >() {

    /**
     * Set on the first onResume and never cleared in this class; the switch-to-category event
     * reads it so the resume refresh runs from that event only while no onResume has happened yet.
     */
    private var isVritualAggregationOnResume = false
    /**
     * True when first-level data arrived while the category tab was hidden;
     * flushPendingCategoryExposure registers the exposure candidates later and clears the flag.
     */
    private var pendingCategoryExposure = false
    /**
     * While true, tab index changes count as programmatic: the observer in buildViewPager still
     * moves the pager and restyles the tabs, but it skips click reporting and the CLICK exposure
     * trigger.
     */
    private var suppressIndexChangeClickReport = false

    /**
     * Requires both that the fragment is resumed and that the cached bottom tab code is the
     * category tab. It gates all tracking and exposure work in this class.
     */
    fun isCategoryTabVisible(): Boolean {
        return isResumed && MemberCacheContractBean().getTabCode() == BottomTabCode.CATEGORY.tabCode
    }

    /**
     * Lets a child page ask whether it is the pager's current page while this screen is visible.
     * It returns false when the adapter is not a VirtualAggregationVPAdapter, for example before
     * buildViewPager has run.
     */
    fun isFirstLevelPageActive(child: Fragment): Boolean {
        if (!isCategoryTabVisible()) return false
        val adapter = mBind.viewPagerVirtual.adapter as? VirtualAggregationVPAdapter ?: return false
        return adapter.getFragment(mBind.viewPagerVirtual.currentItem) == child
    }

    /**
     * Moves the tab row with the suppress flag raised, so any index-change callback fired during
     * setCurrentItem is not reported as a user click. The finally block lowers the flag even if
     * setCurrentItem throws.
     */
    private fun syncFirstCategoryTabIndex(index: Int, smoothScroll: Boolean = true) {
        suppressIndexChangeClickReport = true
        try {
            mBind.tabLayoutVirtualFirstCategory.setCurrentItem(index, smoothScroll)
        } finally {
            suppressIndexChangeClickReport = false
        }
    }

    /**
     * Does nothing while the tab is hidden, so the work waits for the next onResume or
     * switch-to-category event. The flag is cleared before registering, so the deferred
     * registration runs at most once per load.
     */
    private fun flushPendingCategoryExposure() {
        if (!isCategoryTabVisible() || !pendingCategoryExposure) return
        pendingCategoryExposure = false
        registerFirstCategoryExposureCandidates()
        exposureDispatcher?.beginFullPageRefresh("virtual_category_first_level")
        exposureDispatcher?.onTriggerOperation(TriggerType.API_REFRESH)
    }

    /**
     * Adds df_prepageLayouttype from the last bottom tab that was not the category tab. When that
     * tab code has no label, the key is left out rather than written as null. Every tracking
     * payload in this class uses it.
     */
    private fun JSONObject.appendPrePageLayoutType() {
        val prePageType = TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(
            MemberCacheContractBean().getPreviousNonCategoryTabCode()
        )
        prePageType?.let { this.put("df_prepageLayouttype", it) }
    }

    /**
     * Handed to each child page. onFirstCategoryList returns the full records list from the
     * response, including first-level entries with no children; onSecondCategoryList returns that
     * page's own children.
     */
    interface VirtualAggregationClassificationFragmentListener {
        fun onFirstCategoryList(): ArrayList<ShoppingGuideApiCategoryListData>
        fun onSecondCategoryList(): ArrayList<ShoppingGuideApiCategoryListData>
    }

    /**
     * viewModels() scopes the view model to this fragment.
     */
    override val VM: VirtualAggregationClassificationVM by viewModels()

    /**
     * Holds only first-level entries that have children and is the source of truth for tab order
     * and selection: entry i matches tab child i and pager page i. Each load replaces it whole,
     * and so does the popup callback.
     */
    private var mShoppingGuideApiCategoryListData: ArrayList<ShoppingGuideApiCategoryListData> = ArrayList()

    /**
     * Created per view in onViewCreated and nulled in onDestroyView, so every call site uses ?.
     * and becomes a no-op outside the view's lifetime.
     */
    private var exposureDispatcher: ExposureDispatcher? = null
    /**
     * Kept so onDestroyView can detach it. A non-null value also tells
     * attachFirstCategoryTabScrollExposureTrigger that the scroll trigger is already attached.
     */
    private var firstCategoryTabScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Kept so onDestroyView can cancel a pending idle trigger before the view goes away.
     */
    private var firstCategoryTabScrollIdleRunnable: Runnable? = null
    /**
     * Remembered so that rebuilding the pager on a reload unregisters the previous callback
     * instead of stacking a second one.
     */
    private var firstCategoryPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = VirtualAggregationClassificationFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dispatcher is created before listeners, observers and the first data request are set
        // up, so every later callback can find it.
        exposureDispatcher = ExposureDispatcher(viewLifecycleOwner.lifecycleScope)
        initListener()
        initEvent()
        initData()
    }

    /**
     * Writes the first-open flag. runCatching discards any storage failure; if the write fails,
     * the flag stays false and the popup is requested again on a later open.
     */
    private fun initIsFirstOpenState() {
        runCatching {
            val mmkv = MmkvHelper.getInstance()
            mmkv.setBoolean(
                "store_mmkv_key_open_virtual_aggregation_category",
                true
            )
        }
    }

    /**
     * Sends the page-resume event only while the category tab is visible, with the virtual
     * category page name as both arguments.
     */
    private fun reportEnterEvent() {
        if (!isCategoryTabVisible()) return
        Tracking.pageResume(
            TrackingNames.Pages.virtualCategoryLayout.value,
            TrackingNames.Pages.virtualCategoryLayout.value
        )
    }

    /**
     * With a connection, clears the overlays and requests all three data sets. Without one, only
     * the no-network overlay is shown, and nothing is requested until a retry.
     */
    private fun initData() {
        if (NetworkUtils.isConnected()) {
            showContent()
            refreshVirtualAggregationData()
        } else {
            showNoNetFailure()
        }
    }

    private fun initListener() {
        // All four overlays, no network, timeout, server error and empty, share one retry handler.
        mBind.layoutNoNet.setOnClickListener { onRetryBtnClick() }
        mBind.layoutTimeOut.setOnClickListener { onRetryBtnClick() }
        mBind.layoutServerError.setOnClickListener { onRetryBtnClick() }
        mBind.layoutEmpty.setOnClickListener { onRetryBtnClick() }
        // Opens the cart page directly when the page config is null or empty, or has no cart tab.
        // Otherwise it posts the cart tab code to the bottom tab switcher and finishes every page
        // above the index page.
        mBind.rlMallCart.setOnClickListener {
            val pageConfigMap = CompanyConfig.pageConfigMap
            if (pageConfigMap == null || pageConfigMap.isEmpty()) {
                TurnUtilsKt.goShopCart(requireActivity())
                return@setOnClickListener
            }

            if (!pageConfigMap.containsKey(BottomTabCode.SHOPPING_CART.tabCode)) {
                TurnUtilsKt.goShopCart(requireActivity())
                return@setOnClickListener
            }

            LiveEventBus.get<String>("ev_action_switch_index_tab").post(BottomTabCode.SHOPPING_CART.tabCode)
            StartPageUtils.finishExceptIndexPage()
        }
    }

    //监听城市切换、分类切换、购物车刷新及指定分类等事件
    private fun initEvent() {
        // A city change shows the partial loading view and reloads. The matching
        // hidePartNoIpLoading call happens in renderViewEffect when any category result arrives.
        LiveEventBus.get("ev_action_city_switch_reload", SwitchCityEvent::class.java).observe(viewLifecycleOwner) {
            showPartNoIpLoading()
            refreshVirtualAggregationData()
        }
        // Child pages ask to move to the previous or next first-level tab, or to wrap back to the
        // first. Any other string is ignored.
        LiveEventBus.get(FatEventKeys.EVENT_ACTION_APP_REFRESH_CATEGORY_ITEM, String::class.java).observe(viewLifecycleOwner) {
            if (TextUtils.equals(VirtualAggregationChangeEnum.PREVIOUS.name, it)) {
                updateFirstCategoryPreList()
            } else if (TextUtils.equals(VirtualAggregationChangeEnum.NEXT.name, it)) {
                updateFirstCategoryNextList()
            } else if (TextUtils.equals(VirtualAggregationChangeEnum.WRAP_NEXT.name, it)) {
                updateFirstCategoryWrapNext()
            }
        }

        // Only a true payload refreshes the cart badge; false is ignored.
        LiveEventBus.get(FatEventKeys.EVENT_REFRESH_SHOPPING_CART, Boolean::class.java).observe(viewLifecycleOwner) {
            if (it) {
                VM.process(VirtualAggregationClassificationEvent.GetCartCount)
            }
        }

        // A false payload is ignored. If this event arrives before any onResume, the resume work
        // runs here. Exposure deferred while the tab was hidden is flushed in either case.
        LiveEventBus.get(FatEventKeys.EVENT_ACTION_APP_SWITCH_TO_CATEGORY_TAB, Boolean::class.java).observe(viewLifecycleOwner) {
            if (!it) return@observe
            if (!isVritualAggregationOnResume) {
                refreshVirtualAggregationOnResume()
            }
            flushPendingCategoryExposure()
        }

        // The payload is a URL whose fc, sc and tc query parameters give the first-, second- and
        // third-level category ids to select.
        LiveEventBus.get(FatEventKeys.EVENT_ACTION_APP_SPECIFY_VIRTUAL_CATEGORY, String::class.java).observe(viewLifecycleOwner) {
            getShoppingGuideCategoryListWithParams(it)
        }
    }

    /**
     * Rewrites selection and numbering across the whole tree, then shows it. Ids are compared as
     * strings. A first-level entry is selected only when its id equals fc, and its index is
     * recorded; with no match every recorded index stays 0. hPbanenrNum becomes the 1-based
     * position at each level. Parent ids and names are copied down to the second and third levels.
     * Example: fc=12&sc=34, where 34 is the third child of 12, records the position of 12, second
     * index 2 and third index 0, because no tc is given.
     */
    private fun getShoppingGuideCategoryListWithParams(categoryUrl: String) {

        val uri = Uri.parse(categoryUrl)
        val fc = uri.getQueryParameter("fc")
        val sc = uri.getQueryParameter("sc")
        val tc = uri.getQueryParameter("tc")

        // A URL without fc, or with an empty fc, leaves the current selection and views untouched.
        fc?.takeIf { it.isNotEmpty() }?.let { fc_id ->

            var selectFirstCategoryIndex = 0
            var selectSecondCategoryIndex = 0
            var selectThirdCategoryIndex = 0

            mShoppingGuideApiCategoryListData.forEachIndexed { index, firstCategory ->
                firstCategory.isSelect = false
                if (fc_id == firstCategory.id.toString()) {
                    firstCategory.isSelect = true
                    selectFirstCategoryIndex = index
                }
                firstCategory.hPbanenrNum = index + 1

                firstCategory.categories?.forEachIndexed { s_index, secondCategory ->
                    secondCategory.isSelect = false
                    // Under a first-level entry whose firstParentId equals fc, the child whose id
                    // equals sc is selected and its index recorded. In every other path, including
                    // an absent sc, the child at index 0 is marked selected and the others are
                    // cleared.
                    if (fc_id == secondCategory.firstParentId.toString()) {
                        sc?.let { sc_id ->
                            if (sc_id == secondCategory.id.toString()) {
                                secondCategory.isSelect = true
                                selectSecondCategoryIndex = s_index
                            } else {
                                if (s_index == 0) {
                                    secondCategory.isSelect = true
                                } else {
                                    secondCategory.isSelect = false
                                }
                            }
                        } ?: let {
                            if (s_index == 0) {
                                secondCategory.isSelect = true
                            } else {
                                secondCategory.isSelect = false
                            }
                        }
                    } else {
                        if (s_index == 0) {
                            secondCategory.isSelect = true
                        } else {
                            secondCategory.isSelect = false
                        }
                    }
                    secondCategory.hPbanenrNum = s_index + 1
                    secondCategory.firstParentId = firstCategory.id
                    secondCategory.firstParentName = firstCategory.name
                    secondCategory.categories?.forEachIndexed { item_index, third_category ->
                        third_category.isSelect = false
                        // Third-level items use the same rule one level down: sc is compared with
                        // secondParentId, tc with the item's own id, and the item at index 0 is
                        // the default.
                        if (sc == third_category.secondParentId.toString()) {
                            tc?.let { tc_id ->
                                if (tc_id == third_category.id.toString()) {
                                    third_category.isSelect = true
                                    selectThirdCategoryIndex = item_index
                                } else {
                                    if (item_index == 0) {
                                        third_category.isSelect = true
                                    } else {
                                        third_category.isSelect = false
                                    }
                                }
                            } ?: let {
                                if (item_index == 0) {
                                    third_category.isSelect = true
                                } else {
                                    third_category.isSelect = false
                                }
                            }
                        } else {
                            if (item_index == 0) {
                                third_category.isSelect = true
                            } else {
                                third_category.isSelect = false
                            }
                        }
                        third_category.hPbanenrNum = item_index + 1
                        third_category.firstParentId = firstCategory.id
                        third_category.firstParentName = firstCategory.name

                        third_category.secondParentId = secondCategory.id
                        third_category.secondParentName = secondCategory.name
                    }
                }
            }
            refreshVirtualAggregationFirstView(
                mShoppingGuideApiCategoryListData,
                selectFirstCategoryIndex,
                selectSecondCategoryIndex,
                selectThirdCategoryIndex
            )
        }

    }


    /**
     * A null list does nothing. Otherwise it moves the tab row to the first-level index and
     * rebuilds the tracked payloads for the first five tabs. It then hands the second-level index
     * to the page at that first-level index: directly when that page is a
     * VirtualAggregationFragment, otherwise by posting the index on the refresh-category-data
     * event.
     */
    private fun refreshVirtualAggregationFirstView(
        shoppingGuideApiCategoryListData: ArrayList<ShoppingGuideApiCategoryListData>?,
        firstCategoryIndex: Int,
        secondCategoryIndex: Int,
        thirdlyCategoryIndex: Int
    ) {
        shoppingGuideApiCategoryListData?.let {
            syncFirstCategoryTabIndex(firstCategoryIndex, true)
            reportFirstVirtualAggregation(it)

            val firstPageFragment = mBind.viewPagerVirtual.adapter?.let {
                if (it is VirtualAggregationVPAdapter) {
                    it.getFragment(firstCategoryIndex)
                } else {
                    null
                }
            }

            if (firstPageFragment is VirtualAggregationFragment) {
                firstPageFragment.updateSecondAndThirdlyCategoryDataSource(secondCategoryIndex)
            } else {
                LiveEventBus.get<Int>(FatEventKeys.EVENT_ACTION_APP_REFRESH_CATEGORY_DATA).post(secondCategoryIndex)
            }
        }
    }

    //更换上一个虚拟分类页面中的项目
    private fun updateFirstCategoryPreList(){
        // Example: with entry 3 selected, entry 3 is cleared, entry 2 is selected and the tab row
        // moves to 2. At index 0, or when nothing is selected (-1), nothing changes.
        val selectCategoryItemIndex = mShoppingGuideApiCategoryListData.indexOfFirst { it.isSelect==true }
        if(selectCategoryItemIndex>0){
            val categoryItemCurrent = mShoppingGuideApiCategoryListData.getOrNull(selectCategoryItemIndex)
            categoryItemCurrent?.let {
                it.isSelect = false
                val categoryItemPre = mShoppingGuideApiCategoryListData.getOrNull(selectCategoryItemIndex-1)
                categoryItemPre?.let {
                    it.isSelect = true
                    syncFirstCategoryTabIndex(selectCategoryItemIndex - 1, true)
                }
            }
        }
    }

    //更换下一个虚拟分类页面中的项目
    private fun updateFirstCategoryNextList(){
        // Example: with six entries and entry 5 selected, the check 5 < 5 fails and nothing
        // changes. With nothing selected, -1 passes the check, but getOrNull(-1) returns null, so
        // nothing changes either.
        val selectCategoryItemIndex = mShoppingGuideApiCategoryListData.indexOfFirst { it.isSelect==true }
        if(selectCategoryItemIndex<(mShoppingGuideApiCategoryListData.size-1)){
            val categoryItemCurrent = mShoppingGuideApiCategoryListData.getOrNull(selectCategoryItemIndex)
            categoryItemCurrent?.let {
                it.isSelect = false
                val categoryItemPre = mShoppingGuideApiCategoryListData.getOrNull(selectCategoryItemIndex+1)
                categoryItemPre?.let {
                    it.isSelect = true
                    syncFirstCategoryTabIndex(selectCategoryItemIndex + 1, true)
                }
            }
        }
    }

    /**
     * Resets the tree to its first path: first entry, its first child and that child's first item.
     * Only the first entry's lower levels are rewritten; other entries keep their lower-level
     * flags.
     */
    private fun updateFirstCategoryWrapNext(){
        if (mShoppingGuideApiCategoryListData.isEmpty()) return

        mShoppingGuideApiCategoryListData.forEachIndexed { index, ciCategory ->
            ciCategory.isSelect = index == 0

            if (index == 0) {
                ciCategory.categories?.forEachIndexed { s_index, iiCategory ->
                    //初始化默认选中二级分类
                    iiCategory.isSelect = s_index == 0

                    iiCategory.categories?.forEachIndexed { item_index, itemData ->
                        //初始化默认选中item
                        itemData.isSelect = item_index == 0
                    }
                }
            }
        }

        // Moves the pager straight to page 0, then syncs the tab row and sends index 0 for the
        // second level to the first page.
        mBind.viewPagerVirtual.setCurrentItem(0)
        refreshVirtualAggregationFirstView(mShoppingGuideApiCategoryListData, 0, 0, 0)
    }

    private fun refreshVirtualAggregationData() {
        //获取(虚拟聚合首页)一级 二级 三级 Item 分类列表信息
        VM.process(VirtualAggregationClassificationEvent.GetShoppingGuideCategoryList)
        //获取搜索词列表
        VM.process(VirtualAggregationClassificationEvent.GetSearchWordList)
        // 获取购物车数量
        VM.process(VirtualAggregationClassificationEvent.GetCartCount)
    }

    /**
     * The resume flag is set before the refresh, so a switch-to-category event later in this
     * resume does not repeat the work. Deferred exposure is flushed first; PAGE_RESUME then fires
     * only while the tab is visible.
     */
    override fun onResume() {
        super.onResume()
        isVritualAggregationOnResume = true
        refreshVirtualAggregationOnResume()
        flushPendingCategoryExposure()
        if (isCategoryTabVisible()) {
            exposureDispatcher?.onTriggerOperation(TriggerType.PAGE_RESUME)
        }
    }

    override fun onPause() {
        super.onPause()
        // Tells the dispatcher the page has left the foreground; ?. skips the call once the view
        // is gone.
        exposureDispatcher?.resetPageLifecycle()
    }

    /**
     * Detaches the tab scroll listener, the pending idle runnable and the touch listener before
     * super, while mBind is still usable. Nulling the fields lets
     * attachFirstCategoryTabScrollExposureTrigger attach again for a new view.
     */
    override fun onDestroyView() {
        val tabLayout = mBind.tabLayoutVirtualFirstCategory
        firstCategoryTabScrollChangedListener?.let {
            tabLayout.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        firstCategoryTabScrollChangedListener = null
        firstCategoryTabScrollIdleRunnable?.let {
            tabLayout.removeCallbacks(it)
        }
        firstCategoryTabScrollIdleRunnable = null
        tabLayout.setOnTouchListener(null)
        exposureDispatcher?.clearAll()
        exposureDispatcher = null
        super.onDestroyView()
    }

    /**
     * Runs on every resume. It restyles the system bars, then either checks for a first open and
     * reports page entry, or shows the no-network overlay when offline.
     */
    private fun refreshVirtualAggregationOnResume() {
        updateToolBar()
        if (NetworkUtils.isConnected()) {
            isFirstOpen()
            reportEnterEvent()
        } else {
            showNoNetFailure()
        }
    }

    /**
     * The stored flag reads false until the first open writes it. On that open the flag is written
     * before the popup is requested, and the popup returns at once if the category list has not
     * loaded yet.
     */
    private fun isFirstOpen() {
        val isFirstOpen =
            MmkvHelper.getInstance().getBoolean("store_mmkv_key_open_virtual_aggregation_category")
        if (!isFirstOpen) {
            initIsFirstOpenState()
            showVirtualFirstCategoryPopupView()
        }
    }

    /**
     * Sets white status and navigation bars with dark icons and enables ImmersionBar's automatic
     * dark-mode handling. init() applies the chained settings, so it has to stay last.
     */
    private fun updateToolBar() {
        with(ImmersionBar.with(this)) {
            barColor(R.color.col_FFFFFFFF)
            navigationBarColor(R.color.col_FFFFFFFF)
            fitsSystemWindows(true)
            autoDarkModeEnable(true)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            autoStatusBarDarkModeEnable(true, 0.2f)
            autoNavigationBarDarkModeEnable(true, 0.2f)
            init()
        }
    }

    /**
     * Every category-list outcome, success or failure, first hides the partial loading view shown
     * by a city switch or a retry. The search-word and cart replies leave that view alone.
     */
    override fun renderViewEffect(eff: VirtualAggregationClassificationEffect) {
        when (eff) {
            is VirtualAggregationClassificationEffect.ReplyShoppingGuideCategoryList -> {
                //成功回调 或 异常情况回调 都调用 hidePartNoIpLoading()
                hidePartNoIpLoading()
                //展示虚拟聚合一级 二级 三级 Item 列表信息
                showVirtualAggregationView(eff.shoppingGuideApiCategoryListBean)
            }
            //搜索词列表返回,在这里做UI展示
            is VirtualAggregationClassificationEffect.ReplyWordList -> {
                //一级分类界面的换词操作
                querySearchShadingWords(eff.result)
            }
            is VirtualAggregationClassificationEffect.ShowEmpty -> {
                //成功回调 或 异常情况回调 都调用 hidePartNoIpLoading()
                hidePartNoIpLoading()
                //展示空页面
                showEmpty()
            }
            is VirtualAggregationClassificationEffect.SocketTimeoutExceptionEffect -> {
                //成功回调 或 异常情况回调 都调用hidePartNoIpLoading()
                hidePartNoIpLoading()
                //展示访问超时页面
                showTimeOutFailure()
            }
            is VirtualAggregationClassificationEffect.NetWorkExceptionEffect -> {
                //成功回调 或 异常情况回调 都调用hidePartNoIpLoading()
                hidePartNoIpLoading()
                //展示无网络页面
                showNoNetFailure()
            }
            is VirtualAggregationClassificationEffect.BussinessExceptionEffect -> {
                //成功回调 或 异常情况回调 都调用hidePartNoIpLoading()
                hidePartNoIpLoading()
                //展示系统异常页面
                showServerErrorFailure()
            }
            is VirtualAggregationClassificationEffect.ReLogin -> {
                //成功回调 或 异常情况回调 都调用hidePartNoIpLoading()
                hidePartNoIpLoading()
            }
            is VirtualAggregationClassificationEffect.ReplayCartCount -> {
                updateCartCountView(eff)
            }
        }
    }

    /**
     * A null or non-positive count hides the badge with INVISIBLE, which keeps its space in the
     * layout. Counts above 99 are capped: 5 shows "5" and 150 shows "99+".
     */
    private fun updateCartCountView(eff: VirtualAggregationClassificationEffect.ReplayCartCount) {
        val count = eff.result
        if (count != null && count > 0) {
            mBind.tvCartCount.visibility = VISIBLE
            val cartCount = if (count > 99) "99+" else "$count"
            //展示虚拟聚合界面 购物车数量
            mBind.tvCartCount.text = cartCount
        } else {
            mBind.tvCartCount.visibility = INVISIBLE
        }

    }

    private fun showVirtualAggregationView(shoppingGuideApiCategoryListBean: ShoppingGuideApiCategoryListBean?) {
        //虚拟分类一级页面--展示虚拟分类一级页面面板
        showVirtualAggregationFirstView(shoppingGuideApiCategoryListBean)
    }

    /**
     * Keeps only records whose categories list is non-null and non-empty. Each kept record gets a
     * child page whose listener returns the full records list and that record's own children.
     * Example: records A with 3 children, B with none and C with 2 produce tabs and pages for A
     * and C only.
     */
    private fun showVirtualAggregationFirstView(shoppingGuideApiCategoryListBean: ShoppingGuideApiCategoryListBean?) {
        val mFirstCategoryList = ArrayList<ShoppingGuideApiCategoryListData>()
        val mVirtualAggregationFragment = ArrayList<Fragment>()

        shoppingGuideApiCategoryListBean?.records?.let { records ->
            records.forEach {
                it.categories?.let { secondData ->
                    if (secondData.isNotEmpty()) {
                        mFirstCategoryList.add(it)
                        mVirtualAggregationFragment.add(
                            VirtualAggregationFragment.newInstance(object :
                                VirtualAggregationClassificationFragmentListener {
                                override fun onFirstCategoryList(): ArrayList<ShoppingGuideApiCategoryListData> =
                                    records

                                override fun onSecondCategoryList(): ArrayList<ShoppingGuideApiCategoryListData> =
                                    secondData
                            })
                        )
                    }
                }
            }
        }

        if(mFirstCategoryList.isNotEmpty()){
            // Keeps every page alive off screen, so switching tabs does not recreate child pages.
            mBind.viewPagerVirtual.offscreenPageLimit = mFirstCategoryList.size
            // The list must be assigned before the tab row and pager are built, because both read
            // it.
            mShoppingGuideApiCategoryListData = mFirstCategoryList
            //成功回调 展示一级菜单
            mBind.llCategoryContent.visibility = VISIBLE
            // Stays raised until the post below runs on a later main-loop pass, so tab index
            // changes caused by building the row and pager are not reported as clicks.
            suppressIndexChangeClickReport = true
            buildTabLayout()
            buildViewPager(mVirtualAggregationFragment)
            attachFirstCategoryTabScrollExposureTrigger()
            reportFirstVirtualAggregation(mFirstCategoryList)
            mBind.tabLayoutVirtualFirstCategory.post {
                suppressIndexChangeClickReport = false
            }
            // Registering candidates needs the tab views built above. When the tab is hidden, the
            // work is parked in pendingCategoryExposure instead.
            if (isCategoryTabVisible()) {
                registerFirstCategoryExposureCandidates()
                exposureDispatcher?.beginFullPageRefresh("virtual_category_first_level")
                exposureDispatcher?.onTriggerOperation(TriggerType.API_REFRESH)
            } else {
                pendingCategoryExposure = true
            }
        }else{
            //成功回调 未展示一级菜单
            mBind.llCategoryContent.visibility = GONE
            //走空页面的逻辑
            showEmpty()
        }
    }

    /**
     * 监听一级分类 TabLayout 的滚动与手指抬起：
     * 滚动时触发 SCROLL 曝光，停止滚动 120ms 后触发一次 SCROLL_IDLE 曝光。
     */
    private fun attachFirstCategoryTabScrollExposureTrigger() {
        // Attaches at most once per view; onDestroyView clears the field so a new view attaches
        // again.
        if (firstCategoryTabScrollChangedListener != null) return
        val tabLayout = mBind.tabLayoutVirtualFirstCategory
        val idleRunnable = Runnable {
            if (isCategoryTabVisible()) {
                exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL_IDLE)
            }
        }
        firstCategoryTabScrollIdleRunnable = idleRunnable
        // Each scroll event fires SCROLL and restarts a 120 ms countdown, so SCROLL_IDLE fires
        // once after the last event. Example: scroll events at 0, 50 and 100 ms give a single
        // SCROLL_IDLE at about 220 ms.
        val listener = ViewTreeObserver.OnScrollChangedListener {
            if (isCategoryTabVisible()) {
                exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL)
            }
            tabLayout.removeCallbacks(idleRunnable)
            tabLayout.postDelayed(idleRunnable, 120L)
        }
        firstCategoryTabScrollChangedListener = listener
        tabLayout.viewTreeObserver.addOnScrollChangedListener(listener)
        // Lifting or cancelling a touch also restarts the countdown, which covers a touch that
        // ends with no further scrolling. Returning false leaves the event to the tab row.
        tabLayout.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP ||
                event.actionMasked == MotionEvent.ACTION_CANCEL
            ) {
                tabLayout.removeCallbacks(idleRunnable)
                tabLayout.postDelayed(idleRunnable, 120L)
            }
            false
        }
    }

    /**
     * Pairs tab child i with list entry i and skips the pair when either side is absent. The group
     * key falls back to the index when the category id is null. Returns early if the dispatcher is
     * gone or the list is empty.
     */
    private fun registerFirstCategoryExposureCandidates() {
        val dispatcher = exposureDispatcher ?: return
        if (mShoppingGuideApiCategoryListData.isEmpty()) return
        val tabLayout = mBind.tabLayoutVirtualFirstCategory
        for (i in 0 until tabLayout.childCount) {
            val tabView = tabLayout.getChildAt(i) ?: continue
            val category = mShoppingGuideApiCategoryListData.getOrNull(i) ?: continue
            val groupKey = "virtual_category_l1_tab_${category.id ?: i}"
            dispatcher.registerCandidate(
                ExposureCandidate(
                    groupKey,
                    tabView,
                    RuleLevel.L1_STRICT
                ) {
                    // This block runs whenever the dispatcher invokes it, so the tab codes it
                    // reads are the ones current at that moment, not at registration.
                    JSONObject().apply {
                        TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(
                            MemberCacheContractBean().getTabCode()
                        )?.let { ti ->
                            put("df_pagelayouttype", ti)
                        }
                        appendPrePageLayoutType()
                        put("df_pagename", TrackingNames.Pages.virtualCategoryLayout)
                        put("df_modulename", TrackingNames.Modules.firstLevelVirtualClassification)
                        put("df_elementname", TrackingNames.Elements.clickVirtualClassification)
                        category.name?.takeIf { it.isNotEmpty() }?.let { name ->
                            put("df_contentTitle", name)
                        }
                        category.hPbanenrNum?.let { num ->
                            put("df_HPbanenrNum", num)
                        }
                    }
                }
            )
        }
    }


    /**
     * 记录一级分类前5个 Tab 的曝光埋点数据
     * */
    private fun reportFirstVirtualAggregation(shoppingGuideApiCategoryListData: ArrayList<ShoppingGuideApiCategoryListData>) {
        // 重置一级菜单埋点记录
        CompanyConfig.virtualAggregationFirstCategoryMap.clear()
        // Clears the shared map and refills it from scratch with payloads keyed by positions 0 to
        // 4. With fewer than five entries the map ends up smaller, and
        // firstClassClassificationQuantityCalculation then never shifts it, because it needs
        // exactly five keys.
        shoppingGuideApiCategoryListData.forEachIndexed { index, firstCategory ->
            if (index <= 4) {
                // 按坐标轴进行记录
                CompanyConfig.virtualAggregationFirstCategoryMap[index] =
                    JSONObject().apply {
                        TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(
                            MemberCacheContractBean().getTabCode()
                        )?.let { ti ->
                            put("df_pagelayouttype", ti)
                        }
                        appendPrePageLayoutType()
                        put("df_pagename", TrackingNames.Pages.virtualCategoryLayout)
                        put("df_modulename", TrackingNames.Modules.firstLevelVirtualClassification)
                        put("df_elementname", TrackingNames.Elements.clickVirtualClassification)
                        firstCategory.name?.takeIf { it.isNotEmpty() }?.let { name ->
                            put("df_contentTitle", name)
                        }
                        firstCategory.hPbanenrNum?.let { num ->
                            put("df_HPbanenrNum", num)
                        }
                    }
            }
        }
    }


    /**
     * Rebuilds the adapter from the current list and fragments on every load. The previous page
     * callback is unregistered before the new one is added.
     */
    private fun buildViewPager(fragments: ArrayList<Fragment>) {
        val mVirtualAggregationVPAdapter =
            VirtualAggregationVPAdapter(this, mShoppingGuideApiCategoryListData, fragments)
        mBind.viewPagerVirtual.adapter = mVirtualAggregationVPAdapter
        firstCategoryPageChangeCallback?.let { mBind.viewPagerVirtual.unregisterOnPageChangeCallback(it) }
        mBind.viewPagerVirtual.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A page selection from a swipe, or from the tab observer below, moves the tab row
                // with reporting suppressed and updates the selection flags. runCatching discards
                // any exception.
                kotlin.runCatching {
                    syncFirstCategoryTabIndex(position, smoothScroll = true)
                    updateFirstCategoryDataSource(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Forwards the pager state so the tab row can follow a swipe. State 0 is
                // ViewPager2.SCROLL_STATE_IDLE and maps to SCROLL_IDLE; dragging and settling map
                // to SCROLL.
                mBind.tabLayoutVirtualFirstCategory.onPageScrollStateChanged(state)
                // 滚动停止(SCROLL_STATE_IDLE)时触发 SCROLL_IDLE 曝光，滚动中触发 SCROLL 曝光
                if (isCategoryTabVisible()) {
                    exposureDispatcher?.onTriggerOperation(
                        if (state == 0) TriggerType.SCROLL_IDLE else TriggerType.SCROLL
                    )
                }
            }
        }.also { firstCategoryPageChangeCallback = it })

        // Changes with equal from and to indexes are ignored. Both branches move the pager,
        // restyle the two tabs, update selection, post the new index to child pages and shift the
        // tracked window. Only a visible, unsuppressed change also reports a click and fires the
        // CLICK exposure trigger.
        mBind.tabLayoutVirtualFirstCategory.observeIndexChange { fromIndex, toIndex, _, _ ->
            if (fromIndex != toIndex) {
                if (isCategoryTabVisible() && !suppressIndexChangeClickReport) {
                    // Setting the pager item fires onPageSelected above, whose tab sync runs with
                    // the suppress flag raised.
                    mBind.viewPagerVirtual.currentItem = toIndex
                    changeTabView(toIndex, fromIndex)
                    updateFirstCategoryDataSource(toIndex)
                    val item = mShoppingGuideApiCategoryListData[toIndex]
                    //点击埋点
                    reportElementClick(
                        moduleName = TrackingNames.Modules.firstLevelVirtualClassification.value,
                        elementName = TrackingNames.Elements.clickVirtualClassification.value,
                        hPbanenrNum = item.hPbanenrNum.toString(),
                        contentTitle = item.name
                    )
                    LiveEventBus.get<Int>(FatEventKeys.EVENT_ACTION_APP_REFRESH_CATEGORY_ITEM_SELECTED).post(toIndex)
                    firstClassClassificationQuantityCalculation(toIndex)
                    exposureDispatcher?.onTriggerOperation(TriggerType.CLICK)
                } else {
                    mBind.viewPagerVirtual.currentItem = toIndex
                    changeTabView(toIndex, fromIndex)
                    updateFirstCategoryDataSource(toIndex)
                    LiveEventBus.get<Int>(FatEventKeys.EVENT_ACTION_APP_REFRESH_CATEGORY_ITEM_SELECTED).post(toIndex)
                    firstClassClassificationQuantityCalculation(toIndex)
                }
            }
        }
    }

    /**
     * 虚拟分类菜单移动时候，更新埋点记录的坐标范围
     *       默认记录 0 1 2 3 4 五个坐标点的信息
     *       当移动到中间坐标的下一格时，记录当前最大坐标的下一个坐标点，同时移除最左端的坐标点
     * */
    private fun firstClassClassificationQuantityCalculation(toIndex: Int) {  // toIndex将要移动到的菜单坐标
        // Works on the shared map filled by reportFirstVirtualAggregation, and only when it holds
        // exactly five positions.
        val trakingPointMap = CompanyConfig.virtualAggregationFirstCategoryMap
        // 复用 reportFirstVirtualAggregation 中已记录的坐标点
        if (trakingPointMap.size == 5) {
            // Example: keys 0 to 4 give a middle of 2. Only a move to 3 shifts the window; moves
            // to 2 or lower, or jumps straight to 4 or beyond, leave it unchanged.
            val middleIndex = getMiddleIndex(trakingPointMap) ?: return

            //分类菜单往前推时不处理
            if (toIndex <= middleIndex) return

            //分类菜单往后推
            if (mShoppingGuideApiCategoryListData.size > 5) {
                // 往后推的坐标 等于 中间坐标 + 1
                if (mShoppingGuideApiCategoryListData.size > 5 && toIndex == (middleIndex + 1)) {
                    // maxCoordinate ends as the last key in the map's iteration. Example: if the
                    // map iterates 0 to 4, the payload for position 5 is added and key 0 removed,
                    // giving 1 to 5 with middle 3, so the next shift needs a move to 4.
                    var maxCoordinate = 0;   // 最大坐标轴,取 map 中最后一个 key
                    trakingPointMap.forEach { (key, _) ->
                        maxCoordinate = key;
                    }
                    // Walks the whole list but writes at most one payload, for position
                    // maxCoordinate + 1; if no entry has that position, nothing is added.
                    for ((index, itCategoryItem) in mShoppingGuideApiCategoryListData.withIndex()) {
                        if (index == (maxCoordinate + 1)) {
                            // 按坐标轴进行记录
                            CompanyConfig.virtualAggregationFirstCategoryMap[index] =
                                JSONObject().apply {
                                    TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(
                                        MemberCacheContractBean().getTabCode()
                                    )?.let { ti ->
                                        put("df_pagelayouttype", ti)
                                    }
                                    appendPrePageLayoutType()
                                    put("df_pagename", TrackingNames.Pages.virtualCategoryLayout)
                                    put("df_modulename", TrackingNames.Modules.firstLevelVirtualClassification)
                                    put("df_elementname", TrackingNames.Elements.clickVirtualClassification)
                                    itCategoryItem.name?.takeIf { it.isNotEmpty() }?.let { name ->
                                        put("df_contentTitle", name)
                                    }
                                    itCategoryItem.hPbanenrNum?.let { num ->
                                        put("df_HPbanenrNum", num)
                                    }
                                }
                        }
                    }
                    // 移除最左侧的坐标点,因为坐标系在右移
                    trakingPointMap.keys.firstOrNull()
                        ?.also { firstKey ->
                            trakingPointMap.remove(firstKey)
                        }
                }
            }
        }
    }

    /**
     * Sorts the keys and takes the one at size / 2. Example: keys 1 to 5 give 3. With four keys,
     * such as 0 to 3, index 2 picks key 2, the upper of the two middle keys.
     */
    private fun getMiddleIndex(trakingPointMap: Map<Int, JSONObject>): Int? {
        if (trakingPointMap.isEmpty()) return null
        val keys = trakingPointMap.keys.sorted()
        return keys[keys.size / 2]
    }

    /**
     * 同步数据源中的选中项
     */
    private fun updateFirstCategoryDataSource(toIndex: Int) {
        // Leaves exactly one entry selected when toIndex is in range, and none otherwise.
        mShoppingGuideApiCategoryListData.forEachIndexed { index, ciCategory ->
            //更新选中状态
            ciCategory.isSelect = index == toIndex
        }
    }

    /**
     * Builds the tab views first, then binds the all-categories button that opens the popup.
     */
    private fun buildTabLayout() {
        showTabLayoutView()
        showllVirtualAllListener()
    }

    /**
     * 加载全部分类窗口 监听
     */
    private fun showllVirtualAllListener() {
        mBind.llVirtualAll.setOnClickListener {
            //展示一级分类框
            showVirtualFirstCategoryPopupView()
        }
    }

    /**
     * 展示一级分类弹窗
     */
    private fun showVirtualFirstCategoryPopupView() {
        // There is nothing to show before the first successful load.
        if (mShoppingGuideApiCategoryListData.isEmpty()) return

        // The callback replaces the list with the popup's resourceData, making the popup's
        // selection the source of truth. It then moves the tab row with reporting suppressed and
        // reports the panel click itself. The clickAll report after show() fires every time the
        // popup is opened with data, including the automatic first-open show.
        VirtualFirstCategoryPopup.Builder(requireContext())
            .atView(mBind.viewHookPopup)
            .setData(mShoppingGuideApiCategoryListData)
            .setExposureDispatcher(exposureDispatcher)
            .setTouchOutside(true)
            .setCallback { position, _, resourceData, data ->
                mShoppingGuideApiCategoryListData = resourceData
                syncFirstCategoryTabIndex(position, smoothScroll = true)
                reportElementClick(
                    moduleName = TrackingNames.Modules.firstLevelVirtualClassification.value,
                    elementName = TrackingNames.Elements.clickVirtualClassificationPanel.value,
                    hPbanenrNum = data.hPbanenrNum.toString(),
                    contentTitle = data.name
                )
            }
            .show()

        //点击全部埋点事件
        Tracking.elementClick(
            TrackingNames.Pages.virtualCategoryLayout,
            TrackingNames.Modules.firstLevelVirtualClassification,
            TrackingNames.Elements.clickAll
        )
    }

    /**
     * 加载一级菜单 UI
     */
    private fun showTabLayoutView() {
        // Clears old tab views first, so a reload does not append a second set of tabs.
        mBind.tabLayoutVirtualFirstCategory.removeAllViews()

        mBind.tabLayoutVirtualFirstCategory.visibility = VISIBLE

        // Fits five 52dp tabs plus 18dp and 32dp of fixed space into the screen width, splits the
        // rest over four gaps, then subtracts 5 px. Example: at 1080 px wide and 3 px per dp,
        // (1080 - 54 - 96 - 780) / 4 = 37 in integer division, so the divider is 32 px.
        val widthDp = ScreenUtils.getScreenWidth()
        val dividerWidth = (widthDp - SizeUtils.dp2px(18f) - SizeUtils.dp2px(32f) - SizeUtils.dp2px(52f) * 5) / 4
        mBind.tabLayoutVirtualFirstCategory.tabDivider?.dividerWidth = dividerWidth - 5

        mShoppingGuideApiCategoryListData.forEachIndexed { index, ciCategory ->

            val view = LayoutInflater.from(context).inflate(R.layout.virtual_first_category_item, null)
            val viewPadding = view.findViewById<View>(R.id.view_padding)
            val ivFirstCategoryIconBg = view.findViewById<ImageView>(R.id.iv_first_category_icon_bg)
            val easyIvFirstCategoryIcon = view.findViewById<EasyImageView>(R.id.easy_iv_first_category_icon)
            val tvFirstCategoryName = view.findViewById<TextView>(R.id.tv_first_category_name)

            // Only the first tab shows its leading padding view.
            index.run {
                if (this == 0) {
                    viewPadding.visibility = VISIBLE
                } else {
                    viewPadding.visibility = GONE
                }
            }
            // Initial styling follows each entry's isSelect flag; later selection changes are
            // restyled by changeTabView.
            ciCategory.isSelect.run {
                if (this) {
                    // mutate() gives this tab its own drawable state, so tinting it with the theme
                    // color does not change other users of the same resource.
                    val icon = ContextCompat.getDrawable(
                        mBind.root.context,
                        R.drawable.res_virtual_first_category_icon_select_bg
                    )?.mutate()
                    (icon as? GradientDrawable)?.setColor(Color.parseColor(CompanyConfig.globalThemeColor))
                    ivFirstCategoryIconBg.setImageDrawable(icon)

                    tvFirstCategoryName.setBackgroundColor(Color.parseColor(CompanyConfig.globalThemeColor))
                    tvFirstCategoryName.setTextColor(Color.parseColor("#FFFFFFFF"))

                    //11sp
                    tvFirstCategoryName.textSize = 11f

                } else {
                    ivFirstCategoryIconBg.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.res_virtual_first_category_icon_unselect_bg
                        )
                    )
                    tvFirstCategoryName.background = null
                    tvFirstCategoryName.setTextColor(Color.parseColor("#FF666666"))
                    //11sp
                    tvFirstCategoryName.textSize = 11f
                }
            }

            // The placeholder shows while the icon loads.
            Glide.with(requireContext())
                .load(ciCategory.icon)
                .placeholder(R.mipmap.cms_dfflw_place_holder)
                .into(easyIvFirstCategoryIcon)

            // Names longer than five characters break after the fifth character. Example: a
            // seven-character name shows five characters on the first line and two on the second.
            // A null name leaves the text unset.
            ciCategory.name?.let {

                when {
                    it.length > 5 -> {
                        val lines1 = it.substring(0, 5)
                        val lines2 = it.substring(5)

                        tvFirstCategoryName.text = "$lines1\n$lines2"
                    }
                    else -> tvFirstCategoryName.text = it
                }
            }
            mBind.tabLayoutVirtualFirstCategory.addView(view)
        }
    }

    /**
     * 设置虚拟聚合分类页的搜索框 ，搜索内容是动态获取的。
     * @param searchWordList 虚拟聚合分类页的搜索框 内容
     */
    private fun querySearchShadingWords(searchWordList: ArrayList<SearchWordListBean>?) {

        // Falls back to one default word flagged isDefaultWord when the server list is null or
        // empty. That flag makes SearchBannerViewHolder build its click URL without shadedWords.
        val defaultSearchWordListBeans = ArrayList<SearchWordListBean>()

        if (searchWordList.isNullOrEmpty()) {
            defaultSearchWordListBeans.add(
                SearchWordListBean(
                    word = "请输入商品名称",
                    isDefaultWord = true
                )
            )
        } else {
            defaultSearchWordListBeans.addAll(searchWordList)
        }


        showSearchBannerView(
            requireContext(),
            mBind.bannerVpVirtualSearch,
            defaultSearchWordListBeans
        )

        showSearchBannerView(
            requireContext(),
            mBind.bannerVpVirtualSearch,
            defaultSearchWordListBeans
        )

        // Registers the search box for exposure once the banner has been filled.
        registerVirtualSearchExposureCandidate()
    }

    /**
     * Skipped while the tab is hidden or the dispatcher is gone. Otherwise it registers the banner
     * under the top-search key and fires API_REFRESH at once.
     */
    private fun registerVirtualSearchExposureCandidate() {
        if (!isCategoryTabVisible()) return
        val dispatcher = exposureDispatcher ?: return
        val groupKey = VirtualCategoryExposureKeys.topSearch()
        val banner = mBind.bannerVpVirtualSearch as? View ?: return
        dispatcher.registerCandidate(
            ExposureCandidate(
                groupKey,
                banner,
                RuleLevel.L2_STRUCTURAL
            ) {
                JSONObject().apply {
                    TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(
                        MemberCacheContractBean().getTabCode()
                    )?.let { ti ->
                        put("df_pagelayouttype", ti)
                    }
                    appendPrePageLayoutType()
                    put("df_pagename", TrackingNames.Pages.virtualCategoryLayout)
                    put("df_modulename", TrackingNames.Modules.mallTopFunction)
                    put("df_elementname", TrackingNames.Elements.search)
                }
            }
        )
        dispatcher.onTriggerOperation(TriggerType.API_REFRESH)
    }

    //虚拟聚合分类页面 搜索框的展示内容
    private fun showSearchBannerView(
        context: Context,
        searchBannerViewPager: BannerViewPager<SearchWordListBean, SearchBannerViewHolder>,
        searchWordList: ArrayList<SearchWordListBean>
    ) {

        // Binds the banner to this fragment's lifecycle, hides the indicator, scrolls vertically
        // and binds each word through SearchBannerViewHolder.
        searchBannerViewPager
            .setLifecycleRegistry(lifecycle)
            .setIndicatorVisibility(View.GONE)
            .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            .setAdapter(object : BaseBannerAdapter<SearchWordListBean, SearchBannerViewHolder>() {
                override fun getLayoutId(viewType: Int): Int = R.layout.item_virtual_search_shading_words

                override fun createViewHolder(itemView: View, viewType: Int): SearchBannerViewHolder =
                    SearchBannerViewHolder(itemView, context)

                override fun onBind(
                    holder: SearchBannerViewHolder,
                    data: SearchWordListBean?,
                    position: Int,
                    pageSize: Int
                ) {
                    holder.bindData(data, position, pageSize)
                }
            })
            .create()

        // Auto-play runs only when there is more than one word to rotate.
        searchBannerViewPager.setAutoPlay(searchWordList.size > 1)

        searchBannerViewPager.create(searchWordList)
    }


    /**
     * Restyles only the two affected tab views instead of rebuilding the row. A negative
     * unSelectPosition restyles just the selected tab, and an absent child view at either position
     * ends the method early.
     */
    private fun changeTabView(selectPosition: Int, unSelectPosition: Int) {
        val itemSelect = mBind.tabLayoutVirtualFirstCategory.getChildAt(selectPosition) ?: return
        val ivFirstCategoryIconBg = itemSelect.findViewById<ImageView>(R.id.iv_first_category_icon_bg)
        val tvFirstCategoryName = itemSelect.findViewById<TextView>(R.id.tv_first_category_name)
        val icon = ContextCompat.getDrawable(
            mBind.root.context,
            R.drawable.res_virtual_first_category_icon_select_bg
        )?.mutate()

        (icon as? GradientDrawable)?.setColor(Color.parseColor(CompanyConfig.globalThemeColor))
        ivFirstCategoryIconBg.setImageDrawable(icon)

        tvFirstCategoryName.setBackgroundColor(Color.parseColor(CompanyConfig.globalThemeColor))
        tvFirstCategoryName.setTextColor(Color.parseColor("#FFFFFFFF"))
        //10sp
        tvFirstCategoryName.textSize = 10f

        if (unSelectPosition < 0) return
        val itemUnSelect = mBind.tabLayoutVirtualFirstCategory.getChildAt(unSelectPosition) ?: return
        val ivFirstCategoryUnSelectIconBg = itemUnSelect.findViewById<ImageView>(R.id.iv_first_category_icon_bg)
        val tvFirstCategorySelectName = itemUnSelect.findViewById<TextView>(R.id.tv_first_category_name)
        ivFirstCategoryUnSelectIconBg.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.res_virtual_first_category_icon_unselect_bg
            )
        )

        tvFirstCategorySelectName.setBackgroundColor(Color.parseColor("#00000000"))
        tvFirstCategorySelectName.setTextColor(Color.parseColor("#FF666666"))
        //11sp
        tvFirstCategorySelectName.textSize = 11f
        tvFirstCategorySelectName.typeface = Typeface.DEFAULT

    }

    /**
     * Each of the four overlay methods leaves at most one of the no-network, timeout, server-error
     * and empty overlays visible; showContent hides all four.
     */
    override fun showTimeOutFailure() {
        mBind.layoutNoNet.visibility = GONE
        mBind.layoutTimeOut.visibility = VISIBLE
        mBind.layoutServerError.visibility = GONE
        mBind.layoutEmpty.visibility = GONE
    }

    override fun showNoNetFailure() {
        mBind.layoutServerError.visibility = GONE
        mBind.layoutNoNet.visibility = VISIBLE
        mBind.layoutTimeOut.visibility = GONE
        mBind.layoutEmpty.visibility = GONE
    }

    private fun showServerErrorFailure() {
        mBind.layoutNoNet.visibility = GONE
        mBind.layoutTimeOut.visibility = GONE
        mBind.layoutServerError.visibility = VISIBLE
        mBind.layoutEmpty.visibility = GONE
    }

    override fun showContent() {
        super.showContent()
        mBind.layoutNoNet.visibility = GONE
        mBind.layoutTimeOut.visibility = GONE
        mBind.layoutServerError.visibility = GONE
        mBind.layoutEmpty.visibility = GONE
    }

    override fun showEmpty() {
        mBind.layoutNoNet.visibility = GONE
        mBind.layoutTimeOut.visibility = GONE
        mBind.layoutServerError.visibility = GONE
        mBind.layoutEmpty.visibility = VISIBLE
    }

    /**
     * Offline, a retry only shows a toast and keeps the current overlay. Online, it clears the
     * overlays, shows the partial loading view and requests all three data sets again.
     */
    private fun onRetryBtnClick() {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(activity, resources.getText(com.alvito.main.R.string.main_text_no_net).toString())
        } else {
            showContent()
            showPartNoIpLoading()
            refreshVirtualAggregationData()
        }
    }

    /**
     * Binds one search word per banner page and opens the search page for that word on click.
     */
    class SearchBannerViewHolder(itemView: View, private val context: Context) :
        BaseViewHolder<SearchWordListBean>(itemView) {

        private val tvSearchShadingWords: TextView = findView(R.id.tv_search_shading_words)

        override fun bindData(data: SearchWordListBean?, position: Int, pageSize: Int) {
            // Null data, or a null or empty word, leaves the page's text and click listener unset.
            data?.let {
                it.word?.takeIf { it.isNotEmpty() }?.let { word ->
                    tvSearchShadingWords.text = word
                    val gioPrepage = URLEncoder.encode("虚拟分类页", "UTF-8")
                    // The URL carries the user's short domain and current city. A real word is
                    // appended as shadedWords after Uri.encode, the default word is left out, and
                    // gioprepage carries the page label URL-encoded as UTF-8.
                    val encodedSearchWords = if (it.isDefaultWord == true) {
                        "${UrlConst.CMS_URL}/ms/?union=${UserManager.getManager().user.shortDomain}&city=${UserManager.getManager().user.currentCityId}&return_url=app"
                    } else "${UrlConst.CMS_URL}/ms/?union=${UserManager.getManager().user.shortDomain}&city=${UserManager.getManager().user.currentCityId}&shadedWords=${Uri.encode(it.word)}&return_url=app"
                    val shadedWordsGioPrepageUrl = "$encodedSearchWords&gioprepage=$gioPrepage"

                    val url = shadedWordsGioPrepageUrl

                    // A click opens the built URL in a web page and reports the search element
                    // click.
                    tvSearchShadingWords.setOnClickListener {
                        TurnUtilsKt.turnWeb(context, url, "")

                        Tracking.elementClick(
                            TrackingNames.Pages.virtualCategoryLayout,
                            TrackingNames.Modules.mallTopFunction,
                            TrackingNames.Elements.search
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds and sends a CMS click payload only while the tab is visible. Optional fields are
     * added only when non-null and non-empty, so callers can pass nulls freely.
     */
    private fun reportElementClick(
        moduleName: String,
        elementName: String,
        hPbanenrNum: String? = null,
        contentTitle: String? = null,
        contentSubtitle: String? = null,
        content: String? = null,
        jumpAddress: String? = null,
    ) {
        if (!isCategoryTabVisible()) return
        val extra = JSONObject().apply {
            TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(MemberCacheContractBean().getTabCode())?.let { ti ->
                put("df_pagelayouttype", ti)
            }
            appendPrePageLayoutType()
            put("df_pagename", TrackingNames.Pages.virtualCategoryLayout)
            put("df_modulename", moduleName)
            put("df_elementname", elementName)
            if (!contentTitle.isNullOrEmpty()) put("df_contentTitle", contentTitle)
            if (!contentSubtitle.isNullOrEmpty()) put("df_contentSubtitle", contentSubtitle)
            if (!jumpAddress.isNullOrEmpty()) put("df_JumpAddress", jumpAddress)
            if (!hPbanenrNum.isNullOrEmpty()) put("df_HPbanenrNum", hPbanenrNum)
            if (!content.isNullOrEmpty()) put("df_content", content)
        }
        Tracking.elementClickCms(extra)
    }

}
