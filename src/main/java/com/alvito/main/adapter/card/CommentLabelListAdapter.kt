/*
 * Shows comment labels as a vertical list of toggles in a vlayout section, and any number of them
 * can be selected. Tapping a label flips its model's selected flag in place and redraws all rows.
 * Selected and unselected labels are shown with different stroke and background colors. Callers
 * read back the user's choices through dataResource, which returns the live backing list.
 */
package com.alvito.main.adapter.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alvito.main.R
import com.alvito.main.databinding.MainCommentLabelListAdapterBinding
import com.alvito.main.model.card.CommentLabelModel

class CommentLabelListAdapter : DelegateAdapter.Adapter<CommentLabelListAdapter.ViewHolder>() {

    /**
     * Filled only by setData, which replaces the contents with a copy of the given items.
     */
    private val mData = arrayListOf<CommentLabelModel>()

    /**
     * Returns the same list object, not a copy, so reading selected flags here reflects the taps
     * made so far.
     */
    val dataResource: ArrayList<CommentLabelModel>
        get() = mData

    fun setData(d: ArrayList<CommentLabelModel>) {
        mData.clear()
        mData.addAll(d)
        notifyDataSetChanged()
    }

    class ViewHolder(val B: MainCommentLabelListAdapterBinding) : RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainCommentLabelListAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // driverView is shown only on the first row and hidden on every other row, which matters
        // when rows are recycled.
        if (position == 0) {
            holder.B.driverView.visibility = View.VISIBLE
        } else {
            holder.B.driverView.visibility = View.GONE
        }
        val model = mData[position]
        holder.B.tvComment.text = model.label.toString()
        // Both branches set stroke and background, so a recycled row never keeps the previous
        // label's colors.
        if (model.selected) {
            holder.B.tvComment.setStrokeColor(
                ContextCompat.getColor(holder.B.root.context, R.color.col_e44f4d)
            )
            holder.B.tvComment.setBackgroundColor(
                ContextCompat.getColor(
                    holder.B.root.context,
                    R.color.col_fff8f8
                )
            )
        } else {
            holder.B.tvComment.setStrokeColor(
                ContextCompat.getColor(holder.B.root.context, R.color.col_e5e5e5)
            )
            holder.B.tvComment.setBackgroundColor(
                ContextCompat.getColor(
                    holder.B.root.context,
                    R.color.col_ffffff
                )
            )
        }
        // Changes the model itself and not a copy, so the new state is visible through
        // dataResource. notifyDataSetChanged rebinds every row, not only the tapped one.
        holder.B.tvComment.setOnClickListener {
            model.selected = !model.selected
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * A plain single-column linear layout for this section.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

}
