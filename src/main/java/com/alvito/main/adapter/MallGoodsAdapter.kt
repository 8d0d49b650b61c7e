/*
 * Binds mall goods tiles into a RecyclerView from a list of MallCategorySliceModel. The viewTypes
 * string picks one item layout and an image aspect ratio. onCreateViewHolder writes that ratio
 * into the shared proportion field before the ViewHolder reads it to size the image height.
 * onBindViewHolder fills the views that exist in the chosen layout and sets a click listener. A
 * click opens the item's linkUrl and then sends an element-click tracking event tagged with
 * categoryName.
 */
package com.alvito.main.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.alvito.cms.components.tracking.FlashSaleCmsTracking
import com.alvito.common.ext.dp
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.model.mall.MallCategorySliceModel
import com.alvito.main.view.ExclusivePriceView
import com.alvito.main.view.MarkingPriceView
import com.donkingliang.labels.LabelsView
import com.makeramen.roundedimageview.RoundedImageView
import org.json.JSONObject

/**
 * viewTypes and categoryName are read again on each view holder creation and each click, so
 * changing them affects later holders and events.
 */
class MallGoodsAdapter(var list: List<MallCategorySliceModel>, var viewTypes: String, var categoryName: String) :
    RecyclerView.Adapter<MallGoodsAdapter.ViewHolder>() {

    /**
     * Holds the ratio from the most recent non-footer creation; a footer holder reuses whatever
     * value was left here.
     */
    var proportion = 1f

    private val TYPE_FOOTER_VIEW = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_FOOTER_VIEW) {
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.main_adapter_footer, null),
                proportion
            )
        } else {
            // Each layout pairs with a height-to-width ratio: "play" uses 0.56, "show" and "movie"
            // use 1.34, and all others use 1. Unknown values fall back to the category layout.
            var adapterLayout: Int = when (viewTypes) {
                "play" -> {
                    proportion = 0.56f
                    R.layout.main_adapter_play
                }
                "category" -> {
                    proportion = 1f
                    R.layout.main_adapter_category
                }
                "show" -> {
                    proportion = 1.34f
                    R.layout.main_adapter_shows
                }
                "movie" -> {
                    proportion = 1.34f
                    R.layout.main_adapter_movies
                }
                "books" -> {
                    proportion = 1f
                    R.layout.main_adapter_books
                }
                "birthday" -> {
                    proportion = 1f
                    R.layout.main_adapter_birthday
                }
                else -> {
                    proportion = 1f
                    R.layout.main_adapter_category
                }
            }
            val layoutInflater = LayoutInflater.from(parent.context).inflate(adapterLayout, null)
            ViewHolder(layoutInflater, proportion)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the footer layout has a no_more_tv view, so a null noMoreTv marks a goods tile that
        // needs data.
        if (holder.noMoreTv == null) {//底部视图不绑定数据
            // The guard means a position outside the list leaves the holder unbound instead of
            // throwing.
            if (position < list.size) {
                val model = list[position]
                GlideUtils.loadPic(holder.image.context, model.imgUrl, holder.image)
                // The price icon appears only when both priceImg and price are non-empty. In every
                // other case it is hidden, so a recycled holder does not keep a stale icon.
                if (!TextUtils.isEmpty(model.priceImg) && !TextUtils.isEmpty(model.price)) {
                    if (holder.icon != null) {
                        holder.icon.visibility = View.VISIBLE
                        GlideUtils.loadPic(holder.image.context, model.priceImg, holder.icon)
                    }
                } else {
                    holder.icon?.visibility = View.GONE
                }
                // Many views are nullable because each layout includes only some of them, so every
                // write is null-safe.
                holder.title?.maxLines = 2
                holder.title?.ellipsize = TextUtils.TruncateAt.END
                holder.title?.text = model.title
                holder.price?.text = getSpan(model.price)
                holder.content?.text = model.castString
                model.keyWord?.let {
                    holder.labels?.setLabels(it)
                }

                //价格
                if (!TextUtils.isEmpty(model.linePrice)) {
                    holder.marking_price?.visibility = View.VISIBLE
                    holder.marking_price?.text = model.linePrice
                } else {
                    holder.marking_price?.visibility = View.GONE
                }

                // A null isStart counts as false, so the start badge stays hidden.
                if (model.isStart != null && model.isStart!!) {
                    holder.start?.visibility = View.VISIBLE
                } else {
                    holder.start?.visibility = View.GONE
                }
                // The listener captures this position's model, and rebinding replaces it.
                // Navigation runs before the tracking call.
                holder.itemView.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.itemView.context, model.linkUrl, "")
                    updateElementClick(model)
                }
                // Only the last item gets a 10 dp bottom padding, which adds space below the list
                // end. Other items get 0, which also resets recycled holders.
                if (position == list.size - 1) {
                    holder.itemView.setPadding(4.5f.dp.toInt(), 8f.dp.toInt(), 4.5f.dp.toInt(), 10f.dp.toInt())
                } else {
                    holder.itemView.setPadding(4.5f.dp.toInt(), 8f.dp.toInt(), 4.5f.dp.toInt(), 0f.dp.toInt())
                }

                if (model.isDiscount) {
                    holder.exclusive_price?.visibility = View.VISIBLE
                    holder.exclusive_price?.setDiscount(model.discount)
                    holder.exclusive_price?.setPrice(model.discountPrice)
                } else {
                    holder.exclusive_price?.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * proportion is used only in init, so the image height is fixed when the holder is created and
     * is not recalculated on bind.
     */
    class ViewHolder(v: View, proportion: Float) : RecyclerView.ViewHolder(v) {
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
            // This is half the screen width minus 13.5f.dp. For example, a 1080 screen where
            // 13.5f.dp gives 40.5 yields 499.5, and with proportion 1.34 the image height becomes
            // 669.
            val width = ScreenUtils.getScreenWidth() / 2 - 13.5f.dp
            image?.layoutParams?.height = (width * proportion).toInt()
        }
    }

    /**
     * Formats a price so the integer part is 15 dp and the dot plus decimals are 12 dp. For
     * example, "12.50" makes "12" large and ".50" smaller, while "12" without a dot gets no size
     * span.
     */
    private fun getSpan(str: String?): Spannable {
        return if (str != null) {
            if (!str.contains(".")) {
                SpannableString(str)
            } else {
                // The split uses the first dot, so in "1.2.3" only "1" gets the large size.
                val firstNum = str.indexOf(".")
                val spannableString = SpannableString(str)
                val absoluteSizeSpan = AbsoluteSizeSpan(15, true)
                spannableString.setSpan(absoluteSizeSpan, 0, firstNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val absoluteSpan = AbsoluteSizeSpan(12, true)
                spannableString.setSpan(absoluteSpan, firstNum, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString
            }
        } else {
            SpannableString(str)
        }
    }

    /*
     * 更新商品元素点击
     */
    private fun updateElementClick(item: MallCategorySliceModel) {
        val json = JSONObject()
        json.put("df_pagename", TrackingNames.Pages.storeHome)
        json.put("df_modulename", TrackingNames.Modules.mallTabLabel)
        json.put("df_elementname", TrackingNames.Elements.clickTabGoods)
        json.put("df_content", categoryName)
        json.put("df_spu_code", item.spuId)
        // A null or empty skuCode passes 1 to goodsTypeLabel, and any other skuCode passes 0.
        json.put("df_goodsType", FlashSaleCmsTracking.goodsTypeLabel(if (item.skuCode.isNullOrEmpty()) 1 else 0))
        json.put("df_goodsname", item.title)
        Tracking.elementClick(json)
    }
}
