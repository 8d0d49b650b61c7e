/*
 * Turns a list of CmsAggNavGridKKSenior entries into RecyclerView cells that each show an image
 * and a label. Each bind first sets how many lines the label may use based on the language. It
 * then fills the cell in one of two ways. Entries with extendType 1 get a fixed passport label and
 * icon. Other entries show their own name and an image, with CompanyConfig.isNewCmsRoute choosing
 * the URL field. A click on a passport cell opens CMSKingKongExtendPopup, while any other cell
 * opens its linkUrl and then sends a tracking event built from tabName, floorNum and the slot.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsAggNavGridKKSenior
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallKkType3AdapterBinding
import com.alvito.main.popup.CMSKingKongExtendPopup
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

import org.json.JSONObject

class MallKingKongType3Adapter constructor(
    val tabName: String?,
    val dataResource: ArrayList<CmsAggNavGridKKSenior>,
    val floorNum: String?
) :
    RecyclerView.Adapter<MallKingKongType3Adapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallKkType3AdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches set maxLines, so a recycled holder never keeps the value from its last
        // language.
        if (LanguageUtil.isEN()) {
            holder.B.tvName.maxLines = 2
        } else {
            holder.B.tvName.maxLines = 1
        }

        val item = dataResource[position]
        // This branch never reads name, imgUrl or iconUrl.
        if (item.extendType == 1) {//统一护照Type
            holder.B.tvName.text =
                holder.B.tvName.context.resources.getString(R.string.text_passport_others)
            Glide.with(holder.B.ivImage).load(R.mipmap.res_kk_extend_icon)
                .into(holder.B.ivImage)
        } else {
            // The label is cleared on purpose so that a recycled cell does not show the previous
            // entry's name.
            if (!TextUtils.isEmpty(item.name)) {
                holder.B.tvName.text = item.name
            } else {
                holder.B.tvName.text = ""
            }
            // The new route reads imgUrl and the old route reads iconUrl.
            if (CompanyConfig.isNewCmsRoute) {
                if (!TextUtils.isEmpty(item.imgUrl)) {
                    Glide.with(holder.B.ivImage).load(
                        item.imgUrl
                    ).into(holder.B.ivImage)
                }
            } else {
                if (!TextUtils.isEmpty(item.iconUrl)) {
                    Glide.with(holder.B.ivImage).load(
                        item.iconUrl
                    ).into(holder.B.ivImage)
                }
            }
        }

        // The listener is replaced on every bind and captures the item and position of this bind.
        holder.B.root.setOnClickListener { view ->
            ViewClickInjector.viewOnClick(null, view)
            if (item.extendType == 1) {//统一护照显示dialog
                // A null extendList is passed as an empty list.
                CMSKingKongExtendPopup.build(
                    holder.B.root.context,
                    item.extendList ?: arrayListOf(),
                    tabName,
                    floorNum
                )
            } else {
                //跳转
                TurnUtilsKt.turnWeb(
                    holder.B.root.context,
                    item.linkUrl,
                    "",
                    LoadingDelegate.typePartLoading
                )
                // The slot is 1-based, so the cell at position 0 is reported as 1. Passport clicks
                // are not tracked.
                updateElementClick(item, position + 1)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    class ViewHolder(val B: MainMallKkType3AdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    /**
     * With org.json, putting a null value removes the key, so a null tabName, floorNum, name or
     * linkUrl is left out of the payload.
     */
    private fun updateElementClick(item: CmsAggNavGridKKSenior, position: Int) {
        val elementClick = JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)//页面名称
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallKongKim)//模块名称
            put("df_elementname", TrackingNames.Elements.clickKongKimCms)//元素名称
            put("df_contentSubtitle", tabName)//金刚区名称
            put("df_HPBanenrNum", position)//楼层第几个坑位
            put("df_contentTitle", item.name)//坑位标题
            put("df_JumpAddress", item.linkUrl)//跳转地址
            put("df_floorNum", floorNum)
            put("activityid", MemberInfoManager.getPageCode())
        }
        Tracking.elementClickCms(elementClick)
    }

}
