/*
 * Shows a row of avatars, one for each TopThumbModel. Each call to setData copies the given items
 * into the adapter's own list and redraws every row.
 */
package com.alvito.main.adapter.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.main.R
import com.alvito.main.databinding.MainCardTopThumbAdapterBinding
import com.alvito.main.model.card.TopThumbModel

class CardTopThumbAdapter : RecyclerView.Adapter<CardTopThumbAdapter.ViewHolder>() {

    /**
     * This is the adapter's own copy, so later changes to the caller's list do not appear until
     * setData is called again.
     */
    private val mData = arrayListOf<TopThumbModel>()

    fun setData(d: ArrayList<TopThumbModel>) {
        mData.clear()
        mData.addAll(d)
        notifyDataSetChanged()
    }

    class ViewHolder(val B: MainCardTopThumbAdapterBinding) : RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MainCardTopThumbAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mData[position]
        // Uses white as the default color and passes true as the final flag to setHeadImg;
        // headerView is called only if it is non-null.
        holder.B.headerView?.setHeadImg(
            model.headImg,
            model.isDefaultHeadImg,
            model.headWords,
            R.color.white,
            true
        )

    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
