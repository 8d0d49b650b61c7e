/*
 * Binds a horizontal row of CMS navigation entries that together span the screen width, with one
 * equally wide cell per entry. onBindViewHolder sizes each cell, fills in its label and icons, and
 * attaches a click handler. Entries with extendType 1 become an expander that opens
 * CMSSizeNavGridExtendPopup with the entry's extendList. Every other entry sends a tracking event
 * through updateElementClick and then opens its linkUrl. getCurrentShowImageUrl picks the icon
 * source according to CompanyConfig.isNewCmsRoute.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallKkAdapterBinding
import com.alvito.main.popup.CMSSizeNavGridExtendPopup
import org.json.JSONObject

/**
 * floorNum is passed unchanged into the expander popup and into every tracking event.
 */
class MallKingKongSingleLineAdapter(
    val dataResource: ArrayList<CmsKKSizeNavGridSenior>, val floorNum: String?
) : RecyclerView.Adapter<MallKingKongSingleLineAdapter.ViewHolder>() {

    class ViewHolder(val B: MainMallKkAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallKkAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val layoutParams = holder.B.root.layoutParams
        // Splits the screen width, less 10dp on each side, evenly among all entries. For example,
        // with a 1080px screen where 10dp is 30px and there are 5 entries, each cell is (1080 -
        // 60) / 5 = 204px. The list is never empty here, because onBindViewHolder is only called
        // for an existing position.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f) * 2) / dataResource.size
        holder.B.root.layoutParams = layoutParams

        // English labels may wrap onto a second line, while other languages are held to one line.
        if (LanguageUtil.isEN()) {
            holder.B.tvName.maxLines = 2
        } else {
            holder.B.tvName.maxLines = 1
        }

        val item = dataResource[position]
        // An extendType of 1 ignores the entry's own name, image and hot badge, and shows the
        // shared "others" string resource with the bundled expander icon.
        if (item.extendType == 1) {
            holder.B.tvName.text =
                holder.B.tvName.context.resources.getString(R.string.text_passport_others)

            Glide.with(holder.B.ivImage)
                .load(R.mipmap.res_kk_extend_icon)
                .into(holder.B.ivImage)
            // The badge is hidden explicitly because holders are recycled, and a previous entry
            // may have made it visible.
            holder.B.ivHot.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(item.name)) {
                holder.B.tvName.text = item.name.toString()
            } else {
                holder.B.tvName.text = ""
            }

            Glide.with(holder.B.ivImage)
                .load(getCurrentShowImageUrl(item))
                .into(holder.B.ivImage)

            // The hot badge is shown only when hotUrl is non-empty; the else branch resets
            // visibility for recycled holders.
            if (!TextUtils.isEmpty(item.hotUrl)) {
                holder.B.ivHot.visibility = View.VISIBLE
                Glide.with(holder.B.ivHot)
                    .load(item.hotUrl)
                    .into(holder.B.ivHot)
            } else {
                holder.B.ivHot.visibility = View.GONE
            }

        }
        //跳转
        holder.B.root.setOnClickListener {
            when (item.extendType) {
                1 -> {
                    CMSSizeNavGridExtendPopup.build(
                        holder.B.root.context,
                        item.extendList,
                        "tabName",
                        floorNum
                    )
                }

                else -> {
                    // The click is tracked before the link check, so an entry with an empty
                    // linkUrl is still reported but does not navigate anywhere.
                    updateElementClick(item)
                    if (item.linkUrl.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    TurnUtilsKt.turnWeb(
                        holder.B.root.context, item.linkUrl, "", LoadingDelegate.typePartLoading
                    )
                }
            }
        }

    }

    /**
     * Returns the primary image for the active CMS route (imgUrl on the new route, iconUrl
     * otherwise), falls back to imgUrlSmall, and returns null when both are empty.
     */
    private fun getCurrentShowImageUrl(item: CmsKKSizeNavGridSenior): String? {
        var imgUrl: String? = null
        if (CompanyConfig.isNewCmsRoute) {// 新接口
            if (!TextUtils.isEmpty(item.imgUrl)) {
                imgUrl = item.imgUrl
            } else if (!TextUtils.isEmpty(item.imgUrlSmall)) {
                imgUrl = item.imgUrlSmall
            }
        } else {
            if (!TextUtils.isEmpty(item.iconUrl)) {
                imgUrl = item.iconUrl
            } else if (!TextUtils.isEmpty(item.imgUrlSmall)) {
                imgUrl = item.imgUrlSmall
            }
        }
        return imgUrl
    }


    /**
     * Builds the click payload from the page settings in CompanyConfig and the entry's own
     * HPBanenrNum, name and linkUrl, then hands it to Tracking.elementClickCms.
     */
    private fun updateElementClick(item: CmsKKSizeNavGridSenior) {
        val json = JSONObject()
        json.put("df_pagename", CompanyConfig.pageName)
        json.put("df_pageType", CompanyConfig.pageType)
        json.put("df_modulename", "超级金刚区")
        json.put("df_elementname", "点击超级金刚区")
        json.put("df_HPBanenrNum", item.HPBanenrNum)
        json.put("df_contentTitle", item.name)
        json.put("df_JumpAddress", item.linkUrl)
        json.put("df_floorNum",floorNum)
        Tracking.elementClickCms(json)
    }

}
