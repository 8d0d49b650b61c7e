/*
 * Binds one KingKong entry as its own list item of type 1. It sets the name and the image when
 * they are present. On tap it opens a web link or an in-app route, chosen by the entry's type
 * string.
 */
package com.alvito.main.adapter.mall

import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.mall.MallKingKongModel

class MallKingKongTypeBProvider : BaseItemProvider<MallKingKongModel.KingKong>() {
    override val layoutId: Int get() {
        return R.layout.main_mall_kingkong_type_b_item
    }

    override fun convert(helper: BaseViewHolder, item: MallKingKongModel.KingKong) {
        // An empty name or image URL leaves that view as it was, so a recycled holder keeps its
        // earlier text or picture; MallKingKongAdapter clears these instead.
        if (!item.name.isNullOrEmpty()) {
            helper.setText(R.id.tv_name, item.name)
        }
        if (!item.imgUrl.isNullOrEmpty()) {
            GlideUtils.loadPic(context,
                item.imgUrl,
                helper.getView<ImageView>(R.id.iv_image))
        }
        helper.getView<RelativeLayout>(R.id.rl_container).setOnClickListener {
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

    override val itemViewType: Int get() = 1
}
