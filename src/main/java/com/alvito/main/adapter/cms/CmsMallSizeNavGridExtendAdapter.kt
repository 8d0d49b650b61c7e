/*
 * Binds a list of size navigation items into the same row layout the king-kong adapter uses: a
 * name, a Glide-loaded icon, and a click callback with item and position.
 * CompanyConfig.isNewCmsRoute decides whether imgUrl or iconUrl feeds the icon. When the selected
 * URL is empty, nothing is done to the icon view.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.alvito.main.databinding.MainMallKingKongExtendAdapterBinding

class CmsMallSizeNavGridExtendAdapter(
        val dataResource: ArrayList<CmsKKSizeNavGridSenior>,
        val call: ItemClickCallback
) : RecyclerView.Adapter<CmsMallSizeNavGridExtendAdapter.ViewHolder>() {

    class ViewHolder(val B: MainMallKingKongExtendAdapterBinding) : RecyclerView.ViewHolder(B.root)

    interface ItemClickCallback {
        fun itemClick(item: CmsKKSizeNavGridSenior, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                MainMallKingKongExtendAdapterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataResource[position]

        // A null or empty name becomes "", so a reused holder's old text is replaced.
        holder.B.tvName.text = if (!TextUtils.isEmpty(item.name)) item.name else ""
        // Neither branch has an else. A reused holder whose new item lacks the chosen URL keeps
        // whatever image ivIcon already held.
        if (CompanyConfig.isNewCmsRoute) {
            if (!TextUtils.isEmpty(item.imgUrl)) Glide.with(holder.B.ivIcon).load(item.imgUrl).into(holder.B.ivIcon)
        } else {
            if (!TextUtils.isEmpty(item.iconUrl)) Glide.with(holder.B.ivIcon).load(item.iconUrl).into(holder.B.ivIcon)
        }
        // Each bind replaces the row's listener with one that captures this bind's item and
        // position.
        holder.B.root.setOnClickListener {
            call.itemClick(item, position)
        }
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }
}
