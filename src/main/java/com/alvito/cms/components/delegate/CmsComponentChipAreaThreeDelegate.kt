/*
 * Renders a CMS floor that pairs an image carousel with a vertical list, each sized to half the
 * screen width. Binding asks the outer callback for the floor's content, and the views are filled
 * only when that callback answers. If the content has no carousel slides or fewer than two list
 * entries, a page refresh is requested after a short delay instead. The same callback object is
 * handed to every carousel page holder and to the list adapter, so image clicks and list setup
 * share one outward channel.
 */
package com.alvito.cms.components.delegate

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentChipAreaThreeInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentChipAreaThreeOutToInCallBack
import com.alvito.cms.components.databinding.CmsChipAreaThreeDelegateBinding
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentPorcelainarea3ContentBean
import com.alvito.cms.components.model.FrontOperateSeat
import com.alvito.cms.components.model.FrontOperateSeatMini
import com.drakeet.multitype.ItemViewDelegate
import com.github.easyview.EasyImageView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 瓷片区3：图片轮播 + 列表
 */
class CmsComponentChipAreaThreeDelegate(private val callBack: CmsComponentChipAreaThreeInToOutCallBack) :
    ItemViewDelegate<CmsComponentBean, CmsComponentChipAreaThreeDelegate.ViewHolder>() {


    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches the holder's
     * root itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view =
            ViewHolder(
                CmsChipAreaThreeDelegateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        return view
    }


    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) = with(holder) {
        // Nothing is set on the holder here; all view work waits until the callback delivers this
        // floor's content, which may happen after this method returns.
        callBack.bffCmsGetLayoutContent(item, object : CmsComponentChipAreaThreeOutToInCallBack {
            override fun onCallBack(content: CmsComponentPorcelainarea3ContentBean) {
                showPorcelainarea3Content(holder, item, content)
            }
        })
        return@with
    }

    private fun showPorcelainarea3Content(
        viewHolder: ViewHolder,
        item: CmsComponentBean,
        content: CmsComponentPorcelainarea3ContentBean
    ) = with(viewHolder) {
        // The carousel needs at least one slide and the list at least two entries; any other
        // combination falls through to a delayed page refresh.
        if (content.frontOperateSeat != null && content.frontOperateSeat.isNotEmpty()) {
            if (content.frontOperateSeatMini != null && content.frontOperateSeatMini.size >= 2) {
                val layoutParams = binding.constraintLayout.layoutParams
                val rvLayoutParams = binding.rv.layoutParams
                // Gives two equal columns after 25dp of total spacing, using integer division; for
                // example a 1080px screen at density 3 gives (1080 - 75) / 2 = 502px each.
                val itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(25f)) / 2
                layoutParams.width = itemWidth
                binding.constraintLayout.layoutParams = layoutParams

                rvLayoutParams.width = itemWidth
                binding.rv.layoutParams = rvLayoutParams
                // The view is made visible only on this path; the refresh paths leave its
                // visibility unchanged.
                itemView.visibility = View.VISIBLE
                val sliders = content.frontOperateSeat
                // TextUtils.equals returns false for a null radioType, so any other type leaves
                // the views sized but empty.
                if (TextUtils.equals(content.radioType, "1-2")) {
                    setupViewPager(viewHolder, sliders, binding.bannerView, item.floorNum)
                    binding.rv.layoutManager = LinearLayoutManager(binding.rv.context, LinearLayoutManager
                        .VERTICAL, false)
                    val rvAdapter = CmsChipAreaThreeMultiAdapter(item.floorNum, item.layoutId, callBack)
                    binding.rv.adapter = rvAdapter
                    var index = 0
                    val list = arrayListOf<FrontOperateSeatMini>()
                    // Mutates the incoming beans: the first list entry gets "2", the next "3", and
                    // so on, following the order of frontOperateSeatMini.
                    for (frontOperateSeatMini in content.frontOperateSeatMini) {
                        // 轮播图占第 1 位，列表项从第 2 位开始编号
                        frontOperateSeatMini.hpBanenrNum = (index + 2).toString()
                        list.add(frontOperateSeatMini)
                        index++
                    }
                    rvAdapter.setList(list)
                }
            } else {
                // Posting on the root view defers the refresh by 50ms rather than triggering it
                // during the current bind.
                binding.root.postDelayed({
                    callBack.onRefreshCmsComponentPage(item)
                }, 50)
            }
        } else {
            binding.root.postDelayed({
                callBack.onRefreshCmsComponentPage(item)
            }, 50)
        }
        return@with
    }

    /**
     * 图片轮播
     */
    private fun setupViewPager(
        viewHolder: ViewHolder,
        sliders: ArrayList<FrontOperateSeat>?,
        mViewPager: BannerViewPager<FrontOperateSeat, BannerViewHolder>,
        floorNum: String?
    ) {
        // With no slides the banner is left unconfigured and autoplay is not touched.
        if (sliders.isNullOrEmpty()) return
        // Up to 25 slides share a 75dp bar of equal segments; for example 5 slides at density 3
        // give 225 / 5 = 45px per segment. More slides switch to the percentage text instead.
        if (sliders.size <= 25) {
            viewHolder.binding.indicatorView.visibility = View.VISIBLE
            viewHolder.binding.easyTvPageNum.visibility = View.GONE
            val indicatorSize = SizeUtils.dp2px(75f) / sliders.size
            viewHolder.binding.indicatorView
                .setIndicatorGap(0)
                .setIndicatorDrawable(
                    R.drawable.cms_banner_indicator_unselect,
                    R.drawable.cms_banner_indicator_select
                )
                .setIndicatorSize(
                    indicatorSize,
                    SizeUtils.dp2px(3f),
                    indicatorSize,
                    SizeUtils.dp2px(3f)
                )
        } else {
            viewHolder.binding.indicatorView.visibility = View.GONE
            viewHolder.binding.easyTvPageNum.visibility = View.VISIBLE
        }
        mViewPager
            .setIndicatorView(viewHolder.binding.indicatorView)
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorGravity(0)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Converts the scroll position to progress through the slides; position 2 with
                    // offset 0.5 out of 30 slides gives 3.5 / 30, shown as "11%", and the last
                    // page at rest shows "100%".
                    val floatPosition: Float =
                        ((position + positionOffset) + 1) / (sliders.size)
                    viewHolder.binding.easyTvPageNum.text = "${(floatPosition * 100).toInt()}%"
                }
            })
            .setAdapter(
                /**
                 * 图片轮播 适配器
                 */
                object : BaseBannerAdapter<FrontOperateSeat, BannerViewHolder>() {
                    // Every page uses the same single-image layout regardless of view type.
                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.cms_chip_area_three_delegate_banner_image
                    }

                    override fun onBind(
                        holder: BannerViewHolder,
                        data: FrontOperateSeat?,
                        position: Int,
                        pageSize: Int
                    ) {
                        holder.bindData(data, position, pageSize)
                    }

                    override fun createViewHolder(itemView: View, viewType: Int): BannerViewHolder {
                        // Each page holder receives this floor's number and the shared callback so
                        // clicks can be reported with them.
                        return BannerViewHolder(itemView, floorNum, callBack)
                    }
                }
            )
            .create()
        // Autoplay runs only when there is more than one slide to cycle through.
        if (sliders.size == 1) {
            mViewPager.setAutoPlay(false)
        } else {
            mViewPager.setAutoPlay(true)
        }
        // The slide data is supplied after create() has built the banner with its adapter and
        // indicator.
        mViewPager.refreshData(sliders)
    }


    /**
     * 图片轮播 ViewHolder
     *
     * @param floorNum 楼层编号
     */
    class BannerViewHolder(itemView: View, private val floorNum: String?, private val callBack: CmsComponentChipAreaThreeInToOutCallBack) :
        BaseViewHolder<FrontOperateSeat>(itemView) {
        /**
         * Looked up once per holder and reused for every page it binds.
         */
        private val imageView: EasyImageView = findView(R.id.banner_image)

        override fun bindData(data: FrontOperateSeat?, position: Int, pageSize: Int) {
            if (data == null) return
            // Without an image URL, any previous image and click listener are cleared for this page.
            if (data.imageUrl.isNullOrEmpty()) {
                Glide.with(imageView).clear(imageView)
                imageView.setOnClickListener(null)
                return
            }
            // The click reports the page position from the banner adapter, the slide itself and
            // the floor number, so the callback can tell which slide of which floor was tapped.
            Glide.with(imageView).load(data.imageUrl).into(imageView)
            imageView.setOnClickListener {
                callBack.onImageViewClickListener(position, data, floorNum)
            }
        }
    }


    /**
     * Exposes the generated binding so the delegate can reach the carousel, indicator, page text
     * and list directly.
     */
    class ViewHolder(val binding: CmsChipAreaThreeDelegateBinding) : RecyclerView.ViewHolder(
        binding.root
    )

}
