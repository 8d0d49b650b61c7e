/*
 * Renders the image card of the chip-area-three list. The provider is registered under
 * MULTI_TYPE_IMAGE_TEXT, inflates its own binding, and convert loads item.imageDto.imageUrl into
 * ivImageTextBg. An empty URL clears the image and paints the cms_col_ffffff background instead. A
 * click goes to the callback with flootNum, the item and imageDto.
 */
package com.alvito.cms.components.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentChipAreaThreeInToOutCallBack
import com.alvito.cms.components.databinding.CmsChipAreaThreeImageTextItemBinding
import com.alvito.cms.components.model.FrontOperateSeatMini
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class CmsChipAreaThreeImageTextProvider(
    private val flootNum: String?,
    private val callBack: CmsComponentChipAreaThreeInToOutCallBack
) : BaseItemProvider<FrontOperateSeatMini>() {

    class ViewHolder(val binding: CmsChipAreaThreeImageTextItemBinding): BaseViewHolder(binding.root)

    override val itemViewType: Int
        get() = CmsChipAreaThreeMultiAdapter.MULTI_TYPE_IMAGE_TEXT

    override val layoutId: Int
        get() = R.layout.cms_chip_area_three_image_text_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CmsChipAreaThreeImageTextItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun convert(holder: BaseViewHolder, item: FrontOperateSeatMini) {
        // Smart-cast that relies on onCreateViewHolder above always returning this ViewHolder.
        holder as ViewHolder
        // Clearing the image and the listener before returning means a recycled row shows no
        // picture and fires no click from its previous item.
        val imageDto = item.imageDto ?: run {
            Glide.with(holder.binding.ivImageTextBg).clear(holder.binding.ivImageTextBg)
            holder.binding.root.setOnClickListener(null)
            return
        }
        if (!imageDto.imageUrl.isNullOrEmpty()) {
            Glide.with(holder.binding.ivImageTextBg)
                .load(imageDto.imageUrl)
                .into(holder.binding.ivImageTextBg)
        } else {
            Glide.with(holder.binding.ivImageTextBg).clear(holder.binding.ivImageTextBg)
            holder.binding.ivImageTextBg.setBackgroundColor(holder.binding.ivImageTextBg.resources.getColor(R.color.cms_col_ffffff))
        }
        // Rebound on every call so the lambda captures the current item and imageDto rather than
        // those of an earlier bind.
        holder.binding.root.setOnClickListener { v: View? ->
            ViewClickInjector.viewOnClick(null, v)
            callBack.onChipAreaThreeImageTextClickListener(flootNum, item, imageDto)
        }
    }
}
