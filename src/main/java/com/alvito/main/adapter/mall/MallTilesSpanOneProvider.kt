/*
 * Renders a tile of type TYPE_SPAN_ONE, which MallTilesDelegate gives to tiles filling both grid
 * columns. The tile shows a title, a subtitle in one of four colors, and up to four product slots.
 * Each slot holds a logo, a price image, a price, a marking price and an exclusive discount price.
 * convert resets every slot with clearSlot, then hands each product to setFirst through setForth,
 * which differ only in the view ids they use. Tapping the tile container opens the tile's link and
 * sends a click tracking event through updateElementClick.
 */
package com.alvito.main.adapter.mall

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.ImageView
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
import org.json.JSONObject
import java.math.BigDecimal

class MallTilesSpanOneProvider : BaseItemProvider<MallTilesModel.Tiles>() {
    /**
     * Must match the value that MallTilesMultiAdapter.getItemType returns for this layout. That
     * type also catches any spanType other than 1 and 2.
     */
    override val itemViewType = MallTilesMultiAdapter.TYPE_SPAN_ONE

    override val layoutId = R.layout.main_mall_tiles_span_one_item

    override fun convert(holder: BaseViewHolder, item: MallTilesModel.Tiles) {
        // The listener is set again on every bind, so it always uses the currently bound item. The
        // tracking event is sent after turnWeb is called.
        holder.getView<LinearLayout>(R.id.ll_container).setOnClickListener {
            TurnUtilsKt.turnWeb(context, item.link, "")
            updateElementClick(holder, item)
        }
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tv_title, item.title)
        }
        if (!TextUtils.isEmpty(item.subtitle)) {
            holder.setText(R.id.tv_sub_title, item.subtitle)
        }
        // Subtitle color codes "0" to "3" each pick one color resource. Any other code, including
        // null, leaves the text color as it was.
        when (item.subtitleColor) {
            "0" -> {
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
        // Products fill the slots in order, using only the first four. Slots beyond the list size
        // are cleared.
        clearSlot(holder, R.id.iv_logo_first, R.id.iv_first_price, R.id.ll_first_price, R.id.marking_price1, R.id.exclusive_price1)
        clearSlot(holder, R.id.iv_logo_second, R.id.iv_second_price, R.id.ll_second_price, R.id.marking_price2, R.id.exclusive_price2)
        clearSlot(holder, R.id.iv_logo_third, R.id.iv_third_price, R.id.ll_third_price, R.id.marking_price3, R.id.exclusive_price3)
        clearSlot(holder, R.id.iv_logo_forth, R.id.iv_forth_price, R.id.ll_forth_price, R.id.marking_price4, R.id.exclusive_price4)
        // Null or empty datas returns with every slot left cleared. For example, a list of two
        // products fills slots one and two and then stops at the size < 3 check.
        if (item.datas.isNullOrEmpty()) return
        setFirst(holder, item.datas!![0])
        if (item.datas!!.size < 2) return
        setSecond(holder, item.datas!![1])
        if (item.datas!!.size < 3) return
        setThird(holder, item.datas!![2])
        if (item.datas!!.size < 4) return
        setForth(holder, item.datas!![3])
    }

    /**
     * Resets one slot so that a recycled holder shows no product from an earlier bind. Both images
     * are emptied, and the price row, marking price and exclusive price are hidden. The set
     * methods then show only the parts the new product has.
     */
    private fun clearSlot(holder: BaseViewHolder, logoId: Int, priceImgId: Int, priceId: Int, markingId: Int, exclusiveId: Int) {
        holder.getView<ImageView>(logoId).setImageDrawable(null)
        holder.getView<ImageView>(priceImgId).setImageDrawable(null)
        holder.setGone(priceId, true)
        holder.setGone(markingId, true)
        holder.setGone(exclusiveId, true)
    }

    /**
     * Builds the click event for Tracking.elementClick. It holds fixed page, module and element
     * names plus the tile's title, subtitle and link. df_HPBanenrNum is the 1-based position: the
     * tile at adapter position 0 reports 1, and a holder no longer bound reports -1 + 1 = 0.
     */
    private fun updateElementClick(holder: BaseViewHolder, item: MallTilesModel.Tiles) {
        val json = JSONObject().apply {
            put("df_pagename", TrackingNames.Pages.storeHome)
            put("df_modulename", TrackingNames.Modules.mallTile)
            put("df_elementname", TrackingNames.Elements.clickTile)
            put("df_contentTitle", item.title)
            put("df_contentSubtitle", item.subtitle)
            put("df_HPBanenrNum", holder.absoluteAdapterPosition + 1)
            put("df_JumpAddress", item.link)
        }
        Tracking.elementClick(json)
    }

    /**
     * Fills slot one. An empty image URL skips loading, which leaves the image that clearSlot
     * emptied.
     */
    private fun setFirst(holder: BaseViewHolder, first: MallTilesModel.TilesItem) {
        if (!TextUtils.isEmpty(first.logoImage)) {
            GlideUtils.loadPic(context, first.logoImage, holder.getView(R.id.iv_logo_first) as ImageView)
        }
        if (!TextUtils.isEmpty(first.priceImg)) {
            GlideUtils.loadPic(context, first.priceImg, holder.getView(R.id.iv_first_price) as ImageView)
        }
        if (!TextUtils.isEmpty(first.price)) {
            // The price is rounded to two decimals with HALF_UP before StringUtils.subZeroAndDot
            // and splitPrice. For example, "9.995" becomes "10.00" and "12.344" becomes "12.34". A
            // non-numeric price makes BigDecimal throw NumberFormatException.
            holder.setText(R.id.tv_first_price, splitPrice(StringUtils.subZeroAndDot(BigDecimal(first.price).setScale(2, BigDecimal.ROUND_HALF_UP).toString())))
            holder.setVisible(R.id.ll_first_price, true)
        } else {
            holder.setGone(R.id.ll_first_price, true)
        }

        // The marking price is rounded the same way, but it is set as plain text on
        // MarkingPriceView without going through splitPrice.
        if (!TextUtils.isEmpty(first.linePrice)) {
            (holder.getView<MarkingPriceView>(R.id.marking_price1)).text = StringUtils.subZeroAndDot(BigDecimal(first.linePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString())
            holder.setGone(R.id.marking_price1, false)
        } else {
            holder.setGone(R.id.marking_price1, true)
        }
        // isDiscount is compared to true, so null counts as no discount and hides the exclusive
        // price. discount and discountPrice are passed to ExclusivePriceView unchanged.
        if (first.isDiscount == true) {
            (holder.getView<ExclusivePriceView>(R.id.exclusive_price1)).discount = first.discount
            (holder.getView<ExclusivePriceView>(R.id.exclusive_price1)).price = first.discountPrice
            holder.setGone(R.id.exclusive_price1, false)
        } else {
            holder.setGone(R.id.exclusive_price1, true)
        }
    }

    /**
     * Same steps as setFirst, writing to slot two's views such as iv_logo_second, tv_second_price,
     * marking_price2 and exclusive_price2.
     */
    private fun setSecond(holder: BaseViewHolder, second: MallTilesModel.TilesItem) {
        if (!TextUtils.isEmpty(second.logoImage)) {
            GlideUtils.loadPic(context, second.logoImage, holder.getView(R.id.iv_logo_second) as ImageView)
        }
        if (!TextUtils.isEmpty(second.priceImg)) {
            GlideUtils.loadPic(context, second.priceImg, holder.getView(R.id.iv_second_price) as ImageView)
        }
        if (!TextUtils.isEmpty(second.price)) {
            holder.setText(R.id.tv_second_price, splitPrice(StringUtils.subZeroAndDot(BigDecimal(second.price).setScale(2, BigDecimal.ROUND_HALF_UP).toString())))
            holder.setVisible(R.id.ll_second_price, true)
        } else {
            holder.setGone(R.id.ll_second_price, true)
        }
        if (!TextUtils.isEmpty(second.linePrice)) {
            (holder.getView<MarkingPriceView>(R.id.marking_price2)).text = StringUtils.subZeroAndDot(BigDecimal(second.linePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString())
            holder.setGone(R.id.marking_price2, false)
        } else {
            holder.setGone(R.id.marking_price2, true)
        }
        if (second.isDiscount == true) {
            (holder.getView<ExclusivePriceView>(R.id.exclusive_price2)).discount = second.discount
            (holder.getView<ExclusivePriceView>(R.id.exclusive_price2)).price = second.discountPrice
            holder.setGone(R.id.exclusive_price2, false)
        } else {
            holder.setGone(R.id.exclusive_price2, true)
        }
    }

    /**
     * Same steps as setFirst, writing to slot three's views such as iv_logo_third, tv_third_price,
     * marking_price3 and exclusive_price3.
     */
    private fun setThird(holder: BaseViewHolder, third: MallTilesModel.TilesItem) {
        if (!TextUtils.isEmpty(third.logoImage)) {
            GlideUtils.loadPic(context, third.logoImage, holder.getView(R.id.iv_logo_third) as ImageView)
        }
        if (!TextUtils.isEmpty(third.priceImg)) {
            GlideUtils.loadPic(context, third.priceImg, holder.getView(R.id.iv_third_price) as ImageView)
        }
        if (!TextUtils.isEmpty(third.price)) {
            holder.setText(R.id.tv_third_price, splitPrice(StringUtils.subZeroAndDot(BigDecimal(third.price).setScale(2, BigDecimal.ROUND_HALF_UP).toString())))
            holder.setVisible(R.id.ll_third_price, true)
        } else {
            holder.setGone(R.id.ll_third_price, true)
        }
        if (!TextUtils.isEmpty(third.linePrice)) {
            (holder.getView<MarkingPriceView>(R.id.marking_price3)).text = StringUtils.subZeroAndDot(BigDecimal(third.linePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString())
            holder.setGone(R.id.marking_price3, false)
        } else {
            holder.setGone(R.id.marking_price3, true)
        }
        if (third.isDiscount == true) {
            (holder.getView<ExclusivePriceView>(R.id.exclusive_price3)).discount = third.discount
            (holder.getView<ExclusivePriceView>(R.id.exclusive_price3)).price = third.discountPrice
            holder.setGone(R.id.exclusive_price3, false)
        } else {
            holder.setGone(R.id.exclusive_price3, true)
        }
    }

    /**
     * Same steps as setFirst, writing to slot four's views such as iv_logo_forth, tv_forth_price,
     * marking_price4 and exclusive_price4.
     */
    private fun setForth(holder: BaseViewHolder, forth: MallTilesModel.TilesItem) {
        if (!TextUtils.isEmpty(forth.logoImage)) {
            GlideUtils.loadPic(context, forth.logoImage, holder.getView(R.id.iv_logo_forth) as ImageView)
        }
        if (!TextUtils.isEmpty(forth.priceImg)) {
            GlideUtils.loadPic(context, forth.priceImg, holder.getView(R.id.iv_forth_price) as ImageView)
        }
        if (!TextUtils.isEmpty(forth.price)) {
            holder.setText(R.id.tv_forth_price, splitPrice(StringUtils.subZeroAndDot(BigDecimal(forth.price).setScale(2, BigDecimal.ROUND_HALF_UP).toString())))
            holder.setVisible(R.id.ll_forth_price, true)
        } else {
            holder.setGone(R.id.ll_forth_price, true)
        }
        if (!TextUtils.isEmpty(forth.linePrice)) {
            (holder.getView<MarkingPriceView>(R.id.marking_price4)).text = StringUtils.subZeroAndDot(BigDecimal(forth.linePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString())
            holder.setGone(R.id.marking_price4, false)
        } else {
            holder.setGone(R.id.marking_price4, true)
        }
        if (forth.isDiscount == true) {
            (holder.getView<ExclusivePriceView>(R.id.exclusive_price4)).discount = forth.discount
            (holder.getView<ExclusivePriceView>(R.id.exclusive_price4)).price = forth.discountPrice
            holder.setGone(R.id.exclusive_price4, false)
        } else {
            holder.setGone(R.id.exclusive_price4, true)
        }
    }

    /**
     * Splits the price at "." and builds white text, with the whole part at size 12 and the dot
     * and first fractional part at size 10. For example, "12.35" gives a large "12" and a small
     * ".35", while "12" gives only the large part. Null or empty input returns an empty span, and
     * any parts after the second are dropped.
     */
    private fun splitPrice(price: String?): SpannableStringBuilder {
        val spanBuild = SimplifySpanBuild("");
        if (TextUtils.isEmpty(price)) {
            return spanBuild.build();
        }
        val list = price?.split(".");
        if (list == null || list.isEmpty()) {
            return spanBuild.build();
        }
        spanBuild.append(
            SpecialTextUnit(
                list[0],
                Color.WHITE,
                12f
            )
        )
        if (list.size > 1) {
            spanBuild.append(
                SpecialTextUnit(".", Color.WHITE, 10f)
            )
            spanBuild.append(
                SpecialTextUnit(
                    list[1],
                    Color.WHITE,
                    10f
                )
            )
        }
        return spanBuild.build()
    }
}
