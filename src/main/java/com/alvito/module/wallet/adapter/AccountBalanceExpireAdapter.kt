/*
 * Shows one row per BalanceExpireModel, each with the amount about to expire and the date it
 * expires. setNewData replaces the whole list and redraws every row. onBindViewHolder then reads
 * the row's model by position and fills two text views through the generated view binding held by
 * ViewHolder.
 */
package com.alvito.module.wallet.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletAccountBalanceExpireAdapterBinding
import com.alvito.module.wallet.model.BalanceExpireModel

class AccountBalanceExpireAdapter : RecyclerView.Adapter<AccountBalanceExpireAdapter.ViewHolder>() {

    /**
     * The adapter's own list: setNewData copies the caller's items into it, so later changes to
     * the passed list do not reach the adapter.
     */
    private val mDataResource = ArrayList<BalanceExpireModel>()

    fun setNewData(d: ArrayList<BalanceExpireModel>) {
        mDataResource.clear()
        mDataResource.addAll(d)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WalletAccountBalanceExpireAdapterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = mDataResource[position]
        // An empty amount blanks the field, so a recycled row does not keep an earlier row's
        // amount. A missing unit leaves a trailing space after the amount.
        if (!TextUtils.isEmpty(itemData.willExpireAmtString)) {
            val unit = if (!TextUtils.isEmpty(itemData.unit)) itemData.unit else ""
            holder.B.tvExpireAmt.text = "${itemData.willExpireAmtString} $unit"
        } else {
            holder.B.tvExpireAmt.text = ""
        }
        // The date sits between two localized string resources. An empty date clears the text for
        // the same recycling reason.
        if (!TextUtils.isEmpty(itemData.willExpireDateStr)) {
            holder.B.tvTime.text =
                "${holder.B.root.context.resources.getString(R.string.text_yue_at)}${itemData.willExpireDateStr}${holder.B.root.context.resources.getString(
                    R.string.text_yue_expires
                )}"
        } else {
            holder.B.tvTime.text = ""
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    class ViewHolder(val B: WalletAccountBalanceExpireAdapterBinding) :
        RecyclerView.ViewHolder(B.root)
}
