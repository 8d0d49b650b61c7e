/*
 * Binds each wallet entry to one row of the item layout. BaseQuickAdapter calls convert for every
 * bound row, and the tap handler is set up inside convert. The welfare card, balance and
 * incentive-currency targets are opened through StartPageUtils, and any other code goes to
 * TurnUtilsKt.turnWeb.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.text.TextUtils
import android.view.View
import com.alvito.baifude.mod.global.chaos.ChaosConfigProvider
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The wallets of the old wallet module side by side: name and amount. Known codes open their own
 * pages, the others their link.
 */
class AccountWalletConfigAdapter :
    BaseQuickAdapter<UCenterItemConfig, BaseViewHolder>(R.layout.ucenter_account_wallet_item) {

    override fun convert(holder: BaseViewHolder, item: UCenterItemConfig) {
        // A null name or number is set as an empty text so that a reused row never keeps an
        // earlier entry's values.
        holder.setText(R.id.tv_title, item.name ?: "")
        holder.setText(R.id.tv_number, item.number ?: "")
        // The listener is set again on each bind, so a tap acts on the item now bound to this row
        // and not on one from an earlier use of the view.
        holder.getView<View>(R.id.item_container).setOnClickListener {
            // Codes are matched exactly, and two codes lead to each of the first two targets. The
            // welfare card page is also told whether a group union domain exists.
            when (item.code) {
                "BENEFIT_CARD", "WELFARE_CARD" -> StartPageUtils.startWelfareCardIndexPage(
                    context, ChaosConfigProvider.groupUnionDomainExist()
                )
                "FUDOU", "BALANCE" -> StartPageUtils.startBalancePage(context)
                "INCENTIVE_CURRENCY" -> StartPageUtils.startImpelCoinIndex(context, item.name)
                else -> if (!TextUtils.isEmpty(item.linkUrl)) {
                    // An unknown code without a link does nothing on tap. Here an empty title is
                    // passed, where FunctionalAdapter passes the entry name.
                    TurnUtilsKt.turnWeb(context, item.linkUrl, "", LoadingDelegate.typePartLoading)
                }
            }
        }
    }
}
