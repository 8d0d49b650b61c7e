/*
 * Shows the mall page's image carousel, and convert hides the whole row unless the item is a
 * MallSliderModel with a non-empty slider list and the holder is a MyViewHolder.
 * onCreateViewHolder supplies MyViewHolder, which looks up the pager and its DrawableIndicator
 * once so convert can reach them. setupViewPager styles the indicator, sets up the pager with an
 * adapter that builds BannerViewHolder pages, chooses autoplay by image count and pushes the list
 * with refreshData. Each page loads its image with Glide and, when tapped, opens its link and
 * records a click event.
 */
package com.alvito.main.adapter.mall

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.ext.getDp
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.mall.MallModel
import com.alvito.main.model.mall.MallSliderModel
import com.makeramen.roundedimageview.RoundedImageView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.indicator.DrawableIndicator

/*
* banner
*/

class MallBannerProvider(var fra: Fragment) : BaseItemProvider<MallModel>() {
    override fun convert(holder: BaseViewHolder, item: MallModel) {
        // The holder check passes because onCreateViewHolder always returns MyViewHolder; if any
        // check fails, the whole row is hidden.
        if (item is MallSliderModel && item.slider != null && holder is MyViewHolder) {
            if (item.slider!!.size > 0) {
                setupViewPager(item, holder.bannerView, holder.indicatorView)
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.GONE
            }
        } else {
            holder.itemView.visibility = View.GONE
        }
    }

    /**
     * Overridden so that every holder is a MyViewHolder, which convert requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent.getItemView(layoutId))
    }

    private fun setupViewPager(
        item: MallSliderModel,
        mViewPager: BannerViewPager<MallSliderModel.Image, BannerViewHolder>,
        indicatorView: DrawableIndicator
    ) {
        // Indicator bars are 16dp by 2dp in both the selected and unselected state, with no gap
        // between them.
        val indicatorWidth = getDp(16f).toInt()
        val indicatorHeight = getDp(2f).toInt()
        indicatorView.setIndicatorGap(0)
            .setIndicatorDrawable(
                R.drawable.main_banner_indicator_mall_unselect,
                R.drawable.main_banner_indicator_mall_select
            )
            .setIndicatorSize(indicatorWidth, indicatorHeight, indicatorWidth, indicatorHeight)
        // The chain hands over the fragment lifecycle, shows a toast with the page position on
        // page clicks, attaches the indicator but sets it GONE, and ends with create(); all of it
        // runs again on every bind.
        mViewPager.setLifecycleRegistry(fra.lifecycle)
            .setOnPageClickListener { position ->
                ToastUtil.show(fra.activity, "position:$position")
            }
            .setIndicatorView(indicatorView)
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorGravity(0)
            .setAdapter(object : BaseBannerAdapter<MallSliderModel.Image, BannerViewHolder>() {
                override fun onBind(
                    holder: BannerViewHolder?,
                    data: MallSliderModel.Image?,
                    position: Int,
                    pageSize: Int
                ) {
                    // holder is taken as non-null because it comes from createViewHolder below.
                    holder!!.bindData(data, position, pageSize)
                }

                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View?,
                    viewType: Int
                ): BannerViewHolder? {
                    // itemView is inflated from the layout that getLayoutId returns and must not
                    // be null.
                    return BannerViewHolder(itemView!!)
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_mall_item_page_indicator

                }
            })
            .create()
        // Auto play is on only when the list holds two or more images. Zero or one image
        // turns it off.
        if (item.slider == null || item.slider!!.size <= 1) {
            mViewPager.setAutoPlay(false)
        } else {
            mViewPager.setAutoPlay(true)
        }
        mViewPager.refreshData(item.slider)
    }

    /**
     * The setters ignore assigned values, so the layout and view type stay fixed.
     */
    override var layoutId: Int
        get() = R.layout.main_mall_banner_provider
        set(value) {}

    /**
     * View type 0 is the key the multi-type adapter uses to match items to this provider.
     */
    override var itemViewType: Int
        get() = 0
        set(value) {}

    class MyViewHolder(v: View) : BaseViewHolder(v) {
        var bannerView: BannerViewPager<MallSliderModel.Image, BannerViewHolder> =
            v.findViewById(R.id.banner_view)
        var indicatorView: DrawableIndicator = v.findViewById(R.id.indicator_view)
    }


    class BannerViewHolder(itemView: View) :
        com.zhpan.bannerview.BaseViewHolder<MallSliderModel.Image>(itemView) {
        /**
         * The cast requires banner_image in main_mall_item_page_indicator to be a
         * RoundedImageView.
         */
        private val imageView = findView(R.id.banner_image) as RoundedImageView
        override fun bindData(data: MallSliderModel.Image?, position: Int, pageSize: Int) {
            // A null image leaves the page unbound, so a reused holder keeps what it showed
            // before.
            if (data != null) {
                GlideUtils.loadPic(itemView.context, data.imgUrl, imageView)
                imageView.setOnClickListener {
                    // A tap opens linkUrl through turnWeb with an empty third argument, then sends
                    // a GrowingIO click event with fixed labels.
                    TurnUtilsKt.turnWeb(itemView.context, data.linkUrl, "")
                    GrowingIOUtils.elementClick("示例商店","商城","store_carousel_event")
                }
            }
        }

    }

}
