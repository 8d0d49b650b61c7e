/*
 * Shows a mall slider item as a swiping image banner in a MultiType list. onBindViewHolder hides
 * the row unless the item is a MallSliderModel with at least one image. It then calls
 * setupViewPager, which styles the indicator, ties the pager to the fragment's lifecycle and
 * installs an adapter that builds a BannerViewHolder per page. Each page loads its image and, on
 * tap, opens the page's link and sends a click tracking event.
 */
package com.alvito.main.adapter.mall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.ext.getDp
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.databinding.MainMallBannerProviderBinding
import com.alvito.main.model.mall.MallModel
import com.alvito.main.model.mall.MallSliderModel
import com.drakeet.multitype.ItemViewDelegate
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.DrawableIndicator
import org.json.JSONObject
import pl.droidsonroids.gif.GifImageView

class MallBannerDelegate(val fragment: Fragment) :
    ItemViewDelegate<MallModel, MallBannerDelegate.ViewHolder>() {

    class ViewHolder(val B: MainMallBannerProviderBinding) :
        RecyclerView.ViewHolder(B.root) {
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainMallBannerProviderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {
        // Any other MallModel sent to this delegate is collapsed rather than drawn empty. The row
        // is set back to VISIBLE after setup because a recycled holder may have been hidden by an
        // earlier bind.
        if (item !is MallSliderModel) {
            holder.itemView.visibility = View.GONE
            return
        }
        val slider = item.slider
        // A null or empty slider list hides the row the same way, so setupViewPager never runs
        // without images.
        if (slider.isNullOrEmpty()) {
            holder.itemView.visibility = View.GONE
            return
        }

        val mViewPager = holder.B.bannerView
        setupViewPager(item, mViewPager, holder.B.indicatorView)
        holder.itemView.visibility = View.VISIBLE
    }

    private fun setupViewPager(
        item: MallSliderModel,
        mViewPager: BannerViewPager<MallSliderModel.Image, BannerViewHolder>,
        indicatorView: DrawableIndicator
    ) {
        // Gap and sizes are given in dp and cut to whole pixels by toInt(). The indicator is
        // attached to the pager but hidden with View.GONE.
        indicatorView.setIndicatorGap(2.getDp().toInt())
            .setIndicatorDrawable(
                R.drawable.main_banner_indicator_mall_unselect,
                R.drawable.main_banner_indicator_mall_select,
            )
            .setIndicatorSize(
                4.getDp().toInt(),
                4f.getDp().toInt(),
                8.getDp().toInt(),
                3f.getDp().toInt()
            )

        // The fragment's lifecycle, not the activity's, is handed to the pager, so the pager
        // follows this fragment's lifecycle.
        mViewPager.setLifecycleRegistry(fragment.lifecycle)
            .setOnPageClickListener(
                { position ->
                    ToastUtil.show(fragment.activity, "position:$position")
                },
            )
            .setIndicatorView(indicatorView)
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorGravity(0)
            .setAdapter(object : BaseBannerAdapter<MallSliderModel.Image, BannerViewHolder>() {
                override fun onBind(
                    holder: BannerViewHolder,
                    data: MallSliderModel.Image,
                    position: Int,
                    pageSize: Int
                ) {
                    holder.bindData(data, position, pageSize)
                }

                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View,
                    viewType: Int
                ): BannerViewHolder {
                    return BannerViewHolder(itemView)
                }

                override fun getLayoutId(viewType: Int): Int {
                    // Every page uses this one layout, whatever the viewType, and BannerViewHolder
                    // looks up banner_image inside it.
                    return R.layout.main_mall_item_page_indicator
                }

            })
            .create()
        // A single image stays still; two or more scroll automatically. slider is known to be
        // non-empty here because of the check in onBindViewHolder.
        if (item.slider?.size == 1) {
            mViewPager.setAutoPlay(false)
        } else {
            mViewPager.setAutoPlay(true)
        }
        // Images are loaded only after create() has built the pager.
        mViewPager.refreshData(item.slider)

    }

    class BannerViewHolder(itemView: View) : BaseViewHolder<MallSliderModel.Image>(itemView) {

        private val imageView: GifImageView

        init {
            imageView = findView(R.id.banner_image)
        }
        override fun bindData(data: MallSliderModel.Image?, position: Int, pageSize: Int) {
            // A null page item is skipped and keeps whatever image and click listener it had
            // before.
            if (data == null) return
            GlideUtils.loadPic(
                itemView.context,
                data.imgUrl,
                imageView
            )
            // The listener is set again on each bind, so it always uses the current page's link
            // and position.
            imageView.setOnClickListener {
                TurnUtilsKt.turnWeb(itemView.context, data.linkUrl, "")
                val jsonObject = JSONObject()
                jsonObject.put("df_pagename", TrackingNames.Pages.storeHome)
                jsonObject.put("df_modulename", TrackingNames.Modules.mallBanner)
                jsonObject.put("df_elementname", TrackingNames.Elements.clickBanner)
                // The position is sent counting from one, so the first banner is reported as 1.
                jsonObject.put("df_HPBanenrNum", position + 1)
                jsonObject.put("df_JumpAddress", data.linkUrl)
                Tracking.elementClick(jsonObject)
            }
        }

    }
}
