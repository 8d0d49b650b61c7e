/*
 * Shows a horizontal list of navigation items, each with a name and an icon loaded by Glide, and
 * reports taps back through ItemClickCallback. A global config flag picks which URL field feeds
 * the icon. When the chosen URL is empty, any pending load is cancelled and the icon is blanked,
 * so a recycled row never keeps the previous item's picture.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsAggNavGridKKSenior
import com.alvito.main.databinding.MainMallKingKongExtendAdapterBinding

class CmsMallKingKongExtendAdapter(
        val dataResource: ArrayList<CmsAggNavGridKKSenior>,
        val call: ItemClickCallback
) : RecyclerView.Adapter<CmsMallKingKongExtendAdapter.ViewHolder>() {

    class ViewHolder(val B: MainMallKingKongExtendAdapterBinding) : RecyclerView.ViewHolder(B.root)

    interface ItemClickCallback {
        fun itemClick(item: CmsAggNavGridKKSenior, position: Int)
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

        // TextUtils.isEmpty treats null and "" alike, so both set the text to "". This overwrites
        // the old text on a reused holder.
        holder.B.tvName.text = if (!TextUtils.isEmpty(item.name)) item.name else ""
        // When the flag is true, the icon comes from imgUrl. Otherwise it comes from iconUrl. The
        // other field is ignored either way.
        if (CompanyConfig.isNewCmsRoute) {
            if (!TextUtils.isEmpty(item.imgUrl)) Glide.with(holder.B.ivIcon).load(item.imgUrl).into(holder.B.ivIcon)
            else clearIcon(holder)
        } else {
            if (!TextUtils.isEmpty(item.iconUrl)) Glide.with(holder.B.ivIcon).load(item.iconUrl).into(holder.B.ivIcon)
            else clearIcon(holder)
        }
        // The lambda captures the item and the position as they were at bind time.
        holder.B.root.setOnClickListener {
            call.itemClick(item, position)
        }
    }

    /**
     * Glide's clear runs first so that a load still in flight for the previous item cannot finish
     * after the drawable is nulled.
     */
    private fun clearIcon(holder: ViewHolder) {
        Glide.with(holder.B.ivIcon).clear(holder.B.ivIcon)
        holder.B.ivIcon.setImageDrawable(null)
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }
}
