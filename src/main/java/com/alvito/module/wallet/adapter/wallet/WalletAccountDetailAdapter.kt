/*
 * Lists balance-flow records. Each row shows a converted business name, a time, a signed amount
 * and an icon. The adapter reads straight from the list passed to its constructor. The ViewHolder
 * records the price text's inflated colors so rows for outgoing amounts can restore them after
 * reuse.
 */
package com.alvito.module.wallet.adapter.wallet

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.module.wallet.BussinessTypeConvert
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletAccountDetailItemBinding
import com.alvito.module.wallet.model.BalanceFlowModel

class WalletAccountDetailAdapter(val dataResource: ArrayList<BalanceFlowModel>) :
    RecyclerView.Adapter<WalletAccountDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            WalletAccountDetailItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Blank names and times are set to "", so a recycled row never keeps the previous record's
        // text. Non-blank names go through BussinessTypeConvert.convertType.
        if (!TextUtils.isEmpty(dataResource[position].businessName)) {
            holder.B.tvName.text =
                BussinessTypeConvert.convertType(dataResource[position].businessName)
        } else {
            holder.B.tvName.text = ""
        }
        if (!TextUtils.isEmpty(dataResource[position].createTime)) {
            holder.B.tvPartiallyAvailableTime.text = dataResource[position].createTime
        } else {
            holder.B.tvPartiallyAvailableTime.text = ""
        }
        // A blank amountStr leaves tvPrice's text and color as they were.
        if (!TextUtils.isEmpty(dataResource[position].amountStr)) {
            // The sign comes from incomeType. With 1, amountStr "12.50" shows "+12.50" in
            // col_be874a. Any other value shows "-12.50" in the layout's default color.
            if (dataResource[position].incomeType == 1) {
                holder.B.tvPrice.text = "+${dataResource[position].amountStr}"
                holder.B.tvPrice.setTextColor(holder.itemView.context.getColor(R.color.col_be874a))
            } else {
                holder.B.tvPrice.text = "-${dataResource[position].amountStr}"
                holder.B.tvPrice.setTextColor(holder.defaultPriceColors)
            }
        }
        // Without an icon URL, the Glide request and drawable are both cleared so the reused row
        // shows no stale image.
        if (!TextUtils.isEmpty(dataResource[position].icon)) {
            Glide.with(
                holder.B.ivIcon
            ).load(dataResource[position].icon)
                .into(holder.B.ivIcon)
        } else {
            Glide.with(holder.B.ivIcon).clear(holder.B.ivIcon)
            holder.B.ivIcon.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int = dataResource.size


    class ViewHolder(val B: WalletAccountDetailItemBinding) :
        RecyclerView.ViewHolder(B.root) {
        /**
         * Read at creation from the freshly inflated layout, before onBindViewHolder can change
         * the color, so it holds the layout's own colors.
         */
        val defaultPriceColors: android.content.res.ColorStateList = B.tvPrice.textColors
    }

}
