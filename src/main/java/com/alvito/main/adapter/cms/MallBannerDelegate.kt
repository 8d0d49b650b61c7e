/*
 * Renders a CMS slider component as an image carousel in a multitype list. onBindViewHolder hides
 * the row and checks that the content is a non-empty slider list. It may then replace the banner's
 * aspect ratio from bannerHeight, and setupViewPager configures the indicator, builds the
 * BannerViewPager adapter and feeds it the slides before the row is shown again. Each page is a
 * BannerViewHolder that loads its image with Glide. On tap, a page opens the slide's link and
 * sends a click-tracking event carrying the page number and floor number.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentSlideImageItem
import com.alvito.cms.components.model.CmsComponentSliderContentBean
import com.alvito.common.ext.dp
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallBannerProviderBinding
import com.drakeet.multitype.ItemViewDelegate
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.DrawableIndicator
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.json.JSONObject
import pl.droidsonroids.gif.GifImageView

/**
 * 商户轮播组件
 */
class MallBannerDelegate(
    val fragment: Fragment
) : ItemViewDelegate<CmsComponentBean, MallBannerDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            MainMallBannerProviderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // A recycled holder may still be visible from an earlier item, so visibility is reset
        // before any check. The row becomes visible again only at the end of a complete bind.
        holder.itemView.visibility = View.GONE
        // Content that is not a slider, or a slider with an empty list, posts a page refresh after
        // 50 ms and returns without binding, leaving the row hidden.
        if (item.content !is CmsComponentSliderContentBean) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        val content: CmsComponentSliderContentBean =
            item.content as CmsComponentSliderContentBean
        if (content.list.isNullOrEmpty()) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        // banner图片高度
        try {
            // A null bannerHeight skips this block and leaves the constraints as they are,
            // including any ratio applied when this holder last bound another item. A non-numeric
            // value makes parseInt throw NumberFormatException, which the catch below handles.
            content.bannerHeight?.let {
                val bannerHeight = Integer.parseInt(it)
                // Example: bannerHeight "400" at 3 px per dp gives 1125 + 60 = 1185, so the ratio
                // string is "1185:400".
                val ratioWidth = 1125 + SizeUtils.dp2px(20f)
                val set = ConstraintSet()
                val constraintRatio = "$ratioWidth:$bannerHeight"
                // Cloning from the live root keeps every other constraint of the layout, so
                // applying the set back changes only banner_view's ratio.
                set.clone(holder.B.root)
                //设置宽和高的比例
                set.setDimensionRatio(
                    R.id.banner_view,
                    constraintRatio
                )
                set.applyTo(holder.B.root)
            }
        } catch (e: Throwable) {
            // an invalid banner height keeps the default ratio
            holder.defaultConstraints.applyTo(holder.B.root)
        }

        // 初始化 banner viewpager
        setupViewPager(
            content.list,
            holder.B.bannerView,
            holder.B.indicatorView,
            item.floorNum
        )
        holder.itemView.visibility = View.VISIBLE
    }

    /**
     * Runs on every bind, so the indicator, listeners and adapter are set, and create() is called
     * again, each time a holder is reused. The slides are then swapped in with refreshData. The
     * sliders list is non-empty here, because onBindViewHolder returns earlier otherwise.
     */
    private fun setupViewPager(
        sliders: ArrayList<CmsComponentSlideImageItem>?,
        mViewPager: BannerViewPager<CmsComponentSlideImageItem, BannerViewHolder>,
        indicatorView: DrawableIndicator,
        floorNum: String?,
    ) {
        // 初始化指示器
        indicatorView
            .setIndicatorGap(2.dp.toInt())
            .setIndicatorDrawable(
                R.drawable.main_banner_indicator_mall_unselect,
                R.drawable.main_banner_indicator_mall_select
            )
            .setIndicatorSize(
                4.dp.toInt(),
                4f.dp.toInt(),
                8.dp.toInt(),
                3f.dp.toInt()
            )
        // Ties the pager to the fragment's lifecycle. The indicator is attached but set to GONE.
        // The page click listener only shows a toast with the index; a slide's navigation and
        // tracking are set on its image in BannerViewHolder.bindData.
        mViewPager.setLifecycleRegistry(fragment.lifecycle)
            .setOnPageClickListener { position ->
                ToastUtil.show(fragment.activity, "position:$position")
            }
            .setIndicatorView(indicatorView)
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorGravity(0)
            .setAdapter(object : BaseBannerAdapter<CmsComponentSlideImageItem, BannerViewHolder>() {
                override fun onBind(
                    holder: BannerViewHolder?,
                    data: CmsComponentSlideImageItem?,
                    position: Int,
                    pageSize: Int,
                ) {
                    holder?.bindData(data, position, pageSize)
                }

                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View,
                    viewType: Int,
                ): BannerViewHolder {
                    // floorNum is handed to each page holder so that its click event can report
                    // the floor the banner belongs to.
                    return BannerViewHolder(itemView, floorNum)
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_mall_item_page_indicator
                }
            })
            .create()
        // A single slide does not auto-play; any other size turns auto-play on.
        if (sliders?.size == 1) {
            mViewPager.setAutoPlay(false)
        } else {
            mViewPager.setAutoPlay(true)
        }
        mViewPager.refreshData(sliders)
    }

    /**
     * B's root is used as a ConstraintLayout by the ConstraintSet clone and apply calls in
     * onBindViewHolder.
     */
    class ViewHolder(val B: MainMallBannerProviderBinding) :
        RecyclerView.ViewHolder(B.root) {
        // constraints as inflated from the layout, holding the default banner ratio
        val defaultConstraints = ConstraintSet().apply { clone(B.root) }
    }

    /**
     * Holds one carousel page; floorNum is fixed for the adapter that created it and goes into
     * every click event.
     */
    class BannerViewHolder(itemView: View, private val floorNum: String?) :
        BaseViewHolder<CmsComponentSlideImageItem>(itemView) {
        private val imageView: GifImageView = findView(R.id.banner_image)

        override fun bindData(
            data: CmsComponentSlideImageItem?,
            position: Int,
            pageSize: Int,
        ) {
            // With no data or no image URL, the method returns without touching the view, so a
            // reused page keeps its previous image and click listener.
            if (data == null || data.imgUrl.isNullOrEmpty()) {
                return
            } else {
                // Center-crops, then rounds all corners by 5 dp. DiskCacheStrategy.RESOURCE caches
                // the transformed image on disk rather than the original download.
                Glide
                    .with(itemView.context)
                    .load(data.imgUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            SizeUtils.dp2px(5f),
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView)
                // Tap order: the autotrack hook runs first, then linkUrl opens as a web page with
                // partial loading, then the tracking event is sent.
                imageView.setOnClickListener {
                    ViewClickInjector.viewOnClick(null, it)
                    TurnUtilsKt.turnWeb(
                        itemView.context,
                        data.linkUrl,
                        "",
                        LoadingDelegate.typePartLoading
                    )
                    val json = JSONObject()
                    json.put("df_pagename", CompanyConfig.pageName)
                    json.put("df_pageType", CompanyConfig.pageType)
                    json.put(
                        "df_modulename",
                        TrackingNames.Modules.mallBanner
                    )
                    json.put(
                        "df_elementname",
                        TrackingNames.Elements.clickBanner
                    )
                    // The page number is 1-based: the first slide, at position 0, reports 1.
                    json.put("df_HPBanenrNum", position + 1)
                    json.put(
                        "df_JumpAddress",
                        data.linkUrl
                    )
                    // Android's JSONObject.put removes the key when given null, so a null
                    // floorNum, or a null linkUrl above, leaves that field out of the event.
                    json.put("df_floorNum", floorNum)
                    json.put(
                        "activityid",
                        MemberInfoManager.getPageCode()
                    )
                    Tracking.elementClickCms(json)
                }
            }
        }
    }
}
