/*
 * Binds incentive ranking rows through BaseQuickAdapter: a rank badge, an avatar, a display name
 * and a count. Tapping a row opens the received-incentive page. setNewInstance and addData store
 * rankType before passing the list to the base class. Every row's click handler then uses that one
 * stored value.
 */
package com.alvito.module.wallet.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.lib.widget.BaseHeadView
import com.alvito.module.wallet.R
import com.alvito.module.wallet.model.InspireRankingData

class IncentivesRankAdapter :
    BaseQuickAdapter<InspireRankingData, BaseViewHolder>(R.layout.wallet_incentives_rank_adapter) {

    /**
     * Read when a row is clicked, so it holds whatever the last setNewInstance or addData call
     * set.
     */
    private var rankType: Int = 0

    override fun convert(holder: BaseViewHolder, item: InspireRankingData) {
        // Ranks 1 to 3 get an image badge. Any other non-zero rank hides the badge and shows the
        // number as text, so rank 7 shows "7". When rank is 0 this block is skipped and neither
        // view is changed on this bind.
        if (item.rank != 0) {
            holder.setVisible(R.id.icon_rank, true)
            holder.setVisible(R.id.tv_rank, false)
            when (item.rank) {
                1 -> holder.setBackgroundResource(R.id.icon_rank, R.mipmap.wallet_incentives_rank_nub1)
                2 -> holder.setBackgroundResource(R.id.icon_rank, R.mipmap.wallet_incentives_rank_nub2)
                3 -> holder.setBackgroundResource(R.id.icon_rank, R.mipmap.wallet_incentives_rank_nub3)
                else -> {
                    holder.setVisible(R.id.icon_rank, false)
                    holder.setVisible(R.id.tv_rank, true)
                    holder.setText(R.id.tv_rank, "" + item.rank)
                }
            }
        }
        val headerView = holder.getView<BaseHeadView>(R.id.header_layout)
        headerView.setHeadImg(item.headImg, item.isDefaultHeadImg, item.headWords)
        // The name falls back to account. If both are empty, tv_name is not set on this bind.
        if (!TextUtils.isEmpty(item.userName)) {
            holder.setText(R.id.tv_name, item.userName)
        } else if (!TextUtils.isEmpty(item.account)) {
            holder.setText(R.id.tv_name, item.account)
        }
        holder.setText(R.id.tv_count, item.sumCount)
        holder.itemView.setOnClickListener {
            StartPageUtils.startReceivedImpel(context, item.userId, rankType)
        }
    }

    fun setNewInstance(list: MutableList<InspireRankingData>?, rankType: Int) {
        this.rankType = rankType
        super.setNewInstance(list)
    }

    fun addData(
        data: ArrayList<InspireRankingData>,
        rankType: Int
    ) {
        this.rankType = rankType
        super.addData(data)
    }
}
