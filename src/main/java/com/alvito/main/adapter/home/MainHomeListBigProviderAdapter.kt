/*
 * Shows care articles as rows with an image, a title and a read count, taken from a list that
 * callers assign directly, with no change notification of its own. Tapping a row raises that
 * article's hitCount in memory and opens its h5Link through turnWeb with partial loading. It then
 * rebinds all rows so the new count shows.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.model.home.CareModel
import com.makeramen.roundedimageview.RoundedImageView

class MainHomeListBigProviderAdapter(val context: Context) :
    RecyclerView.Adapter<MainHomeListBigProviderAdapter.ViewHolder>() {

    var list: List<CareModel.Care>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.main_home_list_big_provoder_adapter, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val care = list?.get(position)
        GlideUtils.loadPic(context, care?.picture, holder.image)
        holder.content.text = care?.title
        holder.read_num.text =
            "${care?.hitCount} ${context.getString(R.string.text_main_home_read)}"

        // The icon and count appear only when hitCount is above zero; an article at 0 hides both,
        // and after one tap its count becomes 1, so they appear on the rebind.
        if (care?.hitCount!! > 0) {
            holder.read_icon.visibility = View.VISIBLE
            holder.read_num.visibility = View.VISIBLE
        } else {
            holder.read_icon.visibility = View.GONE
            holder.read_num.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // The increment changes the Care object held in list, so the count survives rebinding,
            // but this adapter sends it nowhere else.
            care.hitCount += 1
            TurnUtilsKt.turnWeb(
                context, care.h5Link, "",
                LoadingDelegate.typePartLoading
            )
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val image = v.findViewById<RoundedImageView>(R.id.image)
        val content = v.findViewById<TextView>(R.id.content)
        val read_num = v.findViewById<TextView>(R.id.read_num)
        val read_icon = v.findViewById<View>(R.id.read_icon)
    }
}
