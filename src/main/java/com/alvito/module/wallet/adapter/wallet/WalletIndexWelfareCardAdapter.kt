/*
 * Shows a list of welfare card rows in a RecyclerView, drawn from a private copy of the data that
 * setNewData replaces as a whole. onBindViewHolder fills the kind name and expiry, then hands the
 * row to setType1 when cardType is 1, or to setType2 for any other value. Both helpers write the
 * same three views, tvUnit, tvBalance and tvValue, so a recycled row never keeps text from the
 * other card layout. A click on a row opens a card detail page only when that card has an id.
 */
package com.alvito.module.wallet.adapter.wallet

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.NumberUtils
import com.alvito.module.wallet.R
import com.alvito.module.wallet.databinding.WalletIndexWelfareCardAdapterBinding
import com.alvito.module.wallet.model.WalletWelfareCardInfo

/**
 * 福利卡
 */
class WalletIndexWelfareCardAdapter : RecyclerView.Adapter<WalletIndexWelfareCardAdapter.ViewHolder>() {

    class ViewHolder(val B: WalletIndexWelfareCardAdapterBinding) : RecyclerView.ViewHolder(B.root)

    /**
     * Holds copies of the caller's elements, so later changes to the list passed to setNewData do
     * not show until setNewData is called again.
     */
    private val mDataResource = ArrayList<WalletWelfareCardInfo>()

    fun setNewData(d: ArrayList<WalletWelfareCardInfo>) {
        mDataResource.clear()
        mDataResource.addAll(d)
        /**
         * Every row is redrawn because the whole list may have changed; no per-item change events
         * are sent.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WalletIndexWelfareCardAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mDataResource[position]
        // Kind name and expiry are only written when non-empty; otherwise the view is cleared.
        if (!TextUtils.isEmpty(info.cardKindCategoryName)) {
            holder.B.tvKindName.text = info.cardKindCategoryName
        } else {
            holder.B.tvKindName.text = ""
        }
        if (!TextUtils.isEmpty(info.expiredTime)) {
            holder.B.tvExpiredTime.text =
                holder.B.root.context.resources.getString(R.string.append_the_period_of_validity) + " : " + info.expiredTime
        } else {
            holder.B.tvExpiredTime.text = ""
        }
        // For example, a cardType of 1 shows assets with a unit and a face value, while 2, 0 or
        // any other value shows remaining and total times.
        when (info.cardType) {
            1 -> setType1(holder, info)
            else -> setType2(holder, info)
        }
        // The listener is set again on each bind so that it captures this row's info; when cardId
        // is null a click does nothing.
        holder.B.root.setOnClickListener {
            info.cardId?.let { it1 ->
                StartPageUtils.startOldWelfareCardDetailPage(
                    holder.B.root.context,
                    it1,
                    info.cardKindCategoryName
                )
            }
        }
    }

    /**
     *  金额卡类型：展示可用资产与面值
     */
    private fun setType1(holder: ViewHolder, entity: WalletWelfareCardInfo) {
        val builder = StringBuilder(
            holder.itemView.context.resources.getString(R.string.append_can_used_assets)
        )
        // An empty or null unit leaves the label without brackets; with a unit of "元" the label
        // reads as the assets string followed by "(元)".
        if (!TextUtils.isEmpty(entity.unit)) {
            builder.append("(")
            builder.append(entity.unit)
            builder.append(")")
        }
        holder.B.tvUnit.text = builder.toString()
        // A null balance clears the balance view.
        holder.B.tvBalance.text = entity.balance?.let { NumberUtils.splitThousand00(it) } ?: ""
        if (entity.value != null) {
            // Label and amount are separated by two spaces, giving the face value label, two
            // spaces, then the formatted value.
            val builder = StringBuilder(
                holder.itemView.context.resources.getString(R.string.text_face_value) + "  "
            )
            builder.append(NumberUtils.splitThousand00(entity.value!!))
            holder.B.tvValue.text = builder
        } else {
            holder.B.tvValue.text = ""
        }
    }


    /**
     *  次结卡类型
     */
    private fun setType2(holder: ViewHolder, entity: WalletWelfareCardInfo) {
        val builder = StringBuilder(
            holder.itemView.context.resources.getString(R.string.text_available_times)
        )
        // Unlike setType1, no unit is appended to this label.
        holder.B.tvUnit.text = builder.toString()

        if (entity.balance != null) {
            val builder = StringBuilder("X")
            // The count is "X" plus the integer form of the balance, e.g. a balance of 5 gives
            // "X5". A null balance clears the view.
            builder.append(entity.balance?.toInt().toString())
            holder.B.tvBalance.text = builder
        } else {
            holder.B.tvBalance.text = ""
        }

        if (entity.value != null) {
            val builder = StringBuilder(
                holder.itemView.context.resources.getString(R.string.text_total_times) + "  "
            )
            // This uses the same "X" prefix as the balance, so a value of 10 yields the
            // total-times label, two spaces, then "X10".
            builder.append("X")
            builder.append(entity.value?.toInt().toString())
            holder.B.tvValue.text = builder
        } else {
            holder.B.tvValue.text = ""
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }
}
