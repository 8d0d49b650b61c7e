/*
 * Renders one CMS advertising slot in the mall's multi-type list, either as a single image or as
 * an auto-playing banner of pages when the element carries material items. convert picks the mode
 * from materialList and sizes the image or banner to half the screen width minus 30dp. Clicks open
 * the link through TurnUtilsKt.turnWeb and send a click event. onViewAttachedToWindow registers
 * the slot with an ExposureDispatcher, which must first be set through setExposureDispatcher;
 * without it, exposure is skipped. The title and flootNum given to the constructor go into every
 * exposure and click payload.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.MaterialItem
import com.alvito.cms.components.tracking.CategoryTabsCmsTracking
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallIndexSliceAdsAdapterBinding
import com.github.easyview.EasyImageView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import org.json.JSONObject

class SliceAdvProvider(val title: String?, val flootNum: String?) : BaseItemProvider<GoodsElement>() {

    /**
     * Must match the view type the multi adapter assigns to advertising elements, or this provider
     * is never chosen for them.
     */
    override val itemViewType: Int
        get() = IndexSliceGoodsMultiAdapter.MULTI_TYPE_ADV

    override val layoutId: Int
        get() = R.layout.main_mall_index_slice_ads_adapter

    /**
     * Maps a holder position to the pixel height last given to the single image. Only the
     * single-image path of convert writes it, so banner rows add no entry, and a reused position
     * overwrites its earlier height.
     */
    var heightList = ArrayMap<Int, Int>()
    /**
     * Stays null until setExposureDispatcher is called; while it is null, attached rows register
     * no exposure.
     */
    private var exposureDispatcher: ExposureDispatcher? = null

    fun setExposureDispatcher(dispatcher: ExposureDispatcher?) {
        this.exposureDispatcher = dispatcher
    }

    /**
     * Keys exposure by floor and adapter position, so floor 3 at position 5 gives
     * mall_slice_adv_3_5 and the same row always maps to the same key; a null floor is written as
     * the text null.
     */
    private fun sliceAdvExposureKey(adapterPosition: Int) =
        "mall_slice_adv_${flootNum}_$adapterPosition"

    /**
     * Returns the binding-backed ViewHolder that convert and onViewAttachedToWindow cast to;
     * inflating with attachToParent false leaves attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainMallIndexSliceAdsAdapterBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, goodsElement: GoodsElement) {
        holder as ViewHolder
        val components = goodsElement.materialList
        // With no material items the row falls back to one static image from imgUrl and returns
        // before any banner setup.
        if (components.isNullOrEmpty()) {
            holder.B.ivImage.isVisible = true
            holder.B.rlAdvBanner.isVisible = false
            if (!TextUtils.isEmpty(goodsElement.imgUrl)) {
                Glide.with(holder.B.ivImage)
                    .load(goodsElement.imgUrl)
                    .placeholder(R.mipmap.main_mall_place_holder)
                    .into(holder.B.ivImage)
            } else {
                // Clearing first cancels any load a recycled view still has pending, so an old
                // image cannot land after the placeholder is set.
                Glide.with(holder.B.ivImage).clear(holder.B.ivImage)
                holder.B.ivImage.setImageResource(R.mipmap.main_mall_place_holder)
            }
            val imageViewLp = holder.B.ivImage.layoutParams
            // Column width is the screen width less 30dp, halved; on a 1080px screen at density 3
            // this is (1080 - 90) / 2 = 495px.
            val imageViewLW = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / 2
            // Without a positive width and height the image is square, 495 by 495 in that example;
            // otherwise the height is the column width scaled by height over width.
            if (goodsElement.width > 0 && goodsElement.height > 0) {
                val imageViewLH = goodsElement.height / goodsElement.width
                imageViewLp.width = imageViewLW
                imageViewLp.height = (imageViewLW * imageViewLH).toInt()
            } else {
                imageViewLp.width = imageViewLW
                imageViewLp.height = imageViewLW
            }
            heightList[holder.position] = imageViewLp.height
            holder.B.ivImage.layoutParams = imageViewLp

            // The listener reads the goodsElement captured at bind time; an empty link makes the
            // click do nothing, including no tracking.
            holder.B.root.setOnClickListener {
                if (!TextUtils.isEmpty(goodsElement.linkUrl)) {
                    TurnUtilsKt.turnWeb(
                        holder.B.root.context,
                        goodsElement.linkUrl!!,
                        "",
                        LoadingDelegate.typePartLoading
                    )
                    // Tracking runs after navigation starts and uses this element's position and
                    // link.
                    updateElementClick(goodsElement, holder)
                }
            }
            return
        }

        holder.B.ivImage.isVisible = false
        holder.B.rlAdvBanner.isVisible = true
        val sliteComponents = goodsElement.materialList

        val mViewPager = holder.B.bannerView
        // Uses the same sizing rule as the single image, applied through safe calls because these
        // layout params are read as nullable.
        val imageViewLp = holder.B.bannerView?.layoutParams
        val imageViewLW = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / 2
        if (goodsElement.width > 0 && goodsElement.height > 0) {
            val imageViewLH = goodsElement.height / goodsElement.width
            imageViewLp?.width = imageViewLW
            imageViewLp?.height = (imageViewLW * imageViewLH).toInt()
        } else {
            imageViewLp?.width = imageViewLW
            imageViewLp?.height = imageViewLW
        }
        holder.B.bannerView?.layoutParams = imageViewLp
        // goodsElement.position is passed on as the banner number that every page's click event
        // reports.
        setupViewPager(holder, sliteComponents, mViewPager, flootNum, title, goodsElement.position)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder as ViewHolder
        // Each early return skips registration: there is no dispatcher, the holder is not yet
        // bound to a position (negative), or the position is outside the adapter data.
        val dispatcher = this.exposureDispatcher ?: return
        val adapterPosition = holder.adapterPosition
        if (adapterPosition < 0) return
        val item = getAdapter()?.data?.getOrNull(adapterPosition) ?: return
        val key = sliceAdvExposureKey(adapterPosition)
        // The payload is built in a lambda, so the JSON is only assembled when the dispatcher asks
        // for it, from the item captured at attach time.
        dispatcher.registerCandidate(
            ExposureCandidate(
                key,
                holder.B.root,
                RuleLevel.L1_STRICT,
                {
                    JSONObject().apply {
                        put("df_pagename", CompanyConfig.pageName)
                        put("df_pageType", CompanyConfig.pageType)
                        put("df_modulename", TrackingNames.Modules.mallTabLabel)
                        put("df_elementname", TrackingNames.Elements.advertisingSpaceExposure)
                        CategoryTabsCmsTracking.putTabTitleForExposure(this, title)
                        put("df_HPbanenrNum", item.position)
                        put("df_JumpAddress", item.linkUrl)
                        put("df_floorNum", flootNum)
                        put("df_Page", CompanyConfig.pageName)
                    }
                }
            )
        )
        // Triggering a scroll-idle check right after registering lets the dispatcher evaluate the
        // new row without waiting for the next scroll to stop.
        dispatcher.onTriggerOperation(TriggerType.SCROLL_IDLE)
    }

    /**
     * Sends the click event for the single-image mode. The fields match the exposure payload
     * except for the element name, the added activityid and the missing df_Page.
     */
    private fun updateElementClick(item: GoodsElement, holder: ViewHolder) {
        val trackingSensor = JSONObject()
        trackingSensor.put("df_pagename", CompanyConfig.pageName) //页面title
        trackingSensor.put("df_pageType", CompanyConfig.pageType) //页面类型
        trackingSensor.put("df_modulename", TrackingNames.Modules.mallTabLabel) //模块名称
        trackingSensor.put("df_elementname", TrackingNames.Elements.advertisingSpace) //元素名称
        CategoryTabsCmsTracking.putTabTitleForClick(trackingSensor, title)
        trackingSensor.put("df_HPbanenrNum", item.position) //当前热区所属banner的序列号
        trackingSensor.put("df_JumpAddress", item.linkUrl) //当前网址
        trackingSensor.put("df_floorNum", flootNum) //当前楼层序号
        trackingSensor.put("activityid", MemberInfoManager.getPageCode())
        Tracking.elementClickCms(trackingSensor)
    }

    private fun setupViewPager(
        holder: ViewHolder,
        components: ArrayList<MaterialItem>?,
        mViewPager: BannerViewPager<MaterialItem, BannerViewHolder>,
        floorNum: String?,
        title: String?,
        hPbanenrNum: Long?
    ) {
        // convert only calls this with a non-empty list, but the guard keeps an empty list away
        // from the indicator math below, where the size is a divisor.
        if (components.isNullOrEmpty()) return
        val advTraceKey = sliceAdvExposureKey(holder.adapterPosition)
        // Up to 25 pages, the indicator splits 75dp into equal segments, 3dp tall with no gap; at
        // density 3, 225px over 5 pages gives 45px each.
        if (components.size <= 25) {
            holder.B.indicatorView.isVisible = true
            val w = SizeUtils.dp2px(75f) / components.size
            holder.B.indicatorView.setIndicatorGap(0)
                .setIndicatorDrawable(
                    com.alvito.cms.components.R.drawable.cms_banner_indicator_unselect,
                    com.alvito.cms.components.R.drawable.cms_banner_indicator_select
                ).setIndicatorSize(w, SizeUtils.dp2px(3F), w, SizeUtils.dp2px(3F))
        } else {// banner 个数过多，指示器不展示
            holder.B.indicatorView.isVisible = false
        }
        // The adapter and indicator are configured and create() is called on every bind, so a
        // recycled row picks up this element's floor, title and banner number.
        mViewPager.setIndicatorView(holder.B.indicatorView)
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE) // 指示器是否可见
            .setIndicatorGravity(0)
            .setAdapter(object : BaseBannerAdapter<MaterialItem, BannerViewHolder>() {
                override fun onBind(
                    holder: BannerViewHolder?,
                    data: MaterialItem?,
                    position: Int,
                    pageSize: Int
                ) {
                    // Delegates to BannerViewHolder, which owns image loading and clicks for each
                    // page.
                    holder?.bindData(data, position, pageSize)
                }

                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View?,
                    viewType: Int
                ): BannerViewHolder {
                    // Each page holder keeps the outer row holder so its clicks can reach the
                    // row's root context.
                    return BannerViewHolder(
                        holder,
                        itemView!!,
                        floorNum,
                        title,
                        hPbanenrNum,
                        advTraceKey
                    )
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.cms_chip_area_three_page_indicator
                }

            }).create()
        // A single page never autoplays; two or more pages cycle automatically.
        if (components.size == 1) {
            mViewPager.setAutoPlay(false)
        } else {
            mViewPager.setAutoPlay(true)
        }

        // Pages are supplied last, after create(), so they bind through the adapter set above.
        mViewPager.refreshData(components)
    }

    /**
     * Holds one page of the banner. Its click tracking reports the row's banner number from
     * hPbanenrNum rather than the page index, and uses the page's own link as df_JumpAddress.
     */
    inner class BannerViewHolder(
        private val holder: ViewHolder,
        itemView: View,
        private val floorNum: String?,
        private val title: String?,
        private val hPbanenrNum: Long?,
        private val advTraceKey: String
    ) :
        com.zhpan.bannerview.BaseViewHolder<MaterialItem>(itemView) {
        private val imageView: EasyImageView = findView(R.id.banner_image)
        override fun bindData(data: MaterialItem?, position: Int, pageSize: Int) {
            val url = data?.imgUrl
            // An empty URL clears the page's image and click listener and skips the image load.
            if (url.isNullOrEmpty()) {
                Glide.with(imageView).clear(imageView)
                imageView.setImageResource(R.mipmap.main_mall_place_holder)
                imageView.setOnClickListener(null)
                return
            }
            Glide.with(imageView)
                .load(url)
                .placeholder(R.mipmap.main_mall_place_holder)
                .into(imageView)
            // The link is read at click time; a page with a null link ignores the click and sends
            // no event.
            imageView.setOnClickListener {
                data?.linkUrl?.let {
                    TurnUtilsKt.turnWeb(
                        holder.B.root.context,
                        it,
                        "",
                        LoadingDelegate.typePartLoading
                    )
                    val trackingSensor = JSONObject()
                    trackingSensor.put("df_pagename", CompanyConfig.pageName) //页面title
                    trackingSensor.put("df_pageType", CompanyConfig.pageType) //页面类型
                    trackingSensor.put("df_modulename", TrackingNames.Modules.mallTabLabel) //模块名称
                    trackingSensor.put("df_elementname", TrackingNames.Elements.advertisingSpace) //元素名称
                    CategoryTabsCmsTracking.putTabTitleForClick(trackingSensor, title)
                    trackingSensor.put("df_HPbanenrNum", hPbanenrNum) //当前热区所属banner的序列号
                    trackingSensor.put("df_JumpAddress", it) //当前网址
                    trackingSensor.put("df_floorNum", floorNum) //当前楼层序号
                    trackingSensor.put("activityid", MemberInfoManager.getPageCode())
                    Tracking.elementClickCms(trackingSensor)
                }
            }
        }
    }

    /**
     * Exposes the view binding as B. convert and the exposure code cast the base holder to this
     * type, which holds because onCreateViewHolder always returns it.
     */
    class ViewHolder(val B: MainMallIndexSliceAdsAdapterBinding) : BaseViewHolder(B.root)
}
