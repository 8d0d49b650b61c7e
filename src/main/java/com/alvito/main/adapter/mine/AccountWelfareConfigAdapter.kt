/*
 * Binds each UCenterConfigItemModel to a list cell with a title and a number, and routes taps by
 * the item's functionCode. convert fills tv_title and tv_number, then sets a click listener on
 * item_container that calls itemClick. A number ending with the text_word_ten_thousand string is
 * split into a figure at size 22 and that suffix at size 12. itemClick opens a page or web view
 * for four known codes and logs a GrowingIO click event; any other code does nothing.
 */
package com.alvito.main.adapter.mine

import android.text.TextUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.baifude.mod.global.chaos.ChaosConfigProvider
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.UCenterConfigItemModel

class AccountWelfareConfigAdapter :
    BaseQuickAdapter<UCenterConfigItemModel, BaseViewHolder>(R.layout.main_mine_account_welfare_item) {

    override fun convert(holder: BaseViewHolder, item: UCenterConfigItemModel) {
        // An empty or null name leaves tv_title untouched, so a recycled cell keeps the text it
        // showed before; the same holds for tv_number when number is empty.
        if (!TextUtils.isEmpty(item.name)) holder.setText(R.id.tv_title, item.name)
        if (!TextUtils.isEmpty(item.number)) {
            val info = item.number ?: ""
            if (info.endsWith(holder.itemView.context.getString(R.string.text_word_ten_thousand))) {
                // replace strips every occurrence of the suffix, not only the trailing one. For
                // example, 12.5 followed by the suffix becomes 12.5 at size 22, then the suffix at
                // size 12, both in col_333333.
                val builder: SimplifySpanBuild = SimplifySpanBuild()
                    .append(
                        SpecialTextUnit(
                            info.replace(
                                holder.itemView.context.getString(R.string.text_word_ten_thousand),
                                ""
                            ),
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.col_333333
                            ), 22f
                        )
                    )
                    .append(
                        SpecialTextUnit(
                            holder.itemView.context.getString(R.string.text_word_ten_thousand),
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.col_333333
                            ), 12f
                        )
                    )
                holder.setText(R.id.tv_number, builder.build())
            } else {
                holder.setText(R.id.tv_number, item.number)
            }
        }
        val itemContainer = holder.getView<LinearLayout>(R.id.item_container)
        // Setting the listener on each bind replaces the one left from the item this view showed
        // before, so a tap always acts on the current item.
        itemContainer.setOnClickListener {
            itemClick(item, itemContainer)
        }
    }

    private fun itemClick(item: UCenterConfigItemModel, itemView: LinearLayout) {
        // TextUtils.equals accepts a null functionCode, and a code that matches no branch leads to
        // no navigation and no event.
        if (TextUtils.equals(
                "BENEFIT_CARD",
                item.functionCode
            )
        ) { //福利卡
            StartPageUtils.startWelfareCardIndexPage(itemView.context, ChaosConfigProvider.groupUnionDomainExist())
            GrowingIOUtils.elementClick("示例个人中心", "福利卡", "welfare_event")
        } else if (TextUtils.equals(
                "BALANCE",
                item.functionCode
            )
        ) {//余额
            StartPageUtils.startBalancePage(itemView.context)
            GrowingIOUtils.elementClick("示例个人中心", "余额", "balance_event")
        } else if (TextUtils.equals(
                "POINTS",
                item.functionCode
            )
        ) {//积分
            // Points always open the fixed MINE_POINTS URL, while coupons use the item's own
            // linkUrl.
            TurnUtilsKt.turnWeb(
                itemView.context, UrlConst.consts.MINE_POINTS, ""
            )
            GrowingIOUtils.elementClick("示例个人中心", "积分", "integral_event")
        } else if (TextUtils.equals(
                "COUPON",
                item.functionCode
            )
        ) {//优惠券
            // Without a linkUrl a coupon tap goes nowhere, but the event below is still logged.
            if (!TextUtils.isEmpty(item.linkUrl)) {
                TurnUtilsKt.turnWeb(itemView.context, item.linkUrl, "")
            }

            GrowingIOUtils.elementClick("示例个人中心", "积分", "integral_event")
        }
    }
}
