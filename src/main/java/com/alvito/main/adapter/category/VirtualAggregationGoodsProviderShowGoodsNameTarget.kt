/*
 * Runs when Glide delivers the name tag image. It rebuilds the goods name as a SpannableString
 * with the image drawn inline in place of a space, then sets it on the holder's name view.
 * Pre-sale goods get a pre-sale prefix with a rounded blue background, then the image, then the
 * name. Other goods get the image followed by the name. The image height follows the screen width
 * and its width is capped. The name's line limit depends on provider.isEnglish and the image
 * width.
 */
package com.alvito.main.adapter.category

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alvito.cms.components.widgets.CmsCenterAlignImageSpan
import com.alvito.cms.components.widgets.CmsVirtualRoundBackgroundColorSpanView
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData

/**
 * 商品名的图片显示
 */
class VirtualAggregationGoodsProviderShowGoodsNameTarget(
    private val item: ShoppingGuideGoodsListByCategoryData,
    private val spannableStringLast: String,
    private val preSellName: String,
    private val holder: VirtualAggregationGoodsProvider.ViewHolder,
    private val provider: VirtualAggregationGoodsProvider
) : SimpleTarget<Drawable?>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        /**
         * 不同的前面的背景
         */
        val spannableString: SpannableString
        // The two spaces are placeholders: the image span covers the first one, and the second is
        // left as a gap before the name.
        spannableString = if (item.preSaleGoods) {
            SpannableString(spannableStringLast + "  " + item.goodsName)
        } else {
            SpannableString("  " + item.goodsName)
        }
        /**
         * 最小宽度 高度
         */
        val drawableW = resource.minimumWidth
        val drawableH = resource.minimumHeight
        // Worked example on a 1080px-wide screen: iW = 164 and iH = 40. A 200x50 image gives
        // drawableWEnd = 40 * 4 = 160, which is under 164, so the bounds are 160x40.
        val iW = (ScreenUtils.getScreenWidth() * 0.152f).toInt()
        val iH = (ScreenUtils.getScreenWidth() * 0.037333332f).toInt()
        // This keeps the image's aspect ratio at height iH. A 300x50 image gives 240, which the
        // next line caps to iW.
        val drawableWEnd = (iH * (drawableW.toFloat() / drawableH)).toInt()

        resource.setBounds(0, 0, if (drawableWEnd < iW) drawableWEnd else iW, iH)
        val imageSpan = CmsCenterAlignImageSpan(resource)
        val cmsVirtualRoundBackgroundColorSpanViewPre = CmsVirtualRoundBackgroundColorSpanView(
            Color.parseColor("#0D247dff"),
            Color.parseColor("#FF247DFF")
        )

        /**
         * 显示背景pre
         */
        if (item.preSaleGoods) {
            // The background and image ranges are measured with preSellName.length, not
            // spannableStringLast.length. The label's characters must therefore come first in
            // spannableStringLast.
            spannableString.setSpan(
                cmsVirtualRoundBackgroundColorSpanViewPre,
                0,
                preSellName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 显示图片
            spannableString.setSpan(imageSpan, preSellName.length, preSellName.length + 1, 2)
            holder.mBind.tvName.maxLines = 2
            holder.mBind.tvName.text = spannableString
        } else {
            /**
             * 如果是英语且含有带图商品名
             */
            if (provider.isEnglish && drawableWEnd > 100) {
                holder.mBind.tvName.maxLines = 1
            } else {
                holder.mBind.tvName.maxLines = 2
            }
            // The span covers index 0, which is the first placeholder space.
            spannableString.setSpan(imageSpan, 0, 1, 2)
            holder.mBind.tvName.text = spannableString
        }
    }
}
