/*
 * Shows a balance history as one flat list in which rows flagged isParent are month headers and
 * all other rows are individual transactions, and lets a StickyHeaders layout pin those header
 * rows while scrolling. getItemViewType maps each row to TYPE_PARENT or TYPE_CHILD, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then dispatches on the
 * holder's class to setHeader or setItemView, both reading mDataResource at the same position.
 * isStickyHeader reuses getItemViewType, so the type rule and the sticky rule cannot drift apart.
 */
package com.alvito.user.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.utils.GlideUtils
import com.alvito.user.R
import com.alvito.user.model.BalanceFlowModel
import com.alvito.lib.widget.sticky.StickyHeaders
import java.util.ArrayList
import java.util.Date

class BalanceAdapter(var mContext: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaders, StickyHeaders.ViewSetup {

    /**
     * Headers and transactions sit interleaved in display order, and every adapter position
     * indexes straight into this list.
     */
    var mDataResource = ArrayList<BalanceFlowModel>()
    /**
     * Computed once when the adapter is built; setHeader compares each header's year against it.
     */
    var dateYear: String = TimeUtils.date2String(Date(), "yyyy")
    var dateNow: String = TimeUtils.date2String(Date(), "yyyy-MM")

    /**
     * Indexed by Date.month, which runs from 0 for January to 11, and used only when
     * LanguageUtil.isEN() is true.
     */
    var months: Array<String> = arrayOf(
        "January",
        "February",
        "March",
        "April",
        "May",
        "June",
        "July",
        "August",
        "September",
        "October",
        "November",
        "December",
    )

    /**
     * A null list is ignored and the current rows stay. Otherwise the caller's list is kept by
     * reference rather than copied, and nothing is notified here, so the caller must refresh the
     * view afterwards.
     */
    fun setDataResource(data: ArrayList<BalanceFlowModel>?) {
        data ?: return
        mDataResource = data
    }

    //View 类型
    companion object {
        /**
         * These values are returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val TYPE_PARENT = 1
        const val TYPE_CHILD = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_PARENT -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.user_account_balance_header_item,
                    parent,
                    false
                )
                holder = HeaderViewHolder(view)
            }
            TYPE_CHILD -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.user_account_balance_adapter,
                    parent,
                    false
                )
                holder = ItemViewHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.user_account_balance_adapter,
                    parent,
                    false
                )
                holder = ItemViewHolder(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than on the view type, so the holder that was
        // created always gets the matching binder.
        if (holder is HeaderViewHolder) {
            setHeader(holder, position)
        } else {
            if (holder is ItemViewHolder) {
                setItemView(holder, position)
            }
        }
    }

    private fun setItemView(holder: ItemViewHolder, position: Int) {
        val model = mDataResource[position]

        // With no icon, the pending Glide request and the drawable are both cleared, so a recycled
        // holder does not keep the previous row's picture.
        if (!TextUtils.isEmpty(model.icon)) {
            GlideUtils.loadPic(mContext, model.icon, holder.iv_icon)
        } else {
            Glide.with(holder.iv_icon).clear(holder.iv_icon)
            holder.iv_icon.setImageDrawable(null)
        }
        if (!TextUtils.isEmpty(model.businessName)) {
            holder.tv_name.text = model.businessName
        } else {
            holder.tv_name.text = ""
        }

        var incomeTxt = ""
        // An incomeType of 1 gives a "+" sign and the first color; any other value gives "-" and
        // the second color. For example, an amountStr of 12.50 with type 1 shows "+12.50".
        if (model.incomeType == 1) {
            incomeTxt = "+"
            holder.tv_amount.setTextColor(Color.parseColor("#BE874A"))
        } else {
            incomeTxt = "-"
            holder.tv_amount.setTextColor(Color.parseColor("#333333"))
        }
        if (!TextUtils.isEmpty(model.amountStr)) {
            holder.tv_amount.text = "${incomeTxt}${model.amountStr}"
        } else {
            holder.tv_amount.text = ""
        }
        // The preformatted createDayTimeFormat is preferred. Otherwise createTime is parsed as
        // yyyy-MM-dd HH:mm:ss and shown as MM-dd HH:mm, which drops the year and the seconds.
        if (!TextUtils.isEmpty(model.createDayTimeFormat)) {
            holder.tv_time.text = model.createDayTimeFormat
        } else {
            if (!TextUtils.isEmpty(model.createTime)) {
                var date = TimeUtils.string2Date(model.createTime, "yyyy-MM-dd HH:mm:ss")
                var newDate = TimeUtils.date2String(date, "MM-dd HH:mm")
                holder.tv_time.text = newDate
            }
        }
    }

    private fun setHeader(holder: HeaderViewHolder, position: Int) {
        val model = mDataResource[position]
        if (model.isCurrentMonth == 1) {
            //处理本月
            holder.tv_month.text = mContext.resources.getString(R.string.text_yue_this_month)
        } else {
            // monthTime is parsed as yyyy-MM only to pull out its year for comparison with
            // dateYear.
            val year = TimeUtils.date2String(TimeUtils.string2Date(model.monthTime, "yyyy-MM"), "yyyy")
            if (TextUtils.equals(dateYear,year)) {
                //显示本年度的月份
                val date = TimeUtils.string2Date(model.monthTime, "yyyy-MM")
                // Pattern M drops the leading zero. A month part of 03 therefore shows "3月", or
                // months[2], which is "March", in English.
                val month = TimeUtils.date2String(date,"M")
                if (LanguageUtil.isEN()) {
                    holder.tv_month.text = "${months[date.month]}"
                } else {
                    holder.tv_month.text = "${month}月"
                }
            } else {
                //其他年份
                val yearMonth = TimeUtils.date2String(TimeUtils.string2Date(model.monthTime, "yyyy-MM"), "yyyy-MM")
                holder.tv_month.text = yearMonth
            }
        }

    }


    override fun getItemCount(): Int {
        return mDataResource.size
    }

    /**
     * The isParent flag alone decides whether a row is a header or a transaction.
     */
    override fun getItemViewType(position: Int): Int {
        /**
         * 根据数据 创建对应类型ITEM holder
         */
        return if (mDataResource[position].isParent) {
            TYPE_PARENT
        } else {
            TYPE_CHILD
        }
    }

    /**
     * Exactly the TYPE_PARENT rows are reported as sticky, so the month headers are the ones that
     * get pinned.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return this.getItemViewType(position) == TYPE_PARENT
    }
    override fun setupStickyHeaderView(stickyHeader: View) {

    }

    override fun teardownStickyHeaderView(stickyHeader: View) {

    }

    /**
     * Each view is looked up once when the holder is created. Note that the icon ImageView uses
     * the id tv_icon.
     */
    class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var iv_icon: ImageView = item.findViewById(R.id.tv_icon)
        var tv_name: TextView = item.findViewById(R.id.tv_name)
        var tv_amount: TextView = item.findViewById(R.id.tv_amount)
        var tv_time: TextView = item.findViewById(R.id.tv_time)
    }

    class HeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var tv_month: TextView = item.findViewById(R.id.tv_month)
    }



}
