/*
 * Lists feed entries of received incentives, each with an avatar, a name, a time, content and a
 * cover image, and opens a page when a row is tapped. addNewData replaces the rows and addData
 * appends to them. Both store a rankType that every row's click handler passes on. It is a single
 * field, so the latest call's rankType applies to all rows, including rows loaded earlier.
 */
package com.alvito.module.wallet.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.GlideUtils
import com.alvito.module.wallet.databinding.WalletImpelRankFeedAdapterBinding
import com.alvito.module.wallet.model.CompanyInspireListData

class ImpelRankFeedAdapter : RecyclerView.Adapter<ImpelRankFeedAdapter.ViewHolder>() {

    /**
     * Set by addNewData or addData and read when a row is clicked, not when it is bound.
     */
    private var rankType: Int = 0

    private val mDataResource = ArrayList<CompanyInspireListData>()

    class ViewHolder(
        val B: WalletImpelRankFeedAdapterBinding
    ) : RecyclerView.ViewHolder(B.root) {
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    /**
     * Null or empty input returns early, so the current rows and rankType stay as they are and the
     * list is not cleared.
     */
    fun addNewData(d: ArrayList<CompanyInspireListData>?, rankType: Int) {
        if (d == null || d.isEmpty()) {
            return
        }
        mDataResource.clear()
        mDataResource.addAll(d)
        this.rankType = rankType
        notifyDataSetChanged()
    }

    fun addData(d: ArrayList<CompanyInspireListData>?, rankType: Int) {
        if (d == null || d.isEmpty()) {
            return
        }
        mDataResource.addAll(d)
        this.rankType = rankType
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WalletImpelRankFeedAdapterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDataResource[position]
        holder.B.run {
            headerView.setHeadImg(
                data.headImg,
                data.isDefaultHeadImg,
                data.headWords
            )
            // Falls back to account when userName is null or empty.
            tvName.text = if (!TextUtils.isEmpty(data.userName)) {
                data.userName
            } else {
                data.account
            }
            tvTime.text = data.inspireDateTime
            // Hidden on every bind; this adapter never shows it.
            tvSuperBeanNum.visibility = View.GONE
            tvContent.text = data.content
            GlideUtils.loadPic(root.context, data.imgUrl, ivCover)
            // Each bind sets a new listener that captures this row's data, so a recycled holder
            // opens the page for the row it now shows.
            holder.itemView.setOnClickListener {
                StartPageUtils.startReceivedImpel(root.context, data.userId, rankType)
            }
        }
    }
}
