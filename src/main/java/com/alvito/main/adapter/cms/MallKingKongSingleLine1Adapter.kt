/*
 * Binds a list of CMS navigation entries one per RecyclerView row, each with a name, an image and
 * an optional hot badge. Entries with extendType 1 become a fixed "others" tile, and clicking it
 * opens CMSSizeNavGridExtendPopup with the entry's extendList. Clicking any other entry sends a
 * tracking event and then opens its linkUrl through TurnUtilsKt.turnWeb. getCurrentShowImageUrl
 * chooses the image according to CompanyConfig.isNewCmsRoute, and floorNum is passed to both the
 * popup and the tracking payload.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainMallKkSingleline1AdapterBinding
import com.alvito.main.popup.CMSSizeNavGridExtendPopup
import org.json.JSONObject

/**
 * dataResource is read directly by position on every bind, and getItemCount follows its size.
 */
class MallKingKongSingleLine1Adapter(val dataResource: ArrayList<CmsKKSizeNavGridSenior>, val floorNum: String?) :
    RecyclerView.Adapter<MallKingKongSingleLine1Adapter.ViewHolder>() {

    class ViewHolder(val B: MainMallKkSingleline1AdapterBinding) : RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallKkSingleline1AdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = dataResource[position]
        // Each branch sets the name, the image and the badge visibility because holders are
        // recycled. A branch that skipped one would keep the previous item's view.
        if(currentItem.extendType == 1){
            holder.B.tvName.text = holder.B.tvName.context.resources.getString(R.string.text_passport_others)
            holder.B.ivHot.visibility = View.GONE
            Glide.with(holder.B.ivImage)
                .load(R.mipmap.res_kk_extend_icon)
                .into(holder.B.ivImage)
        } else {
            if(!TextUtils.isEmpty(currentItem.name)){
                holder.B.tvName.text = currentItem.name
            } else {
                // The text is cleared rather than left alone, so a recycled row does not show the
                // name of the item bound before.
                holder.B.tvName.text = ""
            }
            Glide.with(holder.B.ivImage)
                .load(getCurrentShowImageUrl(currentItem))
                .into(holder.B.ivImage)
            //判断是否有热门
            if(!TextUtils.isEmpty(currentItem.hotUrl)){
                holder.B.ivHot.visibility = View.VISIBLE
                Glide.with(holder.B.ivHot)
                    .load(currentItem.hotUrl)
                    .into(holder.B.ivHot)
            } else {
                holder.B.ivHot.visibility = View.GONE
            }
        }
        // The listener is replaced on every bind and captures this position's item, so a recycled
        // row never acts on an older entry.
        holder.B.root.setOnClickListener {
            if (currentItem.extendType == 1){
                CMSSizeNavGridExtendPopup.build(
                    holder.B.root.context, currentItem.extendList, "tabName", floorNum
                )
            }else{
                // Tracking is sent before the link check, so a click on an entry with no linkUrl
                // is still reported but opens nothing.
                updateElementClick(currentItem)
                if (currentItem.linkUrl.isNullOrEmpty()) return@setOnClickListener
                TurnUtilsKt.turnWeb(
                    holder.B.root.context, currentItem.linkUrl, "", LoadingDelegate.typePartLoading
                )
            }
        }
    }

    /**
     * Returns the first non-empty URL: imgUrl then imgUrlSmall on the new CMS route, iconUrl then
     * imgUrlSmall otherwise, or null when both are empty. Example: on the new route with imgUrl
     * empty and imgUrlSmall set, it returns imgUrlSmall.
     */
    private fun getCurrentShowImageUrl(item: CmsKKSizeNavGridSenior): String? {
        return if (CompanyConfig.isNewCmsRoute) {
            if (!TextUtils.isEmpty(item.imgUrl)) {
                item.imgUrl
            } else if (!TextUtils.isEmpty(item.imgUrlSmall)) {
                item.imgUrlSmall
            } else {
                null
            }
        } else {
            if (!TextUtils.isEmpty(item.iconUrl)) {
                item.iconUrl
            } else if (!TextUtils.isEmpty(item.imgUrlSmall)) {
                item.imgUrlSmall
            } else {
                null
            }
        }
    }

    /**
     * Builds one JSONObject from the CompanyConfig page name and type, fixed module and element
     * names, the item's HPBanenrNum, name and linkUrl, and floorNum, then hands it to
     * Tracking.elementClickCms.
     */
    private fun updateElementClick(item: CmsKKSizeNavGridSenior){
        var paramJson = JSONObject()
        paramJson.put("df_pagename", CompanyConfig.pageName)
        paramJson.put("df_pageType", CompanyConfig.pageType)
        paramJson.put("df_modulename", "超级金刚区")
        paramJson.put("df_elementname", "点击超级金刚区")
        paramJson.put("df_HPBanenrNum", item.HPBanenrNum)
        paramJson.put("df_contentTitle", item.name)
        paramJson.put("df_JumpAddress", item.linkUrl)
        paramJson.put("df_floorNum", floorNum)

        Tracking.elementClickCms(paramJson)
    }
}
