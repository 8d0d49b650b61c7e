/*
 * Binds a home news module in a multitype list: a header with a title, a subtitle and an optional
 * "more" arrow and link, plus an inner vertical list of news entries shown by HomeNewsItemAdapter.
 * Both the arrow and the header click depend on moreLink being non-empty. The inner list gets a
 * new layout manager and adapter on every bind.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.databinding.MainHomeNewsDeleAdapterBinding
import com.alvito.main.model.home.NewsModel
import com.drakeet.multitype.ItemViewDelegate

class HomeNewsDele :
    ItemViewDelegate<NewsModel, HomeNewsDele.ViewHolder>() {
    class ViewHolder(val binding: MainHomeNewsDeleAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainHomeNewsDeleAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NewsModel) {
        holder.binding.tvTitle.text = item.title
        holder.binding.tvSubTitle.text = item.subtitle
        if(item.moreLink.isNullOrEmpty()){
            holder.binding.ivArrow.visibility = View.GONE
        }else{
            holder.binding.ivArrow.visibility = View.VISIBLE
        }
        // When moreLink is null or empty the listener is cleared, so a reused holder cannot open
        // the link of an earlier module. Otherwise a click opens the link as a web page with
        // partial loading and logs news_module_hot_event.
        if(!item.moreLink.isNullOrEmpty()){
            holder.binding.rlTopBar.setOnClickListener {
                //跳转更多
                TurnUtilsKt.turnWeb(
                    holder.binding.root.context,
                    item.moreLink,
                    "",
                    loadingType = LoadingDelegate.typePartLoading
                )
                Tracking.elementClick(
                    TrackingNames.Pages.bfdHome,
                    TrackingNames.Modules.home,
                    "news_module_hot_event"
                )
            }
        }else{
            holder.binding.rlTopBar.setOnClickListener(null)
        }

        // A new LinearLayoutManager and adapter are created on each bind, so the inner list always
        // shows this item's newsList.
        holder.binding.rv.layoutManager = LinearLayoutManager(
            holder.binding.root.context,
            LinearLayoutManager.VERTICAL, false
        )
        // For a null or empty newsList the adapter is set to null, which drops the rows of any
        // module bound earlier. The non-null assertion holds because this check has already ruled
        // out null.
        if(item.newsList.isNullOrEmpty().not()){
            val adapter = HomeNewsItemAdapter(item.newsList!!)
            holder.binding.rv.adapter = adapter
        }else{
            holder.binding.rv.adapter = null
        }
    }
}
