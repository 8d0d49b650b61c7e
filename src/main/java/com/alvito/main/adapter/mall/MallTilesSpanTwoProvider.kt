/*
 * Binds a two-column tile row in a multi-type mall list. convert fills the shared header (title,
 * subtitle and subtitle color), then passes the first and second entries of the tile's data list
 * to setFirst and setSecond, which fill mirrored sets of views. Prices are rounded to two decimals
 * and passed through splitPrice, so the integer part renders larger than the fraction. Tapping the
 * container opens the tile link and then reports a click event built by updateElementClick.
 */
package com.alvito.main.adapter.mall

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.StringUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.model.mall.MallTilesModel
import com.alvito.main.view.ExclusivePriceView
import com.alvito.main.view.MarkingPriceView
import java.math.BigDecimal
import org.json.JSONObject

/**
 * description: tile类型: 占2列
 */
class MallTilesSpanTwoProvider : BaseItemProvider<MallTilesModel.Tiles>() {

    /**
     * Row layout holding both columns; setFirst and setSecond look up view ids that must exist in
     * this layout.
     */
    override val layoutId: Int get() {
        return R.layout.main_mall_tiles_span_two_item
    }

    /**
     * The multi-type adapter picks this provider for items whose view type equals this value.
     */
    override val itemViewType: Int get() {
        return MallTilesMultiAdapter.TYPE_SPAN_TWO
    }

    override fun convert(holder: BaseViewHolder, item: MallTilesModel.Tiles) {
        holder.getView<LinearLayout>(R.id.ll_container)
            .setOnClickListener {
                // On every tap, navigation runs first and the tracking call second; the third
                // argument is always an empty string.
                TurnUtilsKt.turnWeb(
                    context,
                    item.link,
                    ""
                )
                updateElementClick(holder, item)
            }

        //title
        if (!TextUtils.isEmpty(item.title)) {
            // Title and subtitle are written only when non-empty; otherwise the views keep
            // whatever text they already hold.
            holder.setText(
                R.id.tv_title,
                item.title
            )
        }

        //子title
        if (!TextUtils.isEmpty(item.subtitle)) {
            holder.setText(
                R.id.tv_sub_title,
                item.subtitle
            )
        }

        //子title颜色
        when (item.subtitleColor) {
            "0" -> {
                // Subtitle codes "0" to "3" each pick one color resource; any other value,
                // including null, leaves the current text color unchanged.
                holder.setTextColor(R.id.tv_sub_title, ContextCompat.getColor(context, R.color.col_f75e35))
            }
            "1" -> {
                holder.setTextColor(R.id.tv_sub_title, ContextCompat.getColor(context, R.color.col_fa8938))
            }
            "2" -> {
                holder.setTextColor(R.id.tv_sub_title, ContextCompat.getColor(context, R.color.col_60bf1d))
            }
            "3" -> {
                holder.setTextColor(R.id.tv_sub_title, ContextCompat.getColor(context, R.color.col_9b6bd0))
            }
        }

        //2列类型
        if (item.datas == null || item.datas!!.isEmpty()) {
            // With no entries, neither column is filled.
            return
        }
        //第1列
        setFirst(holder, item.datas!![0])

        // With a single entry, only the first column is filled; entries past the second are never
        // read.
        if (item.datas!!.size < 2) {
            return
        }

        //第2列
        setSecond(holder, item.datas!![1])
    }

    /**
     * 第一列数据
     */
    private fun setFirst(holder: BaseViewHolder, first: MallTilesModel.TilesItem) {
        //图标
        if (!TextUtils.isEmpty(first.logoImage)) {
            GlideUtils.loadPic(
                context,
                first.logoImage,
                holder.getView(R.id.iv_logo_first)
            )
        }

        //价格
        if (!TextUtils.isEmpty(first.price)) {
            // BigDecimal rounds half up to two places, so "12.345" becomes "12.35", which
            // splitPrice renders as "12" large and ".35" small; a non-numeric price makes the
            // BigDecimal constructor throw NumberFormatException.
            holder.setText(
                R.id.tv_first_price,
                splitPrice(
                    StringUtils.subZeroAndDot(
                        BigDecimal(first.price)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toString()
                    )
                )
            )
            // Shows the price row; the else branch removes it from the layout with GONE when there
            // is no price.
            holder.setVisible(R.id.ll_first_price, true)
        } else {
            holder.setGone(R.id.ll_first_price, true)
        }

        //价格img
        if (!TextUtils.isEmpty(first.priceImg)) {
            GlideUtils.loadPic(
                context,
                first.priceImg,
                holder.getView(R.id.iv_first_price)
            )
        }

        //标记价
        if (!TextUtils.isEmpty(first.linePrice)) {
            // The line price uses the same two-decimal rounding but is set as plain text on the
            // MarkingPriceView, without splitPrice.
            holder.getView<MarkingPriceView>(R.id.marking_price1)
                .setText(
                    StringUtils.subZeroAndDot(
                        BigDecimal(first.linePrice)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toString()
                    )
                )
            // setGone(id, false) makes the view visible again, which is needed because a recycled
            // holder may have hidden it for an earlier item.
            holder.setGone(R.id.marking_price1, false)
        } else {
            holder.setGone(R.id.marking_price1, true)
        }

        //券后价
        if (first.isDiscount) {
            // The discount view shows only when isDiscount is set; discount and discountPrice are
            // handed over without conversion.
            holder.getView<ExclusivePriceView>(R.id.exclusive_price1)
                .discount = first.discount
            holder.getView<ExclusivePriceView>(R.id.exclusive_price1)
                .price = first.discountPrice
            holder.setGone(R.id.exclusive_price1, false)
        } else {
            holder.setGone(R.id.exclusive_price1, true)
        }
    }

    /**
     * 第二列数据
     */
    private fun setSecond(holder: BaseViewHolder, second: MallTilesModel.TilesItem) {
        //图标
        if (!TextUtils.isEmpty(second.logoImage)) {
            // Mirrors setFirst step for step, using the second column's view ids (iv_logo_second,
            // tv_second_price, marking_price2, exclusive_price2).
            GlideUtils.loadPic(
                context,
                second.logoImage,
                holder.getView(R.id.iv_logo_second)
            )
        }

        //价格
        if (!TextUtils.isEmpty(second.price)) {
            holder.setText(
                R.id.tv_second_price,
                splitPrice(
                    StringUtils.subZeroAndDot(
                        BigDecimal(second.price)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toString()
                    )
                )
            )
            holder.setVisible(R.id.ll_second_price, true)
        } else {
            holder.setGone(R.id.ll_second_price, true)
        }

        //价格img
        if (!TextUtils.isEmpty(second.priceImg)) {
            GlideUtils.loadPic(
                context,
                second.priceImg,
                holder.getView(R.id.iv_second_price)
            )
        }

        //标记价
        if (!TextUtils.isEmpty(second.linePrice)) {
            holder.getView<MarkingPriceView>(R.id.marking_price2)
                .setText(
                    StringUtils.subZeroAndDot(
                        BigDecimal(second.linePrice)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toString()
                    )
                )
            holder.setGone(R.id.marking_price2, false)
        } else {
            holder.setGone(R.id.marking_price2, true)
        }

        // Same discount handling as the first column.
        if (second.isDiscount) {
            holder.getView<ExclusivePriceView>(R.id.exclusive_price2)
                .discount = second.discount
            holder.getView<ExclusivePriceView>(R.id.exclusive_price2)
                .price = second.discountPrice
            holder.setGone(R.id.exclusive_price2, false)
        } else {
            holder.setGone(R.id.exclusive_price2, true)
        }
    }

    /**
     * 整数部分大号字体小数部分小号字体
     */
    private fun splitPrice(price: String?): SpannableStringBuilder {
        // Starts empty, so every early return yields an empty, non-null spannable.
        val build = SimplifySpanBuild("")
        if (TextUtils.isEmpty(price)) {
            return build.build()
        }
        // split treats "." literally, not as a regex, so "8.5" gives ["8", "5"] and "20" gives
        // ["20"].
        val list = price?.split(".") ?: return build.build()
        if (list.isEmpty()) {
            return build.build()
        }
        // The integer part is drawn in white at size 12f.
        build.append(
            SpecialTextUnit(
                list[0],
                Color.WHITE,
                12.0f
            )
        )
        // The decimal point and fraction follow at 10f only when a fractional part exists; any
        // third piece after a second dot is dropped.
        if (list.size > 1) {
            build.append(
                SpecialTextUnit(
                    ".",
                    Color.WHITE,
                    10.0f
                )
            )
            build.append(
                SpecialTextUnit(
                    list[1],
                    Color.WHITE,
                    10.0f
                )
            )
        }
        return build.build()
    }

    /**
     * 更新埋点信息
     */
    private fun updateElementClick(holder: BaseViewHolder, item: MallTilesModel.Tiles) {
        // The event carries fixed page, module and element names plus the tile's own title,
        // subtitle and link.
        val jsonObject = JSONObject().apply {
            put("df_pagename", TrackingNames.Pages.storeHome)
            put("df_modulename", TrackingNames.Modules.mallTile)
            put("df_elementname", TrackingNames.Elements.clickTile)
            put("df_contentTitle", item.title)
            put("df_contentSubtitle", item.subtitle)
            // The adapter position is made 1-based, so the first row reports 1.
            put("df_HPBanenrNum", holder.absoluteAdapterPosition + 1)
            put("df_JumpAddress", item.link)
        }
        Tracking.elementClick(jsonObject)
    }
}
