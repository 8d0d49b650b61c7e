/*
 * Runs when the group-buy icon loads. It sizes the icon to 14dp square and styles the second-line
 * price text: the first character gets the given color span and is shrunk to 70%. The second
 * character is replaced by the icon, and the result is set on tvFuPinPinPriceLine2.
 * groupBookingStringLine2 needs at least two characters, because setSpan throws
 * IndexOutOfBoundsException when a range passes the end.
 */
package com.alvito.main.adapter.category

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alvito.cms.components.widgets.CmsCenterAlignImageSpan

/**
 * 商品项 拼拼价格第二行的图标
 */
class VirtualAggregationGoodsProviderShowGroupBookingViewPriceLine2Target(
    private val groupBookingStringLine2: String,
    private val foregroundColorSpan: ForegroundColorSpan,
    private val holder: VirtualAggregationGoodsProvider.ViewHolder

) : SimpleTarget<Drawable?>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        // The bounds must be set before the span is built, or the image span has no size to draw.
        resource.setBounds(0, 0, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
        val imageSpan = CmsCenterAlignImageSpan(resource)
        val sizeSpan0 = RelativeSizeSpan(0.7f)
        /**
         * 第二行的价格
         */
        val spannableStringLine2 = SpannableString(groupBookingStringLine2)
        /**
         * 字体 小一号
         */
        spannableStringLine2.setSpan(
            foregroundColorSpan,
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableStringLine2.setSpan(
            sizeSpan0,
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The character at index 1 is covered by the icon, so its own glyph is not shown.
        spannableStringLine2.setSpan(
            imageSpan,
            1, 2,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        holder.mBind.tvFuPinPinPriceLine2.text = spannableStringLine2
    }
}
