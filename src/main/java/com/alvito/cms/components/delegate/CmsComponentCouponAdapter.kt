/*
 * Renders a list of coupon items in a RecyclerView, with the layout and the item size chosen by
 * the `type` string ("ONE", "TWO" or "TWOHALF"). Each bind runs three steps in order: it sizes the
 * card's layout params, fills the price, badge, threshold and button from the item's receiveStatus
 * matched against keyList, and then installs a debounced click handler. That handler forwards to
 * callBack only when the user is logged in. `type` must be set before items are bound, because
 * getItemViewType and updateViewLayoutParams both read it.
 */
package com.alvito.cms.components.delegate

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentCouponInToOutCallBack
import com.alvito.cms.components.model.CmsCouponItem
import com.alvito.cms.components.utils.CmsComponentStringUtils
import com.alvito.cms.components.utils.CmsCouponentClickTimeUtils
import com.alvito.cms.components.utils.lastClickTime

import java.util.ArrayList

class CmsComponentCouponAdapter(
    private val list: ArrayList<CmsCouponItem>,
    private val floorNum: String?,
    private val title: String?,
    private val callBack: CmsComponentCouponInToOutCallBack
) : RecyclerView.Adapter<CmsComponentCouponAdapter.ViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder, so reading it before the first holder is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * The empty default gives view type 2 and leaves layout params untouched, because
     * updateViewLayoutParams handles only "ONE", "TWO" and "TWOHALF".
     */
    var type = ""
    /**
     * Status keys compared with item.receiveStatus: index 0 gets the receive style, index 1 the
     * use style plus the received badge, and indexes 2 and 3 the dimmed finish style. The whole
     * array goes to the callback together with textList, so the two arrays keep the same order.
     */
    private val keyList = arrayOf("RECEIVE", "TO_USE", "RECEIVE_LIMIT", "NO_MORE")
    val typeList = arrayOf("商品券", "品类券", "品牌券")
    val textList = arrayOf("立即领取", "去使用", "领取已上限", "已抢完")
    /**
     * Text colours indexed in parallel with keyList.
     */
    private val colorList = arrayOf(
        Color.parseColor("#ffffff"),
        Color.parseColor("#FC3E24"),
        Color.parseColor("#ffffff"),
        Color.parseColor("#ffffff")
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return if (viewType == 1) {
            ViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.cms_component_coupon_adapter_single, null)
            )
        }else {
            ViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.cms_component_coupon_adapter, null)
            )
        }
    }

    /**
     * Only "ONE" maps to 1; every other value, including "TWO" and "TWOHALF", shares layout 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (type == "ONE") {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // 根据类型想象不同的布局宽度
        updateViewLayoutParams(holder, position)
        // 更新UI
        showCouponItemUI(holder, item)
        // 监听点击事件监听
        itemViewClickListener(holder, item, position)
    }

    private fun itemViewClickListener(holder: ViewHolder, item: CmsCouponItem, position: Int) {
        with(CmsCouponentClickTimeUtils) {
            val itemView = holder.itemView
            itemView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // 800ms 内的重复点击不处理
                if (currentTimeMillis - itemView.lastClickTime > 800L || itemView is Checkable) {
                    // This is updated before the login check, so a click while logged out still
                    // starts the 800 ms window.
                    itemView.lastClickTime = currentTimeMillis
                    if (callBack.isLogin()) {
                        // Passes the status key, the parallel key and label arrays, the item, the
                        // floor title and the floor number, plus a ReceiveCallback bound to this
                        // adapter and the clicked position.
                        callBack.onItemViewClick(
                            item.receiveStatus, keyList,
                            textList, item, title, floorNum,
                            ReceiveCallback(this@CmsComponentCouponAdapter, position)
                        )
                    }
                }
            }
        }
    }

    private fun showCouponItemUI(holder: ViewHolder, item: CmsCouponItem) {
        holder.price.text =
            if (item.couponDiscountValue.isNullOrEmpty()) "" else CmsComponentStringUtils.subZeroAndDot(item.couponDiscountValue)
        // The flag is nullable; only true shows the badge, and null or false hide it.
        if (item.showTypeBadge == true) {
            holder.type.visibility = View.VISIBLE
            holder.type.text = item.couponTypeText
        } else {
            holder.type.visibility = View.GONE
        }
        if (item.receiveStatus == keyList[1]) {
            holder.has_received.visibility = View.VISIBLE//已领取
        } else {
            holder.has_received.visibility = View.GONE
        }
        // This view is nullable because findViewById returns null when the inflated layout lacks
        // it; in that case the name is skipped.
        holder.limit_tv?.text = item.couponName
        // An empty or null threshold still yields the fixed prefix and suffix with nothing between
        // them.
        holder.limit_price.text =
            "满" + (if (item.couponEnoughValue.isNullOrEmpty()) "" else CmsComponentStringUtils.subZeroAndDot(item.couponEnoughValue)) + "可用"

        // The icon URL is fetched from the callback on every bind.
        Glide.with(holder.gold_icon).load(callBack.getBeanIconUrl()).into(holder.gold_icon)
        // 是否可使用，领取上限，已抢玩
        when (item.receiveStatus) {
            // A status outside keyList matches no branch, so a recycled holder keeps the previous
            // item's button look.
            keyList[0] -> {
                holder.go_use.setBackgroundResource(R.drawable.cms_coupon_go_receive)
                holder.go_use.text = item.receiveStatusText
                holder.go_use.setTextColor(colorList[0])
            }

            keyList[1] -> {
                holder.go_use.setBackgroundResource(R.drawable.cms_coupon_use)
                holder.go_use.text = item.receiveStatusText
                holder.go_use.setTextColor(colorList[1])
            }

            keyList[2],
            keyList[3] -> {
                holder.go_use.setBackgroundResource(R.drawable.cms_coupon_receive_finish)
                // Dims the finish background to 100 of 255.
                holder.go_use.background.alpha = 100
                holder.go_use.text = item.receiveStatusText
                holder.go_use.setTextColor(colorList[3])
            }
        }
    }


    /**
     * Requires constraint_layout to sit inside a ConstraintLayout; otherwise the cast throws
     * ClassCastException.
     */
    private fun updateViewLayoutParams(holder: ViewHolder, position: Int) {
        val params: ConstraintLayout.LayoutParams?
        params = holder.constraint_layout.layoutParams as ConstraintLayout.LayoutParams
        when (type) {
            "ONE" -> {
                params.marginStart = SizeUtils.dp2px(12f)
                params.marginEnd = SizeUtils.dp2px(12f)
                // Example: a 1080 px screen at density 3 gives 1080 - 132 = 948 px.
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44f)
                params.height = SizeUtils.dp2px(88f)
            }

            "TWO" -> {
                // In the two-column grid, even positions (left column) get 12dp on both sides and
                // odd positions get only 12dp at the end, so the gap between the columns is 12dp.
                // The width is left to the grid.
                var i = position % 2
                if (i == 0) {
                    params.marginStart = SizeUtils.dp2px(12f)
                    params.marginEnd = SizeUtils.dp2px(12f)
                }
                if (i == 1) {
                    params.marginStart = 0
                    params.marginEnd = SizeUtils.dp2px(12f)
                }
                params.height = SizeUtils.dp2px(108f)
            }

            "TWOHALF" -> {
                if (position == 0) {
                    params.marginStart = SizeUtils.dp2px(12f)
                } else {
                    params.marginStart = 0
                }
                // The last item gets an end margin only when it is beyond position 1, so with one
                // or two items the last card has none.
                if (position > 1 && position == list.size - 1) {
                    params.marginEnd = SizeUtils.dp2px(12f)
                } else {
                    params.marginEnd = 0
                }
                // Example: (1080 - 174) / 2 = 453 px on a 1080 px screen at density 3.
                params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(58f)) / 2
                params.height = SizeUtils.dp2px(108f)
            }
        }
        // Reassigning the params makes the view apply the margins and size and lay itself out
        // again.
        holder.constraint_layout.layoutParams = params
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every field except limit_tv is non-null, so both coupon layouts must contain those ids or
     * construction throws NullPointerException.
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

    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, cmsCouponBean: CmsCouponItem)
    }

    fun setOnItemClickListener(itemClickListener :OnItemClickListener){
        this.itemClickListener = itemClickListener
    }

}
