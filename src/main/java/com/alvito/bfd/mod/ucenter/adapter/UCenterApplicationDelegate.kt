/*
 * Shows a module of user-center entries as one multitype row that holds a nested five-column grid.
 * Each bind creates a fresh GridLayoutManager and a fresh UCenterApplicationsAdapter on the
 * holder's RecyclerView and gives it item.configs, so nothing from an earlier bind is reused.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.databinding.UcenterAppsDelegateAdapterBinding
import com.drakeet.multitype.ItemViewDelegate

class UCenterApplicationDelegate : ItemViewDelegate<UCenterModuleItem, UCenterApplicationDelegate.ViewHolder>(){

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            UcenterAppsDelegateAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UCenterModuleItem) {
        holder.B.rv.layoutManager = GridLayoutManager(
            holder.B.root.context, 5
        )
        val adapter = UCenterApplicationsAdapter()
        holder.B.rv.adapter = adapter
        adapter.setNewInstance(item.configs)
    }

    /**
     * B is the inflated row binding; B.rv is the inner grid that onBindViewHolder fills.
     */
    class ViewHolder(val B: UcenterAppsDelegateAdapterBinding) :
        RecyclerView.ViewHolder(B.root)
}
