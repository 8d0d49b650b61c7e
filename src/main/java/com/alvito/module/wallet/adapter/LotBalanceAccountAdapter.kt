/*
 * Lists balance accounts with a name, an amount and an expiring-funds mark, folded to four rows
 * until expanded. setNewData replaces the list and switchExtend toggles the fold. getItemCount
 * combines the list size with mExtend, so onBindViewHolder is only asked for visible positions.
 * Tapping a row opens SingleEarmarkActivity for that account; tapping the frozen amount shows a
 * popup with fixed rule text.
 */
package com.alvito.module.wallet.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.popup.BaseCommonPopup
import com.alvito.common.utils.NumberUtils
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletLotAccountBalanceAdapterBinding
import com.alvito.module.wallet.model.BalanceAccountInfo
import com.alvito.module.wallet.ui.activity.SingleEarmarkActivity

class LotBalanceAccountAdapter : RecyclerView.Adapter<LotBalanceAccountAdapter.ViewHolder>() {

    /**
     * False means folded. setNewData does not reset it, so a new list keeps the current fold
     * state.
     */
    private var mExtend: Boolean = false
    private val mAccountList = ArrayList<BalanceAccountInfo>()

    fun setNewData(d: ArrayList<BalanceAccountInfo>) {
        mAccountList.clear()
        mAccountList.addAll(d)
        notifyDataSetChanged()
    }

    /**
     * Redraws everything because toggling changes the row count, for example from 4 to 9 when
     * there are nine accounts.
     */
    fun switchExtend() {
        mExtend = !mExtend
        notifyDataSetChanged()
    }

    fun getExtendState() = mExtend

    class ViewHolder(val B: WalletLotAccountBalanceAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    /**
     * With fewer than four accounts all are shown, whatever mExtend is. With four or more, the
     * folded state shows exactly 4 and the expanded state shows all.
     */
    override fun getItemCount(): Int {
        return if (mAccountList.size < 4) mAccountList.size
        else if (mExtend) mAccountList.size else 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WalletLotAccountBalanceAdapterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mAccountList[position]
        if (!TextUtils.isEmpty(info.companyName)) {
            // Names longer than eight characters are cut to their first eight characters plus
            // "...", so a 10-character name shows 8 characters and then the ellipsis.
            if (info.companyName!!.length > 8) {
                holder.B.tvName.text = "${info.companyName?.substring(0, 8)}..."
            } else {
                holder.B.tvName.text = info.companyName
            }
        } else {
            holder.B.tvName.text = ""
        }
        if (info.amt != null) {
            holder.B.tvAmt.text = NumberUtils.splitThousand00((info.amt)!!)
        } else {
            holder.B.tvAmt.text = ""
        }
        //是否有即将到期
        if (TextUtils.equals("1", info.expireConfig)) {
            //有临期资金
            if ((info.willExpireAmt
                    ?: 0.00) > 0
            ) {
                // A null willExpireAmt counts as 0.00, so it leaves the mark hidden.
                holder.B.tvExpire.visibility = View.VISIBLE
            } else {
                holder.B.tvExpire.visibility = View.INVISIBLE
            }
        } else {
            // INVISIBLE keeps the label's space, so rows keep the same layout whether or not the
            // mark shows. Any expireConfig other than "1", including null, hides it.
            holder.B.tvExpire.visibility = View.INVISIBLE
        }
        holder.B.root.setOnClickListener {
            SingleEarmarkActivity.startPage(
                holder.B.root.context,
                info.accountId,
                info.customerNo
            )
        }
        // A new popup is built on each tap. Its title, content and button text come from string
        // resources and do not depend on this row's data.
        holder.B.tvFrozenAmt.setOnClickListener {
            BaseCommonPopup.Builder(holder.B.tvFrozenAmt.context)
                .setTouchOutside(false)
                .setTitle(holder.B.tvFrozenAmt.resources.getString(R.string.text_freeze_prompt_rule_title))
                .setContent(holder.B.tvFrozenAmt.resources.getString(R.string.text_freeze_prompt_rule_content))
                .setCancel(holder.B.tvFrozenAmt.resources.getString(R.string.text_i_know))
                .show()
        }
    }
}
