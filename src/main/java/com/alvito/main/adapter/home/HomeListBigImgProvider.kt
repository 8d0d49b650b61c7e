/*
 * Binds the "employee-care" home row, which is a header with title, subtitle and arrow above a
 * vertical list of care entries. onCreateViewHolder builds the custom ViewHolder, whose init wires
 * the inner RecyclerView and its adapter once per inflated row. On each bind, convert only
 * refreshes the texts, the header click and the adapter's list. The fragment passed in supplies
 * the activity used to open the header's link.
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
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.home.CareModel
import com.alvito.main.model.home.HomeModel

class HomeListBigImgProvider(
    var fra:Fragment
) :BaseItemProvider<HomeModel>(){
    override fun convert(helper: BaseViewHolder, item: HomeModel) {
        // Both checks must pass or the bind does nothing; the holder check holds because
        // onCreateViewHolder below always returns this ViewHolder.
        if (helper is ViewHolder && item is CareModel) {
            val model = item

            /*大的图片*/
            helper.arrow.visibility = View.VISIBLE
            helper.homeHead.setOnClickListener {
                TurnUtilsKt.turnWeb(fra.activity, model.moreLink,"")
            }
            helper.title.text = model.title
            helper.subtitle.text = model.subtitle
            // When careList is null, the adapter keeps the list from its previous bind.
            if(model.careList!=null){
                helper.adapter.list = model.careList
                helper.adapter.notifyDataSetChanged()
            }
        }
    }
    class ViewHolder(v: View) : BaseViewHolder(v) {
        var homeHead:ConstraintLayout = v.findViewById(R.id.home_head)
        var title: TextView = v.findViewById(R.id.model_title)
        var arrow: View = v.findViewById(R.id.arrow)
        var subtitle: TextView = v.findViewById(R.id.subtitle)
        var small_img_list: RecyclerView = v.findViewById(R.id.small_img_list)
        var adapter: MainHomeListBigProviderAdapter

        init {
            small_img_list.layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.VERTICAL, false)
            // Nested scrolling is turned off so the inner list does not scroll separately from the
            // outer home list.
            small_img_list.isNestedScrollingEnabled = false
            adapter = MainHomeListBigProviderAdapter(v.context)
            small_img_list.adapter = adapter
        }
    }

    override var layoutId: Int
        get() = R.layout.main_home_list_big_provoder
        set(value) {}

    /**
     * The setter ignores assignments, so the layout and view type stay fixed; this value must
     * equal LIST_BIGIMGINT for HomeMultiAdapter to route "employee-care" rows here.
     */
    override var itemViewType: Int
        get() = HomeMultiAdapter.LIST_BIGIMGINT
        set(value) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.getItemView(layoutId))
    }
}
