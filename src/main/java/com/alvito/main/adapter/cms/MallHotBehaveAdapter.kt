/*
 * Binds hot-activity banners inside a horizontal list. Each item's image is loaded through
 * GlideUtils, and a tap opens its linkUrl via TurnUtilsKt.turnWeb and then reports a click event
 * through GrowingIOUtils. When the list holds exactly two items, their widths are fixed so the two
 * share the screen.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.model.mall.MallHotBehaveModel

import org.json.JSONObject

class MallHotBehaveAdapter :
    BaseQuickAdapter<MallHotBehaveModel.HotBehave, BaseViewHolder>(R.layout.main_mall_hot_behave_adapter) {
    override fun convert(holder: BaseViewHolder, item: MallHotBehaveModel.HotBehave) {
        val rlContainer = holder.getView<RelativeLayout>(R.id.rl_container)
        val image = holder.getView<ImageView>(R.id.iv_image)
        // With exactly two items, each container gets half the app screen width and its image is
        // 15dp narrower than that. Any other count keeps the widths from the layout.
        if (data.size == 2) {
            var layoutParams = rlContainer.layoutParams
            layoutParams.width = ScreenUtils.getAppScreenWidth() / 2
            rlContainer.layoutParams = layoutParams

            layoutParams = image.layoutParams
            layoutParams.width = ScreenUtils.getAppScreenWidth() / 2 - SizeUtils.dp2px(15f)
            image.layoutParams = layoutParams
        }
        if (!TextUtils.isEmpty(item.imgUrl)) {
            GlideUtils.loadPic(
                context, item.imgUrl, holder.getView(R.id.iv_image)
            )
        }
        rlContainer.setOnClickListener {
            TurnUtilsKt.turnWeb(context, item.linkUrl, "", LoadingDelegate.typePartLoading)
            updateElementClick(item)
        }
    }

    /**
     * Builds the tracking payload from fixed page, module and element labels plus the item's
     * position and link.
     */
    private fun updateElementClick(item: MallHotBehaveModel.HotBehave) {
        val params = JSONObject()
        params.put("df_pagename", "首页")
        params.put("df_modulename", "中通轮播")
        params.put("df_elementname", "点击中通轮播图")
        // getItemPosition is zero-based, so the first banner is reported as 1.
        params.put("df_HPBanenrNum", getItemPosition(item) + 1)
        params.put("df_JumpAddress", item.linkUrl)
        GrowingIOUtils.elementClick(params)
    }
}
