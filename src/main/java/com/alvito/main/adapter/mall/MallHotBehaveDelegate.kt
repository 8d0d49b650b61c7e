/*
 * Binds the hot-activity section of a MultiType mall list. For a MallHotBehaveModel, it fills a
 * horizontal RecyclerView with a new MallHotBehaveAdapter holding the model's hotActivity list.
 */
package com.alvito.main.adapter.mall

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.main.databinding.MainMallHotBehaveProviderBinding
import com.alvito.main.model.mall.MallHotBehaveModel
import com.alvito.main.model.mall.MallModel
import com.drakeet.multitype.ItemViewDelegate

/**
 * 热门活动
 */
class MallHotBehaveDelegate : ItemViewDelegate<MallModel, MallHotBehaveDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(MainMallHotBehaveProviderBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {
        // Other MallModel subtypes are ignored, so this delegate only draws hot-activity models.
        if (item !is MallHotBehaveModel) return
        val list = item.hotActivity
        // 未获取到数据或获取的数据为空
        if (list == null || list.isEmpty()) {
            return
        }
        // A new layout manager and adapter are created on every non-empty bind, replacing whatever
        // a recycled holder showed before.
        holder.B.rv.layoutManager = LinearLayoutManager(holder.B.rv.context, LinearLayoutManager.HORIZONTAL, false)
        val hotBehaveAdapter = MallHotBehaveAdapter()
        hotBehaveAdapter.setNewInstance(list)
        holder.B.rv.adapter = hotBehaveAdapter
    }

    class ViewHolder(val B: MainMallHotBehaveProviderBinding) :
        RecyclerView.ViewHolder(B.root)
}
