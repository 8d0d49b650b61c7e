/*
 * Shows card-category pictures in a two-column staggered grid, as one section of a vlayout
 * DelegateAdapter. Glide loads each picture, and tapping it hands the whole ThankCardCategory to
 * the registered ItemClickCallback. A selection marker is shown when the item's isSelect is set,
 * but the adapter never changes isSelect itself. The caller updates it and then pushes the data in
 * again. setNewData replaces the list and addData appends to it; both ignore null or empty input.
 */
package com.alvito.main.adapter.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.main.R
import com.alvito.main.model.ThankCardCategory

class ChooseCardAdapter : DelegateAdapter.Adapter<ChooseCardAdapter.ViewHolder>() {

    private var mCallback: ItemClickCallback? = null
    private val mDataResource = arrayListOf<ThankCardCategory>()

    fun setItemCallback(c: ItemClickCallback) {
        this.mCallback = c
    }

    /**
     * Null or empty input leaves the current list untouched, so this method cannot clear the grid.
     */
    fun setNewData(d: ArrayList<ThankCardCategory>?) {
        if (d.isNullOrEmpty()) {
            return
        }
        mDataResource.clear()
        mDataResource.addAll(d)
        notifyDataSetChanged()
    }

    /**
     * Appends to the list and redraws every row; null or empty input is ignored.
     */
    fun addData(d: ArrayList<ThankCardCategory>?) {
        if (d.isNullOrEmpty()) {
            return
        }
        mDataResource.addAll(d)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the root view's XML layout parameters are not applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.main_choose_card_adapter, null, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataResource[position]
        // Without an iv_card view, binding stops here and the selection marker is not updated
        // either.
        if (holder.ivCard == null) {
            return
        }
        holder.ivCard?.let {
            Glide.with(it).load(item.pic).into(it)
            it.setOnClickListener {
                mCallback?.onItemClick(item)
            }
        }
        if (item.isSelect) {
            holder.ivSelect?.visibility = View.VISIBLE
        } else {
            holder.ivSelect?.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Two columns with 12dp gaps between items in both directions, and 12dp margins on the
        // left and right only.
        val layout = StaggeredGridLayoutHelper(2)
        layout.setHGap(SizeUtils.dp2px(12f))
        layout.setVGap(SizeUtils.dp2px(12f))
        layout.setMargin(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
        return layout
    }

    /**
     * Both views are looked up once per holder, not on every bind.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivCard: ImageView? = null//卡片
        var ivSelect: ImageView? = null//选中

        init {
            ivCard = v.findViewById(R.id.iv_card)
            ivSelect = v.findViewById(R.id.iv_select)
        }
    }

    /**
     * Implemented by the owner to receive the tapped category.
     */
    interface ItemClickCallback {
        fun onItemClick(item: ThankCardCategory)
    }

}
