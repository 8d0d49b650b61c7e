/*
 * Shows benefit items as a vertical vlayout list. Callers replace the data with addNewData or
 * append to it with addData. Each row binds a picture and title from its WelfareModel, and a tap
 * opens BenefitClaimDetailActivity with the item's id. The layout helper sets 10dp top and bottom
 * margins and 15dp between rows.
 */
package com.alvito.module.welfare.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.module.welfare.databinding.WelfareBenefitClaimAdapterBinding
import com.alvito.module.welfare.models.WelfareModel
import com.alvito.module.welfare.ui.activity.BenefitClaimDetailActivity

class BenefitClaimAdapter: DelegateAdapter.Adapter<BenefitClaimAdapter.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; only the two add methods change it.
     */
    private val mDataResource = ArrayList<WelfareModel>()

    /**
     * Null or empty input is ignored, so this never clears the list, and an empty result leaves
     * the old rows shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addNewData(d: ArrayList<WelfareModel>?) {
        if (d.isNullOrEmpty()) return
        mDataResource.clear()
        mDataResource.addAll(d)
        notifyDataSetChanged()
    }

    /**
     * Appends a page and redraws the whole list; null or empty input does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(d: ArrayList<WelfareModel>?) {
        if (d.isNullOrEmpty()) return
        mDataResource.addAll(d)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WelfareBenefitClaimAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mDataResource[position]
        if (!TextUtils.isEmpty(model.picture)) {
            Glide.with(holder.bind.ivPic).load(model.picture).into(holder.bind.ivPic)
        } else {
            // Clearing the pending load and the drawable keeps a recycled row from showing a
            // previous item's picture.
            Glide.with(holder.bind.ivPic).clear(holder.bind.ivPic)
            holder.bind.ivPic.setImageDrawable(null)
        }

        if (!TextUtils.isEmpty(model.title)) {
            holder.bind.tvTitle.setText(model.title)
        } else {
            // Resetting to empty text likewise keeps a recycled holder from showing a stale title.
            holder.bind.tvTitle.setText("")
        }
        // The listener captures the model bound at this position and is replaced on every bind.
        holder.bind.root.setOnClickListener {
            BenefitClaimDetailActivity.startPage(holder.bind.root.context, model.id)
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val linearLayoutHelper = LinearLayoutHelper()
        linearLayoutHelper.setMargin(SizeUtils.dp2px(0f), SizeUtils.dp2px(10f), SizeUtils.dp2px(0f), SizeUtils.dp2px(10f))
        linearLayoutHelper.setDividerHeight(SizeUtils.dp2px(15f))
        return linearLayoutHelper
    }

    class ViewHolder(val bind: WelfareBenefitClaimAdapterBinding): RecyclerView.ViewHolder(bind.root)

}
