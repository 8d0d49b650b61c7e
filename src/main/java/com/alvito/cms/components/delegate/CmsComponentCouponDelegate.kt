/*
 * Renders one coupon floor for a multitype list. Binding draws nothing directly; it asks callBack
 * to fetch the floor's coupons and hands it a CouponListCallback holding the holder, this delegate
 * and the item. showCouponContent then fills the header with the title and either a countdown or a
 * subtitle and arrow. It also picks a layout manager from lineStyle and attaches a new
 * CmsComponentCouponAdapter that shares the same callBack.
 */
package com.alvito.cms.components.delegate

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.cms.components.callback.CmsComponentCouponInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentCouponDelegateBinding
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentCouponContentBean
import com.drakeet.multitype.ItemViewDelegate

class CmsComponentCouponDelegate(private val callBack: CmsComponentCouponInToOutCallBack) :
    ItemViewDelegate<CmsComponentBean, CmsComponentCouponDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = CmsComponentCouponDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // Until content is shown, a reused holder keeps whatever it displayed before.
        callBack.bffCmsGetCouponList(item, CouponListCallback(holder, this, item))
    }

    fun showCouponContent(
        holder: ViewHolder,
        item: CmsComponentBean,
        content: CmsComponentCouponContentBean
    ) {
        holder.binding.title.text = content.title
        // A null showCountdown counts as false.
        val isShowCountdown = content.showCountdown == true
        // 显示倒计时还是显示箭头
        if (isShowCountdown){
            holder.binding.tips.visibility = View.GONE//倒计时不显示副标题
            holder.binding.arrow.visibility = View.GONE
            holder.binding.countdownLayout.visibility = View.VISIBLE
        }else{
            holder.binding.countdownLayout.visibility = View.GONE
            // INVISIBLE keeps the arrow's space in the row when there is no link.
            holder.binding.arrow.visibility = if (content.linkUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            holder.binding.linkClick.isClickable = !content.linkUrl.isNullOrEmpty()
            if (!content.subTitle.isNullOrEmpty()) {
                holder.binding.tips.text = content.subTitle
                holder.binding.tips.visibility = View.VISIBLE
            } else {
                holder.binding.tips.visibility = View.GONE
            }
        }
        // 显示倒计时
        if (isShowCountdown){
            var total: String? = null
            // Both values arrive as strings. Example: serverTime "1000000" and couponFinalEndTime
            // "1060000" give total "60000". A missing or unparsable value, or an end that is not
            // after the server time, leaves total null and shows empty text.
            var time = content.serverTime?.toLongOrNull()
            val limitEnd = content.couponFinalEndTime?.toLongOrNull()
            if (time != null && limitEnd != null && limitEnd > time) {
                total = (limitEnd - time).toString()
            }
            holder.binding.countDownTv.showFormatTime = true
            if (total.isNullOrEmpty()) {
                holder.binding.countDownTv.normalText = ""
            } else {
                holder.binding.countDownTv.startCountDown(total.toLong())
                holder.binding.countDownTv.setOnCountDownTickListener { _, day, hours, minute, second, _ ->
                    var regroup = hours
                    // Days are folded into the hour field: day "1" and hours "5" show "29".
                    // Unparsable parts count as 0.
                    if (!TextUtils.isEmpty(day)) {
                        regroup = ((day?.toIntOrNull() ?: 0) * 24 + (hours?.toIntOrNull()
                            ?: 0)).toString()
                    }
                    holder.binding.tvHour.text = regroup
                    holder.binding.tvMinutes.text = minute
                    holder.binding.tvSecond.text = second
                }
            }
        }else{
            holder.binding.countDownTv.recycler()
        }
        // A null lineStyle skips everything below, so no new adapter or link listener is set. An
        // unknown value keeps the current layout manager but still builds an adapter.
        content.lineStyle?.let { lineStyle ->
            //里面的优惠券布局
            when (lineStyle) {
                "ONE" -> holder.binding.recyclerView.layoutManager =
                    LinearLayoutManager(holder.binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)

                "TWO" -> holder.binding.recyclerView.layoutManager =
                    GridLayoutManager(holder.binding.recyclerView.context, 2)

                "TWOHALF" -> holder.binding.recyclerView.layoutManager =
                    LinearLayoutManager(holder.binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            }

            // A null coupons list throws NullPointerException here. The type is set inside apply
            // before the adapter is attached, so getItemViewType and the sizing already see it.
            val adapter = CmsComponentCouponAdapter(content.coupons!!,item.floorNum, content.title, callBack).apply {
                type = lineStyle
            }
            holder.binding.recyclerView.adapter = adapter//优惠券
            adapter.notifyDataSetChanged()

            //领券中心跳转
            holder.binding.linkClick.setOnClickListener {
                callBack.onCouponViewClickListener(content, item.floorNum)
            }
            // Recomputed because setOnClickListener above makes the view clickable again.
            holder.binding.linkClick.isClickable = !content.linkUrl.isNullOrEmpty()

            //优惠券点击监听回调方法
            adapter.setOnItemClickListener(
                CouponItemClickCallback(content, adapter)
            )
        }
    }

    class ViewHolder(val binding: CmsComponentCouponDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
