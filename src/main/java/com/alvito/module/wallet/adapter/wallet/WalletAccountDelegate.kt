/*
 * Renders the wallet balance card inside a multitype list: part name, displayed amount, and a
 * two-column grid of sub-accounts. Each bind creates a fresh LotBalanceAccountAdapter for the
 * grid. The arrow button and the grid's expanded state both go through that adapter. Tapping the
 * amount area opens the balance page.
 */
package com.alvito.module.wallet.adapter.wallet

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.LotBalanceAccountAdapter
import com.alvito.module.wallet.databinding.WalletIndexAccBalanceDelegateAdapterBinding
import com.alvito.module.wallet.model.WalletDetailInfo
import com.drakeet.multitype.ItemViewDelegate

class WalletAccountDelegate : ItemViewDelegate<WalletDetailInfo, WalletAccountDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder =
        ViewHolder(
            WalletIndexAccBalanceDelegateAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, item: WalletDetailInfo) {
        // Blank partName or displayNumber leaves the view's current text unchanged.
        if (!TextUtils.isEmpty(item.partName)) {
            holder.B.tvBalanceName.text = item.partName
        }

        if (!TextUtils.isEmpty(item.displayNumber)) {
            holder.B.tvBalanceAmt.text =
                item.displayNumber
        }

        // A new grid adapter per bind; the arrow's click listener below captures this instance, so
        // the toggle acts on the adapter now attached.
        val adapter = LotBalanceAccountAdapter()
        holder.B.rvAccount.layoutManager =
            GridLayoutManager(
                holder.B.root.context,
                2
            )

        // Removes every decoration before adding one, so rebinding a recycled holder doesn't stack
        // 10dp gaps on top of earlier ones.
        while (holder.B.rvAccount.itemDecorationCount > 0) {
            holder.B.rvAccount.removeItemDecorationAt(0)
        }
        val decoration = GridItemDecoration.Builder(holder.B.root.context)
            .setVerticalSpan(R.dimen.dp_10)
            .setHorizontalSpan(R.dimen.dp_10)
            .setColorResource(R.color.base_transparent)
            .setShowLastLine(false)
            .build()
        holder.B.rvAccount.addItemDecoration(decoration)
        holder.B.rvAccount.adapter = adapter
        // The initial arrow icon is read from the new adapter's extend state: up when extended,
        // down otherwise.
        holder.B.ivAccountExtend.setImageResource(
            if (adapter.getExtendState()) R.mipmap.res_up_arrow_icon else R.mipmap.res_down_arrow_icon
        )

        // Sub-accounts appear only with two or more. Null, empty or one account hides the block.
        // Two to four show the grid without the arrow; five or more show the arrow too. For
        // example, 3 accounts give a grid with no arrow, and 5 give a grid plus arrow. Only this
        // visible branch passes data to the grid adapter.
        if (item.userAccountList.isNullOrEmpty() || item.userAccountList!!.size < 2) {
            holder.B.llChildAccount.visibility = View.GONE
        } else {
            holder.B.llChildAccount.visibility = View.VISIBLE
            if (item.userAccountList!!.size > 4) {
                holder.B.ivAccountExtend.visibility = View.VISIBLE
            } else {
                holder.B.ivAccountExtend.visibility = View.GONE
            }
            adapter.setNewData(item.userAccountList!!)
        }

        holder.B.ivAccountExtend.setOnClickListener {
            // Toggles first, then reads the new state so the icon matches it: up when extended,
            // down when collapsed.
            adapter.switchExtend()
            if (adapter.getExtendState()) {
                holder.B.ivAccountExtend.setImageResource(R.mipmap.res_up_arrow_icon)
            } else {
                holder.B.ivAccountExtend.setImageResource(R.mipmap.res_down_arrow_icon)
            }
        }

        holder.B.balanceAmtContainer.setOnClickListener {
            StartPageUtils.startBalancePage(holder.B.root.context)
        }
    }

    class ViewHolder(val B: WalletIndexAccBalanceDelegateAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

}
