/*
 * Lists child accounts with their amounts and lets the user pick one. A row can only be picked
 * when isLight is 1. The adapter keeps the chosen model itself and moves the selected flag between
 * models on each tap. setNewData must be called before rows appear. setCallback is optional and
 * reports the tapped position.
 */
package com.alvito.main.adapter.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.NumberUtils
import com.alvito.main.databinding.MainCardSelectChildAccountAdapterBinding
import com.alvito.main.model.UserAccountAmtModel

class SendCardSelectChildAccountAdapter : RecyclerView.Adapter<SendCardSelectChildAccountAdapter.ViewHolder>() {
    private val mDataResource = ArrayList<UserAccountAmtModel>()

    interface OnItemClickCallback {
        fun onItemClick(position: Int)
    }

    private var mCallback: OnItemClickCallback? = null
    /**
     * Holds the currently selected model, not an index. It is compared by equality against the
     * tapped model.
     */
    private var mSelectPosition: UserAccountAmtModel? = null
    fun setCallback(c: OnItemClickCallback) {
        this.mCallback = c
    }

    fun setNewData(d: ArrayList<UserAccountAmtModel>?) {
        // A null or empty list is ignored, so the rows already shown stay on screen.
        if (d == null || d.isEmpty()) {
            return
        }
        mDataResource.clear()
        mDataResource.addAll(d)
        notifyDataSetChanged()
    }

    class ViewHolder(val B: MainCardSelectChildAccountAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainCardSelectChildAccountAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mDataResource[position]
        holder.B.tvAccountName.text = model.userAccountName
        holder.B.tvAmt.text = ""
        model.amt?.let {
            // Amounts are shown with thousands grouping through NumberUtils, for example 12345 as
            // a grouped string. An amount of null leaves the text empty.
            holder.B.tvAmt.text = NumberUtils.splitThousand00(it.toDouble())
        }
        holder.B.cbSelect.isChecked = model.selected
        // Rows that cannot be picked are covered by ivCover.
        if (model.isLight == 1) {
            holder.B.ivCover.visibility = View.GONE
        } else {
            holder.B.ivCover.visibility = View.VISIBLE
        }
        if (model.isLight == 1) {
            holder.B.itemContainer.setOnClickListener {
                // Tapping the row that is already selected does nothing. Otherwise the callback
                // fires first, then the old model is unflagged, the new one is flagged, and every
                // row is redrawn so the checkboxes update.
                if (mSelectPosition != model) {
                    mCallback?.onItemClick(position)
                    mSelectPosition?.selected = false
                    model.selected = true
                    mSelectPosition = model
                    notifyDataSetChanged()
                }
            }
        } else {
            // a recycled view may still carry the listener of a selectable item
            holder.B.itemContainer.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }
}
