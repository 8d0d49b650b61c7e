/*
 * Shows each care entry as a row with picture, title and read count, and opens the entry's web
 * link on tap. A tap also bumps the entry's hitCount in place and redraws every row so the new
 * count appears.
 */
package com.alvito.main.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainHomeEmployeeCareItemAdapterBinding
import com.alvito.main.model.home.CareModel
import com.alvito.main.model.home.ChannelsModel

class HomeEmployeeCareItemItemAdapter(val mDataResource: ArrayList<CareModel.Care>) :
    RecyclerView.Adapter<HomeEmployeeCareItemItemAdapter.ViewHolder>() {

    class ViewHolder(val B: MainHomeEmployeeCareItemAdapterBinding) :
        RecyclerView.ViewHolder(B.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainHomeEmployeeCareItemAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //显示数据
        val vo = mDataResource[position]
        vo.let {
            //加载图片
            GlideUtils.loadPic(holder.B.root.context, vo.picture, holder.B.ivImage)
            //加载名字
            holder.B.tvContent.text = vo.title
            // Reads as the count, a space, then the read label, e.g. 12 followed by that label.
            holder.B.tvReadNum.text = "${vo.hitCount} ${holder.B.root.context.getString(R.string.text_main_home_read)}"
            // A count of zero or below hides both the icon and the text.
            if (vo.hitCount > 0) {
                holder.B.ivReadIcon.visibility = View.VISIBLE
                holder.B.tvReadNum.visibility = View.VISIBLE
            } else {
                holder.B.ivReadIcon.visibility = View.GONE
                holder.B.tvReadNum.visibility = View.GONE
            }

            // Clicking an entry at 0 reads raises it to 1; the full refresh then rebinds it with
            // the icon and text visible. The link is opened without checking whether it is empty.
            holder.itemView.setOnClickListener {
                vo.hitCount += 1
                TurnUtilsKt.turnWeb(holder.B.root.context, vo.h5Link, "",
                    LoadingDelegate.typePartLoading)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    private fun onItemClick(holder: ViewHolder, vo: ChannelsModel.Channel) {
    }

}
