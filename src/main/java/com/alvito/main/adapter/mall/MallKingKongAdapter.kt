/*
 * Fills a grid of KingKong shortcuts. Each entry's icon and hot badge are loaded with Glide and
 * its name is shown. A tap on the container opens either a web link or an in-app route, chosen by
 * the entry's type string.
 */
package com.alvito.main.adapter.mall

import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.mall.MallKingKongModel

/**
 * Binds one KingKong entry. The name, icon and hot badge are cleared when their values are
 * empty.
 */
class MallKingKongAdapter :
    BaseQuickAdapter<MallKingKongModel.KingKong, BaseViewHolder>(R.layout.main_mall_horizontal_adapter) {
    override fun convert(holder: BaseViewHolder, item: MallKingKongModel.KingKong) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        val hot = holder.getView<ImageView>(R.id.iv_hot)
        // Clearing on empty matters because holders are recycled; without it, a reused cell would
        // keep the icon or badge of the entry it showed before.
        if (!item.imgUrl.isNullOrEmpty()) {
            Glide.with(image).load(item.imgUrl).into(image)
        } else {
            Glide.with(image).clear(image)
        }
        if (!item.hotUrl.isNullOrEmpty()) {
            Glide.with(image).load(item.hotUrl).into(hot)
        } else {
            Glide.with(image).clear(hot)
        }

        if (!item.name.isNullOrEmpty()) {
            holder.setText(R.id.tv_name, item.name)
        } else {
            holder.setText(R.id.tv_name, "")
        }

        // Each bind replaces the listener, so a tap acts on the entry most recently bound to this
        // holder.
        holder.getView<RelativeLayout>(R.id.ll_container).setOnClickListener {
            if (item.params == null) {
                return@setOnClickListener
            }
            // Type "2" opens params.url as a web page. Type "1" dispatches params.pageName only
            // when it is set. Any other type does nothing.
            if ("2" == item.type && item.params != null) {
                //链接
                TurnUtilsKt.turnWeb(context, item.params!!.url, "")
            } else if ("1" == item.type && item.params != null) {
                //内部路由
                item.params!!.pageName?.let {
                    TurnUtilsKt.disPatchTurn(it, context)
                }
            }
        }
    }
}
