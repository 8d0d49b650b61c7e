package com.alvito.cms.components.delegate

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.widgets.CmsCenterAlignImageSpan
import com.alvito.cms.components.widgets.CmsRoundBackgroundColorSpanView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Puts the loaded channel icon before the goods name of a seascape-floor goods, after the presale
 * label when the goods is on presale ([operationName] is then the presale text).
 */
class GoodsNameTarget(
    private val item: GoodsElement,
    private val operationName: String,
    private val preSellName: String,
    private val holder: CmsComponentSeaScapeFloorAdapter.ViewHolder,
    @Suppress("unused") private val adapter: CmsComponentSeaScapeFloorAdapter
) : SimpleTarget<Drawable?>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        // The first of the two spaces is replaced by the icon, the second keeps it off the name.
        val text = SpannableString(operationName + "  " + item.name)
        // The icon keeps its aspect ratio at a fixed height, its width capped at 15.2% of the screen.
        val imgMaxWidth = (ScreenUtils.getScreenWidth() * 0.152f).toInt()
        val imgMaxHeight = (ScreenUtils.getScreenWidth() * 0.037333332f).toInt()
        val w = resource.minimumWidth
        val h = resource.minimumHeight
        val iWidth = if (h > 0) (imgMaxHeight * (w.toFloat() / h.toFloat())).toInt() else imgMaxWidth
        resource.setBounds(0, 0, if (iWidth < imgMaxWidth) iWidth else imgMaxWidth, imgMaxHeight)
        if (item.isPreSell) {
            text.setSpan(
                CmsRoundBackgroundColorSpanView(Color.parseColor("#0D247dff"), Color.parseColor("#FF247DFF")),
                0, preSellName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        text.setSpan(
            CmsCenterAlignImageSpan(resource),
            operationName.length, operationName.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.mBind.tvGoodsName.text = text
    }
}

/** Shows "+ limit" with the loaded bean icon on the second price line of a group-booking goods. */
class GroupBookingLine2Target(
    private val line2Text: String,
    private val plusColorSpan: ForegroundColorSpan,
    private val holder: CmsComponentSeaScapeFloorAdapter.ViewHolder
) : SimpleTarget<Drawable?>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        resource.setBounds(0, 0, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
        val text = SpannableString(line2Text)
        text.setSpan(plusColorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.setSpan(CmsCenterAlignImageSpan(resource), 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        holder.mBind.tvFuPinPinPriceLine2.text = text
    }
}

/** Shows "price+ limit" on one line with the loaded bean icon after the plus sign. */
class GroupBookingTarget(
    private val fullText: String,
    private val plusColorSpan: ForegroundColorSpan,
    private val price: String,
    private val holder: CmsComponentSeaScapeFloorAdapter.ViewHolder
) : SimpleTarget<Drawable?>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        resource.setBounds(0, 0, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
        val text = SpannableString(fullText)
        val plus = price.length
        if (fullText.length >= plus + 2) {
            text.setSpan(plusColorSpan, plus, plus + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text.setSpan(RelativeSizeSpan(0.7f), plus, plus + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text.setSpan(CmsCenterAlignImageSpan(resource), plus + 1, plus + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        holder.mBind.tvFuPinPinPrice.text = text
    }
}
