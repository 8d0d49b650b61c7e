/*
 * Renders received comments as one linearly laid-out section of a vlayout DelegateAdapter. Each
 * row shows the commenter's header image, name, time and comment text from a RecieveCommentModel.
 * setNewData replaces the list, for example with a first page, and addNewData appends the next
 * page. Both rebind every row.
 */
package com.alvito.main.adapter.card

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alvito.main.databinding.MainCardCommentRecieveAdapterBinding
import com.alvito.main.model.card.RecieveCommentModel

class CardCommentRecieveAdapter :
    DelegateAdapter.Adapter<CardCommentRecieveAdapter.ViewHolder>() {

    private val mData = arrayListOf<RecieveCommentModel>()

    fun setNewData(d: ArrayList<RecieveCommentModel>) {
        mData.clear()
        mData.addAll(d)
        notifyDataSetChanged()
    }

    /**
     * Appends without checking for duplicates, so a page that is loaded twice shows its items
     * twice.
     */
    fun addNewData(d: ArrayList<RecieveCommentModel>) {
        mData.addAll(d)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainCardCommentRecieveAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        // The header is set for every row, including rows whose avatar URL is empty.
        holder.B.headerView.setHeadImg(
            item.commentUserHeadImg,
            item.isDefaultHeadImg,
            item.headWords
        )
        // commentUserName is used when it is non-empty. Otherwise account is shown, even if
        // account is empty too.
        holder.B.tvName.text =
            if (TextUtils.isEmpty(item.commentUserName)) {
                item.account
            } else {
                item.commentUserName
            }
        holder.B.tvTime.text = item.commentTime
        holder.B.tvContent.text = item.commentLabel
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * A fresh LinearLayoutHelper stacks this section's rows vertically inside the DelegateAdapter.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    class ViewHolder(val B: MainCardCommentRecieveAdapterBinding) : RecyclerView.ViewHolder(B.root)
}
