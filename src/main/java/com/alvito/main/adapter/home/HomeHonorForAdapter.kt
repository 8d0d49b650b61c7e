/*
 * Feeds medal rows into the nested list inside the honor section. When there are more than three
 * medals, it reports a near-endless count and maps each position back onto the list, so the list
 * can scroll around repeatedly. Every row, on tap, opens the section's shared more-link.
 */
package com.alvito.main.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.databinding.MainHomeHonorForDeleItemBinding
import com.alvito.main.model.home.Medal

class HomeHonorForAdapter(
    val mDataResource: List<Medal>, val moreLink: String? = ""
) : RecyclerView.Adapter<HomeHonorForAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            MainHomeHonorForDeleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The modulo wraps positions onto the real list; for example, with 5 medals, position 7
        // binds index 2.
        val data = mDataResource[position % mDataResource.size]
        holder.B.leftHeader.setHeadImg(data.headImg, data.isDefaultHeadImg, data.headWords)
        holder.B.tvLeftName.text = data.userName
        holder.B.tvRightTitle.text = data.desc
        holder.B.rllHonorFor.setOnClickListener {
            // Every row opens the same moreLink, whatever medal it shows.
            TurnUtilsKt.turnWeb(
                holder.B.root.context, moreLink, "", LoadingDelegate.typePartLoading
            )
        }
    }

    override fun getItemCount(): Int {
        // Lists of three or fewer report their real size, so an empty list reports 0 and the
        // modulo above is never reached.
        return if (mDataResource.size > 3) Int.MAX_VALUE else mDataResource.size
    }

    class ViewHolder(val B: MainHomeHonorForDeleItemBinding) : RecyclerView.ViewHolder(B.root)
}
