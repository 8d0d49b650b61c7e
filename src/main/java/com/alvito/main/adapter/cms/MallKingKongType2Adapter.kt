/*
 * Renders exactly two CMS navigation entries side by side in a single row. The first entry goes
 * into the left cell (tvName, ivImage, rlLeft) and the second into the right cell (tvRightName,
 * ivRightImage, llRight). getItemCount is fixed at 1, so onBindViewHolder runs once and fills both
 * halves from dataResource[0] and dataResource[1]. Each half follows the same rules: extendType 1
 * shows the shared "others" label and expander icon and opens CMSKingKongExtendPopup. Otherwise
 * the entry's name and route-dependent image are shown, and a click opens linkUrl and records a
 * tracking event through updateElementClick.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsAggNavGridKKSenior
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallKkType2AdapterBinding
import com.alvito.main.popup.CMSKingKongExtendPopup
import org.json.JSONObject

/**
 * dataResource must hold at least two entries; with fewer, reading dataResource[1] throws when the
 * row is bound. Entries after the second are never displayed.
 */
class MallKingKongType2Adapter(
    //tab名称
    val tabName: String?,
    //数据来源
    val dataResource: ArrayList<CmsAggNavGridKKSenior>,
    val floorNum: String?,
) : RecyclerView.Adapter<MallKingKongType2Adapter.ViewHolder>() {

    class ViewHolder(val B: MainMallKkType2AdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallKkType2AdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // A single row carries both entries, so the adapter exposes exactly one item.
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The loop runs index 0 and then 1, and each branch reads a fixed slot, so it binds the
        // left cell and then the right cell.
        for (index in 0..1) {
            when (index) {
                0 -> {
                    val item = dataResource[0]
                    // An extendType of 1 ignores the first entry's name and image and shows the
                    // shared "others" string resource with the bundled expander icon.
                    if (item.extendType == 1) {
                        holder.B.tvName.text =
                            holder.B.tvName.context.resources.getString(R.string.text_passport_others)

                        Glide.with(holder.B.ivImage)
                            .load(R.mipmap.res_kk_extend_icon)
                            .into(holder.B.ivImage)
                    } else {
                        if (!TextUtils.isEmpty(item.name)) {
                            holder.B.tvName.text = item.name
                        } else {
                            holder.B.tvName.text = ""
                        }

                        // On the new CMS route the image comes from imgUrl, otherwise from
                        // iconUrl. An empty field starts no load, leaving whatever the ImageView
                        // already showed.
                        if (CompanyConfig.isNewCmsRoute) {
                            if (!TextUtils.isEmpty(item.imgUrl)) {
                                Glide.with(holder.B.ivImage)
                                    .load(item.imgUrl)
                                    .into(holder.B.ivImage)
                            }
                        } else {
                            if (!TextUtils.isEmpty(item.iconUrl)) {
                                Glide.with(holder.B.ivImage)
                                    .load(item.iconUrl)
                                    .into(holder.B.ivImage)
                            }
                        }
                    }
                    //跳转
                    holder.B.rlLeft.setOnClickListener {
                        if (item.extendType == 1) {
                            CMSKingKongExtendPopup.build(
                                holder.B.root.context,
                                item.extendList ?: arrayListOf(),
                                tabName,
                                floorNum
                            )
                        } else {
                            TurnUtilsKt.turnWeb(
                                holder.B.root.context, item.linkUrl, "", LoadingDelegate.typePartLoading
                            )
                            // position is always 0 because the adapter has one item, so this click
                            // reports df_HPBanenrNum as 1.
                            updateElementClick(item, position + 1)
                        }
                    }
                }
                1 -> {
                    val item = dataResource[1]
                    if (item.extendType == 1) {
                        // The right label reads its string through tvName's context; both views
                        // come from the same inflated layout, so the resolved text is the same.
                        holder.B.tvRightName.text =
                            holder.B.tvName.context.resources.getString(R.string.text_passport_others)

                        Glide.with(holder.B.ivRightImage)
                            .load(R.mipmap.res_kk_extend_icon)
                            .into(holder.B.ivRightImage)
                    } else {
                        if (!TextUtils.isEmpty(item.name)) {
                            holder.B.tvRightName.text = item.name
                        } else {
                            holder.B.tvRightName.text = ""
                        }

                        // The right image uses the same route rule as the left one: imgUrl on the
                        // new route, iconUrl otherwise, and no load when that field is empty.
                        if (CompanyConfig.isNewCmsRoute) {
                            if (!TextUtils.isEmpty(item.imgUrl)) {
                                Glide.with(holder.B.ivRightImage)
                                    .load(item.imgUrl)
                                    .into(holder.B.ivRightImage)
                            }
                        } else {
                            if (!TextUtils.isEmpty(item.iconUrl)) {
                                Glide.with(holder.B.ivRightImage)
                                    .load(item.iconUrl)
                                    .into(holder.B.ivRightImage)
                            }
                        }
                    }
                    //跳转
                    holder.B.llRight.setOnClickListener {
                        if (item.extendType == 1) {
                            CMSKingKongExtendPopup.build(
                                holder.B.root.context,
                                item.extendList ?: arrayListOf(),
                                tabName,
                                floorNum
                            )
                        } else {
                            TurnUtilsKt.turnWeb(
                                holder.B.root.context, item.linkUrl, "", LoadingDelegate.typePartLoading
                            )
                            // As with the left cell, position is 0 here, so the right entry is
                            // also reported as 1.
                            updateElementClick(item, position + 1)
                        }
                    }
                }
            }
        }

    }

    /**
     * Collects the page settings from CompanyConfig, the tab name, the reported position, the
     * entry's name and link, and floorNum into one JSON object, then passes it to
     * Tracking.elementClickCms.
     */
    private fun updateElementClick(item: CmsAggNavGridKKSenior, position: Int) {
        val json = JSONObject()
        json.put("df_pagename", CompanyConfig.pageName)
        json.put("df_pageType", CompanyConfig.pageType)
        json.put("df_modulename", TrackingNames.Modules.mallKongKim)
        json.put("df_elementname", TrackingNames.Elements.clickKongKimCms)
        json.put("df_contentSubtitle", tabName)
        json.put("df_HPBanenrNum", position)
        json.put("df_contentTitle", item.name)
        json.put("df_JumpAddress", item.linkUrl)
        json.put("df_floorNum",floorNum)
        Tracking.elementClickCms(json)
    }

}
