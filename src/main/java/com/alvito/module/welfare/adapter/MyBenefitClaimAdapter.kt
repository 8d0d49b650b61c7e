/*
 * Lists the user's own benefit claims in a vertical vlayout list, replacing or appending rows
 * through addNewData and addData. Each row binds a picture, a title and a status label chosen from
 * approvalStatus. A tap opens MyBenefitClaimDetailActivity with the item's id and activityApplyId.
 * Margins are 15dp above and below the list, with 15dp between rows.
 */
package com.alvito.module.welfare.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.module.welfare.R
import com.alvito.module.welfare.databinding.WelfareMyBenefitClaimAdapterBinding
import com.alvito.module.welfare.models.WelfareModel
import com.alvito.module.welfare.ui.activity.MyBenefitClaimDetailActivity

class MyBenefitClaimAdapter: DelegateAdapter.Adapter<MyBenefitClaimAdapter.ViewHolder>() {

    /**
     * Rows in display order; only the add methods change this list.
     */
    private val mDataResource = ArrayList<WelfareModel>()

    /**
     * Replaces all rows; null or empty input returns early and leaves the previous rows in place.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addNewData(d: ArrayList<WelfareModel>?) {
        if (d.isNullOrEmpty()) return
        mDataResource.clear()
        mDataResource.addAll(d)
        notifyDataSetChanged()
    }

    /**
     * Appends to the end and notifies a full data change rather than an inserted range.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(d: ArrayList<WelfareModel>?) {
        if (d.isNullOrEmpty()) return
        mDataResource.addAll(d)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WelfareMyBenefitClaimAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: MyBenefitClaimAdapter.ViewHolder, position: Int) {
        val model = mDataResource[position]
        if (!TextUtils.isEmpty(model.picture)) {
            Glide.with(holder.B.ivPic).load(model.picture).into(holder.B.ivPic)
        } else {
            // Cancels any load still bound to this recycled view when the item has no picture.
            Glide.with(holder.B.ivPic).clear(holder.B.ivPic)
        }

        if (!TextUtils.isEmpty(model.title)) {
            holder.B.tvTitle.setText(model.title)
        } else {
            // Empty text keeps a recycled row from showing an earlier item's title.
            holder.B.tvTitle.setText("")
        }

        // The label is set back to VISIBLE on every bind because the else branch may have hidden
        // it for an earlier item in this holder.
        holder.B.tvStatus.visibility = View.VISIBLE
        // Each of the three handled codes sets both the text and the gradient background, while
        // any other value, for example 3, hides the label.
        when (model.approvalStatus) {
            0 /*待审核*/ -> {
                holder.B.tvStatus.text = holder.B.root.context.resources.getString(
                    R.string.text_pending_review)
                holder.B.tvStatus.setBackgroundResource(R.drawable.welfare_status_pend_gradient)
            }
            1 /*通过*/ -> {
                holder.B.tvStatus.text = holder.B.root.context.resources.getString(
                    R.string.text_pass_through)
                holder.B.tvStatus.setBackgroundResource(R.drawable.welfare_status_pass_gradient)
            }
            2 /*拒绝*/ -> {
                holder.B.tvStatus.text = holder.B.root.context.resources.getString(
                    R.string.text_turn_down)
                holder.B.tvStatus.setBackgroundResource(R.drawable.welfare_status_turn_gradient)
            }
            else -> {
                holder.B.tvStatus.visibility = View.GONE
            }
        }

        // Both ids from the bound model go to the detail page; the listener is replaced on every
        // bind.
        holder.B.root.setOnClickListener {
            MyBenefitClaimDetailActivity.startPage(holder.B.root.context, model.id, model.activityApplyId)
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val linearLayoutHelper = LinearLayoutHelper()
        linearLayoutHelper.setMargin(SizeUtils.dp2px(0f), SizeUtils.dp2px(15f), SizeUtils.dp2px(0f), SizeUtils.dp2px(15f))
        linearLayoutHelper.setDividerHeight(SizeUtils.dp2px(15f))
        return linearLayoutHelper
    }

    class ViewHolder(val B: WelfareMyBenefitClaimAdapterBinding): RecyclerView.ViewHolder(B.root)

}
