/*
 * Renders the wallet's list of balance accounts in a RecyclerView, drawing rows flagged isFooter
 * from a footer layout and all other rows as account cards. The caller fills the public list and
 * must notify the adapter itself, since nothing here does. For each card, onBindViewHolder reads
 * one BalanceAccountInfoNew and sets each optional section's visibility in both branches, so a
 * recycled holder does not keep another account's state. Taps lead to the account detail page, the
 * expiry page, a channel web page, the main mall tab or a frozen-funds rule popup.
 */
package com.alvito.module.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.common.popup.BaseCommonPopup
import com.alvito.common.utils.HarmonyUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.wallet.WalletBalanceChannelAdapter
import com.alvito.module.wallet.databinding.WalletAdapterFooterBinding
import com.alvito.module.wallet.databinding.WalletFundsAccountListAdapterBinding
import com.alvito.module.wallet.model.BalanceAccountInfoNew
import com.alvito.module.wallet.model.ChannelItem
import com.jeremyliao.liveeventbus.LiveEventBus

class FundsAccountListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data shared by getItemViewType, onBindViewHolder and getItemCount. It is indexed by
     * position, so any change to it must be followed by a notify call before the next layout.
     */
    var list: MutableList<BalanceAccountInfoNew> = arrayListOf()

    companion object {
        // View type ids returned by getItemViewType. onCreateViewHolder treats any value other
        // than mTypeContent as a footer.
        val mTypeFooter = 0
        val mTypeContent = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == mTypeContent) {
            val binding = WalletFundsAccountListAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder(binding)
        } else {
            val binding = WalletAdapterFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FooterViewHolder(binding)
        }
    }

    /**
     * The type is chosen per row from the item's isFooter flag, so a footer can sit anywhere in
     * list, not only at the end.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].isFooter) {
            mTypeFooter
        } else {
            mTypeContent
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows stay as inflated; only content rows get data bound.
        if (getItemViewType(position) == mTypeContent) {
            val holderView = holder as ViewHolder
            val bain = list[position] //单一账户
            holderView.B.tvAccountName.text = list[position].accountName + " (" + list[position].unit + ") "
            // The will-expire badge needs both the expiry feature on (expireConfig "1") and a
            // positive willExpireAmt; for example "1" with 0.0 hides it.
            if ("1" == bain.expireConfig && bain.willExpireAmt > 0.0
            ) {                                    ///会过期
                holderView.B.tvWillExpire.visibility = View.VISIBLE
            } else {
                holderView.B.tvWillExpire.visibility = View.GONE
            }
            if ("1" == bain.expireConfig) {
                // Hidden first so that a null recentExpireAmt, which skips the let block, still
                // leaves the line hidden.
                holderView.B.tvExpire.visibility = View.GONE
                bain.recentExpireAmt?.let {
                    if (it > 0.0) {
                        holderView.B.tvExpire.visibility = View.VISIBLE
                        if (LanguageUtil.isEN()) {
                            holderView.B.tvExpire.text =
                                bain.recentExpireAmtString + " " + bain.unit + " will be expired on " + bain.recentExpireDateStr
                        } else {
                            holderView.B.tvExpire.text =
                                "有" + bain.recentExpireAmtString + "福豆在" + bain.recentExpireDateStr + "到期 >"
                            holderView.B.tvExpire.setOnClickListener {
                                StartPageUtils.startAccountBalanceExpire(
                                    holder.itemView.context,
                                    bain.accountId
                                )
                            }
                        }
                    } else {
                        holderView.B.tvExpire.visibility = View.GONE
                    }
                }

            } else {
                holderView.B.tvExpire.visibility = View.GONE
            }
            // For accounts usable on every channel, the go-use button either returns to the
            // designated index page or posts the mall tab code on the event bus and then closes
            // every page except the index, so the index shows the mall tab.
            if (bain.allChannel) { //全渠道可用
                holderView.B.tvChannelTips.visibility = View.VISIBLE
                holderView.B.rlAllChannelContainer.visibility = View.VISIBLE
                holderView.B.tvGoUse.setOnClickListener {
                    if (MemberInfoManager.isAppRedirectUrl()) {
                        StartPageUtils.finishExceptAppointIndexPage()
                    } else {
                        LiveEventBus.get<Any>("ev_action_switch_index_tab")
                            .post(BottomTabCode.MALL.tabCode)
                        StartPageUtils.finishExceptIndexPage()
                    }
                }
            } else {
                holderView.B.tvChannelTips.visibility = View.GONE
                holderView.B.rlAllChannelContainer.visibility = View.GONE
            }
            holderView.B.tvBalanceNumber.typeface = HarmonyUtils.getHarmonyFonts()
            holderView.B.tvBalanceNumber.text = bain.totalAmtString
            // Both amounts are truncated with toInt before the comparison, so a total of 0.5
            // counts as zero and hides the frozen line.
            if (bain.totalAmt.toInt() != 0 && bain.frozenAmt?.toInt() != 0) {
                holderView.B.tvFrozenAmt.visibility = View.VISIBLE
                holderView.B.tvFrozenAmt.text = holderView.B.root.resources.getString(R.string.text_user_frozen_Amt)  +bain.frozenAmtString
            } else {
                holderView.B.tvFrozenAmt.visibility = View.GONE
            }
            holderView.B.tvFrozenAmt.setOnClickListener {
                val v = holder.B.tvFrozenAmt
                BaseCommonPopup.Builder(v.context)
                    .setTouchOutside(false)
                    .setTitle(v.resources.getString(R.string.text_freeze_prompt_rule_title))
                    .setContent(v.resources.getString(R.string.text_freeze_prompt_rule_content))
                    .setCancel(v.resources.getString(R.string.text_i_know))
                    .show()
            }
            // The partial-channel strip and its divider appear only when the account lists at
            // least one channel.
            if (bain.channels.isNullOrEmpty()) { //部分渠道
                holderView.B.rvPartiallyAvailable.visibility = View.GONE
                holderView.B.line1.visibility = View.GONE
            } else {
                holderView.B.rvPartiallyAvailable.visibility = View.VISIBLE
                holderView.B.line1.visibility = View.VISIBLE
                bain.channels?.let { channelItems ->
                    val d: ArrayList<ChannelItem> = arrayListOf()
                    // Indices 0 to 5 are copied as they are, and index 6 is copied with showMore
                    // set on the model object itself; later items are dropped. With ten channels
                    // the strip holds seven entries, the last one acting as the more link.
                    channelItems.forEachIndexed { index, channelItem ->
                        if (index <= 5) {
                            d.add(channelItem)
                        } else if (index == 6) {
                            channelItem.showMore = true
                            d.add(channelItem)
                        }
                    }
                    // Tapping the more entry opens the account detail page; any other entry opens
                    // its h5Link in a web page titled with the channel name.
                    val adapter = WalletBalanceChannelAdapter(d, object : WalletBalanceChannelAdapter.ItemClickCallback {
                        override fun itemClick(item: ChannelItem) {
                            if (item.showMore) {
                                StartPageUtils.startFundsAccountDetail(
                                    holder.itemView.context,
                                    bain.accountId,
                                    bain.customerNo
                                )
                            } else {
                                TurnUtilsKt.turnWeb(holder.itemView.context, item.h5Link, item.channelName)
                            }
                        }
                    })
                    // A new horizontal layout manager and adapter are attached on every bind,
                    // replacing whatever a recycled holder had.
                    val manager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    holderView.B.rvPartiallyAvailable.layoutManager = manager
                    adapter.setNewInstance(d)
                    holderView.B.rvPartiallyAvailable.adapter = adapter
                }
            }
            // Tapping anywhere else on the card opens the same detail page as the more entry.
            holder.itemView.setOnClickListener {
                StartPageUtils.startFundsAccountDetail(
                    holder.itemView.context,
                    bain.accountId,
                    bain.customerNo
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the inflated binding as B so bind code reaches the card's views directly.
     */
    class ViewHolder(binding: WalletFundsAccountListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val B = binding
    }


    class FooterViewHolder(binding: WalletAdapterFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val B = binding
    }

}
