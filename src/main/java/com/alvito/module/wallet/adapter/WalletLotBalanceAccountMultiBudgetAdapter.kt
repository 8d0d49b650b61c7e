/*
 * Shows a list of budget groups, where each row has a name, a divider line, a "go to use" link and
 * a nested two-column grid of accounts filled by WalletLotBalanceAccountMultiBudgetItemAdapter.
 * setNewData replaces the whole list and redraws every row. Each bind rebuilds the row's grid: a
 * fresh item adapter and layout manager, a single spacing decoration, and then the row's
 * userAccountList. Tapping either the link text or the arrow runs budgetGoToUseClick with that
 * row's pageCode. That method either closes pages back to an appointed index page, or posts two
 * bus events and then closes pages back to the index page.
 */
package com.alvito.module.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletLotAccountBalanceFrozenMultiBudgetAdapterBinding
import com.alvito.module.wallet.model.MultipleBudgetUserAccount
import com.jeremyliao.liveeventbus.LiveEventBus

class WalletLotBalanceAccountMultiBudgetAdapter :
    RecyclerView.Adapter<WalletLotBalanceAccountMultiBudgetAdapter.ViewHolder>() {

    /**
     * The adapter's own list; setNewData copies into it, so later changes to the caller's list are
     * not shown until the next call.
     */
    private val mAccountList = ArrayList<MultipleBudgetUserAccount>()
    /**
     * Clears and refills in place, then rebinds every row; an empty list leaves the adapter
     * showing no rows.
     */
    fun setNewData(d: ArrayList<MultipleBudgetUserAccount>) {
        mAccountList.clear()
        mAccountList.addAll(d)
        notifyDataSetChanged()
    }

    class ViewHolder(val mBind: WalletLotAccountBalanceFrozenMultiBudgetAdapterBinding) :
        RecyclerView.ViewHolder(mBind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            WalletLotAccountBalanceFrozenMultiBudgetAdapterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        showContentView(mAccountList[position], holder, position)
    }

    private fun showContentView(
        multipleBudgetUserAccount: MultipleBudgetUserAccount,
        holder: ViewHolder,
        position: Int
    ) {
        // The divider is hidden only under the last row. The else branch is needed because holders
        // are recycled, and a view that was bound as the last row would otherwise keep GONE.
        if (position == mAccountList.size - 1) {
            holder.mBind.viewLine.visibility = View.GONE
        } else {
            holder.mBind.viewLine.visibility = View.VISIBLE
        }
        holder.mBind.tvBudgetShowName.text = multipleBudgetUserAccount.budgetShowName

        // The row's own pageCode is captured here, so both click listeners act on the value for
        // this position.
        val pageCode = multipleBudgetUserAccount.pageCode
        holder.mBind.tvBudgetGoToUse.setOnClickListener {
            budgetGoToUseClick(pageCode)
        }
        holder.mBind.ivBudgetArrow.setOnClickListener {
            budgetGoToUseClick(pageCode)
        }

        val list = multipleBudgetUserAccount.userAccountList
        // When userAccountList is null, nothing below runs, and the nested grid is not set up
        // during this bind.
        list?.let {
            // A new item adapter and a two-column GridLayoutManager are created on every bind,
            // rather than reused from the holder.
            val mAdapter = WalletLotBalanceAccountMultiBudgetItemAdapter()
            holder.mBind.rvMultiBudgetItem.layoutManager =
                GridLayoutManager(holder.mBind.root.context, 2)
            holder.mBind.rvMultiBudgetItem.adapter = mAdapter

            //rv 设置间距
            //复用时先移除旧的间距，避免叠加
            while (holder.mBind.rvMultiBudgetItem.itemDecorationCount > 0) {
                // Index 0 is removed until the count reaches zero, so exactly one decoration
                // remains after the add below.
                holder.mBind.rvMultiBudgetItem.removeItemDecorationAt(0)
            }
            holder.mBind.rvMultiBudgetItem.addItemDecoration(
                GridItemDecoration.Builder(holder.mBind.root.context)
                    .setVerticalSpan(R.dimen.dp_10)
                    .setHorizontalSpan(R.dimen.dp_10)
                    .setColorResource(R.color.base_transparent)
                    .setShowLastLine(false)
                    .build()
            )

            // Data is handed over last, after the layout manager, adapter and decoration are in
            // place.
            mAdapter.setNewData(list)
        }
    }

    override fun getItemCount(): Int = mAccountList.size


    /**
     *  立即使用
     *  @param pageCode 联盟商城id
     *
     * */
    private fun budgetGoToUseClick(pageCode: String?) {
        //判断是否为第三方的落地页
        if (MemberInfoManager.isAppRedirectUrl()) {
            // Redirect case: only finishes pages, and posts no bus events.
            StartPageUtils.finishExceptAppointIndexPage()
        } else {
            //跳转首页
            LiveEventBus.get<Any>("ev_action_switch_index_tab")
                .post(BottomTabCode.MALL.tabCode)
            //商城-联盟商城tab抛送
            LiveEventBus.get<Any>("event_action_jump_to_union")
                .post(pageCode)

            // Pages are finished only after both events are posted: the tab switch first, then the
            // jump carrying pageCode.
            StartPageUtils.finishExceptIndexPage()
        }
    }
}
