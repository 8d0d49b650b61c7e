/*
 * Builds one marketing-tag view per Tag for a FlowLayout. createView inflates goods_tags_item,
 * looks up the Tag at that position and passes both to dealFrontTypeItem, which picks a branch by
 * the tag's mktFrontType code. Each branch styles one of two parts of the layout: the
 * llFullReduction row (tvFullReduction, ivRecommend, tvTicket) or the single tvOther label,
 * setting its text, text colour and background. setNewData replaces the list that getItemCount and
 * getItem read. Every call inflates a fresh view, so anything a branch leaves untouched keeps its
 * layout default.
 */
package com.alvito.maxstore.lib.sku.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.maxstore.lib.sku.R
import com.alvito.maxstore.lib.sku.bean.Tag
import com.alvito.main.adapter.FlowLayoutAdapter
import com.alvito.main.view.FlowLayout
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 商品标签适配器
 */
class GoodsTagsAdapter(private var dataList: ArrayList<Tag>?) : FlowLayoutAdapter() {
    private var mCheckedPosition = -1
    fun setCheckedPosition(checkedPosition: Int) {
        mCheckedPosition = if (mCheckedPosition == checkedPosition) -1 else checkedPosition
        notifyChange()
    }

    /**
     * A null argument is ignored and the old list stays. Otherwise the elements are copied into a
     * new ArrayList, so later changes to the caller's list don't reach this adapter until
     * setNewData is called again.
     */
    fun setNewData(datas: List<Tag>?) {
        if (datas != null) {
            dataList = ArrayList()
            dataList?.addAll(datas)
            notifyChange()
        }
    }

    /**
     * With a null dataList, goodsTag is null and dealFrontTypeItem matches no branch, so the view
     * is returned as inflated.
     */
    override fun createView(context: Context?, flowLayout: FlowLayout?, position: Int): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.goods_tags_item, null)
        val goodsTag = dataList?.get(position)
        dealFrontTypeItem(goodsTag, context, inflate)
        return inflate
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        // Returns null for a null or empty list; for a non-empty list the position goes straight
        // to get.
        return if (dataList != null && dataList?.isNotEmpty() == true) {
            dataList?.get(position)
        } else {
            null
        }
    }


    /**
     * 处理前台类型项目
     */
    private fun dealFrontTypeItem(
        goodsTag: Tag?,
        context: Context?,
        inflate: View
    ) {
        // Without a context no resources can be read, so the view is returned unstyled.
        if (context == null) {
            return
        }
        val llFullReduction = inflate.findViewById<LinearLayout>(R.id.ll_full_reduction)
        val tvFullReduction = inflate.findViewById<TextView>(R.id.tv_full_reduction)
        val tvOther = inflate.findViewById<TextView>(R.id.tv_other)
        val ivRecommend = inflate.findViewById<ImageView>(R.id.iv_recommend)
        val tvTicket = inflate.findViewById<TextView>(R.id.tv_ticket)
        // TextUtils.equals is null-safe, so a null tag, a null mktFrontType or an unknown code
        // falls through every branch. Codes are compared as exact strings.
        if (TextUtils.equals(goodsTag?.mktFrontType, "1001")) {
            //抢购
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            tvOther.text = context.resources.getString(R.string.text_off_price)
            tvOther.setTextColor(
                context.resources.getColor(
                    R.color.col_FFFF6600
                )
            )
            tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "1004")) {
            //闪拼
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            tvOther.text = context.resources.getString(R.string.text_flash)
            tvOther.setTextColor(
                context.resources.getColor(
                    R.color.col_FFFF6600
                )
            )
            tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "2001")) {
            //满返
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            // Only the first rule's assembleRuleDesc is used; a null rulesDtos or an empty rule
            // list gives null and the default cash-back string.
            val assembleRuleDesc: String? = goodsTag?.rulesDtos?.getOrNull(0)?.assembleRuleDesc
            if (TextUtils.isEmpty(assembleRuleDesc)) {
                tvOther.text = context.resources.getString(R.string.text_cash_back)
            } else {
                //获取满几减多少多少
                if (assembleRuleDesc!!.contains("满") && assembleRuleDesc.contains("减")) {
                    // Splitting on both markers turns "满100减10" into ["", "100", "10"], so index 1
                    // is the text between the markers and index 2 the text after 减. In English
                    // this reads "100 rebate for 10 amount"; otherwise the whole description is
                    // shown unchanged.
                    val split = assembleRuleDesc.split("满", "减")
                    // If the text lacks either marker or yields fewer than three parts, tvOther
                    // keeps its layout text.
                    if (split.size >= 3) {
                        var des = assembleRuleDesc
                        if (LanguageUtil.isEN()) {
                            des = split[1] + " rebate for " + split[2] + " amount"
                        }
                        tvOther.text = des
                    }
                }
            }
            tvOther.setTextColor(
                context.resources.getColor(
                    R.color.col_FFFF6600
                )
            )
            tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "400001")) {
            //满减
            llFullReduction.visibility = View.VISIBLE
            ivRecommend.visibility = View.GONE
            tvOther.visibility = View.GONE
            //获取满几减多少多少
            val mktText = goodsTag?.mktText
            if (mktText != null && mktText.contains("满") && mktText.contains("减")) {
                val split = mktText.split("满", "减")
                if (split.size >= 3) {
                    var des = goodsTag?.mktText
                    if (LanguageUtil.isEN()) {
                        des = split[1] + " rebate for " + split[2] + " amount"
                    }
                    tvFullReduction.text = des
                }
            }
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "9001")) {
            //新品
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            tvOther.text = context.resources.getString(R.string.text_new_arrival)
            tvOther.setTextColor(
                context.resources.getColor(
                    R.color.col_ff56cc08
                )
            )
            tvOther.setBackgroundResource(R.drawable.mall_new_arrival_bg)
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "9003")) {
            //X闪购
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            // \d+ finds the first run of digits in mktText: for "abc12def" group() is "12", giving
            // "12 " plus text_x_flash_sale in English. With no digits, or in other languages,
            // mktText is shown as is.
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTag?.mktText)
            val found = matcher.find()
            tvOther.text =
                if (LanguageUtil.isEN() && found) matcher.group() + " " + context.resources.getString(R.string.text_x_flash_sale) else goodsTag?.mktText
            tvOther.setTextColor(
                context.resources.getColor(
                    R.color.col_ffa037e5
                )
            )
            tvOther.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "9004")) {
            //小mini闪购
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            // Same digit lookup as above, but the number is appended after text_mini_x with no
            // space between them.
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTag?.mktText)
            val found = matcher.find()
            tvOther.text =
                if (LanguageUtil.isEN() && found) context.resources.getString(R.string.text_mini_x) + matcher.group() else goodsTag?.mktText
            tvOther.setTextColor(
                context.resources.getColor(
                    R.color.col_ffa037e5
                )
            )
            tvOther.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "300001")) {
            //抽奖
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            tvOther.text = context.resources.getString(R.string.text_lottery)
            tvOther.setTextColor(
                context.resources.getColor(
                    R.color.col_FFFF6600
                )
            )
            tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "90061")) {
            //专属推荐
            llFullReduction.visibility = View.VISIBLE
            tvOther.visibility = View.GONE
            tvTicket.visibility = View.GONE
            ivRecommend.visibility = View.VISIBLE
            llFullReduction.setBackgroundResource(R.drawable.mall_recommend_bg)
            // A null mktText leaves the layout's default text.
            goodsTag?.mktText?.let {
                tvFullReduction.text = it
            }
            // A non-empty tagColor must be a string Color.parseColor accepts, such as #RRGGBB or
            // #AARRGGBB. A null or empty tagColor falls back to the fixed colour.
            tvFullReduction.setTextColor(Color.parseColor(if (goodsTag?.tagColor.isNullOrEmpty()) "#ffff0a2e" else goodsTag?.tagColor))
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "90062")) {
            //复购特惠
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            goodsTag?.mktText?.let {
                tvOther.text = it
            }
            // Same colour rule as the 90061 branch, with its own fallback, applied to tvOther.
            tvOther.setTextColor(Color.parseColor(if (goodsTag?.tagColor.isNullOrEmpty()) "#ffc29c4a" else goodsTag?.tagColor))
            tvOther.setBackgroundResource(R.drawable.mall_repurchase_bg)
        }
    }
}
