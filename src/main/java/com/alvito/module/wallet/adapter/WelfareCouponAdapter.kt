/*
 * Lists welfare coupons for a single status given at construction, so every row gets the same
 * stamp and title background. Entries flagged isFooter use the footer layout shared with
 * FundsAccountListAdapter. setNewData replaces the list and addData appends to it, and both redraw
 * everything. A tap opens the coupon detail page with the coupon id and this adapter's status.
 */
package com.alvito.module.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.HarmonyUtils
import com.alvito.module.wallet.R
import com.alvito.module.wallet.bean.WelfareCouponBean
import com.alvito.module.wallet.databinding.WalletAdapterFooterBinding
import com.alvito.module.wallet.databinding.WalletItemWelfareCouponAdapterBinding
import com.alvito.module.wallet.ui.activity.WelfareCouponIndexActivity

/**
 * Status is compared with WelfareCouponIndexActivity's state constants and applies to every row
 * alike.
 */
class WelfareCouponAdapter(var status: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val dataResource = ArrayList<WelfareCouponBean>()


    /**
     * Null or empty input leaves the list cleared.
     */
    fun setNewData(data: ArrayList<WelfareCouponBean>?) {
        dataResource.clear()
        if (!data.isNullOrEmpty()) {
            dataResource.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends to the list. It still redraws everything even when nothing was added.
     */
    fun addData(data: ArrayList<WelfareCouponBean>?) {
        if (!data.isNullOrEmpty()) {
            dataResource.addAll(data)
        }
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {

        return if (dataResource[position].isFooter) {
            FundsAccountListAdapter.mTypeFooter
        } else {
            FundsAccountListAdapter.mTypeContent
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FundsAccountListAdapter.mTypeContent) {
            return ViewHolder(
                WalletItemWelfareCouponAdapterBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        return FundsAccountListAdapter.FooterViewHolder(
            WalletAdapterFooterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    }

    override fun getItemCount(): Int = dataResource.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Footer rows are not bound. The cast relies on onCreateViewHolder pairing the content
        // type with ViewHolder.
        if (getItemViewType(position) == FundsAccountListAdapter.mTypeContent) {
            holder as ViewHolder
            val bean = dataResource[position]
            holder.B.tvTitle.text = bean.couponName

            // Any status other than can-use shows the stamp and the cannot-use title background. A
            // stamp image is chosen here only for the used and expired states.
            if (status != WelfareCouponIndexActivity.sState_CanUse) {
                holder.B.ivStatus.visibility = View.VISIBLE
                holder.B.rlCouponTitleBg.background =
                    AppCompatResources.getDrawable(
                        holder.B.root.context,
                        R.drawable.coupon_title_cantuse_bg
                    )
                if (status == WelfareCouponIndexActivity.sState_Used) {
                    holder.B.ivStatus.background = AppCompatResources.getDrawable(
                        holder.B.root.context,
                        R.mipmap.res_stamp_used
                    )
                }
                if (status == WelfareCouponIndexActivity.sState_Expird) {
                    holder.B.ivStatus.background = AppCompatResources.getDrawable(
                        holder.B.root.context,
                        R.mipmap.res_stamp_expired
                    )
                }


            } else {
                // Usable coupons hide the stamp and get the can-use background. Setting both
                // branches explicitly keeps a recycled row from carrying over the other style.
                holder.B.ivStatus.visibility = View.GONE
                holder.B.rlCouponTitleBg.background =
                    AppCompatResources.getDrawable(
                        holder.B.root.context,
                        R.drawable.coupon_title_canuse_bg
                    )
            }
            // A couponType of 1 gets one label, and every other value gets the second label.
            if (bean.couponType == 1) {
                holder.B.tvCouponType.text = "次券"
            } else {
                holder.B.tvCouponType.text = "满减券"
            }
            // The font is applied on every bind, so the count keeps it on recycled rows.
            holder.B.tvBalance.typeface = HarmonyUtils.getHarmonyFonts()
            holder.B.tvBalance.text = bean.count.toString()
            // effectiveEndTime is appended exactly as received, with no date formatting.
            holder.B.tvExpireTime.text = "有效期至" + bean.effectiveEndTime
            holder.B.tvFaceBalance.setText(bean.info)
            // The detail page receives the adapter's status rather than any value taken from the
            // coupon itself.
            holder.B.root.setOnClickListener {
                bean.id
                StartPageUtils.startWelfareCouponDetailPage(holder.B.root.context,bean.id,this.status)
            }


        }
    }

    class ViewHolder(val B: WalletItemWelfareCouponAdapterBinding) : RecyclerView.ViewHolder(B.root)
}
