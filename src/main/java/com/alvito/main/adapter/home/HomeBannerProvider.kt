/*
 * Renders the home page banner row of a multi-type adapter. For an ImagesModel with at least one
 * image, it configures a BannerViewPager and feeds it the images; otherwise it collapses the row.
 * The provider creates its own MyViewHolder so that convert can reach the banner view. Each page
 * is bound by BannerViewHolder, which loads the picture and opens the page's web link on tap. The
 * pager is tied to the fragment's lifecycle, and autoplay is turned off when there is only one
 * image.
 */
package com.alvito.main.adapter.home

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.fragment.HomeFragment
import com.alvito.main.model.home.HomeModel
import com.alvito.main.model.home.ImagesModel
import com.makeramen.roundedimageview.RoundedImageView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.indicator.DrawableIndicator
import com.zhpan.indicator.base.IIndicator

/**
 * 用来展示banner的数据
 */
class HomeBannerProvider  (var fra: HomeFragment) : BaseItemProvider<HomeModel>()  {

    /**
     * Every path sets the row's visibility explicitly, because a recycled row that was hidden
     * earlier must become visible again once it receives images.
     */
    override fun convert(holder: BaseViewHolder, item: HomeModel) {
        if (item is ImagesModel) {
            item.let {
                // The holder check matters because only MyViewHolder exposes bannerView. A holder
                // of any other class is treated like missing images and is hidden.
                if (it.images != null && holder is MyViewHolder){
                    it.images?.let { images->
                        if (images.size > 0){
                            setupViewPager(it, holder.bannerView)
                            holder.itemView.visibility = View.VISIBLE
                        }else{
                            holder.itemView.visibility = View.GONE
                        }
                    }
                }else{
                    holder.itemView.visibility = View.GONE
                }
            }
        } else {
            holder.itemView.visibility = View.GONE
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = parent.getItemView(layoutId)
        return MyViewHolder(v)
    }

    /**
     * 设置轮播图  ViewPager部分
     */
    private fun setupViewPager(item: ImagesModel, mViewPager: BannerViewPager<ImagesModel.Image, BannerViewHolder>) {
        // The pager is reconfigured on every bind: the listener, indicator and adapter are set and
        // create() runs again each time convert sees a non-empty image list.
        mViewPager.setLifecycleRegistry(fra.lifecycle).setOnPageClickListener { position ->
            ToastUtil.show(fra.act, "position:$position")
        }
            .setIndicatorView(vectorDrawableIndicator)
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.VISIBLE)
            .setIndicatorGravity(0)
            .setAdapter(object : BaseBannerAdapter<ImagesModel.Image, BannerViewHolder>() {

                override fun onBind(
                    holder: BannerViewHolder, data: ImagesModel.Image?,
                    position: Int, pageSize: Int
                ) {
                    holder.bindData(data, position, pageSize)
                }

                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View, viewType: Int
                ): BannerViewHolder {
                    return BannerViewHolder(itemView)
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_item_page_indicator
                }
            })
            .create()
        // A single image is not auto-played
        item.images?.let {
            // The inner if yields Unit, so the elvis branch after this block runs only when images
            // is null, and in that case it enables autoplay.
            if (it.size == 1){
                mViewPager.setAutoPlay(false)
            }else{
                mViewPager.setAutoPlay(true)
            }
        }?:mViewPager.setAutoPlay(true)
        mViewPager.refreshData(item.images)
    }

    /**
     * 指示器配置
     */
    private val vectorDrawableIndicator: IIndicator
        get() {
            // A new DrawableIndicator is built on each access. Every size argument uses the dp_3
            // dimension except the third, which takes dp_8, and the gap between dots is also dp_8.
            val normalWidth = fra.resources.getDimensionPixelOffset(R.dimen.main_dp_3)
            return DrawableIndicator(
                context
            )
                .setIndicatorGap(fra.resources.getDimensionPixelOffset(R.dimen.main_dp_8))
                .setIndicatorDrawable(
                    R.drawable.main_banner_indicator_nornal,
                    R.drawable.main_banner_indicator_focus
                )
                .setIndicatorSize(
                    normalWidth,
                    normalWidth, fra.resources.getDimensionPixelOffset(R.dimen.main_dp_8),
                    normalWidth
                )
        }

    /**
     * The empty setter discards assignments, so the layout and the view type always come from
     * these getters.
     */
    override var layoutId: Int
        get() = R.layout.main_home_banner_provider
        set(value) {}

    override var itemViewType: Int
        get() = HomeMultiAdapter.BANNERINT
        set(value) {}

    class MyViewHolder(v: View) : BaseViewHolder(v) {
        var bannerView: BannerViewPager<ImagesModel.Image, BannerViewHolder>
        init {
            bannerView = v.findViewById(R.id.banner_view)
        }
    }

    /**
     * Binds one banner page. A null image entry leaves the page's previous picture and click
     * listener in place.
     */
    class BannerViewHolder(itemView: View) : com.zhpan.bannerview.BaseViewHolder<ImagesModel.Image>(itemView) {
        private val imageView: RoundedImageView
        override fun bindData(
            data: ImagesModel.Image?,
            position: Int,
            pageSize: Int
        ) {
            data?.let {
                GlideUtils.loadPic(itemView.context, data.imgUrl, imageView)
                imageView.setOnClickListener {
                    // The web page opens only for a non-null, non-empty h5Link, but the click
                    // event is recorded on every tap.
                    data.h5Link?.let {
                        if (it.isNotEmpty()){
                            TurnUtilsKt.turnWeb(itemView.context, data.h5Link,"")
                        }
                    }

                    GrowingIOUtils.elementClick("示例应用首页", "首页","carousel_hot_event")
                }
            }
        }

        init {
            // The cast expects banner_image in main_item_page_indicator to be a RoundedImageView;
            // any other view class throws ClassCastException here.
            imageView = findView<View>(R.id.banner_image) as RoundedImageView
        }
    }

}
