/*
 * Adapts a balance-flow list in which month header rows and transaction rows sit together in one
 * flat list. Each row's isParent flag picks its view type and layout, and header positions are
 * reported to the sticky-header layout. Headers label their month relative to the current year.
 * Transaction rows show icon, name, order number, signed amount and day. setDataResource swaps the
 * list without notifying, so callers notify the adapter afterwards.
 */
package com.alvito.user.activity

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.alvito.base.utils.GlideUtils
import com.alvito.user.R
import com.alvito.user.model.BalanceFlowModel
import com.alvito.lib.widget.sticky.StickyHeaders
import java.util.Date

class BalanceAdapter(var mContext: Context):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaders,
    StickyHeaders.ViewSetup {

    /**
     * Current year and year-month, computed once when the adapter is built; setHeader compares
     * header months against dateYear.
     */
    var dateNow: String = ""
    var dateYear: String = ""
    var mDataResource: ArrayList<BalanceFlowModel> = arrayListOf()

    init {
        // 获取当前日期的年份
        dateYear = TimeUtils.date2String(Date(),"yyyy")
        // 获取当前日期的年月
        dateNow = TimeUtils.date2String(Date(),"yyyy-MM")
    }

    /**
     * 设置数据
     */
    fun setDataResource(data: ArrayList<BalanceFlowModel>?) {
        // A null argument keeps the current list. A non-null list is held by reference, so the
        // caller's later edits to it show up here.
        if (data != null) {
            mDataResource = data
        }else {
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_PARENT gets the transaction layout.
        return if (viewType != TYPE_PARENT) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.user_account_balance_adapter,
                parent,
                false
            )
            ItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.user_account_balance_header_item,
                parent,
                false
            )
            HeaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 绑定数据
        if (holder is HeaderViewHolder) {
            setHeader(holder, position)
        } else if (holder is ItemViewHolder) {
            setItemView(holder,position)
        }
    }

    private fun setItemView(
        holder: ItemViewHolder,
        position: Int
    ) {
        // Headers and transactions share positions in mDataResource, so the position indexes the
        // list directly.
        val userAccountBalanceListVO = mDataResource[position]
        // 图标
        if (!TextUtils.isEmpty(userAccountBalanceListVO.icon)) {
            GlideUtils.loadPic(mContext, userAccountBalanceListVO.icon, holder.iv_icon)
        } else {
            // The pending Glide load is cleared before blanking the view, so a recycled holder
            // isn't filled later with the previous row's icon.
            Glide.with(holder.iv_icon).clear(holder.iv_icon)
            holder.iv_icon.setImageDrawable(null)
        }
        // 名称
        if (!TextUtils.isEmpty(userAccountBalanceListVO.businessName)) {
            holder.tv_name.text = userAccountBalanceListVO.businessName
        } else {
            // Holders are recycled, so each field is reset when its value is empty instead of
            // keeping old text.
            holder.tv_name.text = ""
        }
        // 订单号
        if (!TextUtils.isEmpty(userAccountBalanceListVO.orderNo)) {
            holder.tv_order.text = "订单号 ${userAccountBalanceListVO.orderNo}"
            holder.tv_order.visibility = View.VISIBLE
        } else {
            holder.tv_order.visibility = View.GONE
        }
        // 收入、支出订单
        var incomeOrExpense = "-"
        // incomeType 1 gives "+" and any other value gives "-". For example, amountStr "12.50"
        // shows as "+12.50" for income and "-12.50" otherwise.
        if (userAccountBalanceListVO.incomeType == 1) {
            incomeOrExpense = "+"
        }
        // 金额
        if (!TextUtils.isEmpty(userAccountBalanceListVO.amountStr)) {
            holder.tv_amount.text = "$incomeOrExpense${userAccountBalanceListVO.amountStr}"
        } else {
            holder.tv_amount.text = ""
        }
        // 日期
        if (!TextUtils.isEmpty(userAccountBalanceListVO.createDay)) {
            // A createDay in yyyy-MM-dd form is shown as MM-dd only, without the year.
            val date =
                TimeUtils.string2Date(userAccountBalanceListVO.createDay, "yyyy-MM-dd")
            if (date != null) {
                val format = TimeUtils.date2String(date, "MM-dd")
                holder.tv_time.text = format
            }
        }
    }

    private fun setHeader(
        holder: HeaderViewHolder,
        position: Int
    ) {
        val data = mDataResource[position]
        // A month flagged isCurrentMonth == 1 is labelled "this month" (本月) without parsing
        // monthTime.
        if (data.isCurrentMonth ==1) {
            holder.tv_month.text = "本月"
        } else {
            // 判断是否为本年
            val localYear = TimeUtils.date2String(
                TimeUtils.string2Date(data.monthTime, "yyyy-MM"),
                "yyyy"
            )
            // Inside the current year, pattern "M" drops the leading zero, so month 03 shows as
            // 3月. Other years show "yyyy年MM月", keeping both year and zero-padded month.
            if (TextUtils.equals(dateYear, localYear)) {
                // 本年,不显示年
                val localMonth = TimeUtils.date2String(
                    TimeUtils.string2Date(data.monthTime, "yyyy-MM"),
                    "M"
                )
                holder.tv_month.text = "${localMonth}月"
            } else {
                // 非本年，显示年和月
                val localMonth = TimeUtils.date2String(
                    TimeUtils.string2Date(data.monthTime, "yyyy-MM"),
                    "yyyy年MM月"
                )
                holder.tv_month.text = localMonth
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    /**
     * The row's isParent flag alone decides the view type.
     */
    override fun getItemViewType(position: Int): Int {
        val isHeader = mDataResource[position].isParent
        return if (isHeader) TYPE_PARENT else TYPE_CHILD
    }

    /**
     * Exactly the header rows stick, because the check reuses the view-type decision.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == TYPE_PARENT
    }

    /**
     * Both hooks are left empty, so a sticky header gets no extra setup on attach or cleanup on
     * detach.
     */
    override fun setupStickyHeaderView(stickyHeader: View) {

    }

    override fun teardownStickyHeaderView(stickyHeader: View) {

    }

    class HeaderViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {
        var tv_month: TextView = item.findViewById(R.id.tv_month)
    }

    class ItemViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {
        var iv_icon: ImageView = item.findViewById(R.id.tv_icon)
        var tv_name: TextView = item.findViewById(R.id.tv_name)
        var tv_order: TextView = item.findViewById(R.id.tv_order)
        var tv_amount: TextView = item.findViewById(R.id.tv_amount)
        var tv_time: TextView = item.findViewById(R.id.tv_time)
    }

    companion object {
        /**
         * The values only tell the two row types apart.
         */
        const val TYPE_PARENT = 1
        const val TYPE_CHILD = 2
    }

}
