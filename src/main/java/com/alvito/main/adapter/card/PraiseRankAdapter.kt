/*
 * Binds ranking rows for the praise list. convert sets the rank badge, the avatar, the name and
 * the received count. Tapping a row opens the personal card page for that item. Rows are reused,
 * so each branch sets the visibility of both rank views before choosing which one to show.
 */
package com.alvito.main.adapter.card

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.BaseHeadView
import com.alvito.main.R
import com.alvito.main.model.PraiseRankingInfo

class PraiseRankAdapter : BaseQuickAdapter<PraiseRankingInfo, BaseViewHolder>(
    R.layout.main_praise_rank_adapter, null
) {
    override fun convert(holder: BaseViewHolder, item: PraiseRankingInfo) {
        if (item.ranking != null) {
            holder.setVisible(R.id.icon_rank, true)
            holder.setVisible(R.id.tv_rank, false)
            // Ranks 1 to 3 get a medal image. Any other rank, for example 12, hides the image and
            // prints "12" in tv_rank instead.
            when (item.ranking) {
                1 -> {
                    holder.setBackgroundResource(R.id.icon_rank, R.mipmap.main_rank_nub1)
                }
                2 -> {
                    holder.setBackgroundResource(R.id.icon_rank, R.mipmap.main_rank_nub2)
                }
                3 -> {
                    holder.setBackgroundResource(R.id.icon_rank, R.mipmap.main_rank_nub3)
                }
                else -> {
                    holder.setVisible(R.id.icon_rank, false)
                    holder.setVisible(R.id.tv_rank, true)
                    holder.setText(R.id.tv_rank, item.ranking.toString())
                }
            }
        }

        // 头像
        val headView = holder.getView<BaseHeadView>(R.id.header_layout)
        headView.setHeadImg(item.headImg, item.isDefaultHeadImg, item.headWords)

        // 姓名
        if (!TextUtils.isEmpty(item.userName)) {
            holder.setText(R.id.tv_name, item.userName)
        } else if (!TextUtils.isEmpty(item.account)) {
            holder.setText(R.id.tv_name, item.account)
        }

        //获赞数
        if (item.receiveNum != null) {
            holder.setText(R.id.tv_count, item.receiveNum.toString())
        }

        // The whole item is serialized to JSON and passed as the page's argument. The receiving
        // page therefore gets every field of the row, not just an id.
        holder.itemView.setOnClickListener {
            StartPageUtils.startThankCardPersonalCardPage(context, LocalJsonUtils.bean2Json(item))
        }
    }
}
