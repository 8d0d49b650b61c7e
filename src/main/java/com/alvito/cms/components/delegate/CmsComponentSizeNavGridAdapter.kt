/*
 * Binds the entries of a combined (size) nav grid floor, one inflated row each. An entry is either
 * the "more" entry (extendType 1) or a plain entry with a name and a chosen image. The branch on
 * extendType runs twice, once when binding and once when tapped. Tapping "more" opens the extend
 * popup through the callback, and any other tap reports the item click. The class is open so the
 * single-line adapters can reuse it unchanged.
 */
package com.alvito.cms.components.delegate

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentSizeNavGridInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentAggnavgridKkType1AdapterBinding
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

/**
 * Lists the entries of a combined (size) nav grid floor. Entries flagged showBigImage show imgUrl,
 * the others imgUrlSmall; the "more" entry (extendType 1) opens the extend popup.
 */
open class CmsComponentSizeNavGridAdapter(
    private val dataResource: List<CmsKKSizeNavGridSenior>,
    private val floorNum: String?,
    private val callBack: CmsComponentSizeNavGridInToOutCallBack,
    private val isEnglish: Boolean = false
) : RecyclerView.Adapter<CmsComponentSizeNavGridAdapter.ViewHolder>() {

    class ViewHolder(val binding: CmsComponentAggnavgridKkType1AdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CmsComponentAggnavgridKkType1AdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataResource[position]
        // The "more" entry ignores its own name and image and shows a fixed string and icon from
        // resources.
        if (item.extendType == 1) {
            holder.binding.tvName.text =
                holder.binding.tvName.context.resources.getString(R.string.cms_text_passport_others)
            Glide.with(holder.binding.ivImage).load(R.mipmap.res_kk_extend_icon).into(holder.binding.ivImage)
        } else {
            holder.binding.tvName.text = item.name ?: ""
            // showBigImage must be exactly true, so null counts as false. For example, true uses
            // imgUrl; false with an empty imgUrlSmall falls back to imgUrl; false with imgUrlSmall
            // set uses imgUrlSmall.
            val imageUrl = if (item.showBigImage == true || TextUtils.isEmpty(item.imgUrlSmall)) item.imgUrl else item.imgUrlSmall
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(holder.binding.ivImage).load(imageUrl).into(holder.binding.ivImage)
            } else {
                // Holders are recycled, so the pending load and the drawable are cleared. This
                // keeps an entry without an image from showing an earlier one.
                Glide.with(holder.binding.ivImage).clear(holder.binding.ivImage)
                holder.binding.ivImage.setImageDrawable(null)
            }
        }
        // The click auto-tracker is notified before either callback runs.
        holder.binding.root.setOnClickListener { v: View? ->
            ViewClickInjector.viewOnClick(null, v)
            if (item.extendType == 1) {
                // The popup gets floorNum and the item, with null in the second argument.
                callBack.showCMSSizeNavGridExtendPopup(floorNum, null, item)
            } else {
                callBack.onItemViewClickListener(floorNum, item)
            }
        }
    }

    override fun getItemCount(): Int = dataResource.size
}
