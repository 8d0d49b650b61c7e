/*
 * Binds month-header rows for BalanceMultiAdapter. It turns each item's yyyy-MM monthTime into a
 * label: "本月" for the current month, "M月" for other months of the current year, and "yyyy年MM月" for
 * any other year.
 */
package com.alvito.user.adapter

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.user.R
import com.alvito.user.model.BalanceFlowModel
import java.util.Date

class BalanceHeaderProvider: BaseItemProvider<BalanceFlowModel>() {
    /**
     * Both values are fixed when the provider is constructed, so a provider kept past a month
     * change compares against the month it was built in.
     */
    var dateYear: String = TimeUtils.date2String(Date(), "yyyy")
    var dateNow: String = TimeUtils.date2String(Date(), "yyyy-MM")

    override val itemViewType: Int
        get() = BalanceMultiAdapter.TYPE_PARENT
    override val layoutId: Int
        get() = R.layout.user_account_balance_header_item

    override fun convert(holder: BaseViewHolder, item: BalanceFlowModel) {
        if (TextUtils.equals(dateNow, item.monthTime)) {
            //处理本月
            holder.setText(R.id.tv_month, "本月")
        } else {
            val year = TimeUtils.date2String(TimeUtils.string2Date(item.monthTime, "yyyy-MM"), "yyyy")
            if (TextUtils.equals(dateYear,year)) {
                //显示本年度的月份
                val month = TimeUtils.date2String(TimeUtils.string2Date(item.monthTime, "yyyy-MM"),"M")
                holder.setText(R.id.tv_month, "${month}月")
            } else {
                //其他年份
                val yearMonth = TimeUtils.date2String(TimeUtils.string2Date(item.monthTime, "yyyy-MM"), "yyyy年MM月")
                holder.setText(R.id.tv_month, yearMonth)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

}
