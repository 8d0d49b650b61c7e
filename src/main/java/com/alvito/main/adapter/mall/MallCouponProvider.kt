/*
 * Renders a coupon floor: a title, a subtitle and a clickable link row above a RecyclerView of
 * coupons. onViewHolderCreated gives each new holder a horizontal layout, a fresh coupon list
 * stored as the RecyclerView's tag under R.id.recycler_view, and a MallCouponAdapter over that
 * list. convert reads that tag and adapter back, refills the list from the item, swaps the layout
 * manager by style and refreshes the adapter. convert therefore depends on onViewHolderCreated
 * having run for the holder first.
 */
package com.alvito.main.adapter.mall

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.mall.Couponlist
import com.alvito.main.model.mall.MallCouponModel
import com.alvito.main.model.mall.MallModel

/*
* 优惠券
*/

class MallCouponProvider(var fra: Fragment) : BaseItemProvider<MallModel>() {
    /**
     * Each holder gets its own adapter and list, kept on its RecyclerView, and convert updates
     * the ones of the holder it binds.
     */
    private var adapter: MallCouponAdapter? = null
    val list: MutableList<Couponlist> = mutableListOf()
    override val layoutId: Int
        get() = R.layout.main_mall_coupon_provider

    override fun convert(helper: BaseViewHolder, item: MallModel) {
        if (item !is MallCouponModel) return
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val list = recyclerView.getTag(R.id.recycler_view) as MutableList<Couponlist>
        val adapter = recyclerView.adapter as? MallCouponAdapter

        helper.getView<TextView>(R.id.title).text = item.title
        helper.getView<TextView>(R.id.tips).text = item.subtitle
        helper.getView<View>(R.id.link_click).setOnClickListener {
            TurnUtilsKt.turnWeb(context, item.link, "")
        }
        // Clearing before adding keeps coupons from an item bound earlier out of a reused holder.
        list.clear()
        if (item.couponlist.isNotEmpty()) list.addAll(item.couponlist)
        // Style 1 gives a vertical list, 2 a two-column grid and 2.5 a horizontal row; other
        // values keep the current manager, and a null style changes neither the manager nor the
        // adapter type.
        item.style?.apply {
            if (item.style == 1f) {
                //优惠券列表
                helper.getView<RecyclerView>(R.id.recycler_view).layoutManager =
                    LinearLayoutManager(fra.activity, RecyclerView.VERTICAL, false)
            } else if (item.style == 2f) {
                //优惠券网格
                helper.getView<RecyclerView>(R.id.recycler_view).layoutManager =
                    GridLayoutManager(fra.activity, 2)
            } else if (item.style == 2.5f) {
                //单排列表
                helper.getView<RecyclerView>(R.id.recycler_view).layoutManager =
                    LinearLayoutManager(fra.activity, RecyclerView.HORIZONTAL, false)
            }
            adapter?.type = item.style
        }

        // The refresh comes after the list, type and click handler are all set, so the adapter
        // redraws with all three.
        adapter?.itemClick = item.itemClick
        adapter?.notifyDataSetChanged()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(fra.activity, RecyclerView.HORIZONTAL, false)
        val holderList = mutableListOf<Couponlist>()
        viewHolder.getView<RecyclerView>(R.id.recycler_view).setTag(R.id.recycler_view, holderList)
        adapter = MallCouponAdapter(holderList)
        viewHolder.getView<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    /**
     * Items reporting view type 7 are bound by this provider.
     */
    override val itemViewType: Int
        get() = 7
}
