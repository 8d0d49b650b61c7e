/*
 * Binds one CMS tile item into a two-slot layout for the mall tiles multi-type adapter. It fills
 * the title and subtitle text, an optional subtitle colour, a badge area that shows either a promo
 * image or a live countdown, and up to two logo images with optional overlays. The countdown
 * compares the server time passed to the constructor with the item's two marketingText timestamps,
 * so every tile bound by one provider instance measures against the same reference time. Tapping
 * the container opens the item's link and then sends a click tracking event carrying floorNum and
 * the tile's position.
 */
package com.alvito.main.adapter.cms

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentPorcelainContentBean
import com.alvito.cms.components.model.PorcelainImageBean
import com.alvito.common.utils.CountDownTextView
import com.alvito.common.utils.DateTimeUtils
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R

import org.json.JSONObject

/**
 * When currentServerTime is null, the countdown branch never starts a timer; floorNum is read only
 * when building the click event.
 */
class MallTilesSpanTwoProvider(
    private val currentServerTime: Long?,
    val floorNum: String?
) : BaseItemProvider<CmsComponentPorcelainContentBean>() {

    /**
     * The multi adapter routes items to this provider by matching this value, so it must stay
     * equal to the type the adapter assigns to span-two tiles.
     */
    override val itemViewType: Int
        get() = MallTilesMultiAdapter.TYPE_SPAN_TWO

    override val layoutId: Int
        get() = R.layout.main_mall_tiles_span_two_item

    /**
     * Runs on every bind of a possibly recycled holder, and each helper writes only the views it
     * handles.
     */
    override fun convert(holder: BaseViewHolder, item: CmsComponentPorcelainContentBean) {
        initLLContainerListener(holder, item)
        showTitleAndSubTitle(item, holder)
        showSubTitleColor(item, holder)
        showCountDownView(item, holder)
        showDataBindingView(item, holder)
    }

    private fun showDataBindingView(item: CmsComponentPorcelainContentBean, holder: BaseViewHolder) {
        // A null or empty list leaves both logo slots as they were; a one-entry list fills only
        // the first slot.
        val datas = item.datas?.takeIf { it.isNotEmpty() } ?: return
        setFirst(holder, datas[0])
        if (datas.size < 2) return
        setSecond(holder, datas[1])
    }

    private fun showCountDownView(item: CmsComponentPorcelainContentBean, holder: BaseViewHolder) {
        // An IMAGEPART item with a promo image hides the countdown row and shows the image
        // instead; DATEPART items are handled only when marketingText is non-empty.
        if (TextUtils.equals("IMAGEPART", item.type) && !item.soft.isNullOrEmpty()) {
            holder.getView<LinearLayout>(R.id.ll_count_down).visibility = View.GONE
            holder.getView<AppCompatImageView>(R.id.iv_soft).visibility = View.VISIBLE
            GlideUtils.loadPic(context, item.soft, holder.getView(R.id.iv_soft))
        } else if (TextUtils.equals(
                "DATEPART", item.type
            ) && !item.marketingText.isNullOrEmpty()
        ) {
            // Index 0 is read as the start time and index 1 as the end time, so lists of any other
            // length leave the badge views unchanged.
            if ((item.marketingText !== null && item.marketingText!!.size == 2)) {
                holder.getView<LinearLayout>(R.id.ll_count_down).visibility = View.VISIBLE
                holder.getView<AppCompatImageView>(R.id.iv_soft).visibility = View.GONE
                currentServerTime?.let { currentTime ->
                    val mTvCountDown = holder.getView<CountDownTextView>(R.id.tv_count_down)
                    val mTilesCountDownView = holder.getView<LinearLayout>(R.id.ll_count_down)

                    val countDownDuration = item.marketingText!!.run {
                        mTilesCountDownView.visibility = View.VISIBLE
                        // Example with currentTime 1000, start 5000 and end 9000: the first branch
                        // applies, the label reads "start in" and the duration is 4000, provided
                        // DateTimeUtils.isGreaterThanSeventyTwo returns false for that pair.
                        when {
                            (currentTime < this[0] && !DateTimeUtils.isGreaterThanSeventyTwo(
                                currentTime,
                                this[0]
                            )) -> {
                                mTvCountDown.text =
                                    context.resources?.getString(R.string.text_countdown_start_in)
                                this[0] - currentTime
                            }
                            (currentTime > this[0] && (currentTime < this[1] && !DateTimeUtils.isGreaterThanSeventyTwo(
                                currentTime,
                                this[1]
                            ))) -> {
                                mTvCountDown.text =
                                    context.resources?.getString(R.string.text_countdown_end_in)
                                this[1] - currentTime
                            }
                            else -> {
                                mTilesCountDownView.visibility = View.GONE
                                0L
                            }
                        }
                    }
                    mTvCountDown.startCountDown(countDownDuration)
                    // Each tick rewrites tv_time; the listener is set again on every bind,
                    // replacing the previous one for this holder.
                    mTvCountDown.setOnCountDownTickListener { _, day, hour, minute, second, _ ->
                        // days are folded into the hour count
                        val hourValue = if (day.isNullOrEmpty()) {
                            0
                        } else {
                            day.toInt() * 24
                        }
                        val minuteValue = if (hour.isNullOrEmpty()) {
                            0
                        } else {
                            hour.toInt()
                        }
                        holder.getView<TextView>(R.id.tv_time).text =
                            ("${hourValue + minuteValue}:${minute}:${second}")
                    }
                }
            }
        }
    }

    private fun showSubTitleColor(item: CmsComponentPorcelainContentBean, holder: BaseViewHolder) {
        val subTitleColor = item.subtitleColor
        if (subTitleColor != null) {
            // Short form handling keeps the first character and doubles each of the next three, so
            // "#abc" becomes "#aabbcc" before it is parsed.
            if (item.subtitleColor?.length == 4 && subTitleColor.contains("#")) {//4个任意位，6color颜色值
                var color = subTitleColor.substring(0, 1)
                val g = subTitleColor.substring(1, 2)
                val g1 = subTitleColor.substring(1, 2)
                val b = subTitleColor.substring(2, 3)
                val b1 = subTitleColor.substring(2, 3)
                val alpha = subTitleColor.substring(3, 4)
                val alpha1 = subTitleColor.substring(3, 4)
                color = color + g + g1 + b + b1 + alpha + alpha1
                holder.setTextColor(com.alvito.cms.components.R.id.tv_sub_title, Color.parseColor(color))
            } else if (subTitleColor.length == 7 && subTitleColor.contains("#")) {
                holder.setTextColor(com.alvito.cms.components.R.id.tv_sub_title, Color.parseColor(subTitleColor))
            }
        }
    }

    private fun showTitleAndSubTitle(item: CmsComponentPorcelainContentBean, holder: BaseViewHolder) {
        // An empty or null title is written as "" so that a recycled holder does not keep the
        // previous item's text.
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tv_title, item.title)
        } else {
            holder.setText(R.id.tv_title, "")
        }
        if (!TextUtils.isEmpty(item.subtitle)) {
            holder.setText(R.id.tv_sub_title, item.subtitle)
        } else {
            holder.setText(R.id.tv_sub_title, "")
        }
    }

    private fun initLLContainerListener(holder: BaseViewHolder, item: CmsComponentPorcelainContentBean) {
        // The listener is replaced on each bind, so the click always uses the item currently bound
        // to this holder.
        holder.getView<LinearLayout>(R.id.ll_container).setOnClickListener {
            //链接跳转
            TurnUtilsKt.turnWeb(context, item.link, "", LoadingDelegate.typePartLoading)
            // Tracking is sent after the navigation call, using the same item's title, subtitle
            // and link.
            updateElementClick(holder, item)
        }
    }

    /**
     * An empty logoImage skips loading and leaves whatever image the view already holds.
     */
    private fun setFirst(holder: BaseViewHolder, bean: PorcelainImageBean) {
        if (TextUtils.isEmpty(bean.logoImage).not()) {
            GlideUtils.loadPic(context, bean.logoImage, holder.getView(R.id.iv_logo_first))
        }
        // The overlay is shown and loaded only when a soft image exists; otherwise it is hidden.
        if (TextUtils.isEmpty(bean.soft).not()) {
            holder.getView<ImageView>(R.id.view_soft_first).visibility = View.VISIBLE
            GlideUtils.loadPic(context, bean.soft, holder.getView(R.id.view_soft_first))
        } else {
            holder.getView<ImageView>(R.id.view_soft_first).visibility = View.GONE
        }
    }

    /**
     * Mirrors setFirst but writes the second slot's logo and overlay views.
     */
    private fun setSecond(holder: BaseViewHolder, bean: PorcelainImageBean) {
        if (TextUtils.isEmpty(bean.logoImage).not()) {
            GlideUtils.loadPic(context, bean.logoImage, holder.getView(R.id.iv_logo_second))
        }
        if (TextUtils.isEmpty(bean.soft).not()) {
            holder.getView<ImageView>(R.id.view_soft_second).visibility = View.VISIBLE
            GlideUtils.loadPic(context, bean.soft, holder.getView(R.id.view_soft_second))
        } else {
            holder.getView<ImageView>(R.id.view_soft_second).visibility = View.GONE
        }
    }


    private fun updateElementClick(
        helper: BaseViewHolder,
        item: CmsComponentPorcelainContentBean
    ) {
        val json = JSONObject()
        // The page name and page type come from CompanyConfig when the click happens, not when the
        // item is bound.
        json.put("df_pagename", CompanyConfig.pageName)
        json.put("df_pageType", CompanyConfig.pageType)
        json.put("df_modulename", TrackingNames.Modules.mallTile)
        json.put("df_elementname", TrackingNames.Elements.clickTile)
        json.put("df_contentTitle", item.title)
        json.put("df_contentSubtitle", item.subtitle)
        // Reported as one-based, so the first tile in the adapter is sent as 1.
        json.put("df_HPBanenrNum", helper.absoluteAdapterPosition + 1)
        json.put("df_JumpAddress", item.link)
        json.put("df_floorNum", floorNum)
        // The activity id is taken from MemberInfoManager's current page code.
        json.put("activityid", MemberInfoManager.getPageCode())
        Tracking.elementClickCms(json)
    }

}
