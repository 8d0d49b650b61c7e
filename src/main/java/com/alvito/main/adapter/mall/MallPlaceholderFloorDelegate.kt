/*
 * Renders one mall "floor" row as a grid of up to four banner images, choosing a layout from how
 * many banners the floor holds. onCreateViewHolder inflates the binding once per holder, and
 * onBindViewHolder reshapes that same view on each bind by changing the aspect ratios in the
 * images' layout params, toggling visibility, loading each image with GlideUtils and attaching
 * click listeners. A click opens the banner's link through TurnUtilsKt.turnWeb and then reports
 * the click to Tracking through updateElementClick. The reported position is the banner's place in
 * the list, not the slot it is shown in.
 */
package com.alvito.main.adapter.mall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.databinding.MainMallOccupationProviderBinding
import com.alvito.main.model.mall.MallFloorModel
import com.alvito.main.model.mall.MallModel
import com.drakeet.multitype.ItemViewDelegate

import org.json.JSONObject

/**
 * Declared for the MallModel base type, but it only draws MallFloorModel items and ignores any
 * other subtype.
 */
class MallPlaceholderFloorDelegate : ItemViewDelegate<MallModel, MallPlaceholderFloorDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        val binding = MainMallOccupationProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {
        // For other subtypes the holder is left exactly as the previous bind set it.
        if (item !is MallFloorModel) return

        // The casts need image1 to image3 to sit inside a ConstraintLayout; any other parent type
        // throws ClassCastException here.
        val image1Params = holder.B.image1.layoutParams as ConstraintLayout.LayoutParams
        val image2Params = holder.B.image2.layoutParams as ConstraintLayout.LayoutParams
        val image3Params = holder.B.image3.layoutParams as ConstraintLayout.LayoutParams

        // A null floor list ends the bind here, before any visibility or listener is touched.
        val items = item.floor ?: return
        // The list size picks which slots are used: 1 uses image1, 2 uses image1 and image4, 3
        // uses image2, image3 and image4, and 4 uses all of them in order.
        when (items.size) {
            1 -> {
                // Ratios are width:height strings for ConstraintLayout, so a single banner is
                // drawn 355 wide by 310 tall.
                image1Params.dimensionRatio = "355:310"
                holder.B.image1.visibility = View.VISIBLE
                holder.B.image2.visibility = View.GONE
                holder.B.image3.visibility = View.GONE
                holder.B.image4.visibility = View.GONE

                val floorBanner = items[0]
                GlideUtils.loadPic(holder.B.root.context, floorBanner.imgUrl, holder.B.image1)
                holder.B.image1.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.B.root.context, floorBanner.linkUrl, "")
                    updateElementClick(floorBanner.linkUrl, 1)
                }
            }

            2 -> {
                image1Params.dimensionRatio = "355:155"
                holder.B.image1.visibility = View.VISIBLE
                holder.B.image2.visibility = View.GONE
                holder.B.image3.visibility = View.GONE
                // No ratio is set for image4 in any case, so its size comes only from the layout
                // file.
                holder.B.image4.visibility = View.VISIBLE

                GlideUtils.loadPic(holder.B.root.context, items[0].imgUrl, holder.B.image1)
                GlideUtils.loadPic(holder.B.root.context, items[1].imgUrl, holder.B.image4)

                holder.B.image1.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.B.root.context, items[0].linkUrl, "")
                    updateElementClick(items[0].linkUrl, 1)
                }
                holder.B.image4.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.B.root.context, items[1].linkUrl, "")
                    updateElementClick(items[1].linkUrl, 2)
                }
            }

            3 -> {
                // Two half-width 177:155 tiles. image1 is hidden in this case, so its ratio is
                // left unchanged.
                image2Params.dimensionRatio = "177:155"
                image3Params.dimensionRatio = "177:155"
                holder.B.image1.visibility = View.GONE
                holder.B.image2.visibility = View.VISIBLE
                holder.B.image3.visibility = View.VISIBLE
                holder.B.image4.visibility = View.VISIBLE

                GlideUtils.loadPic(holder.B.root.context, items[0].imgUrl, holder.B.image2)
                GlideUtils.loadPic(holder.B.root.context, items[1].imgUrl, holder.B.image3)
                GlideUtils.loadPic(holder.B.root.context, items[2].imgUrl, holder.B.image4)

                holder.B.image2.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.B.root.context, items[0].linkUrl, "")
                    // The position follows list order, so this image2 tile reports 1 even though
                    // it is the second slot.
                    updateElementClick(items[0].linkUrl, 1)
                }
                holder.B.image3.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.B.root.context, items[1].linkUrl, "")
                    updateElementClick(items[1].linkUrl, 2)
                }
                holder.B.image4.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.B.root.context, items[2].linkUrl, "")
                    updateElementClick(items[2].linkUrl, 3)
                }

            }

            4 -> {
                // Two 177:100 tiles share a row, and image3 becomes a full-width 355:105 strip
                // below them.
                image1Params.dimensionRatio = "177:100"
                image2Params.dimensionRatio = "177:100"
                image3Params.dimensionRatio = "355:105"

                holder.B.image1.visibility = View.VISIBLE
                holder.B.image2.visibility = View.VISIBLE
                holder.B.image3.visibility = View.VISIBLE
                holder.B.image4.visibility = View.VISIBLE

                GlideUtils.loadPic(holder.B.root.context, items[0].imgUrl, holder.B.image1)
                GlideUtils.loadPic(holder.B.root.context, items[1].imgUrl, holder.B.image2)
                GlideUtils.loadPic(holder.B.root.context, items[2].imgUrl, holder.B.image3)
                GlideUtils.loadPic(holder.B.root.context, items[3].imgUrl, holder.B.image4)

                holder.B.image1.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.B.root.context, items[0].linkUrl, "")
                    updateElementClick(items[0].linkUrl, 1)
                }
                holder.B.image2.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.B.root.context, items[1].linkUrl, "")
                    updateElementClick(items[1].linkUrl, 2)
                }
                holder.B.image3.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.B.root.context, items[2].linkUrl, "")
                    updateElementClick(items[2].linkUrl, 3)
                }
                holder.B.image4.setOnClickListener {
                    TurnUtilsKt.turnWeb(holder.B.root.context, items[3].linkUrl, "")
                    updateElementClick(items[3].linkUrl, 4)
                }
            }

            else -> {
                // An empty list, or one with five or more banners, hides every slot, which leaves
                // the row with no visible images.
                holder.B.image1.visibility = View.GONE
                holder.B.image2.visibility = View.GONE
                holder.B.image3.visibility = View.GONE
                holder.B.image4.visibility = View.GONE
            }
        }

    }

    /**
     * Holds the generated binding as B, and every bind reads its views through it.
     */
    class ViewHolder(val B: MainMallOccupationProviderBinding) : RecyclerView.ViewHolder(B.root)

    /**
     * 暖场楼层 元素点击
     */
    private fun updateElementClick(linkUrl: String?, hPBannerNum: Int){
        /**
         * Builds the click event's properties from fixed page, module and element names plus the
         * two arguments, then sends them with Tracking.elementClick.
         */
        val properties = JSONObject()
        properties.put("df_pagename", TrackingNames.Pages.storeHome)
        properties.put("df_modulename", TrackingNames.Modules.mallPlaceholderFloor)
        properties.put("df_elementname", TrackingNames.Elements.placeholderFloor)
        /**
         * hPBannerNum is the 1-based index of the clicked banner in the floor list, passed in by
         * the listeners above.
         */
        properties.put("df_HPBanenrNum", hPBannerNum)
        /**
         * Android's org.json removes a key when it is put with a null value, so a banner with a
         * null linkUrl sends the event without df_JumpAddress.
         */
        properties.put("df_JumpAddress", linkUrl)
        Tracking.elementClick(properties)
    }
}
