/*
 * Shows a balance ledger as one flat list that mixes month header rows with transaction rows, told
 * apart by each model's isParent flag. getItemViewType turns that flag into TYPE_PARENT or
 * TYPE_CHILD, onCreateViewHolder inflates the matching layout, and onBindViewHolder sends the row
 * to setHeader or setItemView. The same flag drives isStickyHeader, so header rows pin to the top
 * while scrolling. Tapping a transaction row opens its bill detail page by flowId.
 */
package com.alvito.module.wallet.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.GlideUtils
import com.alvito.lib.widget.sticky.StickyHeaders
import com.alvito.module.wallet.R
import com.alvito.module.wallet.model.BalanceFlowModel
import java.util.Date

class BalanceFlowAdapter(var mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders,
    StickyHeaders.ViewSetup {

    /**
     * setDataResource stores the caller's list reference itself, and every callback indexes into
     * it by adapter position.
     */
    var mDataResource: ArrayList<BalanceFlowModel> = arrayListOf()
    var dateNow: String = ""
    var dateYear: String = ""

    /**
     * Captures the current year and year-month from the device clock once, when the adapter is
     * built.
     */
    init {
        dateYear = TimeUtils.date2String(Date(), "yyyy")
        dateNow = TimeUtils.date2String(Date(), "yyyy-MM")
    }

    /**
     * A null list is ignored and the old rows stay. No notify call is made here, so the caller
     * must trigger a refresh before the new rows appear.
     */
    fun setDataResource(data: ArrayList<BalanceFlowModel>?) {
        if (data == null) return
        mDataResource = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder = if (viewType == TYPE_PARENT) {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.wallet_account_balance_header_item, parent, false)
            HeaderViewHolder(v)
        } else {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.wallet_account_balance_adapter, parent, false)
            ItemViewHolder(v)
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list are skipped instead of throwing from the list lookup.
        if (position < 0 || position >= mDataResource.size) return
        if (holder is HeaderViewHolder) {
            setHeader(holder, position)
        } else if (holder is ItemViewHolder) {
            setItemView(holder, position)
        }
    }

    private fun setItemView(holder: ItemViewHolder, position: Int) {
        val itemModel = mDataResource[position]
        // With no icon, the pending Glide load is cancelled and the image is cleared, so a
        // recycled row does not keep another row's picture.
        if (!TextUtils.isEmpty(itemModel.icon)) {
            GlideUtils.loadPic(mContext, itemModel.icon, holder.iv_icon)
        } else {
            Glide.with(holder.iv_icon).clear(holder.iv_icon)
            holder.iv_icon.setImageDrawable(null)
        }
        if (!TextUtils.isEmpty(itemModel.businessName)) {
            holder.tv_name.text = itemModel.businessName
        } else {
            holder.tv_name.text = ""
        }
        // An incomeType of 1 means income, shown with a '+' prefix in a gold colour. Any other
        // value counts as an expense, shown with a '-' prefix in dark grey.
        var expression = "-"
        if (itemModel.incomeType == 1) {//收入
            expression = "+"
            holder.tv_amount.setTextColor(Color.parseColor("#BE874A"))
        } else {//支出
            holder.tv_amount.setTextColor(Color.parseColor("#333333"))
        }
        if (!TextUtils.isEmpty(itemModel.amountStr)) {
            holder.tv_amount.text = "${expression}${itemModel.amountStr}"
        }

        if (!TextUtils.isEmpty(itemModel.createDayTimeFormat)) {
            holder.tv_time.text = itemModel.createDayTimeFormat
        }else if(!TextUtils.isEmpty(itemModel.createTime)) {
            val time = itemModel.createTime
            val year = TimeUtils.date2String(
                TimeUtils.string2Date(time, "yyyy-MM-dd HH:mm:ss"),
                "MM-dd HH:mm"
            )
            holder.tv_time.text = year
        } else {
            holder.tv_time.text = ""
        }

        // The listener is set again on every bind and captures this position's model, so a
        // recycled row opens the detail for the record it now shows.
        holder.itemContainer.setOnClickListener {
            StartPageUtils.startEarmarkBillDetails(
                holder.itemContainer.context,
                itemModel.flowId
            )
        }

    }

    private fun setHeader(holder: HeaderViewHolder, position: Int) {
        val itemModel = mDataResource[position]
        if (!TextUtils.isEmpty(itemModel.monthTime)) {
            // An isCurrentMonth of 1 shows the localized this-month string instead of monthTime.
            // Nothing is set when monthTime is empty.
            if (1 == itemModel.isCurrentMonth) {
                holder.tv_month.text = holder.tv_month.context.getText(R.string.text_yue_this_month)
            } else {
                holder.tv_month.text = itemModel.monthTime
            }
        }
    }

    override fun getItemCount(): Int = mDataResource.size

    /**
     * isStickyHeader also uses this, so a row's isParent flag decides both its layout and whether
     * it pins.
     */
    override fun getItemViewType(position: Int): Int {
        val itemModel = mDataResource[position]
        return if (itemModel.isParent)
            TYPE_PARENT
        else
            TYPE_CHILD
    }

    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == TYPE_PARENT
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        Log.i("", "")
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        Log.i("", "")
    }


    class HeaderViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {
        var tv_month: TextView = itemView.findViewById(R.id.tv_month)
    }

    class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var iv_icon: ImageView = itemView.findViewById(R.id.tv_icon)
        var tv_name: TextView = itemView.findViewById(R.id.tv_name)
        var tv_amount: TextView = itemView.findViewById(R.id.tv_amount)
        var tv_time: TextView = itemView.findViewById(R.id.tv_time)
        var itemContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
    }

    companion object {
        const val TYPE_PARENT = 1 // 父类
        const val TYPE_CHILD = 2 // 子类
    }

}
