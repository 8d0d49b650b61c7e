/*
 * Shows a list of BalanceConfigBean entries, each with a colored balance label, a unit label and a
 * unit icon, and reports the tapped bean to an ItemClickCallback. The adapter owns its list:
 * setNewData copies the given beans into mDataResource and redraws everything. Later changes to
 * the caller's list do not show until setNewData is called again. The text layout depends on
 * LanguageUtil.isEN() at bind time.
 */
package com.alvito.main.adapter.card

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.main.R
import com.alvito.main.bean.BalanceConfigBean
import com.alvito.main.databinding.MainCardBalanceTypeSelectAdapterBinding

class CardBalanceTypeSelectAdapter :
    RecyclerView.Adapter<CardBalanceTypeSelectAdapter.ViewHolder>() {

    private var mCallback: ItemClickCallback? = null

    private val mDataResource = arrayListOf<BalanceConfigBean>()

    fun setCallback(c: ItemClickCallback) {
        this.mCallback = c
    }

    /**
     * Replaces the whole list. notifyDataSetChanged is used because no per-item diff is computed,
     * so every visible row is rebound.
     */
    fun setNewData(d: ArrayList<BalanceConfigBean>) {
        mDataResource.clear()
        mDataResource.addAll(d)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainCardBalanceTypeSelectAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataResource[position]
        // The span starts empty, so a bean with an empty currencyStr leaves tvHaveAmount blank
        // instead of keeping a recycled row's text.
        val spanBuild = SimplifySpanBuild("")
        if (!TextUtils.isEmpty(bean.currencyStr)) {
            // In English the label is "(" + currencyStr + ")", so "120" gives "(120)". Otherwise
            // the text_word_balance string comes before the amount inside the parentheses. Only
            // currencyStr is colored col_cc8c4e.
            if (LanguageUtil.isEN()) {
                spanBuild.append(SpecialTextUnit("("))
                spanBuild.append(
                    SpecialTextUnit(
                        bean.currencyStr.toString(),
                        ContextCompat.getColor(holder.B.root.context, R.color.col_cc8c4e)
                    )
                )
                spanBuild.append(SpecialTextUnit(")"))
            } else {
                spanBuild.append(
                    SpecialTextUnit(
                        "(" + holder.B.root.context.resources.getString(R.string.text_word_balance)
                    )
                )
                spanBuild.append(
                    SpecialTextUnit(
                        bean.currencyStr.toString(),
                        ContextCompat.getColor(holder.B.root.context, R.color.col_cc8c4e)
                    )
                )
                spanBuild.append(SpecialTextUnit(")"))
            }
        }
        holder.B.tvHaveAmount.text = spanBuild.build()
        // Outside English, the text_single_word_handsel string is placed before the unit.
        if (LanguageUtil.isEN()) {
            holder.B.tvAmountUnit.text = bean.unit.toString()
        } else {
            holder.B.tvAmountUnit.text =
                (holder.B.root.context.resources.getString(R.string.text_single_word_handsel) + bean.unit)
        }
        // A non-empty iconUrl always takes precedence over the accountType fallback.
        if (!TextUtils.isEmpty(bean.iconUrl)) {
            Glide.with(holder.B.ivUnitIcon).load(bean.iconUrl).into(holder.B.ivUnitIcon)
        } else {
            // Fallback icon by account type: 2 = integral, 3 = impel coin
            when (bean.accountType) {
                2 -> {
                    Glide.with(holder.B.ivUnitIcon)
                        .load(R.mipmap.res_integral_unit_icon)
                        .into(holder.B.ivUnitIcon)
                }

                3 -> {
                    Glide.with(holder.B.ivUnitIcon)
                        .load(R.mipmap.res_impel_coin_unit)
                        .into(holder.B.ivUnitIcon)
                }

                else -> {
                    // Clearing the Glide request and the drawable keeps a recycled row from
                    // showing the previous bean's icon or receiving its late-finishing load.
                    Glide.with(holder.B.ivUnitIcon).clear(holder.B.ivUnitIcon)
                    holder.B.ivUnitIcon.setImageDrawable(null)
                }
            }
        }
        // The click reports the bean captured at bind time. mCallback is read on each click, so a
        // callback set after binding is still used.
        holder.B.root.setOnClickListener {
            mCallback?.itemClick(bean)
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    class ViewHolder(val B: MainCardBalanceTypeSelectAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    interface ItemClickCallback {
        fun itemClick(item: BalanceConfigBean)
    }
}
