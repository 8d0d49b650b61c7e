/*
 * Binds the honor section row: title, subtitle, an optional more-link and a nested list of medals.
 * Each bind rebuilds the nested list's layout manager and adapter from the item. It sets the list
 * height from the medal count, using the height captured when the holder was created. The nested
 * list's start and stop are tied to the row attaching to and detaching from the window.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.databinding.MainHomeHonorForDeleAdapterBinding
import com.alvito.main.model.home.HonorForModel
import com.drakeet.multitype.ItemViewDelegate

class HomeHonorForDele(val fragment: Fragment) :
    ItemViewDelegate<HonorForModel, HomeHonorForDele.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val itemView =
            MainHomeHonorForDeleAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HonorForModel) {
        holder.binding.tvTitle.text = item.title
        holder.binding.tvSubTitle.text = item.subtitle
        //更多链接处理
        if (!TextUtils.isEmpty(item.moreLink)) {
            holder.binding.ivArrow.visibility = View.VISIBLE
            // The arrow and the whole-row click appear only when a more-link exists.
            holder.binding.rllHonorFor.setOnClickListener {
                TurnUtilsKt.turnWeb(
                    holder.binding.root.context, item.moreLink, "", LoadingDelegate.typePartLoading
                )
            }
        } else {
            holder.binding.ivArrow.visibility = View.GONE
            // Clearing the listener stops a recycled holder from keeping the previous item's link.
            holder.binding.rllHonorFor.setOnClickListener(null)
        }
        holder.binding.rv.layoutManager =
            LinearLayoutManager(holder.binding.root.context, LinearLayoutManager.VERTICAL, false)
        val medalList = item.medalList
        if (!medalList.isNullOrEmpty()) {
            // Over three medals, the list gets a fixed 175dp height. Otherwise it returns to the
            // layout's own height, which undoes a fixed height left from an earlier bind.
            if (medalList.size > 3) {
                (holder.binding.rv.getLayoutParams()).height = SizeUtils.dp2px(175f)
            } else {
                (holder.binding.rv.getLayoutParams()).height = holder.rvHeight
            }
            // A new adapter is built on every bind, passing the more-link on so each medal row
            // opens it too.
            val adapter = HomeHonorForAdapter(medalList, item.moreLink)
            holder.binding.rv.adapter = adapter
        } else {
            // A null adapter stops a recycled holder from showing the previous item's medals.
            holder.binding.rv.adapter = null
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the nested list when the row leaves the window; this is paired with start in
        // onViewAttachedToWindow.
        holder.binding.rv.stop()
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.binding.rv.start()
    }

    class ViewHolder(val binding: MainHomeHonorForDeleAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once at creation, before any bind changes the height, so it keeps the height the
         * layout declares.
         */
        val rvHeight = binding.rv.layoutParams.height
    }
}
