/*
 * Builds the small promotion tag views shown in a flow layout for one goods item. The adapter
 * holds a list of GoodsTag objects and a checked position. setNewData and setCheckedPosition
 * change that state and call notifyChange so the flow layout can rebuild. For each position,
 * createView inflates one tag item and dealFrontTypeItem styles it by the tag's mktFrontType code,
 * choosing the visible container, the text, the text color and the background. Several branches
 * pull digit runs out of the tag text, so that an English wording can be built when
 * LanguageUtil.isEN() is true.
 */
package com.alvito.main.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.cms.components.model.GoodsTag
import com.alvito.main.R
import com.alvito.main.view.FlowLayout
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * A null dataList counts as zero items; setNewData replaces it with a fresh list rather than
 * keeping the caller's list object.
 */
class MallGoodsTagsAdapter(private var dataList: ArrayList<GoodsTag>?) : FlowLayoutAdapter() {

    /**
     * -1 means no tag is checked.
     */
    private var mCheckedPosition = -1

    fun setCheckedPosition(pos : Int){
        // Acts as a toggle: calling with 3 sets 3, and calling with 3 again resets to -1.
        if (mCheckedPosition == pos) mCheckedPosition = -1 else mCheckedPosition = pos
        notifyChange()
    }

    fun setNewData(datas: List<GoodsTag>?){
        // A null argument is ignored, so the current list stays and no change is notified.
        datas?.let {
            dataList = ArrayList()
            dataList?.addAll(it)
            notifyChange()
        }
    }

    override fun createView(context: Context?, parent: FlowLayout?, position: Int): View {
        // A new item view is inflated without a parent on every call, so every branch below starts
        // from the layout's default state.
        val inflate = LayoutInflater.from(context).inflate(R.layout.main_goods_tags_item, null)
        // With a null list the tag is null, and no branch in dealFrontTypeItem matches, so the
        // view keeps its inflated defaults.
        val spec = dataList?.get(position)
        dealFrontTypeItem(spec, context, inflate)
        return inflate
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        // A null or empty list gives null; otherwise the element at the given position is
        // returned.
        dataList?.let {
            if(it.isEmpty())
                return null
            return it[position]
        }
        return null
    }

    /**
     * Branches are chosen by exact string match on mktFrontType, and the null-safe
     * TextUtils.equals makes a null tag match nothing. Most branches pick one of two containers:
     * tvOther for a single styled label, or llFullReduction with tvFullReduction inside. A code
     * that matches no branch leaves the inflated layout untouched.
     */
    private fun dealFrontTypeItem(goodsTag: GoodsTag?, context: Context?, inflate: View) {
        // Resources come from context, so without it nothing is styled.
        if (context == null) return
        val llFullReduction = inflate.findViewById<LinearLayout>(R.id.ll_full_reduction)
        val tvFullReduction = inflate.findViewById<TextView>(R.id.tv_full_reduction)
        val tvOther = inflate.findViewById<TextView>(R.id.tv_other)
        val ivRecommend = inflate.findViewById<ImageView>(R.id.iv_recommend)
        val tvTicket = inflate.findViewById<TextView>(R.id.tv_ticket)
        if (TextUtils.equals(goodsTag?.mktFrontType, "1001")) {//直降
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            tvOther.text = context.resources.getString(R.string.text_off_price)
            tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        }  else if (TextUtils.equals(goodsTag?.mktFrontType, "1004")) {//快闪直降
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            tvOther.text = context.resources.getString(R.string.text_flash)
            tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "2001")) {//返现
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            // Only the first rule's assembleRuleDesc is used; a missing rules list or an empty one
            // falls back to the fixed cash-back string.
            val content: String? = goodsTag?.rulesDtos?.getOrNull(0)?.assembleRuleDesc
            if (TextUtils.isEmpty(content)) {
                tvOther.text = context.resources.getString(R.string.text_cash_back)
            } else {
                // Example: content "spend 100 get 10" gives [100, 10]. In English the label
                // becomes "100 rebate for 10 amount"; otherwise the original content is shown.
                val arr = parseStringNumbers(content)
                if (arr.size >= 2) {
                    tvOther.text = if (LanguageUtil.isEN()) "${arr[0]} rebate for ${arr[1]} amount" else content
                }
            }
            tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if(TextUtils.equals(goodsTag?.mktFrontType, "400001")) {//满减
            // Uses the full-reduction container instead of tvOther, and sets no color or
            // background here, so those come from the layout.
            llFullReduction.visibility = View.VISIBLE
            tvOther.visibility = View.GONE
            // A null mktText leaves tvFullReduction at its layout default.
            goodsTag?.mktText?.let {
                val arr = parseStringNumbers(it)
                if (arr.size >= 2) {
                    tvFullReduction.text = if (LanguageUtil.isEN()) "${arr[0]} rebate for ${arr[1]} amount " else it
                }
            }
        } else if(TextUtils.equals(goodsTag?.mktFrontType, "9001")) {//新品到货
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            tvOther.text = context.resources.getString(R.string.text_new_arrival)
            tvOther.setTextColor(context.resources.getColor(R.color.base_col_ff56cc08))
            tvOther.setBackgroundResource(R.drawable.mall_new_arrival_bg)
        } else if(TextUtils.equals(goodsTag?.mktFrontType, "9003")) {//秒杀
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            // Only the first digit run is used. Example: mktText "buy 5 now" in English gives "5 "
            // followed by the text_x_flash_sale string. If no digits are found, or the language is
            // not English, the raw mktText is shown, or an empty string when it is null.
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTag?.mktText ?: "")
            val found = matcher.find()
            tvOther.text = if (LanguageUtil.isEN() && found) matcher.group() + " " +context.resources.getString(R.string.text_x_flash_sale) else goodsTag?.mktText ?: ""
            tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffa037e5))
            tvOther.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if (TextUtils.equals(goodsTag?.mktFrontType, "9004")){
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            val pattern: Pattern = Pattern.compile("\\d+")
            val matcher: Matcher = pattern.matcher(goodsTag?.mktText ?: "")
            val found = matcher.find()
            // Same matching as the 9003 branch, but the number is appended after the text_mini_x
            // string instead of placed before it.
            tvOther.text = if (LanguageUtil.isEN() && found) context.resources.getString(R.string.text_mini_x) + matcher.group() else goodsTag?.mktText ?: ""
            tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffa037e5))
            tvOther.setBackgroundResource(R.drawable.mall_flash_sale_bg)
        } else if(TextUtils.equals(goodsTag?.mktFrontType, "300001")){//百倍奖
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            tvOther.text = context.resources.getString(R.string.text_lottery)
            tvOther.setTextColor(context.resources.getColor(R.color.base_col_ffff6600))
            tvOther.setBackgroundResource(R.drawable.mall_rush_to_purchase_out_bg)
        } else if(TextUtils.equals(goodsTag?.mktFrontType, "8000001")){//父子单
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            // A null tagName leaves the label empty.
            tvOther.text = goodsTag?.tagName
            // An empty or null tagColor falls back to the fixed color string. A non-empty tagColor
            // must be a format that Color.parseColor accepts, or parseColor throws.
            val color = if (goodsTag?.tagColor.isNullOrEmpty()) "#FF3FA6FF" else goodsTag?.tagColor
            tvOther.setTextColor(Color.parseColor(color))
            tvOther.setBackgroundResource(R.drawable.mall_parent_child_bg)
        } else if(TextUtils.equals(goodsTag?.mktFrontType, "90061")){//精选
            // Reuses the full-reduction container, but hides the ticket text, shows the recommend
            // icon and replaces the container background.
            llFullReduction.visibility = View.VISIBLE
            tvOther.visibility = View.GONE
            tvTicket.visibility = View.GONE
            ivRecommend.visibility = View.VISIBLE
            llFullReduction.setBackgroundResource(R.drawable.mall_recommend_bg)
            goodsTag?.mktText?.let {
                tvFullReduction.text = it
            }
            // Same fallback rule as the 8000001 branch: a non-empty tagColor must parse with
            // Color.parseColor.
            val color = if (goodsTag?.tagColor.isNullOrEmpty()) "#ffff0a2e" else goodsTag?.tagColor
            tvFullReduction.setTextColor(Color.parseColor(color))
        } else if(TextUtils.equals(goodsTag?.mktFrontType, "90062")){//重新赎回
            llFullReduction.visibility = View.GONE
            tvOther.visibility = View.VISIBLE
            goodsTag?.mktText?.let {
                tvOther.text = it
            }
            // Same fallback rule, with its own default color string.
            val color = if (goodsTag?.tagColor.isNullOrEmpty()) "#ffc29c4a" else goodsTag?.tagColor
            tvOther.setTextColor(Color.parseColor(color))
            tvOther.setBackgroundResource(R.drawable.mall_repurchase_bg)
        }
    }

    /**
     * Returns every run of consecutive digits as an Int, in order of appearance. Example: "a10b20"
     * gives [10, 20], and null or "" gives an empty array. A digit run too large for Int makes
     * toInt throw NumberFormatException.
     */
    private fun parseStringNumbers(str: String?): IntArray {
        if (str.isNullOrEmpty()){
            return IntArray(0)
        }
        val pattern = Pattern.compile("\\d+")
        val matcher = pattern.matcher(str)
        val numbers = ArrayList<Int>()

        while (matcher.find()) {
            val numberStr = matcher.group()
            numbers.add(numberStr.toInt())
        }
        return numbers.toIntArray()
    }
}
