/*
 * Renders month groups: each row shows a month label above a nested vertical list of that month's
 * flow entries. Callers fill dataResource directly, so they must notify the adapter before changes
 * appear.
 */
package com.alvito.module.wallet.adapter.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.module.wallet.databinding.WalletAccountDetailMonthItemBinding
import com.alvito.module.wallet.model.BalanceFlowPageModel
import java.util.ArrayList

class WalletAccountDetailMonthAdapter : RecyclerView.Adapter<WalletAccountDetailMonthAdapter.ViewHolder>() {

    var dataResource: ArrayList<BalanceFlowPageModel.ListObj> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WalletAccountDetailMonthItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listObj = dataResource[position]
        // Only an isCurrentMonth of exactly 1 shows the fixed label; any other value shows
        // monthTime as given.
        if (listObj.isCurrentMonth == 1){
            holder.b.tvMonth.text = "本月"
        }else{
            holder.b.tvMonth.text = listObj.monthTime
        }
        val list = listObj.flowList
        if (list != null){
            // A fresh layout manager and inner adapter are set on every bind because recycled
            // holders keep the previous month's list.
            holder.b.rv.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
            holder.b.rv.adapter = WalletAccountDetailAdapter(list)
        }else{
            // Clearing the adapter stops a recycled row from showing another month's entries.
            holder.b.rv.adapter = null
        }
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    class ViewHolder(val b: WalletAccountDetailMonthItemBinding) : RecyclerView.ViewHolder(b.root)
}
