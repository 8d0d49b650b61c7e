/*
 * Binds a grid of CMS navigation entries for one tab, with each cell showing a name and an icon.
 * An entry whose extendType is 1 becomes an expander that shows the shared "others" label and
 * opens CMSKingKongExtendPopup with its extendList. Any other entry opens its linkUrl and then
 * records a click through updateElementClick. That event is tagged with tabName, floorNum and the
 * 1-based cell position.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsAggNavGridKKSenior
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallKkType1AdapterBinding
import com.alvito.main.popup.CMSKingKongExtendPopup
import org.json.JSONObject

/**
 * tabName and floorNum are used only as pass-through values for the popup and the tracking
 * payload.
 */
class MallKingKongType1Adapter(
    //tab名称
    val tabName: String?,
    //数据来源
    val dataResource: ArrayList<CmsAggNavGridKKSenior>,
    val floorNum: String?,
) : RecyclerView.Adapter<MallKingKongType1Adapter.ViewHolder>() {

    class ViewHolder(val B: MainMallKkType1AdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallKkType1AdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataResource[position]
        // An extendType of 1 replaces the entry's name and image with the shared "others" string
        // resource and the bundled expander icon.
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

            // The image field depends on the CMS route. When the chosen field is empty, no load is
            // started, so a recycled holder keeps whatever image it showed before.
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
        holder.B.root.setOnClickListener {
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
                // position is 0-based, so the first cell is reported as 1 and the third as 3.
                updateElementClick(item, position + 1)
            }
        }

    }

    /**
     * df_HPBanenrNum carries the 1-based position passed in rather than a field of the entry, and
     * activityid carries the current page code from MemberInfoManager.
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
        json.put("df_floorNum", floorNum)
        json.put("activityid", MemberInfoManager.getPageCode())
        Tracking.elementClickCms(json)
    }

}
