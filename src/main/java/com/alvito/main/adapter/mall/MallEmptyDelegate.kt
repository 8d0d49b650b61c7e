/*
 * Shows a fixed empty-state layout for any MallModel the feed routes to this delegate.
 */
package com.alvito.main.adapter.mall

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvito.main.databinding.MainUcenterEmptyAdapterBinding
import com.alvito.main.model.mall.MallModel
import com.drakeet.multitype.ItemViewDelegate

/**
 * 商城 - 空布局
 */
class MallEmptyDelegate : ItemViewDelegate<MallModel, MallEmptyDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Inflated without attaching, so the RecyclerView attaches the view itself.
        val binding = MainUcenterEmptyAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Nothing is bound, so the view looks the same for every item and after every recycle.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {
    }

    class ViewHolder(val B: MainUcenterEmptyAdapterBinding) :
        RecyclerView.ViewHolder(B.root)
}
