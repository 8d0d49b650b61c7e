/*
 * Adapter for the extended category list. Each cell shows one KingKong entry's name and icon and
 * reports taps through the ItemClickCallback passed to the constructor. The constructor's
 * dataResource list is used directly for both the item count and binding.
 */
package com.alvito.main.adapter.mall

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.alvito.main.databinding.MainMallKingKongExtendAdapterBinding
import com.alvito.main.model.mall.MallKingKongModel.KingKong

class MallKingKongExtendAdapter(
    val dataResource: ArrayList<KingKong>,
    val call: ItemClickCallback
) :
    RecyclerView.Adapter<MallKingKongExtendAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = MainMallKingKongExtendAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val screenWidth = ScreenUtils.getScreenWidth()
        val layoutParams = holder.B.root.layoutParams
        // Each cell is a fifth of the screen width; for example, 1080px gives 216px cells.
        layoutParams.width = screenWidth / 5
        holder.B.root.layoutParams = layoutParams
        val kingKong = dataResource[position]
        // An empty name or empty image URLs leave the cell blank, with no fallback text or placeholder.
        if (!TextUtils.isEmpty(kingKong.name)) {
            holder.B.tvName.text = kingKong.name
        } else {
            // Set explicitly so a recycled cell does not keep the previous entry's name.
            holder.B.tvName.text = ""
        }
        // smallImgUrl is preferred over imgUrl. With neither, any pending Glide load is cleared
        // and the drawable removed, so a recycled cell shows no stale icon.
        if (!TextUtils.isEmpty(kingKong.smallImgUrl)) {
            Glide.with(holder.B.ivIcon).load(kingKong.smallImgUrl)
                .into(holder.B.ivIcon)
        } else if (!TextUtils.isEmpty(kingKong.imgUrl)) {
            Glide.with(holder.B.ivIcon).load(kingKong.imgUrl).into(holder.B.ivIcon)
        } else {
            Glide.with(holder.B.ivIcon).clear(holder.B.ivIcon)
            holder.B.ivIcon.setImageDrawable(null)
        }
        TextUtils.isEmpty(kingKong.hotUrl)
        // The callback gets the position captured at bind time along with the entry.
        holder.B.root.setOnClickListener { call.itemClick(kingKong, position) }
    }

    class ViewHolder(val B: MainMallKingKongExtendAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    /**
     * Implemented by the owner of this adapter to handle a tap on an entry together with its
     * position.
     */
    interface ItemClickCallback {
        fun itemClick(item: KingKong, position: Int)
    }

}
