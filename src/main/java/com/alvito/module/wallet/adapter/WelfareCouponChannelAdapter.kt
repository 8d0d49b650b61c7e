/*
 * Shows a list of coupon channels, each row with an icon and a name, and opens the channel's web
 * page when the row is tapped. The adapter keeps its own list, which setNewData replaces wholesale
 * and then redraws every row.
 */
package com.alvito.module.wallet.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.module.wallet.bean.CouponChannel
import com.alvito.module.wallet.databinding.WalletWelfareCardChannelAdapterBinding

class WelfareCouponChannelAdapter : RecyclerView.Adapter<WelfareCouponChannelAdapter.ViewHolder>() {
    /**
     * Owned copy of the rows; callers' lists are copied in, so later changes to them don't reach
     * the adapter until setNewData runs again.
     */
    private val mDataResource = mutableListOf<CouponChannel>()
    /**
     * Clears first, so an empty ds leaves the adapter with zero rows; notifyDataSetChanged then
     * rebinds everything.
     */
    fun setNewData(ds: ArrayList<CouponChannel>) {
        mDataResource.clear()
        if (ds.isNotEmpty()) {
            mDataResource.addAll(ds)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WalletWelfareCardChannelAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataResource[position]
        // A blank icon URL clears any pending Glide load and the drawable, so a recycled row
        // doesn't keep the previous channel's image.
        if (!TextUtils.isEmpty(item.channelH5SmallIcon)) {
            Glide.with(holder.B.ivIcon).load(item.channelH5SmallIcon)
                .into(holder.B.ivIcon)
        } else {
            Glide.with(holder.B.ivIcon).clear(holder.B.ivIcon)
            holder.B.ivIcon.setImageDrawable(null)
        }
        // The tap passes this row's h5Link and channelName to TurnUtilsKt.turnWeb.
        holder.B.root.setOnClickListener {
            TurnUtilsKt.turnWeb(holder.itemView.context, item.h5Link,item.channelName)
        }
        holder.B.tvName.text = item.channelName
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }


    class ViewHolder(val B: WalletWelfareCardChannelAdapterBinding) :
        RecyclerView.ViewHolder(B.root)
}
