/*
 * Binds each balance-expiry item into one list row, writing the expiring amount with its unit and
 * a sentence built from two string resources with the date between them.
 */
package com.alvito.user.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.user.R
import com.alvito.user.model.BalanceExpireModel

class AccountBalanceExpireAdapter : BaseQuickAdapter<BalanceExpireModel, BaseViewHolder>(R.layout.user_account_balance_expire_adapter) {

    override fun convert(holder: BaseViewHolder, item: BalanceExpireModel) {
        // A text view is set only when its source string is non-empty, so an empty field leaves
        // whatever text the layout or a recycled row already holds.
        if (!TextUtils.isEmpty(item.willExpireAmtString)) {
            var unit = ""
            if (!TextUtils.isEmpty(item.unit)) {
                unit = item.unit ?: ""
            }
            // When the unit is empty the text ends in a trailing space, e.g. "12.00 ".
            holder.setText(R.id.tv_expire_amt, "${item.willExpireAmtString!!} ${unit}")
        }
         if (!TextUtils.isEmpty(item.willExpireDateStr)) {
            holder.setText(R.id.tv_time, "${context.resources.getString(R.string.text_yue_at)}${item.willExpireDateStr!!}${context.resources.getString(R.string.text_yue_expires)}")
        }
    }
}
