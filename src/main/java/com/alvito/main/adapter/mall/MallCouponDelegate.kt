/*
 * Binds one coupon section of the mall feed, showing a title, a subtitle, a nested coupon list and
 * a more link. On each bind it copies the section's coupons and stamps them with the section
 * title. It then picks a layout manager from style and builds a new MallCouponAdapter with the
 * same style and the section's itemClick, so list layout and card sizing stay in step.
 */
package com.alvito.main.adapter.mall

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.databinding.MainMallCouponProviderBinding
import com.alvito.main.model.mall.Couponlist
import com.alvito.main.model.mall.MallCouponModel
import com.alvito.main.model.mall.MallModel
import com.drakeet.multitype.ItemViewDelegate

import org.json.JSONObject

/**
 *  商城频道-优惠券
 */

class MallCouponDelegate : ItemViewDelegate<MallModel, MallCouponDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {
        // Other MallModel subtypes bind nothing here and keep whatever the holder showed before.
        if (item !is MallCouponModel) return
        holder.B.title.text = item.title
        holder.B.tips.text = item.subtitle
        val list = ArrayList<Couponlist>()
        if (item.couponlist.isNotEmpty())
            item.couponlist.forEach {
                // Mutates each shared Couponlist so that MallCouponAdapter's tracking can report
                // the section title as df_content.
                it.temporaryTitle = item.title
                list.add(it)
            }
        // These values must match those MallCouponAdapter sizes for; an unmatched style keeps the
        // holder's previous layout manager.
        when (item.style) {
            1f -> {//单个
                holder.B.recyclerView.layoutManager = LinearLayoutManager(
                    holder.B.recyclerView.context, RecyclerView.VERTICAL, false
                )
            }
            2f -> {//两列
                holder.B.recyclerView.layoutManager = GridLayoutManager(
                    holder.B.recyclerView.context, 2
                )
            }
            2.5f -> {//多列，可滑动
                holder.B.recyclerView.layoutManager = LinearLayoutManager(
                    holder.B.recyclerView.context, RecyclerView.HORIZONTAL, false
                )
            }
        }
        // A new adapter on every bind drops the previous adapter's state, and status changes
        // persist only through the mutated Couponlist objects.
        val adapter = MallCouponAdapter(list).also {
            it.type = item.style
            it.itemClick = item.itemClick
        }
        holder.B.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        // Opens the section link and records a moreJump click with subtitle, title and link.
        holder.B.linkClick.setOnClickListener {
            TurnUtilsKt.turnWeb(holder.B.root.context, item.link, "")
            updateElementClick(item)
        }
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainMallCouponProviderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val B: MainMallCouponProviderBinding) :
        RecyclerView.ViewHolder(B.root)

    //埋点更多
    private fun updateElementClick(item: MallCouponModel) {
        val obj = JSONObject()
        obj.put("df_pagename", TrackingNames.Pages.storeHome)
        obj.put("df_modulename", TrackingNames.Modules.mallDiscountCoupon)
        obj.put("df_elementname", TrackingNames.Elements.moreJump)
        obj.put("df_contentTitle", item.subtitle)
        obj.put("df_content", item.title)
        obj.put("df_JumpAddress", item.link)
        Tracking.elementClick(obj)
    }
}
