/*
 * Shows news items as rows with an image and a title, taken from a list that callers assign
 * directly. Tapping a row opens the item's h5Link through turnWeb and records a GrowingIO element
 * click with fixed page and event labels, the same for every row.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.home.NewsModel
import com.makeramen.roundedimageview.RoundedImageView

class MainHomeListSamllAdapter(val context: Context) :
    RecyclerView.Adapter<MainHomeListSamllAdapter.ViewHolder>() {

    var list: List<NewsModel.News>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.main_home_list_samll_adapter, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val news = list?.get(position)
        GlideUtils.loadPic(context, news?.imgUrl, holder.image)
        holder.content.text = news?.title

        // The listener captures the news item bound at this position, so it is reset on every bind
        // to follow recycled views.
        holder.itemView.setOnClickListener {
            TurnUtilsKt.turnWeb(context, news?.h5Link, "")
            GrowingIOUtils.elementClick("示例应用首页", "首页", "news_title_hot_event")
        }
    }

    /**
     * A list left null counts as empty, so no rows bind before list is set.
     */
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val image = v.findViewById<RoundedImageView>(R.id.image)
        val content = v.findViewById<TextView>(R.id.content)
    }
}
