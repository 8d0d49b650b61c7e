/*
 * Binds the "news" home row, and HomeMultiAdapter also sends every unrecognised module code here.
 * onCreateViewHolder creates the custom ViewHolder, whose init attaches a vertical list and a
 * MainHomeListSamllAdapter once. convert later fills the title, subtitle and header click, and
 * hands newsList to that adapter. A row without a news list is hidden.
 */
package com.alvito.main.adapter.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.home.HomeModel
import com.alvito.main.model.home.NewsModel

class HomeListSmallImgProvider(
    var fra:Fragment
) : BaseItemProvider<HomeModel>() {
    override fun convert(helper: BaseViewHolder, item: HomeModel) {
        // A fallback row whose item is not a NewsModel fails this check, so nothing is bound and
        // the layout keeps its inflated defaults.
        if (helper is ViewHolder && item is NewsModel) {
            val model = item

            /*小的图片*/
            helper.arrow.visibility = View.VISIBLE
            helper.homeHead.setOnClickListener {
                TurnUtilsKt.turnWeb(fra.activity, model.moreLink,"")
                // Besides opening moreLink in the fragment's activity, each header tap records a
                // click event through GrowingIOUtils.
                GrowingIOUtils.elementClick("示例应用首页","首页","news_module_hot_event")
            }
            helper.title.text = model.title
            helper.subtitle.text = model.subtitle

            if(model.newsList!=null){
                helper.adapter.list = model.newsList
                // Visibility is reset to VISIBLE because a recycled holder may have been set GONE
                // by an earlier bind that had no news list.
                helper.itemView.visibility = View.VISIBLE
                helper.adapter.notifyDataSetChanged()
            } else {
                helper.itemView.visibility = View.GONE
            }
        }
    }

    class ViewHolder(v: View) : BaseViewHolder(v) {
        var homeHead:ConstraintLayout = v.findViewById(R.id.home_head)
        var title: TextView = v.findViewById(R.id.model_title)
        var arrow: View = v.findViewById(R.id.arrow)
        var subtitle: TextView = v.findViewById(R.id.subtitle)
        var small_img_list: RecyclerView = v.findViewById(R.id.small_img_list)
        var adapter: MainHomeListSamllAdapter

        init {
            small_img_list.layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.VERTICAL, false)
            small_img_list.isNestedScrollingEnabled = false
            adapter = MainHomeListSamllAdapter(v.context)
            small_img_list.adapter = adapter
        }
    }

    override var layoutId: Int
        get() = R.layout.main_home_list_small_provoder
        set(value) {}

    /**
     * Fixed at LIST_SMALLIMGINT, the type HomeMultiAdapter returns both for "news" and for any
     * unknown module code.
     */
    override var itemViewType: Int
        get() = HomeMultiAdapter.LIST_SMALLIMGINT
        set(value) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.getItemView(layoutId))
    }
}
