/*
 * Registers the time-limited purchase layout for MallModel items under view type 1, so rows of
 * that type in a multi-type adapter inflate main_mall_time_limit_provider.
 */
package com.alvito.main.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R
import com.alvito.main.model.mall.MallModel

/**
 *
 * 限时购买商品
 */
class TimeLimitPurchaseProvider : BaseItemProvider<MallModel>() {

    override val layoutId: Int
        get() = R.layout.main_mall_time_limit_provider

    override fun convert(helper: BaseViewHolder, item: MallModel) {

    }

    override val itemViewType: Int
        get() = 1
}
