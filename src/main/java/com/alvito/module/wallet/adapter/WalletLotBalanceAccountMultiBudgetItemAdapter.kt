/*
 * Binds each BalanceAccountInfo as one grid cell showing its company name, total amount, an
 * optional frozen-amount line and an optional expiry marker. setNewData replaces the list and
 * redraws all cells. Tapping a cell opens SingleEarmarkActivity with that account's accountId and
 * customerNo. Tapping the frozen-amount line opens a popup explaining the freeze rule. Each view
 * is set in both branches of every check, so a recycled cell does not keep values from its last
 * account.
 */
package com.alvito.module.wallet.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.popup.BaseCommonPopup
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletLotAccountBalanceFrozenMultiItemAdapterBinding
import com.alvito.module.wallet.model.BalanceAccountInfo
import com.alvito.module.wallet.ui.activity.SingleEarmarkActivity

class WalletLotBalanceAccountMultiBudgetItemAdapter :
    RecyclerView.Adapter<WalletLotBalanceAccountMultiBudgetItemAdapter.ViewHolder>() {
    /**
     * The adapter's own copy of the accounts; it is filled only by setNewData.
     */
    private val mAccountList = ArrayList<BalanceAccountInfo>()
    fun setNewData(d: ArrayList<BalanceAccountInfo>) {
        mAccountList.clear()
        mAccountList.addAll(d)
        notifyDataSetChanged()
    }

    class ViewHolder(val B: WalletLotAccountBalanceFrozenMultiItemAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WalletLotAccountBalanceFrozenMultiItemAdapterBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mAccountList[position]
        // A null or empty company name is written as "", which clears any name left from an
        // earlier bind.
        if (!TextUtils.isEmpty(info.companyName)) {
            holder.B.tvName.text = info.companyName
        } else {
            holder.B.tvName.text = ""
        }
        holder.B.tvAmt.text = info.totalAmtString
        //冻结
        if (info.frozenAmt?.toInt() == 0) {
            holder.B.tvFrozenAmt.visibility = View.GONE
        } else {
            holder.B.tvFrozenAmt.visibility = View.VISIBLE
            // The visible text is the localized label followed directly by frozenAmtString, with
            // no separator added.
            holder.B.tvFrozenAmt.text =
                holder.B.root.resources.getString(R.string.text_user_frozen_Amt) + info.frozenAmtString

        }

        // The marker shows only when expireConfig is exactly "1" and willExpireAmt is above 0.
        // INVISIBLE, not GONE, keeps the marker's space so the layout does not shift.
        if (TextUtils.equals("1", info.expireConfig)) {
            //可用余额 \ 冻结
            // 即将过期
            if (info.willExpireAmt > 0) {
                //即将过期
                holder.B.tvExpire.visibility = View.VISIBLE
            } else {
                holder.B.tvExpire.visibility = View.INVISIBLE
            }
        } else {
            holder.B.tvExpire.visibility = View.INVISIBLE
        }

        // Set again on every bind, so the tap always uses this position's info.
        holder.B.root.setOnClickListener {
            SingleEarmarkActivity.startPage(
                holder.B.root.context,
                info.accountId, info.customerNo
            )
        }
        holder.B.tvFrozenAmt.let {
            it.setOnClickListener {
                // setTouchOutside(false) keeps the popup open on outside taps, so the cancel
                // button labelled with text_i_know closes it.
                BaseCommonPopup.Builder(it.context)
                    .setTouchOutside(false)
                    .setTitle(it.resources.getString(R.string.text_freeze_prompt_rule_title))
                    .setContent(it.resources.getString(R.string.text_freeze_prompt_rule_content))
                    .setCancel(it.resources.getString(R.string.text_i_know))
                    .show()
            }
        }
    }

    override fun getItemCount(): Int {
        return mAccountList.size
    }
}
