/*
 * Declares a BaseQuickAdapter for BalanceExpireModel items. Each row is inflated from the
 * user_mine_integral_adapter layout, and the library calls convert once per bound row.
 */
package com.alvito.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.user.R
import com.alvito.user.model.BalanceExpireModel

class MineIntegralAdapter(): BaseQuickAdapter<BalanceExpireModel, BaseViewHolder>(R.layout.user_mine_integral_adapter) {
    override fun convert(holder: BaseViewHolder, item: BalanceExpireModel) {
        TODO("Not yet implemented")
    }
}
