/*
 * Shows the rows of one news module, each with an image, a title and a click that may open the
 * entry's link. HomeNewsDele supplies the list, and the adapter reads it only by position and
 * size.
 */
package com.alvito.main.adapter.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.databinding.MainHomeNewsItemAdapterBinding
import com.alvito.main.model.home.ChannelsModel
import com.alvito.main.model.home.NewsModel

class HomeNewsItemAdapter(val mDataResource: List<NewsModel.News>) :
    RecyclerView.Adapter<HomeNewsItemAdapter.ViewHolder>() {
    class ViewHolder(val B: MainHomeNewsItemAdapterBinding) :
        RecyclerView.ViewHolder(B.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainHomeNewsItemAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataResource.get(position)
        // GlideUtils.loadPic is called for every row, whatever imgUrl holds.
        GlideUtils.loadPic(holder.B.root.context,item.imgUrl,holder.B.ivImage)
        holder.B.tvContent.text = item.title
        // Every click logs news_title_hot_event, but a web page opens only when h5Link is not
        // empty. A row without a link is still tracked when tapped.
        holder.itemView.setOnClickListener {
            if(TextUtils.isEmpty(item.h5Link).not()){
                TurnUtilsKt.turnWeb(
                    holder.B.root.context,
                    item.h5Link,
                    "",
                    loadingType = LoadingDelegate.typePartLoading
                )
            }
            Tracking.elementClick(TrackingNames.Pages.bfdHome, TrackingNames.Modules.home, "news_title_hot_event")
        }
    }

    private fun onItemClick(holder: ViewHolder, vo: ChannelsModel.Channel) {


    }


    /**
     * The row count follows the size of the list passed in at construction.
     */
    override fun getItemCount(): Int {
        return mDataResource.size
    }
}
