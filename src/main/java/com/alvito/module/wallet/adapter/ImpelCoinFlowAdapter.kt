/*
 * Shows coin flow records in a RecyclerView: each row has a business name, a time and a signed
 * amount. Callers replace the list with setNewData or append to it with addData. Both calls redraw
 * the whole list, and onBindViewHolder reads the shared dataResource by position.
 */
package com.alvito.module.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletImpelCoinFlowAdapterBinding
import com.alvito.module.wallet.model.ImpelCoinFlowVO

class ImpelCoinFlowAdapter : RecyclerView.Adapter<ImpelCoinFlowAdapter.ViewHolder>() {

    /**
     * The adapter owns this list. Callers' elements are copied in, so later changes to the list
     * they passed do not show until another setNewData or addData call.
     */
    private val dataResource = ArrayList<ImpelCoinFlowVO>()

    fun setNewData(d: ArrayList<ImpelCoinFlowVO>) {
        dataResource.clear()
        dataResource.addAll(d)
        notifyDataSetChanged()
    }

    fun addData(d: ArrayList<ImpelCoinFlowVO>) {
        dataResource.addAll(d)
        notifyDataSetChanged()
    }

    class ViewHolder(val B: WalletImpelCoinFlowAdapterBinding) :
        RecyclerView.ViewHolder(B.root) {

    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WalletImpelCoinFlowAdapterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = dataResource[position]
        holder.B.tvName.text = vo.businessName
        holder.B.tvTime.text = vo.createTime
        // An incomeType of 1 counts as income and gets a "+" prefix in col_be874a. Any other
        // value, including null, takes the else branch with a "-" prefix in col_333333.
        if (vo.incomeType != null && vo.incomeType == 1) {
            // A null or negative amt gives empty text. For example, an amt of 12.5 shows as
            // "+12.5" and an amt of -5 shows nothing.
            holder.B.tvAmount.text = if (vo.amt != null && vo.amt!! >= 0) "+${vo.amt.toString()}" else ""
            holder.B.tvAmount.setTextColor(
                ContextCompat.getColor(
                    holder.B.tvAmount.context,
                    R.color.col_be874a
                )
            )
        } else {
            holder.B.tvAmount.text = if (vo.amt != null && vo.amt!! >= 0) "-${vo.amt.toString()}" else ""
            holder.B.tvAmount.setTextColor(
                ContextCompat.getColor(
                    holder.B.tvAmount.context,
                    R.color.col_333333
                )
            )
        }
    }
}
