/*
 * Renders the user-center wallet tiles as a row that fills the screen width minus 60dp, sizing
 * each tile on every bind. onBindViewHolder sizes the tile through resetRootViewWith, then fills
 * the name, amount, expiry badge and tips line from the config at that position, and wires a click
 * that goes through doClick. The code "FUDOU" is handled specially in three places: its label
 * comes from string resources plus the account count, it gets half of the row width when present,
 * and its click opens the funds account list.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvito.baifude.mod.global.chaos.ChaosConfigProvider
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.databinding.UcenterNewWalletItemAdapterBinding
import com.alvito.common.utils.HarmonyUtils
import com.alvito.common.utils.TurnUtilsKt
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

/**
 * dataResource is the whole row; besides driving getItemCount, its size is the divisor in every
 * tile's width calculation.
 */
class NewWalletItemAdapter(val dataResource: List<UCenterItemConfig>) :
    RecyclerView.Adapter<NewWalletItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            UcenterNewWalletItemAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val config = dataResource[position]
        resetRootViewWith(holder, config)
        holder.binding.tvName.typeface = HarmonyUtils.getHarmonyFonts()
        val name = config.name
        // A null or empty name blanks the label; for FUDOU, config.name only decides whether a
        // label appears, and the text shown is rebuilt from resources.
        if (name.isNullOrEmpty()) {
            holder.binding.tvName.text = ""
        } else {
            if (config.code == "FUDOU") {
                // With count 3 the label is the total-balance string, then "(3", the
                // account-number string and ")"; with a count of 1 or less only the total-balance
                // string is shown.
                val text = if (config.count > 1) {
                    holder.itemView.context.getText(R.string.wallet_total_balance ).toString() +
                            "(${config.count}" +
                            "${holder.itemView.context.getText(R.string.wallet_number_account )})"
                } else {
                    holder.itemView.context.getText(R.string.wallet_total_balance ).toString()
                }
                holder.binding.tvName.text = text
            } else {
                holder.binding.tvName.text = config.name
            }
        }

        // 积分激励筹的单位和金额是独立赋值，如果单位和金额显示成功，则金额需要设置金额的颜色，单位也需要设置
        if (config.code == "POINTS_MOTIVATION") {
            // Each part is appended only when non-empty, the number at size 20 and the unit at
            // size 12 in the same color, each followed by a space; if both are empty, tvAmt gets
            // empty text.
            val builder = SimplifySpanBuild("").apply {
                if (!config.numberUnitless.isNullOrEmpty()) {
                    append(
                        SpecialTextUnit(
                            "${config.numberUnitless} ",
                            ContextCompat.getColor(
                                holder.binding.tvAmt.context, R.color.col_333333
                            ),
                            20F
                        )
                    )
                }
                if (!config.unit.isNullOrEmpty()) {
                    append(
                        SpecialTextUnit(
                            "${config.unit} ",
                            ContextCompat.getColor(
                                holder.binding.tvAmt.context, R.color.col_333333
                            ),
                            12F
                        )
                    )
                }
            }
            holder.binding.tvAmt.text = builder.build()
        } else {
            if (!config.number.isNullOrEmpty()) {
                holder.binding.tvAmt.text = config.number
            } else {
                holder.binding.tvAmt.text = ""
            }
            // Plain amounts are set back to size 20, and a null or empty number clears the text.
            holder.binding.tvAmt.textSize = 20F
        }

        holder.binding.tvAmt.typeface = HarmonyUtils.getHarmonyFonts()
        // Both visibilities are set on either branch, so a recycled holder does not keep the
        // previous tile's badge or tips line.
        if (config.hasExpired) {
            holder.binding.tvExpiring.visibility = View.VISIBLE
        } else {
            holder.binding.tvExpiring.visibility = View.GONE
        }
        if (config.code == "FUDOU") {
            holder.binding.tvWelfareTips.visibility = View.VISIBLE
        } else {
            holder.binding.tvWelfareTips.visibility = View.GONE
        }

        // The listener is replaced on each bind and captures this bind's config, so a click acts
        // on the item currently shown.
        holder.binding.root.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            doClick(holder, config)
        }
    }

    /**
     * itemView宽度自动处理
     */
    private fun resetRootViewWith(holder: ViewHolder, item: UCenterItemConfig) {
        // The available width is the screen width less 60dp, with a 10dp gap between neighbouring
        // tiles, itemCount - 1 gaps in all.
        val screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60F)
        val layoutParam = holder.binding.itemContainer.layoutParams
        val itemCount = dataResource.size
        if (!hasAccountBalance()) {
            // Without a FUDOU tile the width is shared equally; if the available width is 900px,
            // 10dp is 30px and there are 3 tiles, each gets (900 - 60) / 3 = 280px, and integer
            // division drops any remainder.
            layoutParam.width = (screenWidth - SizeUtils.dp2px(10F) * (itemCount - 1)) / itemCount
            holder.binding.itemContainer.layoutParams = layoutParam
        } else if (itemCount == 1) {
            // Reached only when the single tile is FUDOU, which then takes the whole available
            // width with no gap deducted.
            layoutParam.width = screenWidth
            holder.binding.itemContainer.layoutParams = layoutParam
        } else {
            // FUDOU takes half of the width left after gaps, and the others split the rest. With 3
            // tiles: total 840, FUDOU 420, each other (840 - 420) / 2 = 210. itemCount - 1 is at
            // least 1 because the single-item case is handled above.
            val totalLeftWidth = screenWidth - SizeUtils.dp2px(10F) * (itemCount - 1)
            val fudouWidth = totalLeftWidth / 2
            val leftCommonWidth = (totalLeftWidth - fudouWidth) / (itemCount - 1)
            if (item.code == "FUDOU") {
                layoutParam.width = fudouWidth
                holder.binding.itemContainer.layoutParams = layoutParam
            } else {
                layoutParam.width = leftCommonWidth
                holder.binding.itemContainer.layoutParams = layoutParam
            }
        }
    }

    /**
     * Scans the whole list on every call, once per bind, and returns true if any item has code
     * FUDOU.
     */
    private fun hasAccountBalance(): Boolean {
        var isFound = false
        dataResource.forEach {
            if (it.code == "FUDOU") {
                isFound = true
            }
        }
        return isFound
    }

    /**
     * Three codes open fixed pages; any other code opens linkUrl in the web container, and a null
     * or empty linkUrl makes the click do nothing.
     */
    private fun doClick(holder: ViewHolder, item: UCenterItemConfig) {
        when (item.code) {
            "BENEFIT_CARD" -> {
                StartPageUtils.startWelfareCardIndexPage(
                    holder.binding.root.context,
                    ChaosConfigProvider.groupUnionDomainExist()
                )
            }
            "WELFARE_VOUCHERS" -> {
                StartPageUtils.startWelfareCouponIndexPage(holder.binding.root.context)
            }
            "FUDOU" -> {
                StartPageUtils.startFundsAccountList(holder.binding.root.context)
            }
            else -> {
                if (!item.linkUrl.isNullOrEmpty()) {
                    TurnUtilsKt.turnWeb(
                        holder.binding.itemContainer.context,
                        item.linkUrl,
                        ""
                    )
                }
            }
        }
    }

    class ViewHolder(val binding: UcenterNewWalletItemAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

}
