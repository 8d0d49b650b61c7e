/*
 * Binds a "today menu" card from a TodayMenuModel: a banner image with 2 dp rounded corners, a
 * title, a subtitle, and an arrow and row click that both depend on moreLink. A row with a link
 * opens it as a web page on tap, and a row without one has its click listener removed.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.common.utils.DensityUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.databinding.MainHomeTodayMenuAdapterBinding
import com.alvito.main.model.home.TodayMenuModel
import com.drakeet.multitype.ItemViewDelegate
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 今日菜单
 * [R.layout.main_home_today_menu_adapter]
 */
class HomeTodayMenuDele : ItemViewDelegate<TodayMenuModel, HomeTodayMenuDele.ViewHolder>() {

    class ViewHolder(val binding: MainHomeTodayMenuAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainHomeTodayMenuAdapterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TodayMenuModel) {
        // A null menuBanner skips the load entirely and leaves ivTodayMenu untouched.
        item.menuBanner?.let {
            Glide.with(holder.binding.root.context).load(item.menuBanner)
                .transform(
                    RoundedCornersTransformation(
                        DensityUtils.dip2px(
                            holder.binding.root.context, 2F
                        ), 0
                    )
                )
                .into(holder.binding.ivTodayMenu)
        }
        // A null title or subtitle leaves the text view's current text unchanged rather than
        // clearing it.
        item.title?.let { holder.binding.tvTitle.text = item.title }
        item.subtitle?.let { holder.binding.tvSubTitle.text = item.subtitle }
        if (item.moreLink.isNullOrEmpty()){
            holder.binding.ivArrow.visibility = View.GONE
        }else{
            holder.binding.ivArrow.visibility = View.VISIBLE
        }
        // Without a link the arrow is hidden and any click listener is cleared here.
        if (item.moreLink.isNullOrEmpty()){
            holder.itemView.setOnClickListener(null)
            return
        }
        // This listener is set only after the early return, so only rows with a non-empty moreLink
        // become clickable.
        holder.itemView.setOnClickListener {
            TurnUtilsKt.turnWeb(
                holder.itemView.context,
                item.moreLink,
                "",
                LoadingDelegate.typePartLoading
            )
        }
    }
}
