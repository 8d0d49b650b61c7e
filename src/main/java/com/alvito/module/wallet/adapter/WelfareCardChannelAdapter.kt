/*
 * Lists card channels, each shown as an icon and a name. An entry flagged isFooter is drawn with
 * the footer layout instead. View type constants and the footer holder come from
 * FundsAccountListAdapter, so both adapters share one type scheme. Tapping a channel hands its
 * h5Link and channelName to TurnUtilsKt.turnWeb.
 */
package com.alvito.module.wallet.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.module.wallet.bean.CardChannel
import com.alvito.module.wallet.databinding.WalletAdapterFooterBinding
import com.alvito.module.wallet.databinding.WalletWelfareCardChannelAdapterBinding

class WelfareCardChannelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mDataResource = ArrayList<CardChannel>()

    /**
     * Replaces the contents and redraws the whole list. An empty list simply clears it.
     */
    fun setNewData(ds: ArrayList<CardChannel>) {
        mDataResource.clear()
        if (ds.isNotEmpty()) {
            mDataResource.addAll(ds)
        }
        notifyDataSetChanged()
    }

    /**
     * Any view type other than the content type gets the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FundsAccountListAdapter.mTypeContent) {
            return ViewHolder(
                WalletWelfareCardChannelAdapterBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
        return FundsAccountListAdapter.FooterViewHolder(
            WalletAdapterFooterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    }

    override fun getItemViewType(position: Int): Int {
        return if (mDataResource[position].isFooter) {
            FundsAccountListAdapter.mTypeFooter
        } else {
            FundsAccountListAdapter.mTypeContent
        }
    }

    /**
     * Footer rows get no binding. The cast is safe only because onCreateViewHolder pairs the
     * content type with ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == FundsAccountListAdapter.mTypeContent) {
            holder as ViewHolder
            val bean = mDataResource[position]
            // Clears Glide on a recycled row so an earlier channel's icon does not remain or
            // finish loading into it.
            if (!TextUtils.isEmpty(bean.channelH5SmallIcon)) {
                Glide.with(holder.B.ivIcon).load(bean.channelH5SmallIcon).into(holder.B.ivIcon)
            } else {
                Glide.with(holder.B.ivIcon).clear(holder.B.ivIcon)
                holder.B.ivIcon.setImageDrawable(null)
            }
            // The listener captures this bean, so each row opens its own link.
            holder.B.root.setOnClickListener {
                TurnUtilsKt.turnWeb(holder.itemView.context, bean.h5Link, bean.channelName)

            }
            holder.B.tvName.text = bean.channelName
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }


    class ViewHolder(val B: WalletWelfareCardChannelAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

}
