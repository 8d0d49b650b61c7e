/*
 * Fills one home-list row with an image carousel. The delegate inflates the row binding, and each
 * bind sets up the row's BannerViewPager with the fragment's lifecycle, a drawable dot indicator,
 * and an adapter whose pages are BannerViewHolder instances built from
 * R.layout.main_item_page_indicator. The configuration chain ends in create(); after that,
 * autoplay is chosen from the image count and the list is pushed with refreshData. Each page loads
 * its image with Glide and, on click, opens its web link and records a tracking event.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainHomeBannerDeleAdapterBinding
import com.alvito.main.model.home.ImagesModel
import com.drakeet.multitype.ItemViewDelegate
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.DrawableIndicator
import com.zhpan.indicator.base.IIndicator
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import pl.droidsonroids.gif.GifImageView

/**
 * Holds the fragment so that banners follow its lifecycle and indicator sizes can be read from its
 * resources.
 */
class HomeBananerDele(val fragment: Fragment): ItemViewDelegate<ImagesModel, HomeBananerDele.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainHomeBannerDeleAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val B: MainHomeBannerDeleAdapterBinding): RecyclerView.ViewHolder(B.root)

    override fun onBindViewHolder(holder: ViewHolder, item: ImagesModel) {
        setupViewPager(item, holder.B.bannerView)
    }

    private fun setupViewPager(mDataResource: ImagesModel, bannerView: BannerViewPager<ImagesModel.Image, BannerViewHolder>) {
        // This runs on every bind, so a recycled row is set up again from the start. The page
        // click listener is left empty because each page sets its own click handler in
        // BannerViewHolder.
        bannerView.setLifecycleRegistry(fragment.lifecycle)
            .setOnPageClickListener {}
            .setIndicatorView(getVectorDrawableIndicator(bannerView))
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.VISIBLE)
            .setIndicatorGravity(0)
            .setAdapter(object :BaseBannerAdapter<ImagesModel.Image, BannerViewHolder>(){
                override fun onBind(holder: BannerViewHolder?, data: ImagesModel.Image?, position: Int, pageSize: Int) {
                    holder!!.bindData(data, position, pageSize)
                }

                override fun createViewHolder(parent: ViewGroup, itemView: View?, viewType: Int): BannerViewHolder {
                    return BannerViewHolder(itemView!!)
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_item_page_indicator
                }
            }).create()

        val images = mDataResource.images
        // Exactly one image turns autoplay off. Null, empty, or two or more images turn it on, so
        // three images rotate while a single one stays still.
        if (images != null && images.size == 1) {
            bannerView.setAutoPlay(false)
        }else{
            bannerView.setAutoPlay(true)
        }
        bannerView.refreshData(mDataResource.images)
    }

    //矢量图指示器
    private fun getVectorDrawableIndicator(bannerView: BannerViewPager<ImagesModel.Image, BannerViewHolder>): IIndicator? {
        // The same pixel size is the normal dot's width and height and the focused dot's height.
        // The focused dot takes the wider main_dp_8 width, and main_dp_8 is also the gap between
        // dots.
        val size: Int = fragment.resources.getDimensionPixelOffset(R.dimen.main_dp_3)
        return DrawableIndicator(bannerView.context)
            .setIndicatorGap(fragment.resources.getDimensionPixelOffset(R.dimen.main_dp_8))
            .setIndicatorDrawable(
                R.drawable.main_banner_indicator_nornal,
                R.drawable.main_banner_indicator_focus
            )
            .setIndicatorSize(
                size, size,
                fragment.resources.getDimensionPixelOffset(R.dimen.main_dp_8), size
            )
    }

    class BannerViewHolder(itemView: View): BaseViewHolder<ImagesModel.Image>(itemView) {
        private val imageView: GifImageView = findView(R.id.banner_image)

        override fun bindData(data: ImagesModel.Image?, position: Int, pageSize: Int) {
            if (data != null) {
                // Pages are reused, so with no URL the pending Glide load and old picture are
                // cleared and the old click handler is dropped, rather than left over from a
                // previous page. A null data item does nothing at all.
                if (data.imgUrl.isNullOrEmpty()){
                    Glide.with(itemView.context).clear(imageView)
                    imageView.setOnClickListener(null)
                    return
                }
                // Center-crops, then rounds all corners by 5dp converted to pixels. RESOURCE disk
                // caching stores the transformed result.
                Glide.with(itemView.context)
                    .load(data.imgUrl)
                    .transform(CenterCrop(), RoundedCornersTransformation(SizeUtils.dp2px(5f), 0, RoundedCornersTransformation.CornerType.ALL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView)
                imageView.setOnClickListener {
                    // The web page opens only for a non-empty link, but the tracking event below
                    // is recorded on every click.
                    if (!TextUtils.isEmpty(data.h5Link)){
                        TurnUtilsKt.turnWeb(itemView.context, data.h5Link, "", LoadingDelegate.typePartLoading)
                    }
                    Tracking.elementClick(
                        TrackingNames.Pages.bfdHome,
                        TrackingNames.Modules.home,
                        "carousel_hot_event"
                    )
                }
            }
        }
    }
}
