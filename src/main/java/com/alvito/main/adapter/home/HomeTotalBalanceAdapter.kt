/*
 * Shows one row per account entry, each with a localized title and an amount that is masked as
 * asterisks while the eye toggle is closed. The openEye flag is the shared state: changeEyeStatus
 * sets it and rebinds every row, and onBindViewHolder reads it for each row. Tapping a row posts
 * that row's code string to the LiveEventBus channel ev_action_balance_clicked for whatever
 * observes it.
 */
package com.alvito.main.adapter.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.main.R
import com.alvito.main.databinding.MainHomeTotalBalanceAdapterBinding
import com.alvito.main.model.home.AccountInfoModel
import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.ArrayList

class HomeTotalBalanceAdapter(val mDataResource: ArrayList<AccountInfoModel>, var openEye: Boolean) : RecyclerView.Adapter<HomeTotalBalanceAdapter.ViewHolder>() {

    // 修改眼睛状态
    fun changeEyeStatus(e: Boolean) {
        this.openEye = e
        // Rebinding the whole set right after the assignment makes every visible row switch
        // between the real nums and the mask at once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MainHomeTotalBalanceAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mDataResource[position]
        // Rows whose code matches none of the three known codes get an empty title and amount.
        if (TextUtils.equals("BALANCE", model.code)) {
            // Only the BALANCE title has an English literal; the other two titles always come from
            // string resources, whatever the language.
            if (LanguageUtil.isEN()) {
                holder.binding.tvTitle.text = "Balance"
            } else {
                holder.binding.tvTitle.text = holder.binding.root.context.resources.getString(R.string.text_account_balance)
            }
            if (openEye) {
                holder.binding.tvAmt.text = model.nums
            } else {
                holder.binding.tvAmt.text = "*****"
            }
        } else if (TextUtils.equals("BENEFIT_CARD", model.code)) {
            holder.binding.tvTitle.text = holder.binding.root.context.resources.getString(R.string.text_welfare_card)
            if (openEye) {
                holder.binding.tvAmt.text = model.nums
            } else {
                holder.binding.tvAmt.text = "*****"
            }
        } else if (TextUtils.equals("POINTS_MOTIVATION", model.code)) {
            holder.binding.tvTitle.text = holder.binding.root.context.resources.getString(R.string.text_incentive_points)
            if (openEye) {
                holder.binding.tvAmt.text = model.nums
            } else {
                holder.binding.tvAmt.text = "*****"
            }
        } else {
            holder.binding.tvTitle.text = ""
            holder.binding.tvAmt.text = ""
        }
        // The listener is reassigned on each bind, so a recycled view posts the code of the row it
        // currently shows; rows with unmatched codes post their code too.
        holder.binding.root.setOnClickListener {
            LiveEventBus.get<String?>("ev_action_balance_clicked").post(model.code)
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    class ViewHolder(val binding: MainHomeTotalBalanceAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
