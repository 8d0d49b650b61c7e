/*
 * Renders the mall's hot-activity entries as image tiles, using a list adapter from the
 * BaseQuickAdapter library. Binding loads each entry's image. When the list holds exactly two
 * entries, it also resizes the tiles so they split the app screen width. A tap opens the entry's
 * link as a web page and then reports an element-click tracking event built by the private helper.
 */
package com.alvito.main.adapter.mall

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.model.mall.MallHotBehaveModel.HotBehave
import org.json.JSONObject

class MallHotBehaveAdapter :
    BaseQuickAdapter<HotBehave, BaseViewHolder>(R.layout.main_mall_hot_behave_adapter) {
    override fun convert(holder: BaseViewHolder, item: HotBehave) {
        val rlContainer = holder.getView<RelativeLayout>(R.id.rl_container)
        val ivImage = holder.getView<ImageView>(R.id.iv_image)

        // Only a two-item list is resized; for any other count the widths come from the item
        // layout. Example: a 1080px app width at density 3 gives a 540px container and a 540 − 45
        // = 495px image.
        if (data.size == 2) {
            // div2.实现左右各占一半展示
            val layoutParams = rlContainer.layoutParams
            layoutParams.width = ScreenUtils.getAppScreenWidth() / 2
            rlContainer.layoutParams = layoutParams
            // 图片横向撑满
            val imgLayoutParams = ivImage.layoutParams
            imgLayoutParams.width =
                ScreenUtils.getAppScreenWidth() / 2 - SizeUtils.dp2px(15F)
            ivImage.layoutParams = imgLayoutParams
        }

        if (!TextUtils.isEmpty(item.imgUrl)) {
            GlideUtils.loadPic(
                context,
                item.imgUrl,
                holder.getView(R.id.iv_image)
            )
        }
        rlContainer.setOnClickListener {
            // 链接
            TurnUtilsKt.turnWeb(context, item.linkUrl, "")

            // gio埋点
            updateElementClick(item)
        }
    }

    private fun updateElementClick(item: HotBehave) {
        val param = JSONObject()
        param.put("df_pagename", TrackingNames.Pages.storeHome)
        param.put("df_modulename", TrackingNames.Modules.mallMiddleBanner)
        param.put("df_elementname", TrackingNames.Elements.clickMiddleBanner)
        // The banner number is 1-based, so the first tile reports 1.
        param.put("df_HPBanenrNum", getItemPosition(item) + 1)
        param.put("df_JumpAddress", item.linkUrl)
        Tracking.elementClick(param)
    }
}
