/*
 * Binds the hot-activity row of the mall list. For a MallHotBehaveModel with a non-empty
 * hotActivity list, it turns the row's RecyclerView into a horizontal strip backed by a new
 * MallHotBehaveAdapter.
 */
package com.alvito.main.adapter.mall

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R
import com.alvito.main.model.mall.MallHotBehaveModel
import com.alvito.main.model.mall.MallModel

class MallHotBehaveProvider(fra: Fragment) : BaseItemProvider<MallModel>() {
    override val layoutId: Int get() {
        return R.layout.main_mall_hot_behave_provider
    }

    override fun convert(helper: BaseViewHolder, item: MallModel) {
        if (item !is MallHotBehaveModel) {
            return
        }
        val model = item as MallHotBehaveModel
        // A null or empty list returns early and leaves the RecyclerView's earlier manager and
        // adapter in place.
        val hotActivity = model.hotActivity ?: return
        if (hotActivity.isNullOrEmpty()) {
            return
        }
        val rv = helper.getView<RecyclerView>(R.id.rv)
        // Each bind builds a new layout manager and adapter rather than reusing the ones already
        // set.
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rv.adapter = MallHotBehaveAdapter().apply {
            setNewInstance(hotActivity)
        }
    }

    override val itemViewType: Int get() = 4
}
