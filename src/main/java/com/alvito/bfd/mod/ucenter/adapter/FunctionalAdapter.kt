/*
 * Fills one horizontal row from a fixed list of entries. The list given to the constructor is read
 * by position on each bind, and its size is the item count, so changes to it only show after the
 * caller notifies the adapter. Each row's tap handler is built in onBindViewHolder from the entry
 * bound at that moment.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.databinding.UcenterFunctionalAdapterBinding
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate

/**
 * The entries of the functions module in one horizontal row: icon and name. SETTINGS opens the
 * settings page; any other entry opens its link.
 */
class FunctionalAdapter(val dataResource: List<UCenterItemConfig>) :
    RecyclerView.Adapter<FunctionalAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflated row is not attached to the parent. RecyclerView adds it itself, and the
        // parent is passed only so the root gets its layout params.
        return ViewHolder(
            UcenterFunctionalAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = dataResource.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataResource[position]
        holder.binding.tvFunctionalName.text = item.name ?: ""
        if (!TextUtils.isEmpty(item.iconUrl)) {
            GlideUtils.loadPic(holder.itemView.context, item.iconUrl, holder.binding.ivFunctionalIcon)
        }
        // The tap uses the clicked view's context. A SETTINGS entry always opens settings, even
        // when it has a link. Any other entry with no link does nothing.
        holder.binding.root.setOnClickListener {
            if (TextUtils.equals("SETTINGS", item.code)) {
                StartPageUtils.startSettingPage(it.context)
            } else if (!item.linkUrl.isNullOrEmpty()) {
                TurnUtilsKt.turnWeb(it.context, item.linkUrl, item.name, LoadingDelegate.typePartLoading)
            }
        }
    }

    /**
     * Keeps the binding so that onBindViewHolder reaches the name and icon views directly.
     */
    class ViewHolder(val binding: UcenterFunctionalAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
