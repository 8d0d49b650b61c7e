/*
 * Shows one card's balance history as a flat RecyclerView list in which month header rows and
 * transaction rows sit side by side, and each entry's isParent flag picks its row type. The same
 * flag reports headers to the StickyHeaders widget, so month rows pin while their transactions
 * scroll under them. Callers load data through setDataResource, which also stores the card id used
 * by row clicks. Transaction rows show icon, name, signed amount and time, and a tap opens the
 * flow detail page for that entry.
 */
package com.alvito.module.wallet.adapter

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.lib.widget.sticky.StickyHeaders
import com.alvito.module.wallet.R
import com.alvito.module.wallet.bean.CardFlowBean
import com.alvito.module.wallet.databinding.WalletCardFlowAdapterBinding
import com.alvito.module.wallet.databinding.WalletCardFlowHeaderItemBinding

import java.util.Date

class WelfareCardBalanceFlowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaders, StickyHeaders.ViewSetup {

    /**
     * One list holds both row kinds, indexed directly by adapter position, so a header appears
     * wherever the caller places an entry with isParent set.
     */
    private val mDataResource = ArrayList<CardFlowBean>()
    var dateNow = ""
    var dateYear = ""

    /**
     * Passed to the detail page on click. The click lambda reads it when tapped, not when bound,
     * so a later change also affects rows already on screen.
     */
    var cardType = 0

    /**
     * Stays -1 until setDataResource supplies a card id.
     */
    var mCardId: Long = -1

    companion object {
        const val TYPE_PARENT = 1
        const val TYPE_CHILD = 2

    }

    /**
     * Both strings are taken once, from the clock at construction, in year and year-month
     * patterns, and are never refreshed afterwards.
     */
    init {
        dateYear = TimeUtils.date2String(Date(), "yyyy")
        dateNow = TimeUtils.date2String(Date(), "yyyy-MM")
    }

    /**
     * Replaces the whole list and redraws everything. Null data leaves the list empty but still
     * updates mCardId.
     */
    fun setDataResource(data: ArrayList<CardFlowBean>?,cardId:Long) {
        mDataResource.clear()
        mCardId = cardId
        data?.let { mDataResource.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Any view type other than TYPE_PARENT gets the transaction layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_PARENT) {
            return HeaderViewHolder(
                WalletCardFlowHeaderItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            return ItemViewHolder(
                WalletCardFlowAdapterBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            setHeader(holder, position)
        } else if (holder is ItemViewHolder) {
            setItemView(holder, position)
        }
    }


    private fun setItemView(holder: ItemViewHolder, position: Int) {
        val bean = mDataResource[position]

        // Clearing the Glide request on a recycled row stops an earlier row's pending image from
        // loading into it, and the null drawable removes the image already shown.
        if (!TextUtils.isEmpty(bean.icon)) {
            Glide.with(holder.binding.ivIcon).load(bean.icon).into(holder.binding.ivIcon)
        } else {
            Glide.with(holder.binding.ivIcon).clear(holder.binding.ivIcon)
            holder.binding.ivIcon.setImageDrawable(null)
        }
        if (!TextUtils.isEmpty(bean.businessName)) {
            holder.binding.tvName.text = bean.businessName
        } else {
            holder.binding.tvName.text = ""
        }
        // An incomeType of 1 counts as income and gets "+"; every other value, including unset,
        // gets "-". For example, incomeType 1 with amountStr "12.50" shows "+12.50".
        var flag = "";
        if (bean.incomeType == 1) {
            flag = "+"
            holder.binding.tvAmount.setTextColor(Color.parseColor("#BE874A"))
        } else {
            flag = "-"
            holder.binding.tvAmount.setTextColor(Color.parseColor("#333333"))
        }
        // The colour is set even when the amount text ends up blank.
        if (!TextUtils.isEmpty(bean.amountStr)) {
            holder.binding.tvAmount.text = flag + bean.amountStr
        } else {
            holder.binding.tvAmount.text = ""
        }
        // A preformatted time wins. Otherwise createTime is parsed with the full seconds pattern
        // and reformatted to month-day hour:minute, which drops the year and the seconds.
        if (!TextUtils.isEmpty(bean.createDayTimeFormat)) {
            holder.binding.tvTime.text = bean.createDayTimeFormat
        } else if (!TextUtils.isEmpty(bean.createTime)) {
            val formatTime = TimeUtils.date2String(
                TimeUtils.string2Date(bean.createTime, "yyyy-MM-dd HH:mm:ss"),
                "MM-dd HH:mm"
            )
            holder.binding.tvTime.text = formatTime
        } else {
            holder.binding.tvTime.text = ""
        }

        // The bean is captured at bind time, but mCardId and cardType are read only when the row
        // is tapped.
        holder.binding.itemContainer.setOnClickListener {
            StartPageUtils.startCardFlowDetails(
                holder.binding.itemContainer.context,
                bean.flowId,
                mCardId,cardType
            )
        }
    }

    private fun setHeader(
        holder: WelfareCardBalanceFlowAdapter.HeaderViewHolder,
        position: Int
    ) {
        // When isCurrentMonth is 1, the localized this-month string replaces monthTime. Nothing is
        // assigned when monthTime is empty.
        val bean = mDataResource[position]
        if (!TextUtils.isEmpty(bean.monthTime)) {
            if (1 == bean.isCurrentMonth) {
                holder.binding.tvMonth.text =
                    holder.binding.tvMonth.context.getText(R.string.text_yue_this_month);
            } else {
                holder.binding.tvMonth.text = bean.monthTime
            }
        }
    }


    override fun getItemCount(): Int = mDataResource.size

    /**
     * The isParent flag alone decides the row type, and the sticky-header check below reuses this
     * method.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDataResource[position].isParent) {
            TYPE_PARENT
        } else {
            TYPE_CHILD
        }
    }

    /**
     * Only header rows pin, so each month label stays on top until the next header pushes it off.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == TYPE_PARENT
    }

    override fun setupStickyHeaderView(stickyHeader: View?) {
        Log.i("", "")
    }

    override fun teardownStickyHeaderView(stickyHeader: View?) {
        Log.i("", "")
    }


    class ItemViewHolder(val binding: WalletCardFlowAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: WalletCardFlowHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)


}
