/*
 * Runs when the group-buy icon loads. It styles groupBookingString around the end of
 * groupItemPriceTemp and sets the result on tvFuPinPinPrice. The character right after the price
 * gets the given color and is shrunk to 70%, and the character after that is replaced by a 14dp
 * icon. Example: if groupItemPriceTemp has length 4, index 4 is styled and index 5 shows the icon.
 * groupBookingString must begin with the price text and have at least length + 2 characters.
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
 * 商品项 拼拼价格的图标
 */
class VirtualAggregationGoodsProviderShowGroupBookingViewPriceTarget(
    private val groupBookingString: String,
    private val foregroundColorSpan: ForegroundColorSpan,
    private val groupItemPriceTemp: String,
    private val holder: VirtualAggregationGoodsProvider.ViewHolder

) : SimpleTarget<Drawable?>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        // The bounds are set before the span is made, so the icon renders at 14dp.
        resource.setBounds(0, 0, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
        val imageSpan = CmsCenterAlignImageSpan(resource)

        val sizeSpan0 = RelativeSizeSpan(0.7f)
        /**
         * 拼拼价格
         */
        val spannableString = SpannableString(groupBookingString)
        /**
         * 价格后的一个字符 字体小一号
         */
        spannableString.setSpan(
            foregroundColorSpan,
            groupItemPriceTemp.length,
            groupItemPriceTemp.length+1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            sizeSpan0,
            groupItemPriceTemp.length,
            groupItemPriceTemp.length+1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The character at the icon's position is replaced by the image and is not shown.
        spannableString.setSpan(
            imageSpan,
            groupItemPriceTemp.length +1, groupItemPriceTemp.length +2,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        holder.mBind.tvFuPinPinPrice.text = spannableString
    }
}
