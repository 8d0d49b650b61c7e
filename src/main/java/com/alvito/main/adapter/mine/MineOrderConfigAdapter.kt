/*
 * Shows the given ArrayList of UCenterConfigItemModel as view-bound cells, each with an icon, a
 * title and a count badge, and opens the item's linkUrl in a web view on tap. The adapter reads
 * that list directly, so later changes to it appear only after the caller notifies the adapter.
 */
package com.alvito.main.adapter.mine

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.databinding.MainMineOrderConfigAdapterBinding
import com.alvito.main.model.UCenterConfigItemModel

class MineOrderConfigAdapter(val data: ArrayList<UCenterConfigItemModel>) :
    RecyclerView.Adapter<MineOrderConfigAdapter.ViewHolder>() {


    class ViewHolder(val B: MainMineOrderConfigAdapterBinding) :
        RecyclerView.ViewHolder(B.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMineOrderConfigAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]
        // With no iconUrl Glide is not called, so a recycled image view keeps its previous icon.
        if (!TextUtils.isEmpty(model.iconUrl)) {
            Glide.with(holder.B.image)
                .load(model.iconUrl)
                .into(holder.B.image)
        }
        if (!TextUtils.isEmpty(model.name)) {
            holder.B.tvTitle.text = model.name
        }
        // The badge hides for a null, empty or exactly "0" number; any other text, such as "00",
        // is shown as is.
        if (TextUtils.isEmpty(model.number) || TextUtils.equals("0", model.number)) {
            holder.B.tvCount.visibility = View.GONE
        } else {
            holder.B.tvCount.text = model.number
            holder.B.tvCount.visibility = View.VISIBLE
        }

        holder.B.root.setOnClickListener {
            // The model captured at bind time supplies linkUrl when the tap happens, and an empty
            // link makes the tap do nothing.
            if (!TextUtils.isEmpty(model.linkUrl)) {
                TurnUtilsKt.turnWeb(holder.B.root.context, model.linkUrl, "")
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
