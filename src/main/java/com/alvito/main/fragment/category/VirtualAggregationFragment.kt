/*
 * Shows one first-level category page: a vertical list of second-level categories, an optional
 * horizontal strip of third-level tabs, a notice bar, a banner carousel and a paged goods list.
 * The parent listener supplies the first- and second-level lists. Picking a second-level item
 * fills the notice, banner, tabs and a goods list of skeleton rows, then sends a chain of events
 * to the view model, whose replies come back through renderViewEffect. Pulling past either end of
 * the goods list steps through categories, and crossing a first-level boundary is posted on
 * LiveEventBus for the parent to handle. An ExposureDispatcher is created for each view and handed
 * to adapters only while the parent reports this page as active; otherwise the hand-over waits for
 * onResume.
 */
package com.alvito.main.fragment.category

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.MemberCacheContractBean
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.cms.components.utils.CmsBitmapFromDrawableUtils
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ExposureReporter
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.common.utils.tracking.TrackingPayloadBuilder
import com.alvito.main.R
import com.alvito.main.activity.popup.VirtualNotificationPopup
import com.alvito.main.activity.popup.VirtualThirdlyCategoryPopup
import com.alvito.main.adapter.category.VirtualAggregationMultiAdapter
import com.alvito.main.adapter.category.VirtualSecondCategoryAdapter
import com.alvito.main.adapter.category.VirtualThirdlyTabCatgoryAdapter
import com.alvito.main.bean.ShoppingGuideApiCategoryListData
import com.alvito.main.bean.ShoppingGuideBannerData
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData
import com.alvito.main.callback.VirtualAggregationMultiCategroyDataCallBack
import com.alvito.main.databinding.VirtualViewPagerFragmentBinding
import com.alvito.main.effect.VirtualAggregationEffect
import com.alvito.main.effect.VirtualAggregationEvent
import com.alvito.main.effect.VirtualAggregationState
import com.alvito.main.ui.VirtualAggregationChangeEnum
import com.alvito.main.view.virtual.VirtualRecyclerView
import com.alvito.main.viewmodel.VirtualAggregationVM
import com.github.easyview.EasyImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import java.net.URLEncoder
import org.json.JSONObject

/**
 * An MVI fragment: user actions become VirtualAggregationEvent values passed to VM.process, and
 * each VirtualAggregationEffect the view model emits is drawn in renderViewEffect; mBind is filled
 * by initVBAndGetRootView.
 */
class VirtualAggregationFragment : LoadingMviFragment<VirtualAggregationState, VirtualAggregationEffect, VirtualAggregationEvent, VirtualAggregationVM, VirtualViewPagerFragmentBinding>() {

    companion object {
        /**
         * The listener is stored in a plain field rather than in the arguments Bundle, so only
         * instances built here have it. getIntentData reads it in onViewCreated; when it is null,
         * both category lists stay null and showSecondCategoryView returns without building
         * anything.
         */
        fun newInstance(callBack: VirtualAggregationClassificationFragment.VirtualAggregationClassificationFragmentListener) =
            VirtualAggregationFragment().apply {
                this.mCallBack = callBack
            }
    }

    /**
     * Scoped to this fragment, so each page in the parent has its own view model and its own
     * paging state.
     */
    override val VM by viewModels<VirtualAggregationVM>()

    private var mCallBack: VirtualAggregationClassificationFragment.VirtualAggregationClassificationFragmentListener? =
        null
    /**
     * Selection lives in the isSelect flag of each item rather than in an index field; every
     * lookup below takes the first flagged item, so the code expects at most one flagged item per
     * level.
     */
    private var mFirstCategoryList: ArrayList<ShoppingGuideApiCategoryListData>? = null
    private var mSecondCategoryList: ArrayList<ShoppingGuideApiCategoryListData>? = null
    /**
     * Internal because the popup callback class writes it. It is replaced with data.categories
     * each time a second-level item is shown, and the tab and popup callbacks also swap in the
     * list instance their adapter hands back.
     */
    internal var mThirdlyCategoryList: ArrayList<ShoppingGuideApiCategoryListData>? = null
    private var mMultiAdapter: VirtualAggregationMultiAdapter? = null
    /**
     * Pull-up navigation is allowed only while this is true. It is set when the view model reports
     * no more data and again after a first-level step is posted, and onPullUp clears it before
     * navigating, so a single pull moves one step.
     */
    private var isNoMoreData = false
    /**
     * Guards the adapter's load-more listener: after the first trigger, further triggers are
     * ignored until a reply, no-more or empty effect resets it.
     */
    private var isLoadingMore = false
    /**
     * Set when an adapter had to be built without a dispatcher because the page was inactive;
     * onResume consumes it and runs the full reactivation once.
     */
    private var trackingDispatchersDeferred = false
    /**
     * Key of the banner exposure candidate currently registered, so that the next page change can
     * unregister it first and only one banner candidate is held at a time.
     */
    private var currentBannerCandidateKey: String? = null
    /**
     * Posts the debounced scroll-idle runnables and the 400 ms settle pass; removeCallbacks on
     * this handler is what restarts the debounce.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Bound to viewLifecycleOwner.lifecycleScope in onViewCreated; cleared in onDestroyView. */
    private var exposureDispatcher: ExposureDispatcher? = null

    /** 进入虚拟分类页 gio 的 df_prepageLayouttype */
    internal fun getPrePageLayoutType(): String? = when (MemberCacheContractBean().getPreviousNonCategoryTabCode()) {
        // Only these four tab codes produce a label; any other tab code yields null, and
        // appendPrePageLayoutType then writes no key. A new MemberCacheContractBean is built on
        // each call, so the value reflects the cache at the moment a payload is built.
        BottomTabCode.HOME.tabCode -> "百福得首页"
        BottomTabCode.MALL.tabCode -> "商城首页"
        BottomTabCode.SHOPPING_CART.tabCode -> "购物车页"
        BottomTabCode.ME.tabCode -> "个人中心页"
        else -> null
    }

    /**
     * Shared by every click, exposure and candidate payload in this fragment, so each event
     * carries the same previous-page label or none at all.
     */
    private fun appendPrePageLayoutType(jsonObject: JSONObject) {
        getPrePageLayoutType()?.takeIf { it.isNotEmpty() }?.let {
            jsonObject.put("df_prepageLayouttype", it)
        }
    }

    /**
     * Every tracking path is gated on this check. It is true only when the parent is a
     * VirtualAggregationClassificationFragment that reports this instance as its active
     * first-level page; under any other parent, or with no parent, nothing is tracked.
     */
    private fun isVirtualCategoryTrackingActive(): Boolean {
        val parent = parentFragment
        return parent is VirtualAggregationClassificationFragment &&
            parent.isFirstLevelPageActive(this)
    }

    /**
     * Returns null while the page is inactive, so adapters built in that state get no dispatcher;
     * callers set trackingDispatchersDeferred when they receive null.
     */
    private fun activeExposureDispatcher(): ExposureDispatcher? =
        exposureDispatcher?.takeIf { isVirtualCategoryTrackingActive() }

    /**
     * Runs once when a deferred page becomes active. Adapters built earlier without a dispatcher
     * are given the real one, the goods adapter is rebuilt because its dispatcher is passed only
     * through the constructor, a new trace id is started, and an API_REFRESH trigger is followed
     * by the two settle passes.
     */
    private fun reactivateCategoryExposureTracking() {
        if (!isVirtualCategoryTrackingActive()) return
        (mBind.rvSecondCategory.adapter as? VirtualSecondCategoryAdapter)?.let { adapter ->
            adapter.setExposureDispatcher(exposureDispatcher)
            // Forces every visible row to be bound again now that the adapter holds a dispatcher.
            adapter.notifyDataSetChanged()
        }
        (mBind.rvThirdlyTabCategory.adapter as? VirtualThirdlyTabCatgoryAdapter)?.let { adapter ->
            adapter.setExposureDispatcher(exposureDispatcher)
            adapter.notifyDataSetChanged()
        }
        rebindGoodsListExposureDispatcher()
        exposureDispatcher?.beginTraceIdRefresh("virtual_category_view")
        exposureDispatcher?.onTriggerOperation(TriggerType.API_REFRESH)
        scheduleGoodsListExposureAfterLayoutSettle()
    }

    /**
     * The multi adapter receives its dispatcher only in createMultiAdapter, so attaching one means
     * building a new adapter and refilling it with the current items. When the list is empty or
     * still shows skeleton rows, nothing is rebuilt.
     */
    private fun rebindGoodsListExposureDispatcher() {
        // When the adapter is missing or its data is not an ArrayList, nothing is rebuilt.
        val goodsList = (mMultiAdapter?.data as? ArrayList<ShoppingGuideGoodsListByCategoryData>)
            ?: return
        if (goodsList.isEmpty() || goodsList.firstOrNull()?.isSkeleton == true) return

        mMultiAdapter = createMultiAdapter(exposureDispatcher)
        // The new adapter has a fresh load-more module with no listener, which is why
        // attachGoodsListLoadMoreListener is called right after setList.
        mBind.rvThirdlyCategory.adapter = mMultiAdapter
        mMultiAdapter?.setList(goodsList)
        attachGoodsListLoadMoreListener()
    }

    /**
     * Must run after each adapter swap, since the listener belongs to the adapter's load-more
     * module. A trigger marks isLoadingMore and fires the request 1000 ms later; triggers in
     * between are dropped.
     */
    private fun attachGoodsListLoadMoreListener() {
        val multiAdapter = mMultiAdapter ?: return

        multiAdapter.loadMoreModule.setOnLoadMoreListener {
            if (!isLoadingMore) {
                isLoadingMore = true
                mBind.rvThirdlyCategory.postDelayed({
                    onLoadMoreVirtualCategoryGoods()
                }, 1000)
            }
        }

        // Load-more is switched on only over real items. While skeleton rows are shown, or the
        // list is empty, the module is left as it is, so the placeholders cannot start a page
        // request.
        if (multiAdapter.data.isNotEmpty() && multiAdapter.data.firstOrNull()?.isSkeleton != true) {
            multiAdapter.loadMoreModule.isEnableLoadMore = true
            multiAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Called by the base class; mBind must be assigned here because every other method reads views
     * through it.
     */
    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = VirtualViewPagerFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Order matters: the dispatcher must exist before initView, because showSecondCategoryView
     * asks activeExposureDispatcher for it, and getIntentData must fill mSecondCategoryList before
     * initView, or nothing is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle scope, so each new view gets a new dispatcher and work
        // started in that scope ends with the view.
        exposureDispatcher = ExposureDispatcher(viewLifecycleOwner.lifecycleScope)
        getIntentData()
        initView()
        initListener()
        initEvent()
    }

    /**
     * Does nothing while inactive, so the deferred flag survives until the page is both resumed
     * and active. The first such resume runs the full reactivation; later ones only send
     * PAGE_RESUME.
     */
    override fun onResume() {
        super.onResume()
        if (!isVirtualCategoryTrackingActive()) return
        if (trackingDispatchersDeferred) {
            trackingDispatchersDeferred = false
            reactivateCategoryExposureTracking()
        } else {
            exposureDispatcher?.onTriggerOperation(TriggerType.PAGE_RESUME)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs whether or not the page is active, so the dispatcher's page state is reset on every
        // pause.
        exposureDispatcher?.resetPageLifecycle()
    }

    override fun onDestroyView() {
        // Cleared before super and set to null, so the idle runnables and event handlers that read
        // the field become no-ops once the view is gone.
        exposureDispatcher?.clearAll()
        exposureDispatcher = null
        super.onDestroyView()
    }

    private fun initEvent() {
        // Both observers use viewLifecycleOwner, so they stop with the view and are added again
        // for a new view. This key updates only the first-level isSelect flags and redraws
        // nothing.
        LiveEventBus.get(
            FatEventKeys.EVENT_ACTION_APP_REFRESH_CATEGORY_ITEM_SELECTED,
            Int::class.java
        ).observe(viewLifecycleOwner) { toIndex -> updateFirstCategoryDataSource(toIndex) }

        // Moves the second-level selection to the posted index and redraws both category strips.
        LiveEventBus.get(
            FatEventKeys.EVENT_ACTION_APP_REFRESH_CATEGORY_DATA, Int::class.java
        ).observe(viewLifecycleOwner) { toIndex -> updateSecondAndThirdlyCategoryDataSource(toIndex) }
    }

    private fun initListener() {
        // Pull-to-refresh on the outer layout reloads page one for the current selection; its own
        // load-more is separate from the adapter's load-more module.
        mBind.refreshLayout.setOnRefreshListener { onRefreshVirtualCategoryGoods() }
        mBind.refreshLayout.setOnLoadMoreListener { onLoadMoreVirtualCategoryGoods() }
        // Opens the full third-level list in a popup anchored to viewHookPopup and fades in the
        // dimming overlay; the popup callback later fades it out again on dismiss.
        mBind.ivThirdlyAll.setOnClickListener {
            //展示虚拟商品分类全部下拉框
            mThirdlyCategoryList?.also { thirdlyList ->
                VirtualThirdlyCategoryPopup.Builder(requireContext())
                    .atView(mBind.viewHookPopup)
                    .setData(thirdlyList)
                    .setExposureDispatcher(exposureDispatcher)
                    .setTouchOutside(true)
                    .setCallback(VirtualAggregationThirdlyCategoryCallback(this))
                    .show()
                setViewObscurationInt()
            }
            // One click event is reported for each flagged item, which is one event when a single
            // tab is selected and none while the list is null.
            mThirdlyCategoryList?.forEach {
                if (it.isSelect) {
                    reportElementClick(
                        TrackingNames.Pages.virtualCategoryLayout.value,
                        TrackingNames.Modules.thirdLevelVirtualClassification.value,
                        TrackingNames.Elements.clickAll.value,
                        contentSubtitle = it.secondParentName,
                        content = it.firstParentName
                    )
                }
            }
        }
        // Each scroll sends SCROLL and restarts a 120 ms timer, so SCROLL_IDLE fires 120 ms after
        // the last scroll callback; callbacks at 0, 50 and 100 ms give one idle trigger at 220 ms.
        mBind.rvSecondCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isVirtualCategoryTrackingActive()) {
                    exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL)
                }
                mainHandler.removeCallbacks(secondCategoryIdleRunnable)
                mainHandler.postDelayed(secondCategoryIdleRunnable, 120)
            }
        })
        // Same debounce as the second-level list, with its own runnable, so the two lists time
        // their idle triggers independently.
        mBind.rvThirdlyCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isVirtualCategoryTrackingActive()) {
                    exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL)
                }
                mainHandler.removeCallbacks(goodsListIdleRunnable)
                mainHandler.postDelayed(goodsListIdleRunnable, 120)
            }
        })
        mBind.rvThirdlyCategory.setOnSwipeListener(object : VirtualRecyclerView.OnSwipeListener {
            override fun onPullUp(distance: Float) {
                // Pull-up moves on only after the end of the current category has been reported;
                // the flag is cleared first so one gesture moves one step.
                if (isNoMoreData) {
                    isNoMoreData = false
                    navigateToNextCategory()
                }
            }

            // Pull-down steps back whenever it happens, with no flag guard.
            override fun onPullDown(distance: Float) {
                navigateToPreviousCategory()
            }
        })
        // Reports the click and an exposure of the switch element, then moves forward as a pull-up
        // would, including wrapping to the first first-level category after the last.
        mBind.layoutEmpty.findViewById<View>(R.id.empty_refresh)?.setOnClickListener {
            reportEmptyRefreshClick()
            reportEmptyRefreshExposure()
            navigateToNextCategory()
        }
    }

    /**
     * Steps through levels from the deepest one. With tabs [A,B,C] where C is selected and
     * second-level [X,Y] where X is selected, Y is selected next; when every level is at its end,
     * WRAP_NEXT is posted. Second- and third-level steps only move flags and redraw the adapter
     * item, while first-level steps are handled by whoever observes the bus.
     */
    private fun navigateToNextCategory() {
        if (hasThirdLevelCategory()) {
            when {
                !isLastThirdLevelCategorySelected() -> selectNextThirdLevelCategory()
                !isLastSecondLevelCategorySelected() -> selectNextSecondLevelCategory()
                !isLastFirstLevelCategorySelected() -> selectNextFirstLevelCategory()
                else -> selectWrapFirstLevelCategory()
            }
        } else {
            when {
                !isLastSecondLevelCategorySelected() -> selectNextSecondLevelCategory()
                !isLastFirstLevelCategorySelected() -> selectNextFirstLevelCategory()
                else -> selectWrapFirstLevelCategory()
            }
        }
    }

    /**
     * Ignores the first level, so it returns false at the last second-level item even when further
     * first-level categories exist; renderViewEffect uses it to choose between a retryable failure
     * and a finished list.
     */
    private fun navigateHasNextCategory(): Boolean {
        return if (hasThirdLevelCategory()) {
            !isLastThirdLevelCategorySelected() || !isLastSecondLevelCategorySelected()
        } else {
            !isLastSecondLevelCategorySelected()
        }
    }

    /**
     * An empty or null list gives -1 == -1 and counts as at the end. A non-empty list with nothing
     * flagged gives -1, which is not last, and the matching step then changes nothing.
     */
    private fun isLastThirdLevelCategorySelected(): Boolean {
        val selectedIndex = mThirdlyCategoryList?.indexOfFirst { it.isSelect } ?: -1
        return selectedIndex == (mThirdlyCategoryList?.size ?: 0) - 1
    }

    /**
     * Clears the current flag and sets the next one, then redraws from that index. When nothing is
     * flagged, getOrNull(-1) is null and nothing changes; the caller's end check keeps nextIndex
     * in range.
     */
    private fun selectNextThirdLevelCategory() {
        val list = mThirdlyCategoryList ?: return
        val selectedIndex = list.indexOfFirst { it.isSelect }
        list.getOrNull(selectedIndex)?.apply {
            isSelect = false
            val nextIndex = selectedIndex + 1
            list.getOrNull(nextIndex)?.let {
                it.isSelect = true
                (mBind.rvThirdlyTabCategory.adapter as? VirtualThirdlyTabCatgoryAdapter)
                    ?.refreshItemView(list, nextIndex)
            }
        }
    }

    /**
     * Same end check for the second level: an empty list counts as last, and a list with nothing
     * flagged never does.
     */
    private fun isLastSecondLevelCategorySelected(): Boolean {
        val selectedIndex = mSecondCategoryList?.indexOfFirst { it.isSelect } ?: -1
        return selectedIndex == (mSecondCategoryList?.size ?: 0) - 1
    }

    /**
     * Second-level counterpart of the third-level step; the redraw goes through the second-level
     * adapter.
     */
    private fun selectNextSecondLevelCategory() {
        val list = mSecondCategoryList ?: return
        val selectedIndex = list.indexOfFirst { it.isSelect }
        list.getOrNull(selectedIndex)?.apply {
            isSelect = false
            val nextIndex = selectedIndex + 1
            list.getOrNull(nextIndex)?.let {
                it.isSelect = true
                (mBind.rvSecondCategory.adapter as? VirtualSecondCategoryAdapter)
                    ?.refreshItemView(list, nextIndex)
            }
        }
    }

    /**
     * Same end check for the first level, whose flags are kept in step by the first bus observer.
     */
    private fun isLastFirstLevelCategorySelected(): Boolean {
        val selectedIndex = mFirstCategoryList?.indexOfFirst { it.isSelect } ?: -1
        return selectedIndex == (mFirstCategoryList?.size ?: 0) - 1
    }

    /**
     * Posts the enum name as a plain String. isNoMoreData is set back to true, so another pull-up
     * before new data arrives posts again.
     */
    private fun selectNextFirstLevelCategory() {
        isNoMoreData = true
        LiveEventBus.get(
            FatEventKeys.EVENT_ACTION_APP_REFRESH_CATEGORY_ITEM, String::class.java
        ).post(VirtualAggregationChangeEnum.NEXT.name)
    }

    /**
     * Same as the forward step, but sends WRAP_NEXT for the move from the last first-level
     * category back to the start.
     */
    private fun selectWrapFirstLevelCategory() {
        isNoMoreData = true
        LiveEventBus.get(
            FatEventKeys.EVENT_ACTION_APP_REFRESH_CATEGORY_ITEM, String::class.java
        ).post(VirtualAggregationChangeEnum.WRAP_NEXT.name)
    }

    /**
     * Never crosses a first-level boundary: with tabs [A,B] where A is selected and second-level
     * [X,Y] where Y is selected, X is selected; when both levels are at index 0, only the load-end
     * view is hidden.
     */
    fun navigateToPreviousCategory() {
        if (hasThirdLevelCategory()) {
            when {
                !isFirstThirdLevelCategorySelected() -> selectPreviousThirdLevelCategory()
                !isFirstSecondLevelCategorySelected() -> selectPreviousSecondLevelCategory()
                else -> showNoMoreDataMessage()
            }
        } else {
            when {
                !isFirstSecondLevelCategorySelected() -> selectPreviousSecondLevelCategory()
                else -> showNoMoreDataMessage()
            }
        }
    }


    /**
     * Null and empty both mean no third level, so navigation then uses only the second level.
     */
    private fun hasThirdLevelCategory() = !mThirdlyCategoryList.isNullOrEmpty()

    /**
     * Only index 0 counts as first; a list with nothing flagged gives -1, and the step backward
     * then changes nothing.
     */
    private fun isFirstThirdLevelCategorySelected(): Boolean {
        val selectedIndex = mThirdlyCategoryList?.indexOfFirst { it.isSelect } ?: -1
        return selectedIndex == 0
    }

    /**
     * Mirror of the forward third-level step: clears the current flag, flags the previous item and
     * redraws from there.
     */
    private fun selectPreviousThirdLevelCategory() {
        val list = mThirdlyCategoryList ?: return
        val selectedIndex = list.indexOfFirst { it.isSelect }
        list.getOrNull(selectedIndex)?.apply {
            isSelect = false
            val previousIndex = selectedIndex - 1
            list.getOrNull(previousIndex)?.let {
                it.isSelect = true
                (mBind.rvThirdlyTabCategory.adapter as? VirtualThirdlyTabCatgoryAdapter)
                    ?.refreshItemView(list, previousIndex)
            }
        }
    }

    /**
     * Second-level counterpart of the first-item check.
     */
    private fun isFirstSecondLevelCategorySelected(): Boolean {
        val selectedIndex = mSecondCategoryList?.indexOfFirst { it.isSelect } ?: -1
        return selectedIndex == 0
    }

    /**
     * Mirror of the forward second-level step, moving the flag back by one.
     */
    private fun selectPreviousSecondLevelCategory() {
        val list = mSecondCategoryList ?: return
        val selectedIndex = list.indexOfFirst { it.isSelect }
        list.getOrNull(selectedIndex)?.apply {
            isSelect = false
            val previousIndex = selectedIndex - 1
            list.getOrNull(previousIndex)?.let {
                it.isSelect = true
                (mBind.rvSecondCategory.adapter as? VirtualSecondCategoryAdapter)
                    ?.refreshItemView(list, previousIndex)
            }
        }
    }

    /**
     * First-level counterpart of the first-item check, reading flags set by the bus observer.
     */
    private fun isFirstFirstLevelCategorySelected(): Boolean {
        val selectedIndex = mFirstCategoryList?.indexOfFirst { it.isSelect } ?: -1
        return selectedIndex == 0
    }

    /**
     * Posts PREVIOUS on the same key used by the forward first-level steps.
     */
    private fun selectPreviousFirstLevelCategory() {
        LiveEventBus.get(
            FatEventKeys.EVENT_ACTION_APP_REFRESH_CATEGORY_ITEM, String::class.java
        ).post(VirtualAggregationChangeEnum.PREVIOUS.name)
    }

    private fun showNoMoreDataMessage() {
        // Hides the load-end view of the included load-more layout; at the top of the category
        // tree this is all a pull-down does.
        mBind.virtualAggregationLoadMoreView.virtualLoadMoreLoadEndView.visibility = View.GONE
    }


    /**
     * @method 设置背景透明,消失
     *
     */
    internal fun setViewObscurationOut() {
        // Fades the overlay from 1 to 0 over 50 ms and sets GONE only when the fade ends, so the
        // fade is visible. Internal so the popup callback can call it on dismiss.
        val viewObscurationAlpha =
            ObjectAnimator.ofFloat(mBind.viewObscuration, "alpha", 1.0f, 0f).setDuration(50)
        viewObscurationAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mBind.viewObscuration.visibility = View.GONE
            }
        })
        viewObscurationAlpha.start()
    }

    /**
     * @method 设置背景透明，展示
     *
     */
    private fun setViewObscurationInt() {
        // Visibility switches to VISIBLE only when the 50 ms animation ends, at which point alpha
        // is already 1.
        val viewObscurationAlpha =
            ObjectAnimator.ofFloat(mBind.viewObscuration, "alpha", 0f, 1.0f).setDuration(50)
        viewObscurationAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mBind.viewObscuration.visibility = View.VISIBLE
            }
        })
        viewObscurationAlpha.start()
    }

    /**
     * Moves the second-level selection back by one from selectedIndex and shows that category. At
     * index 0 the item is unflagged and no other item is flagged in its place.
     */
    private fun updateSecondCategoryList(selectedIndex: Int) {
        val secondCategoryList = mSecondCategoryList ?: return
        // 取消当前选中项
        secondCategoryList.getOrNull(selectedIndex)?.apply {
            isSelect = false
            // 选择前一项
            val previousIndex = selectedIndex - 1
            secondCategoryList.getOrNull(previousIndex)?.let { previousItem ->
                previousItem.isSelect = true
                // 更新视图
                showVirtualAggregationView(secondCategoryList, previousIndex)
            }
        }
    }

    /**
     * Same backward move for the third level, except that the selection is shown by moving the tab
     * layout rather than reloading the view.
     */
    private fun updateThirdlyCategoryList(selectedIndex: Int) {
        val thirdlyCategoryList = mThirdlyCategoryList ?: return
        thirdlyCategoryList.getOrNull(selectedIndex)?.apply {
            isSelect = false
            // 选择前一项
            val previousIndex = selectedIndex - 1
            thirdlyCategoryList.getOrNull(previousIndex)?.let { previousItem ->
                previousItem.isSelect = true
                // 更新 Tab
                mBind.tabLayoutVirtualThirdlyCategory.setCurrentItem(previousIndex, true)
            }
        }
    }

    private fun initView() {
        // Everything else, including the goods list, is built inside showSecondCategoryView.
        showSecondCategoryView()
    }

    /**
     * A new layout manager is installed for each category shown, so the goods list starts again at
     * the top; setAdapter then replaces the adapter.
     */
    private fun showGoodsListView() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBind.rvThirdlyCategory.layoutManager = layoutManager
        setAdapter()
    }

    /**
     * The callback hands the adapter the fragment's current lists on each call, with an empty list
     * in place of null, and the goods list of whatever adapter the recycler holds at that moment.
     * Passing a null dispatcher builds an adapter that tracks nothing.
     */
    private fun createMultiAdapter(
        exposureDispatcher: ExposureDispatcher?,
    ): VirtualAggregationMultiAdapter {
        return VirtualAggregationMultiAdapter(
            requireActivity(),
            object : VirtualAggregationMultiCategroyDataCallBack {
                override fun onFirstCategoryList(): ArrayList<ShoppingGuideApiCategoryListData> {
                    return mFirstCategoryList ?: ArrayList()
                }

                override fun onSecondCategoryList(): ArrayList<ShoppingGuideApiCategoryListData> {
                    return mSecondCategoryList ?: ArrayList()
                }

                override fun onThirdCategoryList(): ArrayList<ShoppingGuideApiCategoryListData> {
                    return mThirdlyCategoryList ?: ArrayList()
                }

                override fun onCategoryGoodsList(): ArrayList<ShoppingGuideGoodsListByCategoryData>? {
                    return if (mBind.rvThirdlyCategory.adapter is VirtualAggregationMultiAdapter) {
                        (mBind.rvThirdlyCategory.adapter as VirtualAggregationMultiAdapter).data
                            as ArrayList<ShoppingGuideGoodsListByCategoryData>
                    } else {
                        null
                    }
                }

                override fun getGlobalThemeColor(): String {
                    // Falls back to a fixed color when the company config has none.
                    return CompanyConfig.globalThemeColor ?: "#2C7DFF"
                }
            },
            exposureDispatcher
        )
    }

    /**
     * Ten skeleton rows keep the list filled while page one loads. The dispatcher is attached only
     * when the page is active; otherwise the deferred flag makes onResume rebuild the adapter with
     * one later.
     */
    private fun setAdapter() {
        val initGoodsList = ArrayList<ShoppingGuideGoodsListByCategoryData>().apply {
            // A single item instance is added ten times, so all ten rows share it.
            val skeletonItem = ShoppingGuideGoodsListByCategoryData(isSkeleton = true)
            repeat(10) {
                add(skeletonItem)
            }
        }
        val rebindDispatcher = activeExposureDispatcher()
        if (rebindDispatcher == null) {
            trackingDispatchersDeferred = true
        }
        mMultiAdapter = createMultiAdapter(rebindDispatcher)
        mBind.rvThirdlyCategory.adapter = mMultiAdapter
        mMultiAdapter?.setList(initGoodsList)
    }

    /**
     * With no banners, the whole banner include is hidden; otherwise the category's own name and
     * its first-level parent name go to the pager as the second- and first-level names used in
     * tracking.
     */
    private fun showBannerView(data: ShoppingGuideApiCategoryListData) {
        val bannerViewPager = mBind.includeBannerItem.bannerView
        val sliders = data.banners
        if (sliders.isNullOrEmpty()) {
            mBind.includeBannerItem.root.visibility = View.GONE
        } else {
            mBind.includeBannerItem.root.visibility = View.VISIBLE
            val indicator = mBind.includeBannerItem.indicatorView
            setupViewPager(
                sliders,
                bannerViewPager,
                indicator,
                data.name,
                data.firstParentName
            )
        }
    }

    /**
     * An empty notice hides the bar and unregisters its candidate with force = false. A non-empty
     * one sets the text and a click listener that replaces any earlier one and captures this
     * category's data.
     */
    private fun showNotificationView(data: ShoppingGuideApiCategoryListData) {
        if (data.noticeContent.isNullOrEmpty()) {
            mBind.includeNotifyItem.root.visibility = View.GONE
            exposureDispatcher?.unregisterCandidate("virtual_category_notice", force = false)
        } else {
            mBind.includeNotifyItem.root.visibility = View.VISIBLE
            mBind.includeNotifyItem.tvThirdlyNotifyContent.text = data.noticeContent
            mBind.includeNotifyItem.tvThirdlyNotifyContent.setOnClickListener {
                VirtualNotificationPopup.Builder(requireContext())
                    .setTitle("公告")
                    .setContent(data.noticeContent)
                    .setTouchOutside(true)
                    .show()
                // Sent through Tracking.elementClick directly, without the active-page check that
                // reportElementClick applies.
                Tracking.elementClick(
                    TrackingNames.Pages.virtualCategoryLayout,
                    TrackingNames.Modules.mallNotice,
                    TrackingNames.Elements.clickNoticePageName
                )
            }
            // The candidate is registered and an API_REFRESH trigger sent only while the page is
            // active.
            if (isVirtualCategoryTrackingActive()) {
                registerNoticeExposureCandidate()
                exposureDispatcher?.onTriggerOperation(TriggerType.API_REFRESH)
            }
        }
    }

    /**
     * L2 structural rule on the whole notice include. The payload is built by a lambda, so the tab
     * code and previous-page label are read whenever the dispatcher calls it rather than at
     * registration.
     */
    private fun registerNoticeExposureCandidate() {
        if (!isVirtualCategoryTrackingActive()) return
        val dispatcher = exposureDispatcher ?: return
        val view = mBind.includeNotifyItem.root
        dispatcher.registerCandidate(
            ExposureCandidate(
                key = "virtual_category_notice",
                view = view,
                ruleLevel = RuleLevel.L2_STRUCTURAL,
                payloadProvider = {
                    JSONObject().apply {
                        // The page layout label comes from the current tab code; the key is left
                        // out when no label maps.
                        TrackingPayloadBuilder.pageLayoutTypeLabelFromTabCode(
                            MemberCacheContractBean().getTabCode()
                        )?.let { put("df_pagelayouttype", it) }
                        appendPrePageLayoutType(this)
                        put("df_pagename", TrackingNames.Pages.virtualCategoryLayout)
                        put("df_modulename", TrackingNames.Modules.mallNotice)
                        put("df_elementname", TrackingNames.Elements.clickNoticePageName)
                    }
                }
            )
        )
    }

    /**
     * Does nothing when the parent supplied no second-level list. It always opens the item at
     * index 0, whatever isSelect flags the list carries.
     */
    private fun showSecondCategoryView() {
        val secondCategoryList = mSecondCategoryList ?: return
        // 设置 RecyclerView 的布局管理器
        mBind.rvSecondCategory.layoutManager = LinearLayoutManager(requireContext())
        // 使用初始化列表设置适配器
        val secondLevelAdapter = VirtualSecondCategoryAdapter(
            object : VirtualSecondCategoryAdapter.OnItemClickCallBack {
                override fun onItemClick(
                    currentPosition: Int,
                    previousSelectedPosition: Int,
                    dataResource: ArrayList<ShoppingGuideApiCategoryListData>,
                    data: ShoppingGuideApiCategoryListData
                ) {
                    // The adapter passes back its own list, which then becomes the field read by
                    // the selection and id lookups.
                    mSecondCategoryList = dataResource
                    // 更新第二级分类数据
                    showVirtualAggregationView(dataResource, currentPosition)
                    reportElementClick(
                        TrackingNames.Pages.virtualCategoryLayout.value,
                        TrackingNames.Modules.secondLevelVirtualClassification.value,
                        TrackingNames.Elements.clickVirtualClassification.value,
                        HPbanenrNum = data.hPbanenrNum.toString(),
                        contentTitle = data.name,
                        contentSubtitle = data.firstParentName
                    )
                }
            },
            secondCategoryList
        )
        // A null dispatcher here means the page is inactive; the flag makes onResume give the
        // adapter the real dispatcher later.
        val secondDispatcher = activeExposureDispatcher()
        if (secondDispatcher == null) {
            trackingDispatchersDeferred = true
        }
        secondLevelAdapter.setExposureDispatcher(secondDispatcher)
        mBind.rvSecondCategory.adapter = secondLevelAdapter
        secondLevelAdapter.setList(secondCategoryList)
        showVirtualAggregationView(secondCategoryList, 0)
    }

    /**
     * Order matters: showThirdlyTabCategoryView sets mThirdlyCategoryList before
     * onRefreshVirtualCategoryGoods reads the selected third id, and showGoodsListView installs
     * the fresh adapter before the refresh attaches its load-more listener.
     */
    private fun showVirtualAggregationView(dataResource: ArrayList<ShoppingGuideApiCategoryListData>, currentPosition: Int) {
        //展示虚拟分类视图
        mBind.refreshLayout.finishRefresh()    //结束刷新状态
        // currentPosition must be a valid index; dataResource[currentPosition] throws otherwise,
        // for example index 0 on an empty list.
        dataResource[currentPosition].also { config ->
            //展示通知内容
            showNotificationView(config)
            //展示banner视图
            showBannerView(config)
            //展示动态第三级分类视图
            showThirdlyTabCategoryView(config)
            //显示各二级分类下对应的商品
            showGoodsListView()
        }
        onRefreshVirtualCategoryGoods()
        // Each category switch starts a new trace id before the refresh trigger, so exposures of
        // the new category are grouped apart from the previous one.
        if (isVirtualCategoryTrackingActive()) {
            exposureDispatcher?.beginTraceIdRefresh("virtual_category_view")
            exposureDispatcher?.onTriggerOperation(TriggerType.API_REFRESH)
        }
    }

    /** 展示动态第三级分类 */
    private fun showThirdlyTabCategoryView(data: ShoppingGuideApiCategoryListData) {
        // Replaced from the category's own children each time; null or empty hides the tab row and
        // leaves the previous tab adapter in place.
        mThirdlyCategoryList = data.categories
        if (mThirdlyCategoryList.isNullOrEmpty()) {
            mBind.rlThirdlyTabLayout.visibility = View.GONE
        } else {
            mBind.rlThirdlyTabLayout.visibility = View.VISIBLE
            mBind.rvThirdlyTabCategory.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // A new tab adapter is made for each category, and it receives a dispatcher only while
            // the page is active.
            val tabAdapter = VirtualThirdlyTabCatgoryAdapter()
            tabAdapter.setExposureDispatcher(activeExposureDispatcher())
            mBind.rvThirdlyTabCategory.adapter = tabAdapter
            tabAdapter.setNewData(mThirdlyCategoryList)
            // Clearing first keeps repeated category switches from stacking scroll listeners on
            // the same tab strip.
            mBind.rvThirdlyTabCategory.clearOnScrollListeners()
            mBind.rvThirdlyTabCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (isVirtualCategoryTrackingActive()) {
                        exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL)
                    }
                    mainHandler.removeCallbacks(thirdlyTabIdleRunnable)
                    mainHandler.postDelayed(thirdlyTabIdleRunnable, 120)
                }
            })
            // A tab click stores the adapter's list, scrolls the chosen tab into view, reloads
            // page one of goods and reports the click with the second and first parent names.
            tabAdapter.setCallback { currentPosition, previousSelectedPosition, dataResource, data ->
                mThirdlyCategoryList = dataResource
                smoothToSelectedPositionView(mThirdlyCategoryList)
                //更新商品列表数据
                onRefreshVirtualCategoryGoods()
                reportElementClick(
                    TrackingNames.Pages.virtualCategoryLayout.value,
                    TrackingNames.Modules.thirdLevelVirtualClassification.value,
                    TrackingNames.Elements.clickVirtualClassification.value,
                    HPbanenrNum = data.hPbanenrNum.toString(),
                    contentTitle = data.name,
                    contentSubtitle = data.secondParentName,
                    content = data.firstParentName,
                )
            }
            // The full-list button appears only with more than three tabs: three tabs hide it,
            // four show it.
            mThirdlyCategoryList?.let {
                mBind.ivThirdlyAll.visibility = if (it.size > 3) View.VISIBLE else View.GONE
            }
        }
    }

    /** 下拉或加载刷新请求分类商品列表 */
    internal fun onRefreshVirtualCategoryGoods() {
        // State events go first and the request last. Ids come from the isSelect flags, so a level
        // with nothing flagged sends a null id; the last-goods index is reset to null because this
        // is a first-page request.
        VM.process(VirtualAggregationEvent.UpdateIsRefreshState(true))
        VM.process(VirtualAggregationEvent.UpdateLastGoodsIndexState(null))
        VM.process(VirtualAggregationEvent.UpdatePageIndexState)
        VM.process(VirtualAggregationEvent.UpdateSecondCategoryIdState(getSecondCategoryId()))
        VM.process(VirtualAggregationEvent.UpdateThirdCategoryIdState(getThirdlyCategoryId()))
        VM.process(VirtualAggregationEvent.GetShoppingGuideGoodsListByCategory)
        // 重新挂接 LoadMoreListener
        attachGoodsListLoadMoreListener()
    }

    /**
     * Sends no id events, so the next page uses the ids from the last refresh. The last-goods
     * index it relies on is set from each reply by showShoppingGuideGoodsListByCategory.
     */
    private fun onLoadMoreVirtualCategoryGoods() {
        VM.process(VirtualAggregationEvent.UpdateIsRefreshState(false))
        VM.process(VirtualAggregationEvent.UpdatePageIndexState)
        VM.process(VirtualAggregationEvent.GetShoppingGuideGoodsListByCategory)
    }

    /**
     * Only the first two levels come from the parent; the third level always comes from the
     * selected second-level item.
     */
    private fun getIntentData() {
        mCallBack?.let {
            mFirstCategoryList = it.onFirstCategoryList()
            mSecondCategoryList = it.onSecondCategoryList()
        }
    }

    /**
     * Every branch closes both the refresh and load-more states of the outer layout, since either
     * may be running, and every branch except the promotion-tag update resets isLoadingMore.
     */
    override fun renderViewEffect(eff: VirtualAggregationEffect) {
        when (eff) {

            is VirtualAggregationEffect.ReplyShoppingGuideGoodsListByCategory -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                // A reply switches back from the empty layout in case the previous category was
                // empty.
                showVirtualAggregationContent()
                showShoppingGuideGoodsListByCategory(eff)
                // The immediate API_REFRESH and the two settle passes let rows that appear after
                // layout still be measured.
                if (isVirtualCategoryTrackingActive()) {
                    exposureDispatcher?.onTriggerOperation(TriggerType.API_REFRESH)
                    scheduleGoodsListExposureAfterLayoutSettle()
                }
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
            }

            is VirtualAggregationEffect.UpdateGoodsPromotionTags -> {
                showShoppingGuideGoodsPromotionTags(eff)
            }

            is VirtualAggregationEffect.ShoNoMoreData -> {
                // 加载更多失败：有下一个分类 → 允许重试；没有下一个分类 → 直接结束
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                // 重置加载更多状态标志
                isLoadingMore = false
                // When a later category exists, the footer shows a retryable failure; otherwise it
                // shows the end of the list. Both cases end by allowing the next pull-up to
                // navigate.
                if (navigateHasNextCategory()) {
                    mMultiAdapter?.loadMoreModule?.loadMoreFail()
                } else {
                    mMultiAdapter?.loadMoreModule?.loadMoreEnd(false)
                }
                isNoMoreData = true
            }

            is VirtualAggregationEffect.ShowEmpty -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                showEmpty()
                isLoadingMore = false
                mMultiAdapter?.loadMoreModule?.loadMoreComplete()
                // Load-more is switched off so the empty category requests no further pages;
                // attachGoodsListLoadMoreListener switches it back on once real items are present.
                mMultiAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
        }
    }

    /**
     * 商品推广标签更新
     */
    private fun showShoppingGuideGoodsPromotionTags(eff: VirtualAggregationEffect.UpdateGoodsPromotionTags) {
        // On refresh, the tagged result replaces the list. On load-more, tags are copied onto the
        // existing items that match both secondCategoryId and goodsId, comparing each item with
        // each result, so 40 items and 20 results take 800 comparisons.
        if (eff.isRefresh) {
            mMultiAdapter?.data?.clear()
            mMultiAdapter?.setList(eff.result)
        } else {
            val mData = mMultiAdapter?.data as ArrayList<ShoppingGuideGoodsListByCategoryData>
            mData.forEachIndexed { index, item ->
                eff.result.forEach { itemTag ->
                    if (item.secondCategoryId == itemTag.secondCategoryId
                        && item.goodsId == itemTag.goodsId
                    ) {
                        item.promotionTag = itemTag.promotionTag
                    }
                }
                // The adapter is redrawn once, after the last item; an empty list is never
                // redrawn.
                if (index == mData.size - 1) {
                    mMultiAdapter?.setList(mData)
                    mMultiAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 获取对应分类商品列表,并更新分类id对应的商品最后的index与tag
     */
    private fun showShoppingGuideGoodsListByCategory(eff: VirtualAggregationEffect.ReplyShoppingGuideGoodsListByCategory) {
        // A refresh replaces the adapter data, which also drops the skeleton rows; a load-more
        // appends. The page's last goods index is then stored, and promotion tags are requested
        // for this page's items only.
        val list = eff.shoppingGuideGoodsList
        val isRefresh = eff.isRefresh
        if (isRefresh) {
            mMultiAdapter?.setList(list)
            //展示分类商品条目
        } else {
            mMultiAdapter?.addData(list)
        }
        VM.process(
            VirtualAggregationEvent.UpdateLastGoodsIndexState(
                updateLastGoodsIndexState(
                    list
                )
            )
        )
        VM.process(VirtualAggregationEvent.QueryGwTradePromotionTagsV2(isRefresh, list))
    }

    /**
     * Returns the last item's goodsIndex as a string, or null for an empty list; items with
     * indexes 7, 8 and 9 give "9".
     */
    private fun updateLastGoodsIndexState(list: ArrayList<ShoppingGuideGoodsListByCategoryData>): String? {
        for ((index, item) in list.withIndex()) {
            if (index == list.size - 1) {
                return item.goodsIndex.toString()
            }
        }
        return null
    }

    private fun setupViewPager(
        sliders: ArrayList<ShoppingGuideBannerData>,
        viewPager: BannerViewPager<ShoppingGuideBannerData, BannerViewHolder>,
        indexView: CmsComponentBannerIndicator,
        secondCategoryName: String?,
        firstCategoryName: String?,
    ) {
        if (sliders.isNullOrEmpty()) return

        // Integer division spreads a 32 dp bar over the slides; where 32 dp is 96 px, four slides
        // get 24 px each and five get 19 px.
        val shortStyle = SizeUtils.dp2px(32f) / sliders.size
        val cms_bfd_feature_banner_select =
            R.drawable.cms_bfd_feature_banner_select
        val cms_bfd_feature_banner_unselect =
            R.drawable.cms_bfd_feature_banner_unselect
        // mutate gives this indicator its own drawable state, so the theme tint does not change
        // other users of the same resource.
        val drawable = ContextCompat.getDrawable(
            indexView.context,
            cms_bfd_feature_banner_select
        )?.mutate()
        if (drawable is GradientDrawable) {
            drawable.setColor(
                Color.parseColor(
                    CompanyConfig.globalThemeColor
                )
            )
        }
        // Stays null when no drawable was found or the conversion threw; the indicator still gets
        // both resource ids.
        var selectBitmap: Bitmap? = null
        if (drawable != null) {
            try {
                selectBitmap = CmsBitmapFromDrawableUtils.createBitmapFromDrawable(drawable)
            } catch (e: Exception) {
            }
        }
        indexView.setIndicatorGap(0)
            .setIndicatorDrawable(
                cms_bfd_feature_banner_unselect,
                cms_bfd_feature_banner_select,
                selectBitmap
            )
            .setIndicatorSize(
                shortStyle, SizeUtils.dp2px(3f),
                shortStyle, SizeUtils.dp2px(3f)
            )
        // The indicator is configured and then set GONE on the pager.
        viewPager.setIndicatorView(indexView)
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorGravity(0)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Each page change moves the single banner candidate to the shown slide and sends
                // a CLICK trigger while active; the candidate watches the whole pager view, not
                // the slide.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    registerBannerExposureCandidate(
                        viewPager,
                        sliders[position],
                        position,
                        secondCategoryName,
                        firstCategoryName
                    )
                    if (isVirtualCategoryTrackingActive()) {
                        exposureDispatcher?.onTriggerOperation(TriggerType.CLICK)
                    }
                }
            })
            .setAdapter(
                object : BaseBannerAdapter<ShoppingGuideBannerData, BannerViewHolder>() {
                    override fun getLayoutId(viewType: Int): Int = R.layout.virtual_banner_item

                    override fun createViewHolder(
                        parent: ViewGroup,
                        itemView: View,
                        viewType: Int
                    ): BannerViewHolder = BannerViewHolder(
                        itemView,
                        secondCategoryName,
                        firstCategoryName,
                        getPrePageLayoutType()
                    )
                }
            )
            .create()

        // 判断 sliders 的 size
        if (sliders.size == 1) {
            // A single slide does not autoplay; two or more do.
            viewPager.setAutoPlay(false)
        } else {
            viewPager.setAutoPlay(true)
        }
        viewPager.create(sliders)
    }

    /**
     * Keys join the second-level name, or "unknown", with a 1-based slide number, so slide 0 under
     * "Phones" gives virtual_category_banner_item_Phones_1. Unregistering the previous key first
     * keeps one banner candidate registered.
     */
    private fun registerBannerExposureCandidate(
        bannerView: View,
        bannerData: ShoppingGuideBannerData,
        position: Int,
        secondCategoryName: String?,
        firstCategoryName: String?,
    ) {
        val dispatcher = exposureDispatcher ?: return
        val candidateKey = "virtual_category_banner_item_${secondCategoryName ?: "unknown"}_${position + 1}"
        currentBannerCandidateKey?.let { old ->
            dispatcher.unregisterCandidate(old, force = false)
        }
        currentBannerCandidateKey = candidateKey
        dispatcher.registerCandidate(
            ExposureCandidate(
                key = candidateKey,
                view = bannerView,
                ruleLevel = RuleLevel.L1_STRICT,
                payloadProvider = {
                    JSONObject().apply {
                        appendPrePageLayoutType(this)
                        put("df_pagename", TrackingNames.Pages.virtualCategoryLayout)
                        put("df_modulename", TrackingNames.Modules.secondLevelVirtualClassification)
                        put("df_elementname", TrackingNames.Elements.popoverContents)
                        put("df_contentTitle", secondCategoryName)
                        put("df_contentSubtitle", firstCategoryName)
                        put("df_JumpAddress", bannerData.linkUrl)
                        // Sent 1-based to match the key suffix and the click report.
                        put("df_HPbanenrNum", position + 1)
                    }
                }
            )
        )
    }

    /**
     * A nested class without access to the fragment, so names and the previous-page label are
     * passed in when the holder is created and it has its own click reporter, which has no
     * active-page check.
     */
    class BannerViewHolder(
        itemView: View,
        val secondCategoryName: String?,
        val firstCategoryName: String?,
        val prePageLayoutType: String?,
    ) :
        BaseViewHolder<ShoppingGuideBannerData>(itemView) {
        private val imageView: EasyImageView =
            itemView.findViewById(R.id.banner_image)
        override fun bindData(data: ShoppingGuideBannerData?, position: Int, pageSize: Int) {
            // When data or its icon is null, no image is loaded and no listener is set.
            data?.icon?.let {
                Glide.with(imageView).load(it).into(imageView)
                imageView.setOnClickListener {
                    val prePageName = "虚拟分类页"
                    // The fixed page label is URL-encoded as UTF-8 so it can go into the query
                    // string.
                    val encodedPrePageName = URLEncoder.encode(prePageName, "UTF-8")

                    val ruleUrl = data.linkUrl ?: ""
                    // Adds the pre-page parameter with the right separator. "a?x=1" becomes
                    // "a?x=1&gioprepage=…", "a" becomes "a?gioprepage=…", and a null or empty
                    // link opens no page.
                    val separator = if (ruleUrl.contains("?")) "&" else "?"
                    val finalUrl = "$ruleUrl${separator}gioprepage=$encodedPrePageName"

                    if (ruleUrl.isNotEmpty()) {
                        TurnUtilsKt.turnWeb(itemView.context, finalUrl, "")
                    }

                    // 埋点上报
                    reportElementClick(
                        TrackingNames.Modules.secondLevelVirtualClassification.value,
                        TrackingNames.Elements.popoverContents.value,
                        HPbanenrNum = (position + 1).toString(),
                        contentTitle = secondCategoryName,
                        contentSubtitle = firstCategoryName,
                        jumpAddress = data.linkUrl,
                        prePageLayoutType = prePageLayoutType
                    )
                }
            }
        }

        /**
         * Always uses the fixed virtual-category page name and leaves out any optional field that
         * is null or empty; the jump address reported is the raw link without the added parameter.
         */
        private fun reportElementClick(
            modulename: String,
            elementname: String,
            HPbanenrNum: String? = null,
            contentTitle: String? = null,
            contentSubtitle: String? = null,
            content: String? = null,
            jumpAddress: String? = null,
            prePageLayoutType: String? = null,
        ) {
            val jsonObject = JSONObject().apply {
                if (!prePageLayoutType.isNullOrEmpty()) {
                    put("df_prepageLayouttype", prePageLayoutType)
                }
                put("df_pagename", TrackingNames.Pages.virtualCategoryLayout)
                put("df_modulename", modulename)
                put("df_elementname", elementname)
                if (!contentTitle.isNullOrEmpty()) {
                    put("df_contentTitle", contentTitle)
                }
                if (!contentSubtitle.isNullOrEmpty()) {
                    put("df_contentSubtitle", contentSubtitle)
                }
                if (!jumpAddress.isNullOrEmpty()) {
                    put("df_JumpAddress", jumpAddress)
                }
                if (!HPbanenrNum.isNullOrEmpty()) {
                    put("df_HPbanenrNum", HPbanenrNum)
                }
                if (!content.isNullOrEmpty()) {
                    put("df_content", content)
                }
            }
            Tracking.elementClickCms(jsonObject)
        }
    }


    /**
     * The selected item's id as a string, or null when the list is null or nothing is flagged.
     */
    private fun getSecondCategoryId() = mSecondCategoryList?.find { it.isSelect }?.let { it.id.toString() }
    private fun getThirdlyCategoryId() = mThirdlyCategoryList?.find { it.isSelect }?.let { it.id.toString() }

    /**
     * Falls back to the first item when nothing is flagged, and returns null only for a null or
     * empty list, so empty-state reports still carry names.
     */
    private fun getSelectedFirstCategory(): ShoppingGuideApiCategoryListData? {
        return mFirstCategoryList?.find { it.isSelect } ?: mFirstCategoryList?.firstOrNull()
    }

    private fun getSelectedSecondCategory(): ShoppingGuideApiCategoryListData? {
        return mSecondCategoryList?.find { it.isSelect } ?: mSecondCategoryList?.firstOrNull()
    }

    private fun getSelectedThirdlyCategory(): ShoppingGuideApiCategoryListData? {
        return mThirdlyCategoryList?.find { it.isSelect } ?: mThirdlyCategoryList?.firstOrNull()
    }

    /**
     * The first-, second- and third-level names go into title, subtitle and content, in that
     * order.
     */
    private fun reportEmptyRefreshClick() {
        val firstName = getSelectedFirstCategory()?.name
        val secondName = getSelectedSecondCategory()?.name
        val thirdName = getSelectedThirdlyCategory()?.name
        reportElementClick(
            TrackingNames.Pages.virtualCategoryLayout.value,
            TrackingNames.Modules.virtualCategoryEmpty.value,
            TrackingNames.Elements.clickSwitchCategory.value,
            contentTitle = firstName,
            contentSubtitle = secondName,
            content = thirdName
        )
    }

    /**
     * Emitted straight to ExposureReporter at click time rather than through the dispatcher, so no
     * visibility rule applies.
     */
    private fun reportEmptyRefreshExposure() {
        val firstName = getSelectedFirstCategory()?.name
        val secondName = getSelectedSecondCategory()?.name
        val thirdName = getSelectedThirdlyCategory()?.name
        reportElementExposure(
            TrackingNames.Pages.virtualCategoryLayout.value,
            TrackingNames.Modules.virtualCategoryEmpty.value,
            TrackingNames.Elements.switchCategory.value,
            contentTitle = firstName,
            contentSubtitle = secondName,
            content = thirdName
        )
    }

    /**
     * The switch button is hidden when there is nowhere else to switch to.
     */
    override fun showEmpty() {
        mBind.rvThirdlyCategory.visibility = View.GONE
        mBind.layoutEmpty.visibility = View.VISIBLE
        if (shouldHideEmptyRefresh()) {
            mBind.layoutEmpty.findViewById<View>(R.id.empty_refresh)?.visibility = View.GONE
        } else {
            mBind.layoutEmpty.findViewById<View>(R.id.empty_refresh)?.visibility = View.VISIBLE
        }
    }

    private fun showVirtualAggregationContent() {
        mBind.rvThirdlyCategory.visibility = View.VISIBLE
        mBind.layoutEmpty.visibility = View.GONE
    }

    /**
     * Internal so the popup callback can use it. After 100 ms it scrolls only when the flagged tab
     * is off screen or clipped at either edge; nothing happens when no tab is flagged.
     */
    internal fun smoothToSelectedPositionView(detailDTOList: ArrayList<ShoppingGuideApiCategoryListData>?) {
        detailDTOList ?: return
        val toSelectedIndex = detailDTOList.indexOfFirst { it.isSelect }
        if (toSelectedIndex != -1) {
            mBind.rvThirdlyTabCategory.postDelayed({
                val layoutManager =
                    mBind.rvThirdlyTabCategory.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                val selectedView = layoutManager.findViewByPosition(toSelectedIndex)
                if (selectedView != null) {
                    val recyclerViewWidth = mBind.rvThirdlyTabCategory.width
                    if (toSelectedIndex < firstVisibleItem
                        || toSelectedIndex > lastVisibleItem
                        || selectedView.left < 0
                        || selectedView.right > recyclerViewWidth
                    ) {
                        // item 不完全在可视区域内，使用 smoothScrollToPosition 平滑滚动到目标位置
                        mBind.rvThirdlyTabCategory.smoothScrollToPosition(toSelectedIndex)
                    }
                } else {
                    // item 不在可视区域内，使用 smoothScrollToPosition 平滑滚动到目标位置
                    mBind.rvThirdlyTabCategory.smoothScrollToPosition(toSelectedIndex)
                }
            }, 100)
        }
    }

    /**
     * True only when every level has exactly one item: sizes 1, 1, 1 hide the button, while a null
     * or empty third level gives false and the button stays visible.
     */
    private fun shouldHideEmptyRefresh(): Boolean {
        val isFirstListOne = mFirstCategoryList?.size == 1
        val isSecondListOne = mSecondCategoryList?.size == 1
        val isThirdListOneOrNull = mThirdlyCategoryList?.let {
            it.isNotEmpty() && it.size == 1
        } == true
        return isFirstListOne && isSecondListOne && isThirdListOneOrNull
    }

    /**
     * Internal so code outside this class can report through it. Nothing is sent while inactive,
     * and optional fields are added only when non-empty.
     */
    internal fun reportElementClick(
        pageName: String,
        moduleName: String,
        elementName: String,
        HPbanenrNum: String? = null,
        contentTitle: String? = null,
        contentSubtitle: String? = null,
        content: String? = null,
        jumpAddress: String? = null,
    ) {
        if (!isVirtualCategoryTrackingActive()) return
        val jsonObject = JSONObject().apply {
            appendPrePageLayoutType(this)
            put("df_pagename", pageName)
            put("df_modulename", moduleName)
            put("df_elementname", elementName)
            if (!contentTitle.isNullOrEmpty()) {
                put("df_contentTitle", contentTitle)
            }
            if (!contentSubtitle.isNullOrEmpty()) {
                put("df_contentSubtitle", contentSubtitle)
            }
            if (!jumpAddress.isNullOrEmpty()) {
                put("df_JumpAddress", jumpAddress)
            }
            if (!HPbanenrNum.isNullOrEmpty()) {
                put("df_HPbanenrNum", HPbanenrNum)
            }
            if (!content.isNullOrEmpty()) {
                put("df_content", content)
            }
        }
        Tracking.elementClickCms(jsonObject)
    }

    /**
     * Same gate and field rules as the click reporter, but emitted as an exposure straight through
     * ExposureReporter.
     */
    private fun reportElementExposure(
        pageName: String,
        moduleName: String,
        elementName: String,
        contentTitle: String? = null,
        contentSubtitle: String? = null,
        content: String? = null,
    ) {
        if (!isVirtualCategoryTrackingActive()) return
        val jsonObject = JSONObject().apply {
            appendPrePageLayoutType(this)
            put("df_pagename", pageName)
            put("df_modulename", moduleName)
            put("df_elementname", elementName)
            if (!contentTitle.isNullOrEmpty()) {
                put("df_contentTitle", contentTitle)
            }
            if (!contentSubtitle.isNullOrEmpty()) {
                put("df_contentSubtitle", contentSubtitle)
            }
            if (!content.isNullOrEmpty()) {
                put("df_content", content)
            }
        }
        ExposureReporter.emit(jsonObject)
    }

    /**
     * Three separate runnables let each scrolling list cancel only its own pending idle trigger.
     * Each reads the field, so after onDestroyView they do nothing.
     */
    private val secondCategoryIdleRunnable = Runnable {
        if (isVirtualCategoryTrackingActive()) {
            exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }
    }

    private val goodsListIdleRunnable = Runnable {
        if (isVirtualCategoryTrackingActive()) {
            exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }
    }

    private val thirdlyTabIdleRunnable = Runnable {
        if (isVirtualCategoryTrackingActive()) {
            exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }
    }

    /**
     * Sends two idle triggers: one after the goods list's next layout pass and one 400 ms later.
     * The dispatcher is captured in a local, so both go to the instance that was current when this
     * was called.
     */
    private fun scheduleGoodsListExposureAfterLayoutSettle() {
        if (!isVirtualCategoryTrackingActive()) return
        val dispatcher = exposureDispatcher ?: return
        mBind.rvThirdlyCategory.post {
            dispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }
        mainHandler.postDelayed({
            dispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
        }, 400)
    }

    private fun updateFirstCategoryDataSource(toSelectedIndex: Int) {
        // Only the flags change here; the first-level end checks read them later.
        mFirstCategoryList?.forEachIndexed { index, list -> list.isSelect = index == toSelectedIndex }
    }

    /**
     * Public so the parent can call it directly as well as through the bus. An index outside the
     * list unflags every item and still asks the adapter to redraw at that index; the third level
     * redraws only when one of its tabs is flagged.
     */
    fun updateSecondAndThirdlyCategoryDataSource(toSelectedIndex: Int) {
        mSecondCategoryList?.forEachIndexed { index, list -> list.isSelect = index == toSelectedIndex }
        mSecondCategoryList?.let {
            val adapter = mBind.rvSecondCategory.adapter
            if (adapter is VirtualSecondCategoryAdapter) {
                adapter.refreshItemView(it, toSelectedIndex)
            }
        }
        mThirdlyCategoryList?.let {
            val targetPosition = it.indexOfFirst { item -> item.isSelect }
            val adapter = mBind.rvThirdlyTabCategory.adapter
            if (targetPosition >= 0 && adapter is VirtualThirdlyTabCatgoryAdapter) {
                adapter.refreshItemView(it, targetPosition)
            }
        }
    }

    /**
     * Keeps an explicit fragment reference and reaches its internal members through it: a chosen
     * item replaces the third list, redraws and scrolls the tab strip and reloads page one, and a
     * dismiss fades the overlay.
     */
    private inner class ThirdlyCategoryPopupCallback(
        private val fragment: VirtualAggregationFragment
    ) {

        fun onItemClick(position: Int, dataResource: ArrayList<ShoppingGuideApiCategoryListData>) {
            fragment.mThirdlyCategoryList = dataResource
            (fragment.mBind.rvThirdlyTabCategory.adapter as? VirtualThirdlyTabCatgoryAdapter)
                ?.refreshItemView(dataResource, position)
            fragment.smoothToSelectedPositionView(dataResource)
            fragment.onRefreshVirtualCategoryGoods()
        }

        fun onDismiss() {
            fragment.setViewObscurationOut()
        }
    }
}
