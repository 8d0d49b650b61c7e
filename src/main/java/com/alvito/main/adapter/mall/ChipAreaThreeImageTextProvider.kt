/*
 * Binds the image-text tile of the same multi-type list: a background image, plus a tap that opens
 * the tile's link and sends a tracking click. The framework inflates the generated binding in
 * onCreateViewHolder and then calls convert for each item, and convert casts the holder back to
 * the nested ViewHolder. The flootNum given at construction is sent as the floor number on every
 * tap.
 */
package com.alvito.main.adapter.mall

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallChipAreaThreeImageTextItemBinding
import com.alvito.main.model.cmsmall.FrontOperateSeatMini
import org.json.JSONObject

/**
 * 图文推荐Provider
 */
class ChipAreaThreeImageTextProvider(val flootNum: String?) : BaseItemProvider<FrontOperateSeatMini>() {

    override val itemViewType: Int
        get() = ChipAreaThreeMultiAdapter.MULTI_TYPE_IMAGE_TEXT

    override val layoutId: Int
        get() = R.layout.main_mall_chip_area_three_image_text_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallChipAreaThreeImageTextItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    class ViewHolder(val B: MainMallChipAreaThreeImageTextItemBinding) :
        BaseViewHolder(B.root)

    override fun convert(holder: BaseViewHolder, item: FrontOperateSeatMini) {
        val itemHolder = (holder as ViewHolder)

        /**
         * An item without image data is not bound, and the !! on the next line relies on this
         * check.
         */
        if (item.imageDto == null) return

        val imageDto = item.imageDto!!

        if (!imageDto.imageUrl.isNullOrEmpty()) {
            Glide.with(itemHolder.B.ivImageTextBg).load(imageDto.imageUrl)
                .into(itemHolder.B.ivImageTextBg)
        } else {
            // With no image URL, clear stops any load still aimed at the view before the
            // background turns white.
            Glide.with(itemHolder.B.ivImageTextBg).clear(itemHolder.B.ivImageTextBg)
            itemHolder.B.ivImageTextBg.setBackgroundColor(itemHolder.B.ivImageTextBg.resources.getColor(R.color.col_ffffff))
        }

        /**
         * The listener is replaced on each bind so a tap uses the current item; with no guard
         * here, every tap both navigates and sends the event.
         */
        itemHolder.B.root.setOnClickListener {
            TurnUtilsKt.turnWeb(
                itemHolder.B.root.context,
                imageDto.linkUrl,
                "",
                LoadingDelegate.typePartLoading
            )
            val tagProperties = JSONObject()
            tagProperties.put("df_pagename", CompanyConfig.pageName)
            tagProperties.put("df_pageType", CompanyConfig.pageType)
            tagProperties.put("df_modulename", TrackingNames.Modules.mallTileThree)
            tagProperties.put("df_elementname", TrackingNames.Elements.clickTile)
            tagProperties.put("df_HPBanenrNum", item.hpBanenrNum)
            tagProperties.put("df_JumpAddress", imageDto.linkUrl)
            tagProperties.put("df_floorNum", flootNum)
            // The status and content-title keys carry fixed labels for this tile type, while
            // df_content carries the item's own title.
            tagProperties.put("df_status", "图文推荐")
            tagProperties.put("df_contentTitle", "图文")
            tagProperties.put("df_contentSubtitle", "图文")
            tagProperties.put("df_content", imageDto.title)
            Tracking.elementClickCms(tagProperties)
        }
    }

}
