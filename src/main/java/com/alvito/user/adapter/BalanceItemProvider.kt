/*
 * Binds transaction rows for BalanceMultiAdapter, registered under TYPE_CHILD. It shows the icon,
 * name, signed amount and preformatted time, and sets each field only when its source string is
 * non-empty.
 */
package com.alvito.user.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GlideUtils
import com.alvito.user.R
import com.alvito.user.model.BalanceFlowModel
import java.util.Date

class BalanceItemProvider: BaseItemProvider<BalanceFlowModel>() {
    var dateYear: String = TimeUtils.date2String(Date(), "yyyy")
    var dateNow: String = TimeUtils.date2String(Date(), "yyyy-MM")

    override val itemViewType: Int
        get() = BalanceMultiAdapter.TYPE_CHILD
    override val layoutId: Int
        get() = R.layout.user_account_balance_adapter

    override fun convert(holder: BaseViewHolder, item: BalanceFlowModel) {
        if (!TextUtils.isEmpty(item.icon)) {
            GlideUtils.loadPic(context, item.icon, holder.getView<ImageView>(R.id.tv_icon))
        }
        if (!TextUtils.isEmpty(item.businessName)) {
            holder.setText(R.id.tv_name, item.businessName)
        }

        var incomeTxt = ""
        // An incomeType of 1 gives "+"; every other value gives "-". For example, an amountStr of
        // 8.00 with a type of 2 is shown as "-8.00".
        incomeTxt = if (item.incomeType == 1) {
            "+"
        } else {
            "-"
        }
        if (!TextUtils.isEmpty(item.amountStr)) {
            holder.setText(R.id.tv_amount,"${incomeTxt}${item.amountStr}")
        }
        if (!TextUtils.isEmpty(item.createDayTimeFormat)) {
            holder.setText(R.id.tv_time, item.createDayTimeFormat)
        }
    }
}
