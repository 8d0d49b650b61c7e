/*
 * Shows a module item's configs as an image carousel inside a multitype list row. onBindViewHolder
 * hides the row when there are no configs. Otherwise it hands them to setupViewPager, which styles
 * the page indicator, attaches an adapter whose pages are BannerViewHolder instances, builds the
 * pager and loads the list. Each page loads its image with Glide and opens its link through
 * TurnUtilsKt.turnWeb when tapped. The pager and indicator belong to the row's binding, so a
 * recycled row is set up again on every bind.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.databinding.UcenterIndexBannerDelegateBinding
import com.alvito.cms.components.utils.CmsBitmapFromDrawableUtils
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.drakeet.multitype.ItemViewDelegate
import com.github.easyview.EasyImageView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.base.IIndicator

class UCenterBannerDelegate : ItemViewDelegate<UCenterModuleItem, UCenterBannerDelegate.ViewHolder>() {

    class ViewHolder(val binding: UcenterIndexBannerDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            UcenterIndexBannerDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UCenterModuleItem) {
        val mDataList = item.configs
        // A null or empty config list hides the row and stops its carousel before anything is
        // set up.
        if (mDataList.isNullOrEmpty()) {
            holder.binding.bannerView.stopLoop()
            holder.itemView.visibility = View.GONE
            return
        }
        val mViewPager = holder.binding.bannerView
        val indicatorView = holder.binding.indicatorView

        setupViewPager(mDataList, mViewPager, indicatorView)

        // Visibility is set back to VISIBLE after setup because a recycled holder may have been
        // hidden by an earlier empty item.
        holder.itemView.visibility = View.VISIBLE
    }

    /**
     * 初始化轮播ViewPager
     */
    private fun setupViewPager(
        sliders: ArrayList<UCenterItemConfig>,
        mViewPager: BannerViewPager<UCenterItemConfig, BannerViewHolder>,
        indicatorView: CmsComponentBannerIndicator
    ) {
        // The selected-state image starts from the select drawable. It is mutated so that tinting
        // it with the theme color does not change other users of that resource, then turned into a
        // bitmap, and null is passed instead if that conversion throws. Both states are 16 by 3
        // dp, with no gap between marks.
        indicatorView.setIndicatorGap(0).setIndicatorDrawable(
            R.drawable.res_zx_banner_indicator_mall_unselect,
            R.drawable.res_zx_banner_indicator_mall_select,
            (ContextCompat.getDrawable(
                indicatorView.context,
                R.drawable.res_zx_banner_indicator_mall_select
            )?.mutate()?.let { drawable ->
                if (drawable is GradientDrawable) {
                    drawable.setColor(Color.parseColor(CompanyConfig.globalThemeColor))
                }
                try {
                    CmsBitmapFromDrawableUtils.createBitmapFromDrawable(drawable)
                } catch (e: Exception) {
                    null
                }
            })
        ).setIndicatorSize(
            SizeUtils.dp2px(16f),
            SizeUtils.dp2px(3f),
            SizeUtils.dp2px(16f),
            SizeUtils.dp2px(3f)
        )
        mViewPager.apply {
            setOnPageClickListener { }
            setIndicatorView(indicatorView as IIndicator)
            setIndicatorSlideMode(0)
            setIndicatorVisibility(View.GONE)
            setIndicatorGravity(0)
            // The adapter only forwards binding to BannerViewHolder and inflates
            // ucenter_index_banner_item for every view type.
            setAdapter(object : BaseBannerAdapter<UCenterItemConfig, BannerViewHolder>() {

                override fun onBind(
                    holder: BannerViewHolder?,
                    data: UCenterItemConfig?,
                    position: Int,
                    pageSize: Int
                ) {
                    holder?.bindData(data, position, pageSize)
                }

                override fun createViewHolder(
                    parent: ViewGroup, itemView: View?, viewType: Int
                ): BannerViewHolder {
                    return BannerViewHolder(itemView!!)
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.ucenter_index_banner_item
                }
            })
            // create() runs after the indicator and adapter are set, so the pager is built with
            // them; refreshData then supplies the pages.
            create()
            // Auto-play is turned off only when there is exactly one slide; with two or more, for
            // example three configs, pages advance automatically.
            if (sliders.size == 1) {
                setAutoPlay(false)
            } else {
                setAutoPlay(true)
            }
            refreshData(sliders)
        }
    }

    /**
     * Binds one carousel page from its config; a null config leaves the page untouched.
     */
    class BannerViewHolder(itemView: View) : BaseViewHolder<UCenterItemConfig>(itemView) {
        private val imageView: EasyImageView = findView(R.id.banner_image)
        override fun bindData(data: UCenterItemConfig?, position: Int, pageSize: Int) {
            data?.let {
                // An empty image URL clears any image Glide loaded earlier and drops the click
                // listener, so a reused page shows neither the previous picture nor its link.
                if (data.imgUrl.isNullOrEmpty()) {
                    Glide.with(imageView).clear(imageView)
                    imageView.setOnClickListener(null)
                    return
                }
                // The listener set below captures this page's config, so each rebind replaces both
                // the image and the link target.
                Glide.with(imageView).load(data.imgUrl).into(imageView)

                //点击事件
                imageView.setOnClickListener { view ->
                    if (data.linkUrl.isNullOrEmpty()) {
                        // A page whose config has no link ignores taps.
                        return@setOnClickListener
                    }
                    //开启webview
                    TurnUtilsKt.turnWeb(
                        imageView.context,
                        data.linkUrl, "",
                        LoadingDelegate.typePartLoading,
                        false,
                        data.realLinkType,
                    )
                }
            }
        }
    }
}
