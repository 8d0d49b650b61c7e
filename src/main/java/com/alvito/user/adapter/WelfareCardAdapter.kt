/*
 * Binds welfare cards into a vlayout linear section, with mStatus choosing between the available
 * look (0) and the used look (any other value) for the backgrounds and the bottom margin.
 * onBindViewHolder fills the shared fields, then hands the balance and face value to setType1 for
 * card type 1 or to setType2 for every other type. Whether a card's detail area is expanded is
 * kept in the model's showDetail flag, so it survives rebinding, and showDetail sizes the dotted
 * gap view to match. The detail button opens WelfareCardDetailActivity for that card.
 */
package com.alvito.user.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.blankj.utilcode.util.SizeUtils
import com.alvito.common.utils.NumberUtils
import com.alvito.user.R
import com.alvito.user.activity.WelfareCardDetailActivity
import com.alvito.user.model.WelfareCardModel
import java.io.Serializable

class WelfareCardAdapter(
    var mStatus: Int,
    var ctx: Context,
) : DelegateAdapter.Adapter<WelfareCardViewHolder>() {

    var dataResource: ArrayList<WelfareCardModel> = arrayListOf()

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    fun setDataResources(data: ArrayList<WelfareCardModel>) {
        dataResource = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareCardViewHolder {
        return WelfareCardViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.user_item_welfare_card, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: WelfareCardViewHolder, position: Int) {
        val entity = dataResource[position]

        if (mStatus == 0) {
            holder.llBalanceContainer.setBackgroundResource(R.color.col_d9b899)
        } else {
            holder.llBalanceContainer.setBackgroundResource(R.mipmap.res_welfare_card_bg_2)
        }
        // Type 1 is shown as an amount; any other value is shown as a count.
        when (entity.cardType) {
            1 -> {
                setType1(holder, entity)
            }
            else -> {
                setType2(holder, entity)
            }
        }
        // Each text field is cleared to an empty string when its data is missing, so a recycled
        // holder never keeps the previous card's text.
        if (!TextUtils.isEmpty(entity.cardKindCategoryName)) {
            holder.tvKindName.text = entity.cardKindCategoryName
        } else {
            holder.tvKindName.text = ""
        }
        if (!TextUtils.isEmpty(entity.expiredTime)) {
            holder.tvExpiredTime.text =
                "${holder.itemView.context.resources.getString(R.string.append_the_period_of_validity)} ${entity.expiredTime}"
        } else {
            holder.tvExpiredTime.text = ""
        }
        if (entity.cardId != null) {
            holder.tvCardId.text = "${entity.cardId}"
        } else {
            holder.tvCardId.text = ""
        }
        if (!TextUtils.isEmpty(entity.desc)) {
            holder.tvDesc.text =
                "${holder.itemView.context.resources.getString(R.string.text_scope_of_use)}: ${entity.desc}"
        } else {
            holder.tvDesc.text = ""
        }
        // Applied on every bind so the arrow and the area match the model's flag; the click then
        // flips the flag on the model itself and applies it again.
        showDetail(holder, entity)
        holder.llDetail.setOnClickListener {
            entity.showDetail = !entity.showDetail
            showDetail(holder, entity)
        }
        holder.tvActionDetail.setOnClickListener {
            var intent = Intent(ctx, WelfareCardDetailActivity::class.java)
            intent.putExtra("title", entity.cardKindCategoryName)
            // The cast selects the Serializable overload of putExtra, so the id is passed as a
            // Serializable extra under "id".
            intent.putExtra("id", entity.cardId as Serializable?)
            ctx.startActivity(intent)
        }
        if (mStatus == 0) {
            holder.tvValue.setBackgroundResource(R.drawable.user_wel_card_available_value_bg)
        } else {
            holder.tvValue.setBackgroundResource(R.drawable.user_wel_card_used_value_bg)
        }
    }

    private fun showDetail(
        holder: WelfareCardViewHolder,
        entity: WelfareCardModel
    ) {
        if (entity.showDetail) {
            holder.ivDetailArrow.setImageResource(R.mipmap.res_up_arrow_icon)
            holder.llBottomContainer.visibility = View.VISIBLE
            // The container's height is not known until it has been laid out after becoming
            // visible, so the gap is sized in a one-shot layout listener that removes itself on
            // its first call.
            holder.llBottomContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    holder.llBottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val height = holder.llBottomContainer.height
                    val layoutParams = holder.gapView.layoutParams
                    // The gap is 20dp shorter than the container; for example, a 300px container
                    // at density 3 (where 20dp is 60px) gives a 240px gap.
                    layoutParams.height = height - SizeUtils.dp2px(20f)
                    layoutParams.width = SizeUtils.dp2px(6f)
                    holder.gapView.layoutParams=layoutParams
                    holder.gapView.postInvalidate()
                }
            })


        } else {
            holder.ivDetailArrow.setImageResource(R.mipmap.res_down_arrow_icon)
            holder.llBottomContainer.visibility = View.GONE
            // When collapsed, the gap drops to zero height but keeps its 6dp width.
            val layoutParams = holder.gapView.layoutParams
            layoutParams.height = 0
            layoutParams.width = SizeUtils.dp2px(6f)
            holder.gapView.layoutParams=layoutParams
            holder.gapView.postInvalidate()
        }
    }

    private fun setType1(holder: WelfareCardViewHolder, entity: WelfareCardModel) {
        var builder = StringBuilder(holder.itemView.context.resources.getString(R.string.append_can_used_assets))
        // The unit is appended in parentheses only when present; for example, unit "pt" gives the
        // label followed by "(pt)".
        if (!TextUtils.isEmpty(entity.unit)) {
            builder.append("(")
            builder.append(entity.unit)
            builder.append(")")
        }
        holder.tvUnit.text = "" + builder.toString()

        if (entity.balance != null) {
            holder.tvBalance.text =
                "${NumberUtils.splitThousand00(entity.balance!!)}"
        } else {
            holder.tvBalance.text = ""
        }
        if (entity.value != null) {
            holder.tvValue.text =
                "${holder.itemView.context.resources.getString(R.string.text_face_value)}  ${
                    NumberUtils.splitThousand00(entity.value!!)
                }"
        } else {
            holder.tvValue.text = ""
        }
    }

    private fun setType2(holder: WelfareCardViewHolder, entity: WelfareCardModel) {
        holder.tvUnit.text =
            "${holder.itemView.context.resources.getString(R.string.text_available_times)}"

        // Counts are shown as "X" plus the integer part, so a balance of 3.7 shows as "X3".
        if (entity.balance != null) {
            holder.tvBalance.text =
                "X${entity.balance?.toInt()}"
        } else {
            holder.tvBalance.text = ""
        }

        holder.tvValue.text = if (entity.value != null)
            "${holder.itemView.context.resources.getString(R.string.text_available_times)}  X${entity.value?.toInt()}" else ""

    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            //设置Item间距
            setDividerHeight(SizeUtils.dp2px(10f))
            marginLeft=SizeUtils.dp2px(12f)
            marginRight=SizeUtils.dp2px(12f)
            // Available cards get a 72dp bottom margin instead of the 12dp used for the other
            // status.
            if(mStatus==0){
                marginBottom=SizeUtils.dp2px(72f)
            }else{
                marginBottom=SizeUtils.dp2px(12f)
            }

        }
    }
}
