/*
 * Binds one product card of a mall category slice in a multi-type list. The viewTypes string picks
 * both the layout and the image aspect ratio: reading layoutId stores the ratio in proportion,
 * which onCreateViewHolder hands to ViewHolder to size the image. convert fills whichever optional
 * views the chosen layout contains and hides those with empty data. It also wires a click that
 * opens the item's link and reports tracking, and later records the rendered height in heightList.
 */
package com.alvito.main.adapter.cms

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.cms.components.tracking.FlashSaleCmsTracking
import com.alvito.common.ext.dp
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.StringUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.model.mall.MallCategorySliceModel
import com.alvito.main.view.ExclusivePriceView
import com.alvito.main.view.MarkingPriceView
import com.donkingliang.labels.LabelsView
import com.makeramen.roundedimageview.RoundedImageView
import java.math.BigDecimal
import org.json.JSONObject

/**
 * 商品精选
 */
class MallSliceGoodsProvider(var viewTypes: String, var categoryName: String) :
    BaseItemProvider<MallCategorySliceModel>() {

    /**
     * Image height-to-width ratio, set as a side effect of the layoutId getter.
     */
    var proportion = 1f
    /**
     * Maps adapter position to measured item height, written 200 ms after each bind; rebinding a
     * position replaces its entry.
     */
    var heightList = ArrayMap<Int, Int>()

    override val itemViewType: Int
        get() = MallGoodsMultiAdapter.MULTI_TYPE_GOODS

    override val layoutId: Int
        get() {
            // Unknown viewTypes fall back to the category layout with ratio 1; "movie" gives ratio
            // 1.34, an image about a third taller than it is wide.
            when (viewTypes) {
                "play" -> {
                    proportion = 0.56f
                    return R.layout.main_adapter_play
                }
                "show" -> {
                    proportion = 1.34f
                    return R.layout.main_adapter_shows
                }
                "category" -> {
                    proportion = 1f
                    return R.layout.main_adapter_category
                }
                "birthday" -> {
                    proportion = 1f
                    return R.layout.main_adapter_birthday
                }
                "books" -> {
                    proportion = 1f
                    return R.layout.main_adapter_books
                }
                "movie" -> {
                    proportion = 1.34f
                    return R.layout.main_adapter_movies
                }
                else -> {
                    proportion = 1f
                    return R.layout.main_adapter_category
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // layoutId is read before proportion is passed on, because its getter is what sets
        // proportion.
        val view: View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view, proportion)
    }

    override fun convert(holder: BaseViewHolder, item: MallCategorySliceModel) {
        if (holder !is ViewHolder) return

        GlideUtils.loadPic(holder.image.context, item.imgUrl, holder.image)
        // The icon needs both priceImg and price; otherwise it is cleared so a recycled holder
        // does not keep the previous icon. Each view below is likewise set in both branches for
        // the same reason.
        if (!TextUtils.isEmpty(item.priceImg) && !TextUtils.isEmpty(item.price)) {
            holder.icon?.let { GlideUtils.loadPic(holder.image.context, item.priceImg, it) }
        } else {
            holder.icon?.let { Glide.with(it).clear(it) }
        }

        holder.title?.maxLines = 2
        holder.title?.ellipsize = TextUtils.TruncateAt.END
        if (!TextUtils.isEmpty(item.title)) {
            holder.title?.text = item.title
            holder.title?.visibility = View.VISIBLE
        } else {
            holder.title?.visibility = View.GONE
        }

        // price must parse as a decimal or BigDecimal throws NumberFormatException; it is rounded
        // half-up to two places, e.g. "12.345" to 12.35, before subZeroAndDot and getSpan.
        if (!TextUtils.isEmpty(item.price)) {
            holder.price?.text =
                getSpan(StringUtils.subZeroAndDot("${BigDecimal(item.price).setScale(2, BigDecimal.ROUND_HALF_UP)}"))
            holder.price?.visibility = View.VISIBLE
        } else {
            holder.price?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.castString)) {
            holder.content?.text = item.castString
            holder.content?.visibility = View.VISIBLE
        } else {
            holder.content?.visibility = View.GONE
        }

        if (item.keyWord.isNullOrEmpty()) {
            holder.labels?.visibility = View.GONE
        } else {
            holder.labels?.visibility = View.VISIBLE
            holder.labels?.setLabels(item.keyWord)
        }

        if (!TextUtils.isEmpty(item.linePrice)) {
            holder.marking_price?.visibility = View.VISIBLE
            holder.marking_price?.text =
                StringUtils.subZeroAndDot("${BigDecimal(item.linePrice).setScale(2, BigDecimal.ROUND_HALF_UP)}")
        } else {
            holder.marking_price?.visibility = View.GONE
        }

        // A null isStart hides the view, the same as false.
        if (item.isStart == true) {
            holder.start?.visibility = View.VISIBLE
        } else {
            holder.start?.visibility = View.GONE
        }

        // The listener is replaced on each bind, so a click opens this item's linkUrl and then
        // reports it.
        holder.itemView.setOnClickListener {
            TurnUtilsKt.turnWeb(holder.itemView.context, item.linkUrl, "", LoadingDelegate.typePartLoading)
            updateElementClick(item)
        }

        if (item.isDiscount) {
            holder.exclusive_price?.visibility = View.VISIBLE
            holder.exclusive_price?.discount = item.discount
            holder.exclusive_price?.price = item.discountPrice
        } else {
            holder.exclusive_price?.visibility = View.GONE
        }

        // The height is read after 200 ms so the item has had time to lay out; during binding it
        // could still hold an older height.
        holder.itemView.postDelayed({
            heightList.put(holder.position, holder.itemView.height)
        }, 200)
    }

    /**
     * Splits at the first dot: for "12.35", "12" is drawn at 15 dp and ".35" at 12 dp; a string
     * without a dot gets no spans.
     */
    private fun getSpan(str: String?): Spannable {
        if (str != null && str.contains(".")) {
            val decimalPosition: Int = str.indexOf(".")
            val sb_price = SpannableString(str)
            sb_price.setSpan(
                AbsoluteSizeSpan(
                    15, true
                ), 0, decimalPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb_price.setSpan(
                AbsoluteSizeSpan(
                    12, true
                ), decimalPosition, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return sb_price
        }
        return SpannableString(str)
    }

    /**
     * 上报元素点击
     */
    private fun updateElementClick(item: MallCategorySliceModel) {

        // df_content is the constructor's categoryName, and the goods type label is requested with
        // 0 when skuCode is non-empty and 1 when it is null or empty.
        val json = JSONObject()
        json.put("df_pagename", TrackingNames.Pages.storeHome)
        json.put("df_modulename", TrackingNames.Modules.mallTabLabel)
        json.put("df_elementname", TrackingNames.Elements.clickTabGoods)
        json.put("df_content", categoryName)
        json.put("df_spu_code", item.spuId)
        json.put(
            "df_goodsType",
            FlashSaleCmsTracking.goodsTypeLabel(if (item.skuCode?.isNotEmpty() == true) 0 else 1)
        )
        json.put("df_goodsname", item.title)

        Tracking.elementClick(json)
    }

    /**
     * image is non-null, so every layout chosen by layoutId must contain R.id.image; the rest are
     * nullable because the layouts differ.
     */
    class ViewHolder(v: View, proportion: Float) : BaseViewHolder(v) {
        val image: RoundedImageView = v.findViewById(R.id.image)
        val title: TextView? = v.findViewById(R.id.title)
        val icon: ImageView? = v.findViewById(R.id.icon)
        val price: TextView? = v.findViewById(R.id.price)
        val content: TextView? = v.findViewById(R.id.content)
        val start: TextView? = v.findViewById(R.id.start)
        val labels: LabelsView? = v.findViewById(R.id.labels)
        val noMoreTv: TextView? = v.findViewById(R.id.no_more_tv)
        val marking_price: MarkingPriceView? = v.findViewById(R.id.marking_price)
        val exclusive_price: ExclusivePriceView? = v.findViewById(R.id.exclusive_price)

        init {
            // Half the screen width is taken in integer arithmetic, then the offset is subtracted:
            // for 1080 px and a 40.5 px offset, 540 - 40.5 = 499.5, and a ratio of 1.34 gives 669
            // px after truncation.
            val itemWidth: Float = ScreenUtils.getScreenWidth() / 2 - 13.5f.dp
            val layoutParams = image.layoutParams
            layoutParams?.height = (itemWidth * proportion).toInt()
        }
    }


}
