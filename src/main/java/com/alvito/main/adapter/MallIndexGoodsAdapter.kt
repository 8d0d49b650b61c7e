/*
 * Shows mall goods as a grid-style RecyclerView list in which the `viewTypes` string picks the
 * item layout and the image height ratio. `onCreateViewHolder` sets `proportion` before it builds
 * each `ViewHolder`, and the holder's init uses that value to size the image, so the ratio is
 * fixed once per holder. `onBindViewHolder` fills the views from a `MallCategorySliceModel` and,
 * on tap, opens the item's link and reports the click through `updateElementClick`. `getSpan`
 * styles the price so that the part before the decimal point is larger than the rest.
 */
package com.alvito.main.adapter

import android.content.Context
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
import com.alvito.common.ext.getDp
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.mall.MallCategorySliceModel
import com.alvito.main.view.ExclusivePriceView
import com.alvito.main.view.MarkingPriceView
import com.donkingliang.labels.LabelsView
import com.makeramen.roundedimageview.RoundedImageView

import org.json.JSONObject

class MallIndexGoodsAdapter(var context: Context, var list: List<MallCategorySliceModel>,
                            var viewTypes: String, var categoryName: String
) : RecyclerView.Adapter<MallIndexGoodsAdapter.ViewHolder>() {

    private val TYPE_FOOTER_VIEW = 0x01
    /**
     * Read only by the `ViewHolder` constructor, so it must be assigned before each holder is
     * built. Changing it later does not resize holders that already exist.
     */
    var proportion = 1f//图片高度除以标准的宽度 决定图片的展示高度

    /**
     * Every view is looked up as nullable because different layouts, including the footer layout,
     * hold different subsets of these ids.
     */
    class ViewHolder(v: View, proportion: Float) : RecyclerView.ViewHolder(v) {
        val image: RoundedImageView?
        val title: TextView?
        val icon: ImageView?
        val price: TextView?
        val content: TextView?
        val start: TextView?
        val labels: LabelsView?
        val noMoreTv: TextView?
        val marking_price: MarkingPriceView?  //划线价
        val exclusive_price: ExclusivePriceView?  //专属价
        init {
            image = v.findViewById(R.id.image)
            title = v.findViewById(R.id.title)
            icon = v.findViewById(R.id.icon)
            price = v.findViewById(R.id.price)
            content = v.findViewById(R.id.content)
            start = v.findViewById(R.id.start)
            labels = v.findViewById(R.id.labels)
            noMoreTv = v.findViewById(R.id.no_more_tv)
            marking_price = v.findViewById(R.id.marking_price)
            exclusive_price = v.findViewById(R.id.exclusive_price)

            // The column width is half the screen minus `13.5f.getDp()`. For example, with a
            // screen width of 1080 and `getDp` returning 40.5, this gives 499.5, and `proportion`
            // 1.34 makes the image 669 high.
            val newWidth = ScreenUtils.getScreenWidth() / 2 - 13.5f.getDp()
            image?.layoutParams?.height = (newWidth * proportion).toInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View
        return if (viewType == TYPE_FOOTER_VIEW) {
            itemView = LayoutInflater.from(context).inflate(R.layout.main_adapter_footer, null)
            ViewHolder(itemView, proportion)
        } else {
            // The `when` both returns the layout and sets `proportion` as a side effect, so the
            // `ViewHolder` on the next line picks up the matching ratio. Any value that is not
            // listed falls back to the category layout with a ratio of 1.
            itemView = LayoutInflater.from(context).inflate(
                when (viewTypes) {
                    "category" -> {
                        proportion = 1f
                        R.layout.main_adapter_category
                    }
                    "play" -> {
                        proportion = 0.56f
                        R.layout.main_adapter_play
                    }
                    "movie" -> {
                        proportion = 1.34f
                        R.layout.main_adapter_movies
                    }
                    "show" -> {
                        proportion = 1.34f
                        R.layout.main_adapter_shows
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
                }, null)
            ViewHolder(itemView, proportion)
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A holder that has `noMoreTv` is treated as a footer and left untouched. The bounds check
        // skips any position that is outside `list`.
        if (holder.noMoreTv == null && position < list.size) {
            val model = list[position]
            GlideUtils.loadPic(context, model.imgUrl, holder.image)
            // The price icon shows only when both `priceImg` and `price` are non-empty; otherwise
            // it is hidden.
            if (!TextUtils.isEmpty(model.priceImg) && !TextUtils.isEmpty(model.price)) {
                holder.icon?.visibility = View.VISIBLE
                holder.icon?.let { GlideUtils.loadPic(context, model.priceImg, it) }
            } else {
                holder.icon?.visibility = View.GONE
            }

            holder.title?.maxLines = 2
            holder.title?.ellipsize = TextUtils.TruncateAt.END
            holder.title?.text = model.title
            holder.price?.text = getSpan(model.price)
            holder.content?.text = model.castString
            // Each optional view is set to VISIBLE or GONE on every bind because holders are
            // recycled, so a state left from an earlier item must be overwritten.
            holder.labels?.visibility = if (model.keyWord == null) View.GONE else View.VISIBLE
            model.keyWord?.let { holder.labels?.setLabels(it) }

            if (!TextUtils.isEmpty(model.linePrice)) {
                holder.marking_price?.visibility = View.VISIBLE
                holder.marking_price?.text = model.linePrice
            } else {
                holder.marking_price?.visibility = View.GONE
            }
            if (model.isStart == true) {
                holder.start?.visibility = View.VISIBLE
            } else {
                holder.start?.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                TurnUtilsKt.turnWeb(context, model.linkUrl,"")
                updateElementClick(model)
            }

            // Only the last item gets a 10 bottom padding. Every other item is reset to 0 so that
            // a recycled holder does not keep the extra space.
            if (position == list.size - 1) {
                holder.itemView.setPadding(4.5f.getDp().toInt(), 8f.getDp().toInt(), 4.5f.getDp().toInt(), 10f.getDp().toInt())
            } else {
                holder.itemView.setPadding(4.5f.getDp().toInt(), 8f.getDp().toInt(), 4.5f.getDp().toInt(), 0f.getDp().toInt())
            }

            if (model.isDiscount) {
                holder.exclusive_price?.visibility = View.VISIBLE
                holder.exclusive_price?.discount = model.discount
                holder.exclusive_price?.price = model.discountPrice
            } else {
                holder.exclusive_price?.visibility = View.GONE
            }

        }
    }

    /**
     * Returns an empty SpannableString for null and the plain text when there is no '.'. For
     * "12.50", offset is 2, so "12" is 15dp and ".50" is 12dp.
     */
    private fun getSpan(str: String?): Spannable {
        str?.let {
            if (it.contains(".")) {
                val offset = it.indexOf(".")
                val span: Spannable = SpannableString(it)
                span.setSpan(AbsoluteSizeSpan(15, true), 0, offset,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(AbsoluteSizeSpan(12, true), offset, it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return span
            }
        }
        return SpannableString(str ?: "")
    }

    /**
     * Tab 商品点击埋点
     */
    private fun updateElementClick(item: MallCategorySliceModel) {
        val jsonObject = JSONObject()
        jsonObject.put("df_pagename" , "首页")
        jsonObject.put("df_modulename" , "Tab标签")
        jsonObject.put("df_elementname" , "点击tab商品")
        jsonObject.put("df_content" , categoryName)
        jsonObject.put("df_spu_code" , item.spuId)
        jsonObject.put("df_sku_code" , item.goodsId)
        //商品类型直接根据sku code 来判断
        val goodsType = if (item.skuCode.isNullOrEmpty()) "电子券" else "实体"
        jsonObject.put("df_goodsType" , goodsType)
        jsonObject.put("df_goodsname" , item.title)
        // Sends the page, module, category, SPU/SKU codes, goods type and title as one
        // element-click event.
        GrowingIOUtils.elementClick(jsonObject)
    }
}
