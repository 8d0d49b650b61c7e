/*
 * Shows a feed of received incentive entries, each with an avatar, a name, a time, an optional
 * description, content and a cover image. addNewData replaces the list and addData appends to it.
 * Both ignore null or empty input, so an empty refresh keeps the old rows. Both also set the flag
 * that later decides whether tapping a row opens its H5 page.
 */
package com.alvito.module.wallet.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.module.wallet.databinding.WalletImpelRankFeedAdapterBinding
import com.alvito.module.wallet.model.CompanyInspireListData

class ReceivedImpelAdapter :
    RecyclerView.Adapter<ReceivedImpelAdapter.ViewHolder>() {

    /**
     * Only one flag exists for the whole list, so the latest addNewData or addData call decides
     * click behaviour for every row, including rows added earlier.
     */
    private var isMyReceived: Boolean = false

    private val mDataResource = ArrayList<CompanyInspireListData>()

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    fun addNewData(d: ArrayList<CompanyInspireListData>?, isMyReceived: Boolean) {
        if (d.isNullOrEmpty()) return
        mDataResource.clear()
        mDataResource.addAll(d)
        this.isMyReceived = isMyReceived
        notifyDataSetChanged()
    }

    fun addData(d: ArrayList<CompanyInspireListData>?, isMyReceived: Boolean) {
        if (d.isNullOrEmpty()) return
        mDataResource.addAll(d)
        this.isMyReceived = isMyReceived
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WalletImpelRankFeedAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )


        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDataResource[position]
        //用户头像
        holder.B.headerView.setHeadImg(
            data.headImg,
            data.isDefaultHeadImg, data.headWords
        )

        // Falls back to the account when userName is null or empty.
        val name = if (!TextUtils.isEmpty(data.userName)) data.userName else data.account
        holder.B.tvName.text = name

        holder.B.tvTime.text = data.inspireDateTime

        // The description line shows only when show is true and inspireDesc is non-empty; its text
        // is still set either way.
        if (data.show) {
            if (TextUtils.isEmpty(data.inspireDesc)) {
                holder.B.tvSuperBeanNum.visibility = View.GONE
            } else {
                holder.B.tvSuperBeanNum.visibility = View.VISIBLE
            }

        } else {
            holder.B.tvSuperBeanNum.visibility = View.GONE
        }
        holder.B.tvSuperBeanNum.text = data.inspireDesc

        holder.B.tvContent.text = data.content

        GlideUtils.loadPic(holder.B.root.context, data.imgUrl, holder.B.ivCover)

        holder.itemView.setOnClickListener {
            // isMyReceived is read at tap time, so a later data call can change what an
            // already-bound row does.
            if (isMyReceived) {
                //跳转h5
                TurnUtilsKt.turnWeb(holder.B.root.context, data.gotoH5Url, "")
            }

        }
    }

    class ViewHolder(val B: WalletImpelRankFeedAdapterBinding) :
        RecyclerView.ViewHolder(B.root)
}
