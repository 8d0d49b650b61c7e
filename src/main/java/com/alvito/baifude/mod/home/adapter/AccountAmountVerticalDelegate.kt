/*
 * Binds one account-amount entry of a multitype list to the vertical item layout, following the
 * same rules as the horizontal delegate. The item code selects the title: the English word or a
 * resource for BALANCE, a resource for BENEFIT_CARD, and the unit text for everything else. The
 * global eye-open state decides whether the real amount or five asterisks appear. A logo loads
 * only when a URL exists, and the click handler is set last.
 */
package com.alvito.baifude.mod.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.home.R
import com.alvito.baifude.mod.home.bean.AccountAmountBean
import com.alvito.baifude.mod.home.databinding.HomeAccountAmountVertivalAdapterBinding
import com.alvito.baifude.mod.home.state.OpenEyeStateProvider
import com.alvito.common.utils.TurnUtilsKt
import com.drakeet.multitype.ItemViewDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.recyclerview.widget.RecyclerView

class AccountAmountVerticalDelegate :
    ItemViewDelegate<AccountAmountBean, AccountAmountVerticalDelegate.ViewHolder>() {

    class ViewHolder(val binding: HomeAccountAmountVertivalAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = HomeAccountAmountVertivalAdapterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * POINTS_MOTIVATION and unmatched codes share setOtherKind, so they display identically. Every
     * path assigns title, amount and logo visibility, so a recycled holder never keeps stale
     * values.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: AccountAmountBean) {
        if (TextUtils.equals("BALANCE", item.code)) { //账户余额
            if (LanguageUtil.isEN()) {
                holder.binding.tvTitle.text = "Balance"
            } else {
                holder.binding.tvTitle.text =
                    holder.binding.root.context.resources.getString(R.string.text_account_balance)
            }
            // The mask is applied per bind, so rows already on screen keep their old display until
            // they are rebound after the eye state changes.
            if (OpenEyeStateProvider.isOpen()) {
                holder.binding.tvAmt.text = item.nums ?: ""
            } else {
                holder.binding.tvAmt.text = "*****"
            }
            setAmountLogo(holder, item)
        } else if (TextUtils.equals("BENEFIT_CARD", item.code)) {//福利卡
            holder.binding.tvTitle.text =
                holder.binding.root.context.resources.getString(R.string.text_welfare_card)
            if (OpenEyeStateProvider.isOpen()) {
                holder.binding.tvAmt.text = item.nums ?: ""
            } else {
                holder.binding.tvAmt.text = "*****"
            }
            setAmountLogo(holder, item)
        } else if (TextUtils.equals("POINTS_MOTIVATION", item.code)) {
            setOtherKind(holder, item)
        } else {
            setOtherKind(holder, item)
        }
        doOnclickItem(holder, item)
    }

    private fun setOtherKind(holder: ViewHolder, item: AccountAmountBean) {
        holder.binding.tvTitle.text = item.unit ?: ""
        if (OpenEyeStateProvider.isOpen()) {
            holder.binding.tvAmt.text = item.nums ?: ""
        } else {
            holder.binding.tvAmt.text = "*****"
        }
        setAmountLogo(holder, item)
    }

    /**
     * With an empty or null logo URL the view is set GONE, so a logo loaded for an earlier item in
     * this holder is not shown.
     */
    private fun setAmountLogo(holder: ViewHolder, item: AccountAmountBean) {
        if (item.logoUrl.isNullOrEmpty()) {
            holder.binding.ivAmountLogo.visibility = View.GONE
        } else {
            Glide.with(holder.binding.ivAmountLogo).load(item.logoUrl)
                .into(holder.binding.ivAmountLogo)
            holder.binding.ivAmountLogo.visibility = View.VISIBLE

        }
    }

    /**
     * Only a POINTS_MOTIVATION item with a link goes to a web page. Any other item, or a points
     * item without a link, posts its code to "ev_action_balance_clicked" for whichever listeners
     * subscribe.
     */
    private fun doOnclickItem(holder: ViewHolder, item: AccountAmountBean) {
        holder.binding.root.setOnClickListener {
            if (TextUtils.equals("POINTS_MOTIVATION", item.code) && !item.linkUrl.isNullOrEmpty()) {
                TurnUtilsKt.turnWeb(holder.binding.root.context, item.linkUrl, "")
            } else {
                LiveEventBus.get<String?>("ev_action_balance_clicked").post(item.code)
            }
        }
    }

}
