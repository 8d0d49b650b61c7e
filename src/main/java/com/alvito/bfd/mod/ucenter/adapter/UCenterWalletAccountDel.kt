/*
 * Fills one wallet account cell with a shortened account name and a balance shown in a special
 * typeface. The cell opens the account's link only when it has a name.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.common.utils.HarmonyUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate

class UCenterWalletAccountDel :
    BaseQuickAdapter<UCenterItemConfig, BaseViewHolder>(R.layout.ucenter_item_account) {

    override fun convert(holder: BaseViewHolder, item: UCenterItemConfig) {
        // Applies the font returned by HarmonyUtils to the balance text on every bind.
        HarmonyUtils.getHarmonyFonts().let {
            holder.itemView.findViewById<TextView>(R.id.tv_account_balance).typeface = it
        }
        // Clears the name and click state first because recycled cells may keep the previous
        // account's listener.
        holder.setText(R.id.tv_account_name, "")
        holder.itemView.setOnClickListener(null)
        holder.itemView.isClickable = false
        item.name?.also {
            if (it.isNotEmpty()) {
                // Names longer than five characters are cut to five plus "...", so "Savings"
                // becomes "Savin...", while "Cash" stays as it is.
                if (it.length > 5) {
                    holder.setText(R.id.tv_account_name, it.substring(0, 5) + "...")
                } else {
                    holder.setText(R.id.tv_account_name, it)
                }
                // The click passes the full, untruncated name as the page title together with the
                // account's link.
                holder.itemView.setOnClickListener { _ ->
                    TurnUtilsKt.turnWeb(
                        holder.itemView.context,
                        item.linkUrl, item.name,
                        LoadingDelegate.typePartLoading
                    )
                }
            }
        }
        // The balance is set regardless of the name and may be null.
        holder.setText(R.id.tv_account_balance, item.number)
    }
}
