/*
 * Shows rows of balance amounts that are about to expire, each with a formatted amount and an
 * expiry date line worded for the current language. Callers replace the data with setNewData or
 * append further batches with addData; both copy the given items into a private list and redraw
 * every row. Each bind clears both text views before filling them, so recycled rows never show a
 * previous item's text.
 */
package com.alvito.module.wallet.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.utils.NumberUtils
import com.alvito.module.wallet.databinding.WalletImpelCoinExpireAdapterBinding
import com.alvito.module.wallet.model.BalanceExpireModel

class ImpelCoinExpireAdapter : RecyclerView.Adapter<ImpelCoinExpireAdapter.ViewHolder>() {

    private val dataResource = arrayListOf<BalanceExpireModel>()

    /**
     * Clearing before adding means passing an empty list empties the screen.
     */
    fun setNewData(d: ArrayList<BalanceExpireModel>) {
        dataResource.clear()
        dataResource.addAll(d)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current rows, so 20 rows plus 10 gives 30. Existing rows are rebound as
     * well, because the whole set is marked changed.
     */
    fun addData(d: ArrayList<BalanceExpireModel>) {
        dataResource.addAll(d)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WalletImpelCoinExpireAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val x = dataResource[position]
        // The amount is formatted with splitThousand00, and the unit is appended after a space
        // only when it is non-empty. A null amount leaves the text empty.
        holder.B.tvExpireAmt.text = ""
        x.willExpireAmt?.let {
            val builder = StringBuilder()
            builder.append(NumberUtils.splitThousand00(it))
            if (!TextUtils.isEmpty(x.unit)) {
                builder.append(" ").append(x.unit)
            }
            holder.B.tvExpireAmt.text = builder
        }
        // An empty date leaves tvTime empty. Otherwise the wording follows the app language.
        holder.B.tvTime.text = ""
        if (!TextUtils.isEmpty(x.willExpireDateStr)) {
            if (LanguageUtil.isEN()) {
                holder.B.tvTime.text = "will be expired on " + x.willExpireDateStr
            } else {
                holder.B.tvTime.text = "将在" + x.willExpireDateStr + "过期"
            }
        }
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    class ViewHolder(binding: WalletImpelCoinExpireAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val B = binding
    }
}
