/*
 * Renders a two-tile CMS navigation row. The adapter reports exactly one item, and that single
 * holder shows dataResource[0] in the left half and dataResource[1] in the right half, each with a
 * name, an image and an optional hot badge. For each tile, extendType 1 shows a fixed "others"
 * label and a bundled icon and opens CMSSizeNavGridExtendPopup on click. Any other entry sends a
 * tracking event and opens its linkUrl via TurnUtilsKt.turnWeb. Image choice depends on
 * CompanyConfig.isNewCmsRoute, and floorNum goes into both the popup and the tracking payload.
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
import com.alvito.main.databinding.MainMallKkSingleline2AdapterBinding
import com.alvito.main.popup.CMSSizeNavGridExtendPopup
import org.json.JSONObject

/**
 * dataResource must hold at least two entries. Binding reads indexes 0 and 1 unconditionally, so a
 * shorter list throws IndexOutOfBoundsException, and entries past index 1 are never shown.
 */
class MallKingKongSingleLine2Adapter(val dataResource: ArrayList<CmsKKSizeNavGridSenior>, val floorNum: String?) :
    RecyclerView.Adapter<MallKingKongSingleLine2Adapter.ViewHolder>() {

    class ViewHolder(val B: MainMallKkSingleline2AdapterBinding) : RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallKkSingleline2AdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // The count is fixed at one because both tiles live in the same row, so the size of
        // dataResource has no effect on it.
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The loop index, not position, selects the entry: i = 0 fills the left views and i = 1
        // fills the right views, and position is ignored.
        for(i in 0 until 2){
            when(i){
                0 -> {
                    val currentItem = dataResource[i]
                    // Each branch sets its half's name, image and badge visibility because the
                    // holder may be rebound. Skipping one would leave the value of the entry shown
                    // before.
                    if(currentItem.extendType == 1){
                        holder.B.tvName.text = holder.B.tvName.context.resources.getString(R.string.text_passport_others)
                        Glide.with(holder.B.ivImage)
                            .load(R.mipmap.res_kk_extend_icon)
                            .into(holder.B.ivImage)
                        holder.B.ivLeftHot.visibility = View.GONE
                    } else {
                        if(!TextUtils.isEmpty(currentItem.name)){
                            holder.B.tvName.text = currentItem.name
                        } else {
                            // The text is cleared so that rebinding to an entry without a name
                            // does not keep the old text.
                            holder.B.tvName.text = ""
                        }
                        Glide.with(holder.B.ivImage)
                            .load(getCurrentShowImageUrl(currentItem))
                            .into(holder.B.ivImage)
                        //判断是否有热门
                        if(!TextUtils.isEmpty(currentItem.hotUrl)){
                            holder.B.ivLeftHot.visibility = View.VISIBLE
                            Glide.with(holder.B.ivLeftHot)
                                .load(currentItem.hotUrl)
                                .into(holder.B.ivLeftHot)
                        } else {
                            holder.B.ivLeftHot.visibility = View.GONE
                        }
                    }
                    // The listener closes over this tile's entry and is replaced on each bind, so
                    // clicks always act on the entry currently shown in the left half.
                    holder.B.rlLeft.setOnClickListener {
                        if (currentItem.extendType == 1){
                            CMSSizeNavGridExtendPopup.build(
                                holder.B.root.context, currentItem.extendList, "tabName", floorNum
                            )
                        }else{
                            // Tracking fires before the link check, so a click on an entry with an
                            // empty linkUrl is still reported but opens nothing.
                            updateElementClick(currentItem)
                            if (currentItem.linkUrl.isNullOrEmpty()) return@setOnClickListener
                            TurnUtilsKt.turnWeb(
                                holder.B.root.context, currentItem.linkUrl, "", LoadingDelegate.typePartLoading
                            )
                        }
                    }
                }
                1 -> {
                    val currentItem = dataResource[i]
                    // The same rules as the left tile apply to the entry at index 1, written into
                    // tvRightName, ivRightImage and ivRightHot.
                    if(currentItem.extendType == 1){
                        holder.B.tvRightName.text = holder.B.tvRightName.context.resources.getString(R.string.text_passport_others)
                        Glide.with(holder.B.ivRightImage)
                            .load(R.mipmap.res_kk_extend_icon)
                            .into(holder.B.ivRightImage)
                        holder.B.ivRightHot.visibility = View.GONE
                    } else {
                        if(!TextUtils.isEmpty(currentItem.name)){
                            holder.B.tvRightName.text = currentItem.name
                        } else {
                            holder.B.tvRightName.text = ""
                        }
                        // The image URL comes from the same fallback order used for the left tile,
                        // so both halves follow CompanyConfig.isNewCmsRoute alike.
                        Glide.with(holder.B.ivRightImage)
                            .load(getCurrentShowImageUrl(currentItem))
                            .into(holder.B.ivRightImage)
                        //判断是否有热门
                        if(!TextUtils.isEmpty(currentItem.hotUrl)){
                            holder.B.ivRightHot.visibility = View.VISIBLE
                            Glide.with(holder.B.ivRightHot)
                                .load(currentItem.hotUrl)
                                .into(holder.B.ivRightHot)
                        } else {
                            // The badge is hidden explicitly so a rebound right tile does not keep
                            // a badge from the previous entry.
                            holder.B.ivRightHot.visibility = View.GONE
                        }
                    }
                    // Click handling for the right half mirrors the left one: a popup for
                    // extendType 1, otherwise tracking followed by navigation when linkUrl is
                    // non-empty.
                    holder.B.rlRight.setOnClickListener {
                        if (currentItem.extendType == 1){
                            CMSSizeNavGridExtendPopup.build(
                                holder.B.root.context, currentItem.extendList, "tabName", floorNum
                            )
                        }else{
                            updateElementClick(currentItem)
                            if (currentItem.linkUrl.isNullOrEmpty()) return@setOnClickListener
                            TurnUtilsKt.turnWeb(
                                holder.B.root.context, currentItem.linkUrl, "", LoadingDelegate.typePartLoading
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the first non-empty URL: imgUrl then imgUrlSmall when isNewCmsRoute is true, iconUrl
     * then imgUrlSmall when it is false, otherwise null. Example: on the old route with iconUrl
     * empty and imgUrlSmall set, it returns imgUrlSmall; with both empty it returns null.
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
     * Collects the CompanyConfig page name and type, fixed module and element names, the entry's
     * HPBanenrNum, name and linkUrl, and floorNum into one JSONObject. It then sends the object
     * with Tracking.elementClickCms, once per non-extend click, from either half.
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
