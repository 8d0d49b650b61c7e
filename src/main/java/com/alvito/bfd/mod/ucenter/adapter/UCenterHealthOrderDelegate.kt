/*
 * Binds one row from the first config of a module item: its icon, its title, a count badge, and a
 * tap that opens the config's link through TurnUtilsKt.turnWeb. Items with no configs return
 * before any view is touched, so the row keeps whatever it showed before.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.databinding.UcenterHealthOrderDelegateBinding
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.drakeet.multitype.ItemViewDelegate

class UCenterHealthOrderDelegate : ItemViewDelegate<UCenterModuleItem, UCenterHealthOrderDelegate.ViewHolder>() {

    class ViewHolder(val binding: UcenterHealthOrderDelegateBinding):RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            UcenterHealthOrderDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UCenterModuleItem) {
        if (item.configs.isNullOrEmpty()) {
            return
        }

        // 读取数据
        val config = item.configs!![0]
        // 设置点击事件
        holder.binding.root.setOnClickListener {
            // 开启webview
            TurnUtilsKt.turnWeb(
                holder.binding.root.context,
                config.linkUrl, "",
                LoadingDelegate.typePartLoading,
            )
        }
        if (!TextUtils.isEmpty(config.iconUrl)) {
            Glide.with(holder.binding.ivIcon).load(config.iconUrl).into(holder.binding.ivIcon)
        }

        holder.binding.tvTitle.text = config.name

        // The badge is shown only for a positive count and its text is capped at 99+. For example,
        // "150" displays 99+ and "7" displays 7, while "0" is hidden even though its text is still
        // set.
        if (!TextUtils.isEmpty(config.number)) {
            val number = config.number!!.toInt()
            if (number > 0) {
                holder.binding.tvNumber.visibility = View.VISIBLE
            } else {
                holder.binding.tvNumber.visibility = View.GONE
            }
            if (number > 99) {
                holder.binding.tvNumber.text = "99+"
            } else {
                holder.binding.tvNumber.text = config.number
            }
        } else {
            // A missing count hides the badge and blanks its text, so a reused row does not keep
            // an earlier number.
            holder.binding.tvNumber.visibility = View.GONE
            holder.binding.tvNumber.text = ""
        }
    }
}
