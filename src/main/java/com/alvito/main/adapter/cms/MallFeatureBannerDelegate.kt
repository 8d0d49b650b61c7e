/*
 * Renders a CMS feature-slider component as an auto-playing image carousel inside a multitype
 * RecyclerView list. Binding first hides the row and checks the component content. It then scales
 * the carousel height to the screen and sets up the indicator, pager and adapter through
 * setupViewPager before showing the row. Each page is drawn by BannerViewHolder, which loads its
 * image with Glide and, on tap, opens the link and sends a tracking event. Looping follows the
 * row's attach and detach, and page switches reach the optional Callback 200 ms after selection.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentFeatureSliderContentBean
import com.alvito.cms.components.model.FeatureSliderItem
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MallFeatureBannerDelegateBinding
import com.alvito.main.view.FeatureBannerIndicator
import com.drakeet.multitype.ItemViewDelegate
import com.github.easyview.EasyImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import org.json.JSONObject

/**
 * callback may be null, in which case page switches are simply not reported.
 */
class MallFeatureBannerDelegate(
    val fragment: Fragment?,
    val callback: Callback?
) : ItemViewDelegate<CmsComponentBean, MallFeatureBannerDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding =
            MallFeatureBannerDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        val content = item.content
        // Hiding first means every early return below leaves the row hidden, so a reused holder
        // never shows the previous component's pages.
        holder.itemView.visibility = View.GONE
        if (content !is CmsComponentFeatureSliderContentBean) {
            // Content of another type is not bound here. A page refresh is posted after 50 ms and
            // the row stays hidden.
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        // A null or empty slide list is handled like the type mismatch: the same delayed refresh
        // is posted and the row stays hidden.
        if (content.list == null || content.list?.isEmpty() == true) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        // Scale the banner height from the 1125-wide design to the screen width
        runCatching {
            // Because this runs inside runCatching, a height that fails to convert is swallowed
            // and the layout params are not reassigned; a null height skips scaling entirely.
            content.height?.let { height ->
                val params = holder.binding.bannerView.layoutParams
                params.width = ScreenUtils.getScreenWidth()
                // Example: a design height of 600 on a 1080 px wide screen gives 1080 * (600 /
                // 1125.0) = 576 px.
                params.height = (params.width * (height.toInt() / (1125 * 1.0))).toInt()
                holder.binding.bannerView.layoutParams = params
            }
        }

        setupViewPager(
            content.list,
            holder.binding.bannerView,
            holder.binding.indicatorView,
            item.floorNum
        )

        holder.itemView.visibility = View.VISIBLE
    }

    private fun setupViewPager(sliders: ArrayList<FeatureSliderItem>?, mViewPager: BannerViewPager<FeatureSliderItem, BannerViewHolder>, indicatorView: FeatureBannerIndicator, floorNum: String?) {

        if (sliders == null || sliders.isEmpty()) return

        // The indicator segments share 32 dp between them with integer division. With 4 slides and
        // 32 dp equal to 96 px, each segment is 24 px wide in both states, and every segment is 3
        // dp tall.
        val indicatorSize = SizeUtils.dp2px(32F) / sliders.size
        indicatorView
            .setIndicatorGap(0)
            .setIndicatorDrawable(
                R.drawable.mall_banner_indicator_mall_unselect,
                R.drawable.mall_banner_indicator_mall_select
            )
            .setIndicatorSize(
                indicatorSize,
                SizeUtils.dp2px(3F),
                indicatorSize,
                SizeUtils.dp2px(3F)
            )
        mViewPager
            .setIndicatorView(indicatorView)
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorGravity(0)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The report waits 200 ms and reads the sliders list captured at this setup,
                    // so position indexes the list passed to this call.
                    mViewPager.postDelayed({
                        callback?.onBannerPageSwitch(sliders[position], position)
                    }, 200)
                }
            })
            .setAdapter(object : BaseBannerAdapter<FeatureSliderItem, BannerViewHolder>() {

                override fun onBind(
                    holder: BannerViewHolder?,
                    data: FeatureSliderItem?,
                    position: Int,
                    pageSize: Int
                ) {
                    holder?.bindData(data, position, pageSize)
                }

                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View?,
                    viewType: Int
                ): BannerViewHolder {
                    // The banner library is expected to supply the inflated page view here; a null
                    // view throws. floorNum is handed to every page holder.
                    return BannerViewHolder(itemView!!,floorNum)
                }

                override fun getLayoutId(viewType: Int): Int {
                    // Every page, whatever its view type, uses the same single-image layout.
                    return R.layout.mall_feature_slider_item_page
                }
            })
            .create()
        // A lone slide stays still; two or more slides cycle automatically.
        if (sliders.size == 1) {
            mViewPager.setAutoPlay(false)
        } else {
            mViewPager.setAutoPlay(true)
        }
        // Data is pushed only after create() has applied the configuration above.
        mViewPager.refreshData(sliders)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Looping runs only while the row is attached to the window, so rows scrolled out of view
        // stop cycling until they return.
        holder.binding.bannerView.startLoop()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.binding.bannerView.stopLoop()
    }

    class ViewHolder(val binding: MallFeatureBannerDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BannerViewHolder(itemView: View,private val floorNum: String?) :
        BaseViewHolder<FeatureSliderItem>(itemView) {
        /**
         * The page image view is looked up once per holder and reused on every bind.
         */
        private val imageView = findView(R.id.banner_image) as EasyImageView
        override fun bindData(data: FeatureSliderItem?, position: Int, pageSize: Int) {
            // A page without data or an image URL clears any previous image and click listener,
            // then returns.
            if (data == null || data.imgUrl.isNullOrEmpty()) {
                Glide.with(imageView).clear(imageView)
                imageView.setOnClickListener(null)
                return
            }
            // Loading into the same view lets Glide replace any request left over from an earlier
            // bind of this holder.
            Glide.with(imageView).load(data.imgUrl).into(imageView)

            // The listener captures this bind's data and position, and a later bind replaces it.
            imageView.setOnClickListener {
                TurnUtilsKt.turnWeb(imageView.context, data.linkUrl, "", LoadingDelegate.typePartLoading)
                val jsonObject = JSONObject()
                jsonObject.put("df_pagename", CompanyConfig.pageName)
                jsonObject.put("df_pageType", CompanyConfig.pageType)
                jsonObject.put("df_modulename", TrackingNames.Modules.mallFeatureBanner)
                jsonObject.put("df_elementname", TrackingNames.Elements.clickBanner)
                // The tracked banner number is 1-based, so the first page (position 0) is reported
                // as 1.
                jsonObject.put("df_HPBanenrNum", position + 1)
                jsonObject.put("df_contentTitle", data.title)
                jsonObject.put("df_JumpAddress", data.linkUrl)
                Tracking.elementClickCms(jsonObject)
            }
        }
    }

    /**
     * Receives the slide and its position about 200 ms after each page selection.
     */
    interface Callback {
        fun onBannerPageSwitch(bannerItem: FeatureSliderItem, position: Int)
    }
}
