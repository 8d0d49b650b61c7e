/*
 * Binds a KingKong entry into the type-A cell, which adds a hot badge to the name and icon shown
 * by the other cells. convert sets the label and icon, attaches a tap listener on ll_container,
 * and then loads or clears the hot badge. The extend entry opens KingKongExtendPopup. Any other
 * entry with params navigates by type ("2" to a web page, "1" to a named page) and then sends a
 * tracking event. Because recycled views reach convert again, each branch writes or clears the
 * badge so no stale image survives.
 */
package com.alvito.main.adapter.mall

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.model.mall.MallKingKongModel.KingKong
import com.alvito.main.popup.KingKongExtendPopup

import org.json.JSONObject

class MallKingKongTypeAProvider : BaseItemProvider<KingKong>() {
    /**
     * Items whose view type is 0 are bound by this provider.
     */
    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.main_mall_kingkong_type_a_item

    override fun convert(helper: BaseViewHolder, item: KingKong) {
        val imageView = helper.getView<ImageView>(R.id.iv_image)
        // extendType 1 is the entry that opens a popup with the extended list
        if (item.extendType == 1) {
            helper.setText(
                R.id.tv_name,
                context.resources.getString(R.string.text_passport_others)
            )
            Glide.with(imageView).load(R.mipmap.res_kk_extend_icon).into(imageView)
        } else {
            if (!TextUtils.isEmpty(item.name)) {
                helper.setText(R.id.tv_name, item.name)
            }
            // smallImgUrl is used when present, otherwise imgUrl. With both empty the icon is left
            // as it is.
            if (!TextUtils.isEmpty(item.smallImgUrl)) {
                GlideUtils.loadPic(context, item.smallImgUrl, imageView)
            } else if (!TextUtils.isEmpty(item.imgUrl)) {
                GlideUtils.loadPic(context, item.imgUrl, imageView)
            }
        }

        helper.getView<RelativeLayout>(R.id.ll_container).setOnClickListener {
            if (item.extendType == 1) {
                // An empty or missing extendList makes the extend tap a no-op.
                if (!item.extendList.isNullOrEmpty()) {
                    KingKongExtendPopup.build(context, item.extendList!!)
                }
            } else {
                // Navigation and tracking both need params. An unrecognised type reaches tracking
                // without navigating.
                if (item.params != null) {
                    if ("2" == item.type) {
                        TurnUtilsKt.turnWeb(context, item.params?.url, "")
                    } else if ("1" == item.type) {
                        item.params?.pageName?.let { it1 -> TurnUtilsKt.disPatchTurn(it1, context) }
                    }

                    updateElementClick(item)
                }
            }
        }
        // The badge is loaded only when hotUrl has text.
        if (!TextUtils.isEmpty(item.hotUrl)) {
            GlideUtils.loadPic(context, item.hotUrl, helper.getView<ImageView>(R.id.iv_hot))
        } else {
            val hotView = helper.getView<ImageView>(R.id.iv_hot)
            // Clearing cancels any Glide load still pending for this view, so a late result from
            // an earlier item cannot land on it.
            Glide.with(hotView).clear(hotView)
            hotView.setImageDrawable(null)
        }
    }

    /**
     * Sends the element-click event for this cell. The jump address is the params URL, even for
     * type "1" entries that navigate by pageName.
     */
    private fun updateElementClick(item: KingKong) {
        val properties = JSONObject()
        properties.put("df_pagename", TrackingNames.Pages.storeHome)
        properties.put("df_modulename", TrackingNames.Modules.mallKongKim)
        properties.put("df_elementname", TrackingNames.Elements.clickKongKim)
        properties.put("df_HPBanenrNum", item.hPBanenrNum)
        properties.put("df_contentTitle", item.name)
        properties.put("df_JumpAddress", item.params?.url)
        Tracking.elementClick(properties)
    }


}
