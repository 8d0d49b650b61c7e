/*
 * Draws a single category entry as the KK_TYPE_1 layout of MallKingKongMultiAdapter, which is
 * chosen when the total is one. An entry with extendType 1 is shown as a fixed "others" tile with
 * a bundled icon, and tapping it opens KingKongExtendPopup with its extendList. Any other entry
 * shows its own name, icon and optional hot badge. A tap on such an entry navigates according to
 * its type and then reports a tracking event.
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

class MallKingKongType1Provider : BaseItemProvider<KingKong>() {

    override val itemViewType: Int
        get() = MallKingKongMultiAdapter.KK_TYPE_1

    override val layoutId: Int
        get() = R.layout.main_mall_kingkong_type_b_item

    override fun convert(helper: BaseViewHolder, item: KingKong) {
        val ivImage = helper.getView<ImageView>(R.id.iv_image)
        // The extend tile hides the hot badge and ignores the name and image URLs from the entry.
        if (item.extendType == 1) {
            helper.setVisible(R.id.iv_hot, false)
            helper.setText(R.id.tv_name, context.resources.getString(R.string.text_passport_others))
            Glide.with(ivImage).load(R.mipmap.res_kk_extend_icon).into(ivImage)
        } else {
            if (!TextUtils.isEmpty(item.name)) {
                helper.setText(R.id.tv_name, item.name)
            }
            // smallImgUrl wins over imgUrl; with neither, the image view is left untouched.
            if (!TextUtils.isEmpty(item.smallImgUrl)) {
                GlideUtils.loadPic(
                    context,
                    item.smallImgUrl,
                    ivImage
                )
            } else if (!TextUtils.isEmpty(item.imgUrl)) {
                GlideUtils.loadPic(
                    context,
                    item.imgUrl,
                    ivImage
                )
            }
            if (!TextUtils.isEmpty(item.hotUrl)) {
                GlideUtils.loadPic(
                    context,
                    item.hotUrl,
                    helper.getView(R.id.iv_hot)
                )
                // The badge is hidden whenever hotUrl is empty, so a recycled view never keeps a
                // previous badge.
                helper.setVisible(R.id.iv_hot, true)
            } else {
                helper.setVisible(R.id.iv_hot, false)
            }
        }

        helper.getView<RelativeLayout>(R.id.rl_container).setOnClickListener {
            if (item.extendType == 1) {
                // A null or empty extendList makes the tap do nothing.
                if (!item.extendList.isNullOrEmpty()) {
                    KingKongExtendPopup.build(context, item.extendList!!)
                }
            } else {
                // Without params a tap neither navigates nor tracks. With params, type "2" opens
                // params.url as a web page, type "1" dispatches to params.pageName when it is set,
                // and any other type only records the click.
                if (item.params != null) {
                    if ("2" == item.type) {
                        // 链接
                        TurnUtilsKt.turnWeb(context, item.params!!.url, "")
                    } else {
                        if ("1" == item.type) {
                            // 跳转页面
                            item.params?.pageName?.let { TurnUtilsKt.disPatchTurn(it, context) }
                        }
                    }
                    // 埋点
                    updateElementClick(item)
                }
            }
        }
    }

    private fun updateElementClick(item: KingKong) {
        val param = JSONObject()
        param.put("df_pagename", TrackingNames.Pages.storeHome)
        param.put("df_modulename", TrackingNames.Modules.mallKongKim)
        param.put("df_elementname", TrackingNames.Elements.clickKongKim)
        // The banner number comes from the entry itself, not from its adapter position.
        param.put("df_HPBanenrNum", item.HPBanenrNum)
        param.put("df_contentTitle", item.name)
        param.put("df_JumpAddress", item.params?.url)
        Tracking.elementClick(param)
    }
}
