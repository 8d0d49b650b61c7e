/*
 * RecyclerView adapter that shows CMS coupon cards and lets the user claim a coupon or open the
 * page where it can be used. `type` drives both the layout chosen in onCreateViewHolder and the
 * sizing in onBindViewHolder, so set it before the list is laid out. Each bind sizes the card,
 * fills in price, threshold and status, and attaches a click handler. Tapping RECEIVE sends a
 * claim request through bffCmsAppCouponReceive and observes the result; tapping TO_USE opens a web
 * page. Both paths then report the tap through updateElementClick.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsCouponItem
import com.alvito.common.ext.getDp
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.api.MainApi
import com.alvito.main.model.mall.CouponBack
import com.jeremyliao.liveeventbus.LiveEventBus

import java.math.BigDecimal
import java.util.HashMap

import org.json.JSONObject

class MallCouponAdapter(
    val list: ArrayList<CmsCouponItem>,
    private val floorNum: String?
) :
    RecyclerView.Adapter<MallCouponAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and read later by bind, toasts and navigation, so it is ready once
     * the RecyclerView has created any holder.
     */
    lateinit var context: Context
    /**
     * Parallel to textList and colorList: the index of a status here picks its label and text
     * color, e.g. TO_USE at index 1 gives "去使用" in #FC3E24. Keep the three arrays in the same
     * order.
     */
    private val keyList = arrayOf("RECEIVE", "TO_USE", "RECEIVE_LIMIT", "NO_MORE") //领取按钮状态
    private val textList = arrayOf("立即领取", "去使用", "领取已上限", "已抢完")
    private val whiteColor: String = "#ffffff"
    private val colorList = arrayOf(
        Color.parseColor(whiteColor), Color.parseColor("#FC3E24"),
        Color.parseColor(whiteColor), Color.parseColor(whiteColor)
    )

    var itemClick: ((mktId: Int, (CouponBack) -> Unit) -> Unit)? = null

    /**
     * Only "ONE" yields view type 1; any other value, including empty, yields 2, and a value
     * outside the three cases leaves the inflated layout params untouched in bind.
     */
    var type = "" //切换样式==ONE/TWO/TWOHALF

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // View type 1 inflates the single-card layout and type 2 the shared two-column/strip
        // layout.
        val view = if (viewType == 1) {
            LayoutInflater.from(context).inflate(R.layout.main_coupon_cms_adapter_single, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.main_coupon_cms_adapter, null)
        }
        return ViewHolder(view)
    }


    override fun getItemViewType(position: Int): Int {
        return if (type == "ONE") {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        // Needs constraint_layout to sit inside a ConstraintLayout in both layouts, or this cast
        // throws. The params are changed in place and assigned back below so the view lays out
        // again.
        val param = holder.constraint_layout.layoutParams as ConstraintLayout.LayoutParams
        when (type) {
            "ONE" -> {
                param.marginStart = 12.getDp().toInt()
                param.marginEnd = 12f.getDp().toInt()
                // Full width less 44dp, e.g. a 1080px screen at density 3 gives 1080 - 132 =
                // 948px.
                param.width = (ScreenUtils.getScreenWidth() - 44F.getDp()).toInt()
                param.height = 88f.getDp().toInt()
            }
            "TWO" -> {
                // Two columns: even positions get 12dp on both sides, odd ones only on the end, so
                // each pair shares one 12dp gap. Width is not set here and keeps the layout's own
                // value.
                when (position % 2) {
                    0 -> {
                        param.marginStart = 12.getDp().toInt()
                        param.marginEnd = 12f.getDp().toInt()
                    }

                    1 -> {
                        param.marginStart = 0
                        param.marginEnd = 12f.getDp().toInt()
                    }
                }
                param.height = 108F.getDp().toInt()
            }
            "TWOHALF" -> {
                // Horizontal strip: only the first card gets a start margin. The last card gets an
                // end margin only when there are at least three items, since position > 1 is
                // required. Every branch sets both margins again because holders are recycled.
                if (position == 0) {
                    param.marginStart = 12.getDp().toInt()
                } else {
                    param.marginStart = 0
                }
                if (position > 1 && position == list.size - 1) {
                    param.marginEnd = 12F.getDp().toInt()
                } else {
                    param.marginEnd = 0
                }
                // Two cards fit per screen width after 58dp of margins, e.g. (1080 - 174) / 2 =
                // 453px at density 3.
                param.width = ((ScreenUtils.getScreenWidth() - 58f.getDp()) / 2).toInt()
                param.height = 108F.getDp().toInt()
            }
        }
        holder.constraint_layout.layoutParams = param
        //holder bindData
        holder.price.text = BigDecimal(data.couponDiscountValue).stripTrailingZeros().toPlainString()
        holder.type.text = data.couponTypeText
        // The received badge shows only for TO_USE, the state after a successful claim.
        if (data.receiveStatus == keyList[1]) {
            holder.has_received.visibility = View.VISIBLE
        } else {
            holder.has_received.visibility = View.GONE
        }
        holder.limit_tv?.text = data.couponName
        // Every card shows the signed-in user's icon, not a per-coupon image.
        GlideUtils.loadPic(
            context,
            UserManager.getManager().user.icon, holder.gold_icon
        )
        holder.limit_tv?.text = data.couponName
        // Threshold text "满X可用", with X formatted the same way as the price.
        holder.limit_price.text =
            "满${BigDecimal(data.couponEnoughValue).stripTrailingZeros().toPlainString()}可用"

        // A status outside the four keys sets no style, so the button keeps whatever a recycled
        // holder last showed.
        when (data.receiveStatus) {
            // The click handler reacts only to RECEIVE and TO_USE.
            keyList[0] -> {
                holder.go_use.setBackgroundResource(R.drawable.main_coupon_cms_go_receive)
                holder.go_use.text = textList[0]
                holder.go_use.setTextColor(colorList[0])
            }

            keyList[2] -> {
                holder.go_use.setBackgroundResource(R.drawable.main_coupon_receive_finish)
                holder.go_use.text = textList[2]
                holder.go_use.setTextColor(colorList[2])
            }

            keyList[1] -> {
                holder.go_use.setBackgroundResource(R.drawable.main_cms_mall_coupon_use)
                holder.go_use.text = textList[1]
                holder.go_use.setTextColor(colorList[1])
            }

            keyList[3] -> {
                holder.go_use.setBackgroundResource(R.drawable.main_coupon_receive_finish)
                holder.go_use.text = textList[3]
                holder.go_use.setTextColor(colorList[3])
            }
        }

        // The status is read at click time from the item captured during this bind.
        holder.itemView.setOnClickListener {
            when (data.receiveStatus) {
                keyList[0] -> {
                    //领取优惠券
                    data.mktId?.let { it1 ->
                        bffCmsAppCouponReceive(it1).observeForever {
                            when {
                                // On success this only posts on the refresh channel and shows a
                                // toast. Nothing here changes data.receiveStatus, so the card
                                // stays RECEIVE until new data is supplied.
                                TextUtils.equals("0", it?.code) -> {
                                    LiveEventBus.get(
                                        "ev_mall_bff_cms_app_refresh", String::class.java
                                    ).post("mall_bff_cms_app_refresh")
                                    //领取成功提示
                                    ToastUtil.show(
                                        context, context.getString(R.string.text_coupon_get_success)
                                    )
                                }
                                // Only 101005 surfaces the server message. Other codes and a null
                                // result stay silent, yet the click is still tracked.
                                TextUtils.equals("101005", it?.code) -> {
                                    ToastUtil.show(context, it?.message)
                                }
                                else -> {}
                            }
                            //点击-元素曝光
                            updateElementClick(textList[0], null, data)
                        }
                    }
                }

                keyList[1] -> {
                    // An empty or null pageHref falls back to the mall marketing list for this
                    // mktId and the user's shortDomain.
                    val link = if (TextUtils.isEmpty(data.pageHref)) {
                        //普通券url拼接
                        "${UrlConst.MALL_URL}/tmall/marketingList?marketId=${data.mktId}&pageType=coupon&union=${UserManager.getManager().user.shortDomain}"
                    } else {
                        data.pageHref
                    }
                    TurnUtilsKt.turnWeb(context, link, "", LoadingDelegate.typePartLoading)
                    //点击-元素曝光
                    updateElementClick(textList[1], link, data)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 元素点击--曝光
     */
    private fun updateElementClick(status: String, linkUrl: String?, data: CmsCouponItem) {
        // df_contentTitle carries the mktId, not a title. df_JumpAddress is added only for a
        // non-empty link, so RECEIVE taps, which pass null, omit it.
        val params = JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallDiscountCoupon)
            put("df_elementname", TrackingNames.Elements.discountCoupon)
            put("df_status", status)
            put("df_contentTitle", data.mktId)
            put("df_contentSubtitle", data.couponName)
            put("df_content", data.couponName)
            linkUrl?.takeIf { !it.isNullOrEmpty() }?.let { put("df_JumpAddress", it) }
            put("df_floorNum", floorNum)
            put("activityid", MemberInfoManager.getPageCode())
        }
        Tracking.elementClickCms(params)
    }

    /**
     * limit_tv is nullable, so a layout without that id still binds through the ?. calls. The
     * other ids are typed non-null, so a layout missing one fails when the holder is built.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val price: TextView = v.findViewById(R.id.price)
        val constraint_layout: ConstraintLayout = v.findViewById(R.id.constraint_layout)
        val type: TextView = v.findViewById(R.id.type)
        val go_use: TextView = v.findViewById(R.id.go_use)
        val has_received: View = v.findViewById(R.id.has_received)
        val limit_price: TextView = v.findViewById(R.id.limit_price)
        val limit_tv: TextView? = v.findViewById(R.id.limit_tv)
        val gold_icon: ImageView = v.findViewById(R.id.gold_icon)

    }

    /**
     * get coupon, emits null on failure
     */
    private fun bffCmsAppCouponReceive(mktId: String): LiveData<ResponseX<Any>?> {
        // Fixed request fields: platform 1 and putChannel 2, alongside the coupon's mktId.
        val map = HashMap<String, Any>()
        map["mktId"] = mktId
        map["platform"] = 1
        map["putChannel"] = 2
        // The liveData block starts the request only once an observer is active, here at
        // observeForever, and catches any exception from the call.
        return liveData {
            try {
                val data = MainApi.serVice.bffCmsAppCouponReceive(map)
                emit(data)
            } catch (e: Exception) {
                emit(null)
            }
        }
    }
}
