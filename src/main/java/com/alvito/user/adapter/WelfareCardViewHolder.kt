/*
 * Holds the welfare card row's views. Each is looked up by id once, when the holder is built, so
 * that WelfareCardAdapter's binding and its showDetail expand and collapse logic can reuse them
 * across recycled rows.
 */
package com.alvito.user.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvito.lib.widget.PointDividerView
import com.alvito.user.R

class WelfareCardViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    var llDetail = itemView.findViewById<LinearLayout>(R.id.ll_detail)
    var tvActionDetail = itemView.findViewById<TextView>(R.id.tv_action_detail)
    /**
     * Typed as a plain View; the adapter only toggles its visibility and reads its laid-out
     * height.
     */
    var llBottomContainer = itemView.findViewById<View>(R.id.ll_bottom_container)
    var llBalanceContainer = itemView.findViewById<RelativeLayout>(R.id.ll_balance_container)
    var tvUnit = itemView.findViewById<TextView>(R.id.tv_unit)
    var tvBalance = itemView.findViewById<TextView>(R.id.tv_balance)
    var tvValue = itemView.findViewById<TextView>(R.id.tv_value)
    var tvKindName = itemView.findViewById<TextView>(R.id.tv_kindName)
    var tvExpiredTime = itemView.findViewById<TextView>(R.id.tv_expired_time)
    var tvCardId = itemView.findViewById<TextView>(R.id.tv_card_id)
    var tvDesc = itemView.findViewById<TextView>(R.id.tv_desc)
    var ivDetailArrow = itemView.findViewById<ImageView>(R.id.iv_detail_arrow)
    /**
     * Its height follows llBottomContainer: zero when collapsed, and the container height minus
     * 20dp when expanded.
     */
    var gapView = itemView.findViewById<PointDividerView>(R.id.gap_view)
}
