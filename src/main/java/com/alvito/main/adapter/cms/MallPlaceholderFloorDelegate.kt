/*
 * Binds a MallModel that is a MallFloorModel to a layout of four images, and ignores other models.
 * The number of floor entries, from one to four, decides which images show and which aspect ratios
 * they get. Each shown image loads its entry's picture through GlideUtils. On click, it opens the
 * entry's link with TurnUtilsKt.turnWeb and then reports the link and a 1-based position through
 * updateElementClick. The ViewHolder only carries the binding, so all per-item state lives in the
 * views and their click listeners.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.databinding.MainMallOccupationProviderBinding
import com.alvito.main.model.mall.MallFloorModel
import com.alvito.main.model.mall.MallModel
import com.drakeet.multitype.ItemViewDelegate

import org.json.JSONObject

class MallPlaceholderFloorDelegate : ItemViewDelegate<MallModel, MallPlaceholderFloorDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainMallOccupationProviderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {
        // Any model that is not a MallFloorModel returns here, so the holder's views keep whatever
        // the previous bind set.
        item as? MallFloorModel ?: return

        // These are the views' own LayoutParams objects, so writing dimensionRatio below changes
        // image1 to image3 directly; image4's params are never taken, so it keeps the ratio from
        // its layout.
        val params1 = holder.b.image1.layoutParams as ConstraintLayout.LayoutParams
        val params2 = holder.b.image2.layoutParams as ConstraintLayout.LayoutParams
        val params3 = holder.b.image3.layoutParams as ConstraintLayout.LayoutParams
        // All four images start hidden, so a null list or a size outside one to four shows none
        // of them.
        holder.b.image1.visibility = View.GONE
        holder.b.image2.visibility = View.GONE
        holder.b.image3.visibility = View.GONE
        holder.b.image4.visibility = View.GONE
        // Any size other than one to four matches no branch, so every image stays hidden from the
        // resets above.
        item.floor?.let { floorModel ->
            when (floorModel.size) {
                // One entry shows a single large tile in image1 at width to height 355:310.
                1 -> {
                    params1.dimensionRatio = "355:310"

                    holder.b.image1.visibility = View.VISIBLE
                    holder.b.image2.visibility = View.GONE
                    holder.b.image3.visibility = View.GONE
                    holder.b.image4.visibility = View.GONE

                    // The entry is captured once, so the click listener below uses this same model
                    // for both the jump and the report.
                    val model = floorModel[0]
                    GlideUtils.loadPic(holder.b.root.context, model.imgUrl, holder.b.image1)
                    holder.b.image1.setOnClickListener {
                        TurnUtilsKt.turnWeb(holder.b.root.context, model.linkUrl, "", LoadingDelegate.typePartLoading)
                        // A null link is reported as an empty string, and position 1 marks the
                        // only tile.
                        updateElementClick((model.linkUrl ?: ""), 1)
                    }
                }
                // Two entries put the first in image1 at 355:155 and the second in image4,
                // skipping image2 and image3; image4's ratio is not set here.
                2 -> {
                    params1.dimensionRatio = "355:155"

                    holder.b.image1.visibility = View.VISIBLE
                    holder.b.image2.visibility = View.GONE
                    holder.b.image3.visibility = View.GONE
                    holder.b.image4.visibility = View.VISIBLE

                    // Entry 0 goes to image1 and entry 1 to image4, matching the positions 1 and 2
                    // reported on click.
                    GlideUtils.loadPic(holder.b.root.context, floorModel[0].imgUrl, holder.b.image1)
                    GlideUtils.loadPic(holder.b.root.context, floorModel[1].imgUrl, holder.b.image4)

                    holder.b.image1.setOnClickListener {
                        TurnUtilsKt.turnWeb(holder.b.root.context, floorModel[0].linkUrl, "", LoadingDelegate.typePartLoading)
                        updateElementClick((floorModel[0].linkUrl ?: ""), 1)
                    }
                    holder.b.image4.setOnClickListener {
                        TurnUtilsKt.turnWeb(holder.b.root.context, floorModel[1].linkUrl, "", LoadingDelegate.typePartLoading)
                        updateElementClick((floorModel[1].linkUrl ?: ""), 2)
                    }
                }
                // Three entries leave image1 hidden and fill image2, image3 and image4 in order;
                // only image2 and image3 get the 177:155 ratio.
                3 -> {
                    params2.dimensionRatio = "177:155"
                    params3.dimensionRatio = "177:155"

                    holder.b.image1.visibility = View.GONE
                    holder.b.image2.visibility = View.VISIBLE
                    holder.b.image3.visibility = View.VISIBLE
                    holder.b.image4.visibility = View.VISIBLE

                    GlideUtils.loadPic(holder.b.root.context, floorModel[0].imgUrl, holder.b.image2)
                    GlideUtils.loadPic(holder.b.root.context, floorModel[1].imgUrl, holder.b.image3)
                    GlideUtils.loadPic(holder.b.root.context, floorModel[2].imgUrl, holder.b.image4)

                    // Positions follow entry order, not view names: image2 reports 1, image3
                    // reports 2 and image4 reports 3.
                    holder.b.image2.setOnClickListener {
                        TurnUtilsKt.turnWeb(holder.b.root.context, floorModel[0].linkUrl, "", LoadingDelegate.typePartLoading)
                        updateElementClick((floorModel[0].linkUrl ?: ""), 1)
                    }
                    holder.b.image3.setOnClickListener {
                        TurnUtilsKt.turnWeb(holder.b.root.context, floorModel[1].linkUrl, "", LoadingDelegate.typePartLoading)
                        updateElementClick((floorModel[1].linkUrl ?: ""), 2)
                    }
                    holder.b.image4.setOnClickListener {
                        TurnUtilsKt.turnWeb(holder.b.root.context, floorModel[2].linkUrl, "", LoadingDelegate.typePartLoading)
                        updateElementClick((floorModel[2].linkUrl ?: ""), 3)
                    }
                }
                // Four entries fill image1 to image4 in order, with two 177:100 tiles, then image3
                // at 355:105, while image4 keeps its layout ratio.
                4 -> {
                    params1.dimensionRatio = "177:100"
                    params2.dimensionRatio = "177:100"
                    params3.dimensionRatio = "355:105"

                    holder.b.image1.visibility = View.VISIBLE
                    holder.b.image2.visibility = View.VISIBLE
                    holder.b.image3.visibility = View.VISIBLE
                    holder.b.image4.visibility = View.VISIBLE

                    GlideUtils.loadPic(holder.b.root.context, floorModel[0].imgUrl, holder.b.image1)
                    GlideUtils.loadPic(holder.b.root.context, floorModel[1].imgUrl, holder.b.image2)
                    GlideUtils.loadPic(holder.b.root.context, floorModel[2].imgUrl, holder.b.image3)
                    GlideUtils.loadPic(holder.b.root.context, floorModel[3].imgUrl, holder.b.image4)

                    // These listeners index floorModel when tapped, not at bind time, so entry i
                    // opens its own link and reports position i plus 1; for example, tapping
                    // image4 reports 4.
                    holder.b.image1.setOnClickListener {
                        TurnUtilsKt.turnWeb(holder.b.root.context, floorModel[0].linkUrl, "", LoadingDelegate.typePartLoading)
                        updateElementClick((floorModel[0].linkUrl ?: ""), 1)
                    }
                    holder.b.image2.setOnClickListener {
                        TurnUtilsKt.turnWeb(holder.b.root.context, floorModel[1].linkUrl, "", LoadingDelegate.typePartLoading)
                        updateElementClick((floorModel[1].linkUrl ?: ""), 2)
                    }
                    holder.b.image3.setOnClickListener {
                        TurnUtilsKt.turnWeb(holder.b.root.context, floorModel[2].linkUrl, "", LoadingDelegate.typePartLoading)
                        updateElementClick((floorModel[2].linkUrl ?: ""), 3)
                    }
                    holder.b.image4.setOnClickListener {
                        TurnUtilsKt.turnWeb(holder.b.root.context, floorModel[3].linkUrl, "", LoadingDelegate.typePartLoading)
                        updateElementClick((floorModel[3].linkUrl ?: ""), 4)
                    }
                }
            }
        }
    }

    /**
     * GrowIO日志统计
     */
    private fun updateElementClick(linkUrl: String, hPBannerNum: Int) {
        // The event combines the page name, page type and page code, read when the click happens,
        // with fixed module and element names. hPBannerNum is the 1-based position from the
        // listener, for example 3 for the third tile of a three-entry floor.
        val obj = JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)                        //页面名称
            put("df_pageType", CompanyConfig.pageType)                        //页面类型
            put("df_modulename", "占位楼层")                                   //模块名称
            put("df_elementname", "占位楼层")                                  //元素名称
            put("df_HPBanenrNum", hPBannerNum)                                //banner sort排序
            put("df_JumpAddress", linkUrl)                                    //点击后跳转链接
            put("activityid", com.alvito.bfd.ib.under.MemberInfoManager.getPageCode())                      //页面版本ID
        }
        // The finished JSON object is passed on whole to GrowingIOUtils for the CMS click event.
        GrowingIOUtils.elementClickCms(obj)
    }

    /**
     * The holder keeps the generated binding, so each bind reaches image1 to image4 and the root
     * context without looking up views.
     */
    class ViewHolder(val b: MainMallOccupationProviderBinding) : RecyclerView.ViewHolder(b.root)
}
