/*
 * Lists balance accounts, collapsed to at most four rows until switchExtend toggles to showing all
 * of them. Each row shows a shortened company name, the total, the frozen amount when it is not
 * zero, and an expiry hint. Tapping a row opens SingleEarmarkActivity for that account, and
 * tapping the frozen amount opens a popup explaining the freeze rules.
 */
package com.alvito.module.wallet.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.popup.BaseCommonPopup
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletLotAccountBalanceFrozenAdapterBinding
import com.alvito.module.wallet.model.BalanceAccountInfo
import com.alvito.module.wallet.ui.activity.SingleEarmarkActivity

class WalletLotBalanceAccountAdapter :
    RecyclerView.Adapter<WalletLotBalanceAccountAdapter.ViewHolder>() {

    private val mAccountList = ArrayList<BalanceAccountInfo>()

    /**
     * Expanded state read by getItemCount; toggling it rebinds the whole list.
     */
    private var mExtend: Boolean = false

    fun setNewData(d: ArrayList<BalanceAccountInfo>) {
        mAccountList.clear()
        mAccountList.addAll(d)
        notifyDataSetChanged()
    }

    fun switchExtend() {
        mExtend = !mExtend
        notifyDataSetChanged()
    }

    fun getExtendState() = mExtend

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WalletLotAccountBalanceFrozenAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mAccountList[position]

        if (!TextUtils.isEmpty(data.companyName)) {
            // Names longer than 8 characters keep only the first 8 plus "...", so "ABCDEFGHIJ"
            // becomes "ABCDEFGH...".
            if (data.companyName!!.length > 8) {
                holder.B.tvName.text = data.companyName?.substring(0, 8) + "..."
            } else {
                holder.B.tvName.text = data.companyName
            }
        } else {
            holder.B.tvName.text = ""
        }
        holder.B.tvAmt.text = data.totalAmtString

        // A null frozenAmt makes the comparison false, so the frozen line still shows with
        // frozenAmtString.
        if (data.frozenAmt?.toInt() == 0) {
            holder.B.tvFrozenAmt.visibility = View.GONE
        } else {
            holder.B.tvFrozenAmt.visibility = View.VISIBLE
            holder.B.tvFrozenAmt.text =
                holder.B.root.resources.getString(R.string.text_user_frozen_Amt) + data.frozenAmtString
        }
        // The expiry hint needs expireConfig "1" and a positive willExpireAmt. INVISIBLE rather
        // than GONE keeps its space, so row heights stay equal.
        if (TextUtils.equals("1", data.expireConfig) && data.willExpireAmt > 0) {
            holder.B.tvExpire.visibility = View.VISIBLE
        } else {
            holder.B.tvExpire.visibility = View.INVISIBLE
        }

        holder.B.root.setOnClickListener {
            //跳转单个余额页
            SingleEarmarkActivity.startPage(
                holder.B.root.context,
                data.accountId,
                data.customerNo
            )
        }

        holder.B.tvFrozenAmt.setOnClickListener {
            BaseCommonPopup.Builder(holder.B.tvFrozenAmt.context).setTouchOutside(false)
                .setTitle(holder.B.tvFrozenAmt.resources.getString(R.string.text_freeze_prompt_rule_title))
                .setContent(holder.B.tvFrozenAmt.resources.getString(R.string.text_freeze_prompt_rule_content))
                .setCancel(holder.B.tvFrozenAmt.resources.getString(R.string.text_i_know))
                .show()
        }

    }

    /**
     * Lists shorter than 4 always show in full. Otherwise the count is 4 when collapsed and the
     * full size when expanded, so 6 accounts show 4 rows, then 6 after switchExtend.
     */
    override fun getItemCount(): Int {
        return if (mAccountList.size < 4) {
            mAccountList.size
        } else {
            if (mExtend) {
                mAccountList.size
            } else {
                4
            }
        }
    }

    class ViewHolder(val B: WalletLotAccountBalanceFrozenAdapterBinding) :
        RecyclerView.ViewHolder(B.root)
}
