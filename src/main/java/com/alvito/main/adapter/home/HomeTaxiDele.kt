/*
 * Shows taxi order notices from an OrderNoticeListModel as a vertical banner inside a multi-type
 * list row. onBindViewHolder configures the banner with the host fragment's lifecycle, a hidden
 * indicator and an inline adapter. That adapter inflates main_home_taxi_item pages and passes each
 * OrderNoticeModel to TaxiBannerViewHolder.bindData. The holder sets the car icon, tip text and
 * status label, and opens the notice URL when the status label is tapped.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainHomeTaxiDelAdapterBinding
import com.alvito.main.model.home.OrderNoticeListModel
import com.drakeet.multitype.ItemViewDelegate
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 打车订单通知
 * [R.layout.main_home_taxi_del_adapter]
 */
class HomeTaxiDele(var fragment: Fragment) :
    ItemViewDelegate<OrderNoticeListModel, HomeTaxiDele.ViewHolder>() {

    class ViewHolder(val B: MainHomeTaxiDelAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainHomeTaxiDelAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, orderList: OrderNoticeListModel) {
        // A null or empty list hides the banner and leaves it without new data.
        if (orderList.orderList.isNullOrEmpty()) {
            holder.B.banner.visibility = View.GONE
            return
        }
        holder.B.banner.visibility = View.VISIBLE
        // The setters run before create(), so the lifecycle, orientation and adapter are in place
        // when the banner is built; the lifecycle is the one from the fragment passed to this
        // delegate.
        holder.B.banner
            .setLifecycleRegistry(fragment.lifecycle)
            .setIndicatorVisibility(View.GONE)
            .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            .setAdapter(object :
                BaseBannerAdapter<OrderNoticeListModel.OrderNoticeModel, TaxiBannerViewHolder>() {
                override fun createViewHolder(
                    parent: ViewGroup,
                    itemView: View?,
                    viewType: Int
                ): TaxiBannerViewHolder {
                    // itemView is inflated from the layout returned by getLayoutId; the non-null
                    // assertion throws if the banner supplies none.
                    return TaxiBannerViewHolder(itemView!!)
                }

                override fun getLayoutId(viewType: Int) =
                    R.layout.main_home_taxi_item


                override fun onBind(
                    holder: TaxiBannerViewHolder?,
                    data: OrderNoticeListModel.OrderNoticeModel?,
                    position: Int,
                    pageSize: Int
                ) {
                    // Position and pageSize are forwarded, but bindData only uses the notice data.
                    holder!!.bindData(data, position, pageSize)
                }
            })
            .create()
        // Returning false leaves every touch unconsumed, so it continues to the banner's own
        // handling.
        holder.B.banner.setOnTouchListener { _, _ -> false }
        // The notices are handed to the banner after create(), once the adapter built above is
        // attached.
        holder.B.banner.addData(orderList.orderList)
    }

    class TaxiBannerViewHolder(itemView: View) :
        BaseViewHolder<OrderNoticeListModel.OrderNoticeModel>(itemView) {
        /**
         * These views are looked up once per holder and reused on every bindData call.
         */
        private val tvTaxiAction = findView<TextView>(R.id.tv_taxi_action)
        private val tvTaxiTips = findView<TextView>(R.id.tv_taxi_tips)
        private val ivTaxiCar = findView<ImageView>(R.id.iv_taxi_car)
        override fun bindData(data: OrderNoticeListModel.OrderNoticeModel?, position: Int, pageSize: Int) {
            // A null notice skips all updates, leaving the page's views as they were.
            data?.let {
                // With an empty icon, the car image view is cleared.
                if (it.icon.isNotEmpty()) {
                    GlideUtils.loadPic(itemView.context, it.icon, ivTaxiCar)
                } else {
                    Glide.with(ivTaxiCar).clear(ivTaxiCar)
                }
                tvTaxiTips.text = it.content
                tvTaxiAction.text = it.status
                // data.url is checked at tap time; an empty URL makes the tap do nothing,
                // otherwise the URL opens as a web page with partial loading.
                tvTaxiAction.setOnClickListener {
                    if (data.url.isNotEmpty()){
                        TurnUtilsKt.turnWeb(
                            itemView.context,
                            data.url,
                            "",
                            LoadingDelegate.typePartLoading
                        )
                    }
                }
            }
        }
    }
}
