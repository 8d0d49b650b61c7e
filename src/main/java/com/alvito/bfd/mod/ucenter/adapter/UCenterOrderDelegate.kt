/*
 * Binds the "my orders" module of the user center list, and the module's version chooses one of
 * two layouts. Version 1 shows a single text row with an arrow, and tapping anywhere on it opens
 * the fixed orders URL. Any other version hides the arrow and shows a grid of order entries in a
 * UCenterOrderItemAdapter. The entry coded "ALL_ORDERDS" is taken out of that grid and used as the
 * click target of the title row. Both paths set or clear every click listener and visibility they
 * depend on, because a recycled holder may have been bound in the other mode before.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.base.consts.UrlConst
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.databinding.UcenterOrderInfoDelegateBinding
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.drakeet.multitype.ItemViewDelegate

/**
 * 我的订单
 */
class UCenterOrderDelegate :
    ItemViewDelegate<UCenterModuleItem, UCenterOrderDelegate.ViewHolder>() {

    /**
     * Each holder owns one inflated binding, which is not attached to the parent here.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = UcenterOrderInfoDelegateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UCenterModuleItem) {
        // Only version 1 gets the old single-row layout, and every other value falls through to
        // the grid layout.
        when (item.version) {
            1 -> {
                setOldVersionData(holder, item)
            }
            else -> {
                setNewVersionData(holder, item)
            }
        }
    }

    /**
     * 设置新版数据
     * */
    private fun setNewVersionData(holder: ViewHolder, item: UCenterModuleItem) {
        // Clears the root click that the old layout installs, so a holder recycled from version 1
        // no longer opens the fixed orders URL.
        holder.binding.root.setOnClickListener(null)
        with(holder.binding) {
            rlOrder.visibility = View.VISIBLE
            ivArrow.visibility = View.GONE
            llTitleAllOrder.visibility = View.GONE
            rlOrderTitle.setOnClickListener(null)
        }
        //订单配置
        val mConfig = arrayListOf<UCenterItemConfig>()
        // Holds the entry with code "ALL_ORDERDS". If several entries match, the last one wins,
        // and if none match the title row stays hidden.
        var allConfig: UCenterItemConfig? = null

        // Expects configs to be non-null, because the !! throws otherwise. The loop splits the
        // entries into the title link and the grid entries.
        item.configs!!.forEach {
            if (TextUtils.equals(it.code, "ALL_ORDERDS")) {
                allConfig = it
            } else {
                mConfig.add(it)
            }
        }

        // With no grid entries, the grid is emptied and binding stops here, so the title row stays
        // hidden and has no click.
        if (mConfig.isEmpty()) {
            holder.binding.rv.adapter = null
            return
        }

        val context = holder.binding.rv.context
        // Up to four entries fill a single row with one column each, so 3 entries give 3 columns.
        // Five or more wrap at five columns, so 7 entries give a row of 5 and a row of 2.
        holder.binding.rv.layoutManager = if (mConfig.size <= 4) {
            GridLayoutManager(context, mConfig.size)
        } else {
            GridLayoutManager(context, 5)
        }

        val adapter = UCenterOrderItemAdapter()
        holder.binding.rv.adapter = adapter

        // A fresh adapter is created on every bind and given the filtered list, without the
        // "ALL_ORDERDS" entry.
        adapter.setNewInstance(mConfig)
        //设置订单标题
        if (!TextUtils.isEmpty(allConfig?.linkUrl)) {
            holder.binding.llTitleAllOrder.visibility = View.VISIBLE
            // The click reads allConfig when the tap happens, which here is the entry found during
            // this bind.
            holder.binding.rlOrderTitle.setOnClickListener {
                TurnUtilsKt.turnWeb(
                    holder.binding.root.context,
                    allConfig?.linkUrl, "",
                    LoadingDelegate.typePartLoading
                )
                Tracking.elementClick(TrackingNames.Pages.mine, TrackingNames.Modules.mineOrder, "order_event")
            }
        }
    }

    /**
     * 设置老版数据
     * */
    private fun setOldVersionData(holder: ViewHolder, item: UCenterModuleItem) {
        // Returns with no views changed when there are no configs.
        if (item.configs.isNullOrEmpty()) return
        // Only the first config is used, and only for its name. The click target below ignores its
        // link.
        item.configs!![0].also {
            holder.binding.tvOrderText. setText(it.name)
            holder.binding.rlOrder.visibility = View.GONE
            holder.binding.ivArrow.visibility = View.VISIBLE
            holder.binding.llTitleAllOrder.visibility = View.GONE
            holder.binding.rlOrderTitle. setOnClickListener(null)
            // Sets the size and style again on each bind so the text looks the same whatever state
            // the recycled view was in.
            holder.binding.tvOrderText.textSize = 14f
            holder.binding.tvOrderText.setTypeface(null, Typeface.NORMAL)
        }
        // The whole root opens the constant orders URL and logs the same tracking event as the
        // grid layout's title row.
        val url = UrlConst.consts.MINE_ORDERS
        holder.binding.root.setOnClickListener {
            TurnUtilsKt.turnWeb(holder.binding.root.context, url, "", LoadingDelegate.typePartLoading)
            Tracking.elementClick(TrackingNames.Pages.mine, TrackingNames.Modules.mineOrder, "order_event")
        }
    }

    /**
     * Exposes the binding so the bind methods can reach every view in the order layout.
     */
    class ViewHolder(val binding: UcenterOrderInfoDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
