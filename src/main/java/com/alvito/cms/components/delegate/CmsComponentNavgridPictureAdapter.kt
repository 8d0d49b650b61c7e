/*
 * Binds the pictures of a nav grid picture floor, one inflated row per entry of a fixed list,
 * showing the name and an icon and passing taps to the callback. The icon is loaded with Glide
 * when a URL exists, and cleared otherwise. getItemCount reads the list's size directly, so the
 * owner must notify the adapter after changing the list.
 */
package com.alvito.cms.components.delegate

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.cms.components.callback.CmsComponentNavgridPictureInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentAggnavgridKkType1AdapterBinding
import com.alvito.cms.components.model.CmsNavGridSuperKKSenior
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

/**
 * Lists the pictures of a nav grid picture floor: icon and name; a tap opens the entry's
 * link and reports the click with floorNum.
 */
class CmsComponentNavgridPictureAdapter(
    private val appSource: String,
    private val floorNum: String?,
    private val dataResource: List<CmsNavGridSuperKKSenior>,
    private val callBack: CmsComponentNavgridPictureInToOutCallBack
) : RecyclerView.Adapter<CmsComponentNavgridPictureAdapter.ViewHolder>() {

    class ViewHolder(val binding: CmsComponentAggnavgridKkType1AdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CmsComponentAggnavgridKkType1AdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataResource[position]
        holder.binding.tvName.text = item.name ?: ""
        // iconUrl is preferred. imgUrl is used only when iconUrl is null or empty.
        val imageUrl = if (TextUtils.isEmpty(item.iconUrl)) item.imgUrl else item.iconUrl
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(holder.binding.ivImage).load(imageUrl).into(holder.binding.ivImage)
        } else {
            // Holders are recycled, so both the pending load and the drawable are cleared. This
            // keeps an entry without a URL from showing an earlier entry's picture.
            Glide.with(holder.binding.ivImage).clear(holder.binding.ivImage)
            holder.binding.ivImage.setImageDrawable(null)
        }
        // Each tap first notifies the click auto-tracker, then opens the link, then reports the
        // click with floorNum.
        holder.binding.root.setOnClickListener { v: View? ->
            ViewClickInjector.viewOnClick(null, v)
            callBack.openLinkUrl(appSource, item)
            callBack.upDateElementClickListener(floorNum, item)
        }
    }

    override fun getItemCount(): Int = dataResource.size
}
