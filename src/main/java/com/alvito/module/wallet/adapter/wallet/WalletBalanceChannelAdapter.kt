/*
 * Shows wallet channels through BaseQuickAdapter, reading the list it was given at construction.
 * Each row is either a "more" entry or a channel with name and icon, chosen by the item's showMore
 * flag. Row taps are passed to the optional ItemClickCallback.
 */
package com.alvito.module.wallet.adapter.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletFundsAccountChannelItemBinding
import com.alvito.module.wallet.model.ChannelItem

/**
 * 钱包渠道选择适配器
 */
class WalletBalanceChannelAdapter(
    val dataResource: ArrayList<ChannelItem>,
    val call: ItemClickCallback?
) : BaseQuickAdapter<ChannelItem, BaseViewHolder>(R.layout.wallet_funds_account_channel_item, dataResource) {

    /**
     * Every view type gets the channel item binding wrapped in the local ViewHolder, which is what
     * lets convert cast its holder without checking.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = WalletFundsAccountChannelItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val B: WalletFundsAccountChannelItemBinding) :
        BaseViewHolder(B.root)

    /**
     * Receives the tapped ChannelItem; when no callback was given, taps do nothing.
     */
    interface ItemClickCallback {
        fun itemClick(item: ChannelItem)
    }


    override fun convert(holder: BaseViewHolder, item: ChannelItem) {
        val h = holder as ViewHolder
        // A showMore item shows only the more label; name and icon are still loaded below even
        // though they stay hidden.
        if (item.showMore) {
            h.B.tvWalletChannelMore.visibility = View.VISIBLE
            h.B.tvName.visibility = View.GONE
            h.B.ivIcon.visibility = View.GONE
            h.B.tvPartiallyAvailable.visibility = View.GONE
        } else {
            h.B.tvWalletChannelMore.visibility = View.GONE
            h.B.tvName.visibility = View.VISIBLE
            h.B.ivIcon.visibility = View.VISIBLE
            h.B.tvPartiallyAvailable.visibility =
                View.GONE
        }
        h.B.tvName.text = item.channelName
        Glide.with(h.B.ivIcon).load(item.channelH5SmallIcon).into(h.B.ivIcon)
        h.B.tvPartiallyAvailable.visibility = View.GONE
        h.B.root.setOnClickListener {
            call?.itemClick(item)
        }
    }

    override fun getItemCount(): Int {
        if (dataResource.isNullOrEmpty()) return 0

        return dataResource.size
    }


}
