/*
 * Binds the KingKong row. The model's grid is paged through a ViewPager2 by MallKingKongVpAdapter,
 * and a DrawableIndicator marks the current page with bar drawables.
 */
package com.alvito.main.adapter.mall

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R
import com.alvito.main.model.mall.MallKingKongModel
import com.alvito.main.model.mall.MallModel
import com.zhpan.indicator.DrawableIndicator

class MallKingKongProvider(private val fragment: Fragment) : BaseItemProvider<MallModel>() {
    override val layoutId: Int get() {
        return R.layout.main_mall_bejave_provider
    }

    override fun convert(helper: BaseViewHolder, item: MallModel) {
        if (item !is MallKingKongModel) {
            return
        }
        val grid = item.grid
        val rv = helper.getView<ViewPager2>(R.id.vp2)
        // A new pager adapter is built from grid on every bind, and it receives the provider's
        // fragment.
        rv.adapter = MallKingKongVpAdapter(fragment, grid)
        val indicator = helper.getView<DrawableIndicator>(R.id.indicator_view)
        // The gap is zero and the normal and checked states share one 15dp-by-2dp size, so the
        // bars sit edge to edge and differ only by drawable.
        indicator.setIndicatorGap(0)
        indicator.setIndicatorDrawable(R.drawable.mall_kingkong_indicator_nornal,
            R.drawable.mall_kingkong_indicator_checked)
        indicator.setIndicatorSize(SizeUtils.dp2px(15f), SizeUtils.dp2px(2f),
            SizeUtils.dp2px(15f),
            SizeUtils.dp2px(2f))
        // Attaching happens after the pager's adapter is assigned in this bind.
        indicator.setupWithViewPager(rv)
    }

    /**
     * The provider-based adapter binds items of type 2 with this provider.
     */
    override val itemViewType: Int get() = 2
}
