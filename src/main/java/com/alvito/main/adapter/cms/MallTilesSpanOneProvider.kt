/*
 * Binds one CMS tile item into the span-one tile layout of a multi-type adapter, where it is
 * registered under MallTilesMultiAdapter.TYPE_SPAN_ONE. convert runs five steps in a fixed order:
 * it attaches the click handler, fills the title and subtitle, applies the subtitle color, shows
 * either the image part or the countdown part, and loads up to four image slots from item.datas.
 * currentServerTime is given once at construction and serves as "now" for every countdown this
 * provider binds; no clock is read here. A click opens item.link through TurnUtilsKt.turnWeb, then
 * reports a CMS click event with the tile's texts, position and floorNum.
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
 * When currentServerTime is null, the countdown part is never filled. floorNum is used only in the
 * click tracking payload.
 */
class MallTilesSpanOneProvider(private val currentServerTime: Long?, val floorNum: String?) : BaseItemProvider<CmsComponentPorcelainContentBean>() {
    override val itemViewType: Int get() {
        return MallTilesMultiAdapter.TYPE_SPAN_ONE
    }

    override val layoutId: Int get() {
        return R.layout.main_mall_tiles_span_one_item
    }

    override fun convert(holder: BaseViewHolder, item: CmsComponentPorcelainContentBean) {
        initLLContainerListener(holder, item)
        showTitleAndSubTitle(item, holder)
        showSubTitleColor(item, holder)
        showCountDownView(item, holder)
        showDataBindingView(item, holder)
    }

    /**
     * Fills the slots by position: datas[0] goes to the first slot, and so on, stopping at the end
     * of the list. A three-item list fills three slots and leaves the fourth as it was. Entries
     * past index 3 are ignored, and a null list does nothing.
     */
    private fun showDataBindingView(item: CmsComponentPorcelainContentBean, holder: BaseViewHolder) {
        item.datas?.let {
            if (it.isEmpty()) return
            setFirst(holder, it[0])
            if (it.size < 2) return
            setSecond(holder, it[1])
            if (it.size < 3) return
            setThird(holder, it[2])
            if (it.size < 4) return
            setForth(holder, it[3])
        }
    }

    /**
     * The image part takes priority: type IMAGEPART with a non-empty soft URL shows the image and
     * skips the countdown. DATEPART needs exactly two marketingText entries, read as start and end
     * timestamps. In any other case neither view's visibility is changed.
     */
    private fun showCountDownView(item: CmsComponentPorcelainContentBean, holder: BaseViewHolder) {
        // imagePart时的类型值,有图片展示模式
        val flagIsImagePart = TextUtils.equals("IMAGEPART", item.type) && !item.soft.isNullOrEmpty()
        if (flagIsImagePart) {
            showImagePartView(holder, item)
            return
        }

        // datePart时的类型值,有时间戳展示模式
        val flagIsDatePart = TextUtils.equals("DATEPART", item.type) && !item.marketingText.isNullOrEmpty()
        if (flagIsDatePart
                && item.marketingText?.size == 2//存在start和end两个时间戳
        ) {
            showDatePartView(holder, item)
        }
    }

    /**
     * 显示倒计时板块View
     */
    private fun showDatePartView(holder: BaseViewHolder, item: CmsComponentPorcelainContentBean) {
        holder.getView<LinearLayout>(R.id.ll_count_down).visibility = View.VISIBLE
        holder.getView<AppCompatImageView>(R.id.iv_soft).visibility = View.GONE
        // With no server time nothing below runs, though ll_count_down was already made visible
        // above.
        currentServerTime?.let { currentTimestamp ->
            holder.run {
                val view = getView<CountDownTextView>(R.id.tv_count_down)
                val llCountDown = getView<LinearLayout>(R.id.ll_count_down)
                llCountDown.visibility = View.VISIBLE
                // Before start, it counts down to start with the "start in" label. Between start
                // and end, it counts down to end with the "end in" label. Each branch also needs
                // DateTimeUtils.isGreaterThanSeventyTwo to be false for now and its target.
                // Example, with that check passing: now 1000, start 5000, end 9000 gives 4000
                // until start. Now 6000 gives 3000 until end. Now 9500 hides the container and
                // yields 0.
                val countDownDuration = when { // 需要展示的倒计时时长
                    currentTimestamp < item.marketingText!![0] && !DateTimeUtils.isGreaterThanSeventyTwo(currentTimestamp, item.marketingText!![0])
                    -> (item.marketingText!![0] - currentTimestamp).apply {
                        view.text = context.resources?.getString(R.string.text_countdown_start_in)
                    }
                    currentTimestamp > item.marketingText!![0]
                            && (currentTimestamp < item.marketingText!![1])
                            && currentTimestamp < item.marketingText!![1]
                            && !DateTimeUtils.isGreaterThanSeventyTwo(currentTimestamp, item.marketingText!![1])
                    -> (item.marketingText!![1] - currentTimestamp).apply {
                        view.text = context.resources?.getString(R.string.text_countdown_end_in)
                    }
                    else -> {
                        llCountDown.visibility = View.GONE
                        0L
                    }
                }
                view.startCountDown(countDownDuration)
                // Days are folded into the hour figure, so the label never shows a separate day
                // count. Day "1" and hours "05" give "29:" followed by minutes and seconds,
                // printed as passed in. A null or empty part counts as 0. Integer.parseInt throws
                // NumberFormatException on non-numeric text.
                view.setOnCountDownTickListener { millisUntilFinished, day, hours, minutes, seconds, countDownView ->
                    val h = if (!day.isNullOrEmpty()) Integer.parseInt(day) * 24 else 0
                    val twoH = if (!hours.isNullOrEmpty()) Integer.parseInt(hours) else 0
                    getView<TextView>(R.id.tv_time).text = "${h + twoH}:${minutes}:${seconds}"
                }
            }
        }
    }

    /**
     * 显示中间图片板块View
     */
    private fun showImagePartView(holder: BaseViewHolder, item: CmsComponentPorcelainContentBean) {
        // The two parts share one area, so showing the image hides the countdown, the reverse of
        // showDatePartView.
        holder.getView<LinearLayout>(R.id.ll_count_down).visibility = View.GONE
        holder.getView<AppCompatImageView>(R.id.iv_soft).visibility = View.VISIBLE
        GlideUtils.loadPic(context, item.soft, holder.getView<ImageView>(R.id.iv_soft))
    }

    private fun showSubTitleColor(item: CmsComponentPorcelainContentBean, holder: BaseViewHolder) {
        item.subtitleColor?.let { colorValue ->
            when {
                // Three-digit shorthand is expanded by doubling each character after the first
                // before parsing, so "#abc" becomes "#aabbcc". Only values of length 4 or 7 that
                // contain '#' are handled. Any other value leaves the current text color
                // unchanged. Color.parseColor throws IllegalArgumentException on invalid hex
                // digits.
                colorValue.length == 4 && colorValue.contains("#") -> {
                    // #abc
                    val str = colorValue.substring(0, 1) +
                            colorValue.substring(1, 2) + colorValue.substring(1, 2) +
                            colorValue.substring(2, 3) + colorValue.substring(2, 3) +
                            colorValue.substring(3, 4) + colorValue.substring(3, 4)
                    holder.setTextColor(com.alvito.cms.components.R.id.tv_sub_title, Color.parseColor(str))

                }
                colorValue.length == 7 && colorValue.contains("#") -> {
                    // #aabbcc
                    holder.setTextColor(com.alvito.cms.components.R.id.tv_sub_title, Color.parseColor(colorValue))
                }
            }
        }
    }

    private fun showTitleAndSubTitle(item: CmsComponentPorcelainContentBean, holder: BaseViewHolder) {
        // Setting an empty string instead of skipping stops a reused holder from keeping the
        // previous item's title. The subtitle below follows the same rule.
        if (!item.title.isNullOrEmpty()) {
            holder.setText(R.id.tv_title, item.title)
        } else {
            holder.setText(R.id.tv_title, "")
        }
        if (!item.subtitle.isNullOrEmpty()) {
            holder.setText(R.id.tv_sub_title, item.subtitle)
        } else {
            holder.setText(R.id.tv_sub_title, "")
        }
    }

    private fun initLLContainerListener(holder: BaseViewHolder, item: CmsComponentPorcelainContentBean) {
        holder.getView<LinearLayout>(R.id.ll_container).let {
            // The listener captures this item and holder, so each bind replaces it with one for
            // the current item.
            it.setOnClickListener {
                TurnUtilsKt.turnWeb(
                    context,
                    item.link,
                    "",
                    LoadingDelegate.typePartLoading
                )
                // Tracking is sent after the navigation call, reading the same item fields the
                // tile shows.
                updateElementClick(holder, item)
            }
        }
    }

    private fun updateElementClick(
        holder: BaseViewHolder,
        item: CmsComponentPorcelainContentBean
    ) {
        //埋点
        Tracking.elementClickCms(JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallTile)
            put("df_elementname", TrackingNames.Elements.clickTile)
            put("df_contentTitle", item.title)
            put("df_contentSubtitle", item.subtitle)
            // Position is reported 1-based: the first item, at absoluteAdapterPosition 0, is sent
            // as 1.
            put("df_HPBanenrNum", (holder.absoluteAdapterPosition + 1))
            put("df_JumpAddress", item.link)
            put("df_floorNum", floorNum)
            // MemberInfoManager.getPageCode() is read at click time, not at bind time.
            put("activityid", MemberInfoManager.getPageCode())
        })
    }

    /**
     * The logo is loaded only when present; otherwise the slot keeps whatever it showed before.
     * The soft image view is shown and loaded when its URL is present and hidden when it is not.
     */
    private fun setFirst(
        holder: BaseViewHolder,
        first: PorcelainImageBean
    ) {
        if (first.logoImage.isNullOrEmpty().not())
            GlideUtils.loadPic(context, first.logoImage, holder.getView<ImageView>(R.id.iv_logo_first))
        if (first.soft.isNullOrEmpty().not()) {
            holder.getView<ImageView>(R.id.view_soft_first).visibility = View.VISIBLE
            GlideUtils.loadPic(context, first.soft, holder.getView<ImageView>(R.id.view_soft_first))
        } else {
            holder.getView<ImageView>(R.id.view_soft_first).visibility = View.GONE
        }
    }

    /**
     * Same rule as setFirst, applied to the second slot's view ids.
     */
    private fun setSecond(
        holder: BaseViewHolder,
        second: PorcelainImageBean
    ) {
        if (second.logoImage.isNullOrEmpty().not())
            GlideUtils.loadPic(context, second.logoImage, holder.getView<ImageView>(R.id.iv_logo_second))
        if (second.soft.isNullOrEmpty().not()) {
            holder.getView<ImageView>(R.id.view_soft_second).visibility = View.VISIBLE
            GlideUtils.loadPic(context, second.soft, holder.getView<ImageView>(R.id.view_soft_second))
        } else {
            holder.getView<ImageView>(R.id.view_soft_second).visibility = View.GONE
        }
    }

    /**
     * Same rule as setFirst, applied to the third slot's view ids.
     */
    private fun setThird(
        holder: BaseViewHolder,
        third: PorcelainImageBean
    ) {
        if (third.logoImage.isNullOrEmpty().not())
            GlideUtils.loadPic(context, third.logoImage, holder.getView<ImageView>(R.id.iv_logo_third))
        if (third.soft.isNullOrEmpty().not()) {
            holder.getView<ImageView>(R.id.view_soft_third).visibility = View.VISIBLE
            GlideUtils.loadPic(context, third.soft, holder.getView<ImageView>(R.id.view_soft_third))
        } else {
            holder.getView<ImageView>(R.id.view_soft_third).visibility = View.GONE
        }
    }

    /**
     * Same rule as setFirst for the fourth and last slot, so a fifth datas entry has nowhere to
     * go.
     */
    private fun setForth(
        holder: BaseViewHolder,
        forth: PorcelainImageBean
    ) {
        if (forth.logoImage.isNullOrEmpty().not())
            GlideUtils.loadPic(context, forth.logoImage, holder.getView<ImageView>(R.id.iv_logo_forth))
        // Hiding the view when soft is empty stops a reused holder from showing an earlier item's
        // image in this slot.
        if (forth.soft.isNullOrEmpty().not()) {
            holder.getView<ImageView>(R.id.view_soft_forth).visibility = View.VISIBLE
            GlideUtils.loadPic(context, forth.soft, holder.getView<ImageView>(R.id.view_soft_forth))
        } else {
            holder.getView<ImageView>(R.id.view_soft_forth).visibility = View.GONE
        }
    }
}
