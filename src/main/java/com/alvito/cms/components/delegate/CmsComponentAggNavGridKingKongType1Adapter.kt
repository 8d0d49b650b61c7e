/*
 * Turns a list of CmsAggNavGridKKSenior entries into name-and-icon grid cells for a plain
 * RecyclerView. The list is kept by reference, and getItemCount reads its size on each call. An
 * entry with extendType 1 shows a fixed string resource and a bundled icon. Every other entry
 * shows its own name and imgUrl. A click routes the first kind to showCmsKingKongExtendPopup and
 * the rest to onItemViewClickListener, both receiving floorNum and tabName.
 */
package com.alvito.cms.components.delegate

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentAggNavGridInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentAggnavgridKkType1AdapterBinding
import com.alvito.cms.components.model.CmsAggNavGridKKSenior
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

/**
 * tabName and floorNum never affect how a cell looks; they are only passed on to the callback.
 */
open class CmsComponentAggNavGridKingKongType1Adapter(
    private val tabName: String?,
    private val dataResource: ArrayList<CmsAggNavGridKKSenior>,
    private val floorNum: String?,
    private val callBack: CmsComponentAggNavGridInToOutCallBack
) : RecyclerView.Adapter<CmsComponentAggNavGridKingKongType1Adapter.ViewHolder>() {

    class ViewHolder(
        val binding: CmsComponentAggnavgridKkType1AdapterBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CmsComponentAggnavgridKkType1AdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes dataResource directly, so it must stay below the size getItemCount
        // reported.
        val item = dataResource[position]
        // extendType 1 is the "more" entry that opens the extended popup
        if (item.extendType == 1) {
            holder.binding.tvName.text =
                holder.binding.tvName.context.resources.getString(R.string.cms_text_passport_others)
            Glide.with(holder.binding.ivImage)
                .load(R.mipmap.res_kk_extend_icon)
                .into(holder.binding.ivImage)
        } else {
            // An empty name or imgUrl clears whatever the view showed before.
            if (!TextUtils.isEmpty(item.name)) {
                holder.binding.tvName.text = item.name
            } else {
                holder.binding.tvName.text = ""
            }
            if (!TextUtils.isEmpty(item.imgUrl)) {
                Glide.with(holder.binding.ivImage)
                    .load(item.imgUrl)
                    .into(holder.binding.ivImage)
            } else {
                // clear cancels a pending Glide load into this view, and setImageDrawable(null)
                // then leaves the recycled ImageView blank.
                Glide.with(holder.binding.ivImage).clear(holder.binding.ivImage)
                holder.binding.ivImage.setImageDrawable(null)
            }
        }
        // position is captured at bind time and passed as is to onItemViewClickListener, so it
        // matches dataResource only as of the last bind of this row.
        holder.binding.root.setOnClickListener { v: View? ->
            ViewClickInjector.viewOnClick(null, v)
            if (item.extendType == 1) {
                callBack.showCmsKingKongExtendPopup(floorNum, tabName, item)
            } else {
                callBack.onItemViewClickListener(floorNum, tabName, position, item)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }
}
