/*
 * Lays out a row of CMS capsule pictures, each an image with an optional name tag that opens its
 * link when tapped. onBindViewHolder picks the cell's horizontal padding from how many pictures
 * there are and whether the capsule has a background. It then loads the picture with Glide, shows
 * or hides the tag, and installs a click listener that navigates and sends a tracking event.
 * hasBackground, floorNum and content are read only to size the gaps and to fill tracking fields.
 */
package com.alvito.main.adapter.cms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentCapsuleContentBean
import com.alvito.cms.components.model.OperationPic
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.databinding.MainMallCapsuleItemBinding
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import org.json.JSONObject

class MallCapsuleAdapter(
    val hasBackground: Boolean,
    val operationPics: ArrayList<OperationPic?>,
    val floorNum: String?,
    val content: CmsComponentCapsuleContentBean,
) : RecyclerView.Adapter<MallCapsuleAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallCapsuleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry still counts in getItemCount but returns before anything is bound. That
        // cell keeps the padding, image and listener from any earlier bind.
        val item = operationPics[position] ?: return

        // With fewer than four pictures, neither size branch sets padding, so the cell keeps its
        // current padding.
        if (hasBackground) {
            // With more than four pictures, the first gets a 10 dp left inset and every picture
            // gets a 6 dp gap on its right.
            if (operationPics.size > 4) {
                if (position == 0) {
                    holder.itemView.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(6f), 0)
                } else {
                    holder.itemView.setPadding(0, 0, SizeUtils.dp2px(6f), 0)
                }
            } else if (operationPics.size == 4) {
                // With exactly four pictures, the three gaps share the width left after 40 dp of
                // margins and four 78 dp items. Example at 1080 px and 3 px per dp: (1080 − 120 −
                // 936) / 3 = 8 px.
                val pading =
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f) - SizeUtils.dp2px(78f) * 4) / 3
                // The first and last cells get 10 dp on their outer side. The first three cells
                // carry the computed gap on their right.
                when (position) {
                    0 -> {
                        holder.itemView.setPadding(SizeUtils.dp2px(10f), 0, pading, 0)
                    }

                    1, 2 -> {
                        holder.itemView.setPadding(0, 0, pading, 0)
                    }

                    3 -> {
                        holder.itemView.setPadding(0, 0, SizeUtils.dp2px(10f), 0)
                    }
                }
            }
        } else {
            // Without a background, more than four pictures get the same insets as in the
            // background case.
            if (operationPics.size > 4) {
                if (position == 0) {
                    holder.itemView.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(6f), 0)
                } else {
                    holder.itemView.setPadding(0, 0, SizeUtils.dp2px(6f), 0)
                }
            } else if (operationPics.size == 4) {
                // The same split, but only 20 dp of margins are subtracted. At 1080 px and 3 px
                // per dp this gives (1080 − 60 − 936) / 3 = 28 px.
                val pading =
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f) - SizeUtils.dp2px(78f) * 4) / 3
                when (position) {
                    0 -> {
                        holder.itemView.setPadding(SizeUtils.dp2px(10f), 0, pading, 0)
                    }

                    1, 2 -> {
                        holder.itemView.setPadding(0, 0, pading, 0)
                    }

                    3 -> {
                        holder.itemView.setPadding(0, 0, SizeUtils.dp2px(10f), 0)
                    }
                }
            }
        }

        Glide.with(holder.B.root.context)
            .load(item.imgUrl)
            .into(holder.B.easyIvCapsuleItemBg)
        if (item.tagShow) {
            holder.B.easyTvOperationName.text = item.operationName
            holder.B.easyTvOperationName.visibility = View.VISIBLE
        } else {
            holder.B.easyTvOperationName.visibility = View.GONE
        }
        // item and position are captured when the cell is bound, so the event reports the position
        // the cell had at its last bind.
        holder.B.root.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            TurnUtilsKt.turnWeb(it.context, item.linkUrl, "")
            val json = JSONObject()
            json.put("df_pagename", CompanyConfig.pageName)
            json.put("df_pageType", CompanyConfig.pageType)
            json.put(
                "df_modulename",
                TrackingNames.Modules.mallCapsule
            )
            json.put("df_elementname", TrackingNames.Elements.capsuleTag)
            json.put("df_contentTitle", item.operationName)
            json.put(
                "df_content",
                if (hasBackground) content.backgroundConfig?.titleName else ""
            )
            json.put("df_JumpAddress", item.linkUrl)
            // The picture number is 1-based: the first picture reports 1.
            json.put("df_HPBanenrNum", position + 1)
            json.put("df_floorNum", floorNum)
            Tracking.elementClickCms(json)
        }
    }

    /**
     * The count includes null entries, which are shown as cells but never bound.
     */
    override fun getItemCount(): Int {
        return operationPics.size
    }


    class ViewHolder(val B: MainMallCapsuleItemBinding) : RecyclerView.ViewHolder(B.root)
}
