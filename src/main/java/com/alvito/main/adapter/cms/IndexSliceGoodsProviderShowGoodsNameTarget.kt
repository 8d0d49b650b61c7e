/*
 * Once Glide delivers a drawable, builds the goods name with that image inlined before it and
 * writes it to the holder's name TextView. The image is scaled to a fixed height derived from the
 * screen width, and its width is capped. Pre-sell items also get a rounded background span over
 * the label in front of the image. The English-locale check decides whether a plain item's name
 * gets one line or two.
 */
package com.alvito.main.adapter.cms

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.cms.components.model.GoodsElement
import com.alvito.main.view.CenterAlignImageSpan
import com.alvito.main.view.RoundBackgroundColorSpanView

/**
 * 展示商品名称的 image loading target
 */
class IndexSliceGoodsProviderShowGoodsNameTarget internal constructor(
    private val item: GoodsElement,
    private val spannableStringLast: String,
    private val preSellName: String,
    private val holder: IndexSliceGoodsProvider.ViewHolder
) :
    SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // setSpan
        val spannableStringName: String = if (item.isPreSell) {
            "$spannableStringLast  ${item.name}"
        } else {
            "  ${item.name}"
        }
        val spannableStringHeadSpace = SpannableString(spannableStringName)
        //获取图片的实际宽和高
        val width = resource.minimumWidth
        val height = resource.minimumHeight
        // Example on a 1080 px wide screen: the cap is 164 px and the height is 40 px. A 200×50
        // drawable gives 40 × 4 = 160 px wide, under the cap. A 400×50 one gives 320 px and is
        // squeezed to 164.
        val imageMaxWidth = (ScreenUtils.getScreenWidth() * 0.152f).toInt()
        val imageMaxHeight = (ScreenUtils.getScreenWidth() * 0.037333332f).toInt()
        // If the drawable reports a height of 0 with a positive width, the float division gives
        // infinity, and toInt turns that into Int.MAX_VALUE, which the cap then limits.
        val imageWidth = (imageMaxHeight * (width.toFloat() / height)).toInt()
        resource.setBounds(
            0,
            0,
            if (imageWidth < imageMaxWidth) imageWidth else imageMaxWidth,
            imageMaxHeight
        )
        val centerAlignImageSpan = CenterAlignImageSpan(resource)
        val backgroundColorSpanView = RoundBackgroundColorSpanView(
            Color.parseColor("#FF3FA6FF"),
            Color.parseColor("#FFFFFFFF")
        )
        if (item.isPreSell) {
            spannableStringHeadSpace.setSpan(
                backgroundColorSpanView,
                0,
                preSellName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringHeadSpace.setSpan(
                centerAlignImageSpan,
                preSellName.length,
                preSellName.length + 1,
                2
            )
            holder.B.tvName.maxLines = 2
            holder.B.tvName.text = spannableStringHeadSpace
        } else {
            // The test uses the uncapped imageWidth. On an English locale, any image whose scaled
            // width exceeds 100 px limits the name to one line, even when the drawn width was
            // capped.
            if (LanguageUtil.isEN() && imageWidth > 100) {
                holder.B.tvName.maxLines = 1
            } else {
                holder.B.tvName.maxLines = 2
            }
            spannableStringHeadSpace.setSpan(
                centerAlignImageSpan,
                0,
                1,
                2
            )
            holder.B.tvName.text = spannableStringHeadSpace
        }
    }
}
