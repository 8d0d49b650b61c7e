/*
 * Displays wallet channel rows, plus footer rows, in a RecyclerView from a list the adapter owns.
 * Callers replace the contents through setNewData, which redraws the whole list. getItemViewType
 * then picks the content or footer type from each entry's isFooter flag, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills only content rows. Tapping a content
 * row opens its channel's web link, and tapping its partially-available label opens a channel
 * selection popup.
 */
package com.alvito.module.wallet.adapter.wallet

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.common.utils.turnWeb
import com.alvito.module.wallet.adapter.FundsAccountListAdapter
import com.alvito.module.wallet.databinding.WalletAdapterFooterBinding
import com.alvito.module.wallet.databinding.WalletFundsAccountDetailChannelItemBinding
import com.alvito.module.wallet.model.ChannelItem
import com.alvito.module.wallet.ui.pop.FundsAccountChannelSelectPopup
import com.lxj.xpopup.XPopup

/**
 * 钱包渠道选择适配器
 */
class WalletAccountDetailChannelAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by position in every callback; setNewData refills it in place, so the
     * adapter keeps its own list rather than holding the caller's.
     */
    var dataResource = arrayListOf<ChannelItem>()

    fun setNewData(data: ArrayList<ChannelItem>) {
        dataResource.clear()
        dataResource.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the content constant is built as a footer holder, so the cast
        // to ViewHolder in onBindViewHolder holds only for content rows.
        return if (viewType == FundsAccountListAdapter.mTypeContent) {
            val binding =
                WalletFundsAccountDetailChannelItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ViewHolder(binding)
        } else {
            val binding = WalletAdapterFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FundsAccountListAdapter.FooterViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataResource[position].isFooter) {
            FundsAccountListAdapter.mTypeFooter
        } else {
            FundsAccountListAdapter.mTypeContent
        }
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows fall through with nothing bound.
        if (getItemViewType(position) == FundsAccountListAdapter.mTypeContent) {
            val h = holder as ViewHolder
            val item = dataResource[position]
            // The name and icon are only written when present; otherwise they are cleared.
            if (!TextUtils.isEmpty(item.channelName)) {
                h.B.tvName.text = dataResource[position].channelName
            } else {
                h.B.tvName.text = ""
            }
            if (!TextUtils.isEmpty(item.channelH5SmallIcon)) {
                Glide.with(h.B.ivIcon).load(dataResource[position].channelH5SmallIcon).into(h.B.ivIcon)
            } else {
                Glide.with(h.B.ivIcon).clear(h.B.ivIcon)
                h.B.ivIcon.setImageDrawable(null)
            }
            // Listeners are set again on every bind, so a recycled holder acts on the item it now
            // shows, captured here at bind time.
            h.B.root.setOnClickListener {
                //跳转至对应的渠道
                turnWeb(
                    holder.itemView.context,
                    item.h5Link,
                    item.channelName
                )
            }
            // The popup is built from the clicked view's context alone; no data from this row is
            // passed to it.
            h.B.tvPartiallyAvailable.setOnClickListener {
                //部分可用跳转至部分可用渠道列表
                XPopup.Builder(it.context).asCustom(
                    FundsAccountChannelSelectPopup(
                        it.context
                    )
                ).show()
            }
        }
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }


    class ViewHolder(val B: WalletFundsAccountDetailChannelItemBinding) :
        RecyclerView.ViewHolder(B.root)


}
