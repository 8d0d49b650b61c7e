/*
 * Binds the channel-grid row. Each bind sets a four-column grid on the nested list and attaches a
 * new HomeKingKongItemAdapter built from the item's channels and style.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.main.databinding.MainHomeKingKongDeleAdapterBinding
import com.alvito.main.model.home.ChannelsModel
import com.drakeet.multitype.ItemViewDelegate

class HomeKingKongDele : ItemViewDelegate<ChannelsModel, HomeKingKongDele.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val itemView = MainHomeKingKongDeleAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChannelsModel) {
        // The grid's size follows its content, since the channel count can differ between binds.
        holder.B.rv.setHasFixedSize(false)
        holder.B.rv.layoutManager = GridLayoutManager(holder.B.root.context, 4)
        // The `!!` throws if channels is null, so this row type requires a non-null channel list.
        val adapter = HomeKingKongItemAdapter(item.channels!!, item.style)
        holder.B.rv.adapter = adapter
    }

    class ViewHolder(val B: MainHomeKingKongDeleAdapterBinding) :
        RecyclerView.ViewHolder(B.root)
}
