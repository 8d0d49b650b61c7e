/*
 * Fills a five-per-screen grid of navigation tiles from a list of CmsKKSizeNavGridSenior items,
 * each drawn in either a big-image or a small-image layout. A tile whose extendType is 1 becomes a
 * fixed "others" tile with a bundled icon, and clicking it opens CMSSizeNavGridExtendPopup with
 * its extendList. Any other tile shows its own image, name and optional hot badge. Clicking one of
 * those sends a CMS tracking event and opens linkUrl through TurnUtilsKt.turnWeb. Image URLs come
 * from two fallback helpers whose preferred field depends on CompanyConfig.isNewCmsRoute.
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
import com.alvito.main.databinding.MainMallSizeNavGridAdapterBinding
import com.alvito.main.popup.CMSSizeNavGridExtendPopup
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

import org.json.JSONObject

/**
 * 超级金刚区宫格
 */
class MallSizeNavGridAdapter(
    val dataResource: ArrayList<CmsKKSizeNavGridSenior>,
    val floorNum:String?
) : RecyclerView.Adapter<MallSizeNavGridAdapter.ViewHolder>() {
    class ViewHolder(val B: MainMallSizeNavGridAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallSizeNavGridAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val params = holder.B.root.layoutParams
        // Sets each tile to a fifth of the screen width after subtracting five 10dp gaps; for
        // example, a 1080 px screen at density 3 gives (1080 - 5 * 30) / 5 = 186 px.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f) * 5) / 5
        holder.B.root.layoutParams = params
        // English labels may wrap to two lines and other languages are held to one. Both text
        // views are set because either layout may be visible after recycling.
        if (LanguageUtil.isEN()) {
            holder.B.tvName.maxLines = 2
            holder.B.tvSmallName.maxLines = 2
        } else {
            holder.B.tvName.maxLines = 1
            holder.B.tvSmallName.maxLines = 1
        }
        val item = dataResource[position]
        // Every branch sets both containers' visibility and the hot badge explicitly, since a
        // recycled holder may still show the previous tile's layout.
        if (item.extendType == 1) {
            if (item.showBigImage) {
                holder.B.rlBigImag.visibility = View.VISIBLE
                holder.B.rlSmallImag.visibility = View.GONE
                // The extend tile ignores the item's name and image and shows the localized others
                // label with the bundled extend icon and no hot badge.
                holder.B.tvName.text =
                    holder.B.tvName.context.resources.getString(R.string.text_passport_others)

                Glide.with(holder.B.ivImage).load(R.mipmap.res_kk_extend_icon)
                    .into(holder.B.ivImage)
                holder.B.ivHot.visibility = View.GONE
            } else {
                holder.B.rlSmallImag.visibility = View.VISIBLE
                holder.B.rlBigImag.visibility = View.GONE
                holder.B.tvSmallName.text =
                    holder.B.tvSmallName.context.resources.getString(R.string.text_passport_others)
                Glide.with(holder.B.ivSmallImage).load(R.mipmap.res_kk_extend_icon)
                    .into(holder.B.ivSmallImage)
                holder.B.ivSmallHot.visibility = View.GONE
            }
        } else {
            if (item.showBigImage) {
                holder.B.rlBigImag.visibility = View.VISIBLE
                holder.B.rlSmallImag.visibility = View.GONE
                Glide.with(holder.B.ivImage)
                    .load(getCurrentShowImageUrl(item))
                    .into(holder.B.ivImage)
                holder.B.tvName.text =
                    if (TextUtils.isEmpty(item.name)) "" else item.name.toString()
                // The hot badge is shown only when hotUrl is non-empty and is hidden otherwise, so
                // a stale badge does not carry over.
                if (!TextUtils.isEmpty(item.hotUrl)){
                    holder.B.ivHot.visibility = View.VISIBLE
                    Glide.with(holder.B.ivHot).load(item.hotUrl).into(holder.B.ivHot)
                }else{
                    holder.B.ivHot.visibility = View.GONE
                }
            } else {
                holder.B.rlSmallImag.visibility = View.VISIBLE
                holder.B.rlBigImag.visibility = View.GONE
                Glide.with(holder.B.ivSmallImage)
                    .load(getCurrentShowSmallImageUrl(item))
                    .into(holder.B.ivSmallImage)
                holder.B.tvSmallName.text =
                    if (TextUtils.isEmpty(item.name)) "" else item.name.toString()
                if (!TextUtils.isEmpty(item.hotUrl)){
                    holder.B.ivSmallHot.visibility = View.VISIBLE
                    Glide.with(holder.B.ivSmallHot).load(item.hotUrl).into(holder.B.ivSmallHot)
                }else{
                    holder.B.ivSmallHot.visibility = View.GONE
                }
            }
        }
        holder.B.root.setOnClickListener {
            // Hands the click to GrowingIO's autotrack injector before the tile's own handling.
            ViewClickInjector.viewOnClick(null, it)
            if (item.extendType == 1) {
                CMSSizeNavGridExtendPopup.build(
                    holder.B.root.context,
                    item.extendList,
                    "tabName",
                    floorNum
                )
            } else {
                // The tracking event is sent before the link check, so a tile with no linkUrl is
                // still recorded but navigates nowhere.
                updateElementClick(item)
                if (item.linkUrl.isNullOrEmpty())
                    return@setOnClickListener
                // Opens linkUrl through the web handler with LoadingDelegate.typePartLoading.
                TurnUtilsKt.turnWeb(
                    holder.B.root.context,
                    item.linkUrl,
                    "",
                    LoadingDelegate.typePartLoading
                )
            }
        }
    }

    /**
     * Big-image URL: on the new CMS route it prefers imgUrl, otherwise iconUrl. Both cases fall
     * back to imgUrlSmall and return null when every candidate is null or empty.
     */
    private fun getCurrentShowImageUrl(item: CmsKKSizeNavGridSenior):String?{
        return if (CompanyConfig.isNewCmsRoute) {
            when {
                item.imgUrl.isNullOrEmpty().not() -> {
                    item.imgUrl
                }
                item.imgUrlSmall.isNullOrEmpty().not() -> {
                    item.imgUrlSmall
                }
                else->null
            }
        } else {
            when {
                item.iconUrl.isNullOrEmpty().not() -> {
                    item.iconUrl
                }
                item.imgUrlSmall.isNullOrEmpty().not() -> {
                    item.imgUrlSmall
                }
                else->null
            }
        }
    }

    /**
     * Small-image URL: prefers imgUrlSmall, then imgUrl on the new CMS route or iconUrl on the old
     * one. For example, an item with only iconUrl set yields null on the new route.
     */
    private fun getCurrentShowSmallImageUrl(item: CmsKKSizeNavGridSenior):String?{
        return if (CompanyConfig.isNewCmsRoute) {
            when {
                item.imgUrlSmall.isNullOrEmpty().not() -> {
                    item.imgUrlSmall
                }
                item.imgUrl.isNullOrEmpty().not() -> {
                    item.imgUrl
                }
                else->null
            }
        } else {
            when {
                item.imgUrlSmall.isNullOrEmpty().not() -> {
                    item.imgUrlSmall
                }
                item.iconUrl.isNullOrEmpty().not() -> {
                    item.iconUrl
                }
                else->null
            }
        }
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    /**
     * Builds the click payload from page-level CompanyConfig values, fixed module and element
     * names, and the tile's banner number, name and link, plus this adapter's floorNum. org.json's
     * put drops the key when the value is null, so missing fields are left out rather than sent as
     * null.
     */
    private fun updateElementClick(data: CmsKKSizeNavGridSenior) {
        val json = JSONObject()
        json.put("df_pagename", CompanyConfig.pageName)
        json.put("df_pageType", CompanyConfig.pageType)
        json.put("df_modulename", "超级金刚区")
        json.put("df_elementname", "点击超级金刚区")
        json.put("df_HPBanenrNum", data.HPBanenrNum)
        json.put("df_contentTitle", data.name)
        json.put("df_JumpAddress", data.linkUrl)
        json.put("df_floorNum", floorNum)
        Tracking.elementClickCms(json)
    }
}
