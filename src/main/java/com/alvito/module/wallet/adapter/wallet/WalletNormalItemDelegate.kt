/*
 * Binds one WalletDetailInfo entry as a row in a multitype list, showing its name, its amount and
 * an arrow, and routes taps by partCode. A partCode that starts with "THIRD_" hides the arrow, but
 * startPageAction picks the click target separately, so such rows still react to taps.
 */
package com.alvito.module.wallet.adapter.wallet

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.module.wallet.databinding.WalletNormalItemDelegateAdapterBinding
import com.alvito.module.wallet.model.WalletDetailInfo
import com.drakeet.multitype.ItemViewDelegate

/**
 * 只有简单点击事件
 */
class WalletNormalItemDelegate : ItemViewDelegate<WalletDetailInfo, WalletNormalItemDelegate.ViewHolder>() {

    class ViewHolder(val B: WalletNormalItemDelegateAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = WalletNormalItemDelegateAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WalletDetailInfo) {
        // Name and amount are written only when non-empty; otherwise the view is cleared.
        if (!TextUtils.isEmpty(item.partName)) {
            holder.B.tvName.text = item.partName
        } else {
            holder.B.tvName.text = ""
        }
        if (!TextUtils.isEmpty(item.displayNumber)) {
            holder.B.tvAmt.text = item.displayNumber
        } else {
            holder.B.tvAmt.text = ""
        }
        if (TextUtils.isEmpty(item.partCode)) {
            holder.B.ivArrow.visibility = View.VISIBLE
        } else {
            // This branch is reached only when partCode is non-empty, so it is not null here;
            // INVISIBLE keeps the arrow's space in the layout instead of removing it.
            if (item.partCode!!.startsWith("THIRD_")) {
                holder.B.ivArrow.visibility = View.INVISIBLE
            } else {
                holder.B.ivArrow.visibility = View.VISIBLE
            }
        }
        holder.B.root.setOnClickListener {
            startPageAction(holder, item)
        }
    }

    /**
     * 跳转到详情
     */
    private fun startPageAction(holder: ViewHolder, vo: WalletDetailInfo) {
        // TextUtils.equals matches "INCENTIVE_CURRENCY" exactly and returns false for a null
        // partCode, so that case falls through to the link branch.
        if (TextUtils.equals("INCENTIVE_CURRENCY", vo.partCode)) {
            StartPageUtils.startImpelCoinIndex(
                holder.B.root.context,
                vo.partName
            )
        } else {
            // When there is no link, the tap is ignored.
            if (!TextUtils.isEmpty(vo.linkUrl)) {
                TurnUtilsKt.turnWeb(holder.B.root.context, vo.linkUrl, "")
            }
        }
    }
}
