/*
 * Displays the welfare sign-in entry as one RecyclerView row through the MultiType delegate API.
 * Each bind shows the item's number, loads its icon when a URL is present, and opens the welfare
 * sign-in page when the row is tapped.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.databinding.UcenterWelSignDelegateBinding
import com.drakeet.multitype.ItemViewDelegate

class UCenterWelfareSignDelegate : ItemViewDelegate<UCenterItemConfig, UCenterWelfareSignDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row view itself.
        return ViewHolder(UcenterWelSignDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UCenterItemConfig) {
        // The listener is set again on every bind and reads the context from the root view at
        // click time.
        holder.binding.root.setOnClickListener {
            StartPageUtils.startWelfareSig(holder.binding.root.context)
        }
        holder.binding.tvWelSigCount.text = item.number
        // When iconUrl is null or empty, no load runs, so the ImageView keeps whatever drawable it
        // already holds.
        if (!TextUtils.isEmpty(item.iconUrl)) {
            Glide.with(holder.binding.ivWelSig).load(item.iconUrl).into(holder.binding.ivWelSig)
        }

    }

    class ViewHolder(val binding: UcenterWelSignDelegateBinding) : RecyclerView.ViewHolder(binding.root)
}
