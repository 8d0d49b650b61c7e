/*
 * Lists CardCommentModel labels with their counts and reports taps to a Callback by adapter
 * position. setData copies the given list and redraws all rows.
 */
package com.alvito.main.adapter.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.NumberUtils
import com.alvito.main.databinding.MainCardCommentFlowAdapterBinding
import com.alvito.main.model.card.CardCommentModel

class CardCommentFlowAdapter :
    RecyclerView.Adapter<CardCommentFlowAdapter.ViewHolder>() {

    private var mCallback: Callback? = null
    private val mData = arrayListOf<CardCommentModel>()

    fun setCallback(c: Callback) {
        this.mCallback = c
    }

    fun setData(d: ArrayList<CardCommentModel>) {
        mData.clear()
        mData.addAll(d)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainCardCommentFlowAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        // summaryCount is formatted by NumberUtils.splitIntToW before display.
        holder.B.tvCount.text = (NumberUtils.splitIntToW(item.summaryCount))
        holder.B.tvComment.text = item.label

        // The reported value is the position at bind time, so the caller must resolve it against
        // the same list it passed to setData.
        holder.B.root.setOnClickListener {
            mCallback?.ItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    class ViewHolder(val B: MainCardCommentFlowAdapterBinding) : RecyclerView.ViewHolder(B.root)

    interface Callback {
        fun ItemClick(position: Int)
    }
}
