/*
 * Renders a MallHotBehaveModel row in the multi-type mall list. It puts a horizontal RecyclerView
 * in the row and hands the model's hotActivity list to a fresh MallHotBehaveAdapter. Bind leaves
 * the holder untouched for items of any other MallModel subtype.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.main.databinding.MainMallHotBehaveProviderBinding
import com.alvito.main.model.mall.MallHotBehaveModel
import com.alvito.main.model.mall.MallModel
import com.drakeet.multitype.ItemViewDelegate

class MallHotBehaveDelegate : ItemViewDelegate<MallModel, MallHotBehaveDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding =
            MainMallHotBehaveProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {
        if (item !is MallHotBehaveModel) return
        val hotActivit = item.hotActivity
        // A null or empty list binds nothing and clears the inner list.
        if (hotActivit.isNullOrEmpty()) {
            holder.B.rv.adapter = null
            return
        }
        // The layout manager and adapter are recreated on every bind, so a recycled holder never
        // keeps the previous row's list.
        holder.B.rv.layoutManager = LinearLayoutManager(holder.B.rv.context, LinearLayoutManager.HORIZONTAL, false)
        val mallHotBehaveAdapter = MallHotBehaveAdapter()
        mallHotBehaveAdapter.setNewInstance(hotActivit)
        holder.B.rv.adapter = mallHotBehaveAdapter
    }


    /**
     * B is the row's view binding, and rv is the inner list.
     */
    class ViewHolder(val B: MainMallHotBehaveProviderBinding) : RecyclerView.ViewHolder(B.root)


}
