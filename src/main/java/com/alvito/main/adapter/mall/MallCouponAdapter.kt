/*
 * Shows a section's coupons and drives the claim and use flow for each one, sizing rows for one of
 * three styles. The owner sets type and itemClick before binding. type picks the inflated layout
 * through getItemViewType and the margins and size set in onBindViewHolder. keyList, textList and
 * colorList are index-aligned, so a coupon's receiveStatus selects the button label and colour at
 * the same index. A row click passes the position and a callback to itemClick, and the CouponBack
 * given to that callback decides whether the status changes, a toast appears, a web page opens and
 * a tracking event is sent.
 */
package com.alvito.main.adapter.mall

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.common.ext.dp
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.model.mall.CouponBack
import com.alvito.main.model.mall.Couponlist

import org.json.JSONObject

/**
 * @description  商城优惠券适配器
 */
class MallCouponAdapter(val list: List<Couponlist>) : RecyclerView.Adapter<MallCouponAdapter.ViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder, so it exists only after the first holder is
     * created; onBindViewHolder and the click callback depend on that order.
     */
    lateinit var context: Context
    /**
     * Supplied by the owner, which receives the clicked position and a callback that it must
     * invoke with the server reply; a null reply is ignored.
     */
    var itemClick: ((Int,(CouponBack?) -> Unit) -> Unit)? = null
    /**
     * 1f is a single column, 2f a two-column grid and 2.5f a horizontal strip; any other value
     * gets view type 2 and keeps the inflated margins and size.
     */
    var type = 1f //样式类型
    /**
     * Indexed by couponType - 1, so couponType 2 shows 品类券; couponType must lie in 1..3.
     */
    val typeList = arrayOf("商品券", "品类券", "品牌券") //1-商品券，2-品类券，3-品牌券
    // "0 未领取",
    //"1 已领取",
    //"2 已上限",
    //"3 已抢完"
    internal val keyList = arrayOf("RECEIVE", "TO_USE", "RECEIVE_LIMIT", "NO_MORE")

    /**
     * Labels in keyList order; RECEIVE_LIMIT rows still show textList[0] rather than their own
     * label.
     */
    val textList = arrayOf("立即领取", "去使用", "领取已上限", "已抢完")
    /**
     * Text colours in keyList order; only the TO_USE entry differs from white.
     */
    private val colorList = arrayOf(
        Color.parseColor("#ffffff"),
        Color.parseColor("#FC3E24"),
        Color.parseColor("#ffffff"),
        Color.parseColor("#ffffff")
    )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // View type 1 inflates the single-column layout, and both other styles share
        // main_coupon_adapter.
        val view = if (viewType == 1)
            LayoutInflater.from(context).inflate(R.layout.main_coupon_adapter_single, null)
        else
            LayoutInflater.from(context).inflate(R.layout.main_coupon_adapter, null)
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        if (type == 1f) return 1
        return 2
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val couponlist = list[position]
        // Margins and size are rewritten on every bind because a recycled holder keeps the params
        // of its previous position.
        val params = holder.constraint_layout.layoutParams as ConstraintLayout.LayoutParams
        //处理不同的item样式使用
        when (type) {
            1f -> {//单列样式
                params.marginStart = 12.dp.toInt()
                params.marginEnd = 12f.dp.toInt()
                params.width = (ScreenUtils.getScreenWidth() - 44f.dp).toInt()
                params.height = 88f.dp.toInt()
            }
            2f -> {//两列样式
                // Even positions form the left column and get 12 on both sides, while odd
                // positions get only an end margin, so the columns sit 12 apart with 12 at each
                // edge; width stays as inflated.
                val i = position % 2
                if (i == 0) {
                    params.marginStart = 12.dp.toInt()
                    params.marginEnd = 12f.dp.toInt()
                }
                if (i == 1) {
                    params.marginStart = 0
                    params.marginEnd = 12f.dp.toInt()
                }
                params.height = 108f.dp.toInt()
            }
            2.5f -> {//两端效果
                // Only the first card gets a start margin. The end margin needs position > 1 as
                // well as being last, so with two coupons the second card gets none, and with
                // three coupons position 2 gets 12.
                if (position == 0) {
                    params.marginStart = 12.dp.toInt()
                } else params.marginStart = 0
                if (position > 1 && position == list.size - 1) {
                    params.marginEnd = 12f.dp.toInt()
                } else params.marginEnd = 0
                // Each card is half of the screen width minus 58 dp.
                params.width = ((ScreenUtils.getScreenWidth() - 58f.dp) / 2).toInt()
                params.height = 108f.dp.toInt()
            }
        }
        holder.constraint_layout.layoutParams = params
        holder.price.text = couponlist.couponDiscountValue
        holder.type.text = typeList[couponlist.couponType - 1]
        // The received badge shows only for TO_USE; all other statuses hide it.
        if (couponlist.receiveStatus == keyList[1]) {
            holder.has_received.visibility = View.VISIBLE
        } else
            holder.has_received.visibility = View.GONE
        holder.limit_tv?.text = couponlist.couponName
        // Every row loads the current user's icon, not a per-coupon image.
        GlideUtils.loadPic(context, UserManager.manager.user.icon, holder.gold_icon)
        holder.limit_tv?.text = couponlist.couponName
        holder.limit_price.text = "满" + couponlist.couponEnoughValue + "可用"
        //处理状态
        when (couponlist.receiveStatus) {
            keyList[0], keyList[2] -> {
                holder.go_use.setBackgroundResource(R.drawable.main_coupon_go_receive)
                holder.go_use.text = textList[0]
                holder.go_use.setTextColor(colorList[0])
            }
            keyList[1] -> {
                holder.go_use.setBackgroundResource(R.drawable.main_coupon_go_use)
                holder.go_use.text = textList[1]
                holder.go_use.setTextColor(colorList[1])
            }
            keyList[3] -> {
                holder.go_use.setBackgroundResource(R.drawable.main_coupon_receive_finish)
                holder.go_use.text = textList[3]
                holder.go_use.setTextColor(colorList[3])
            }
        }
        //点击事件
        holder.itemView.setOnClickListener {
            // position is captured at bind time, and the callback runs whenever the owner delivers
            // the reply.
            itemClick?.invoke(position){ back: CouponBack? ->
                if (back != null) {
                    when (couponlist.receiveStatus) {
                        keyList[0], keyList[2] -> {//未领取和领取已上限，去领取
                            // On 5001 the Couponlist object itself switches to TO_USE, so later
                            // binds show the use button, and on 5004 it becomes NO_MORE. Any other
                            // code keeps the status, but the message is still toasted and every
                            // row is rebound.
                            if (back.code == "5001") {//领取成功
                                couponlist.receiveStatus = keyList[1]
                                updateElementClick(textList[0],null,couponlist)
                            } else if (back.code == "5004") {//已抢完
                                couponlist.receiveStatus = keyList[3]
                            }
                            ToastUtil.show(context, back.message)
                            notifyDataSetChanged()
                        }
                        keyList[1] -> {//去使用有链接，则跳转
                            // Only 5002 opens back.linkUrl and tracks the click with the 去使用
                            // label; NO_MORE rows have no branch, so their clicks do nothing here.
                            if (back.code == "5002") {
                                TurnUtilsKt.turnWeb(context,back.linkUrl,"")
                                updateElementClick(textList[1],back.linkUrl,couponlist)
                            }else
                                ToastUtil.show(context, back.message)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount() = list.size

    //埋点
    internal fun updateElementClick(status: String,linkUrl:String?, item: Couponlist) {
        // Sends one element-click event. df_content carries temporaryTitle, which
        // MallCouponDelegate fills with the section title, and df_JumpAddress is added only for a
        // non-empty link, so claim clicks, which pass null, omit it.
        val obj = JSONObject()
        obj.put("df_pagename", TrackingNames.Pages.storeHome)
        obj.put("df_modulename", TrackingNames.Modules.mallDiscountCoupon)
        obj.put("df_elementname", TrackingNames.Elements.discountCoupon)
        obj.put("df_status", status)
        obj.put("df_contentTitle", item.mktId)
        obj.put("df_contentSubtitle", item.couponName)
        obj.put("df_content", item.temporaryTitle)
        if (!linkUrl.isNullOrEmpty())
        obj.put("df_JumpAddress", linkUrl)
        Tracking.elementClick(obj)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val price: TextView = v.findViewById(R.id.price)
        val constraint_layout: ConstraintLayout = v.findViewById(R.id.constraint_layout)
        val type: TextView = v.findViewById(R.id.type)
        val go_use: TextView = v.findViewById(R.id.go_use)
        val has_received: View = v.findViewById(R.id.has_received)//已领取
        val limit_price: TextView = v.findViewById(R.id.limit_price)
        /**
         * Nullable and used with ?., so a layout without limit_tv still binds.
         */
        val limit_tv: TextView? = v.findViewById(R.id.limit_tv)
        val gold_icon: ImageView = v.findViewById(R.id.gold_icon)
    }

}
