/*
 * Binds the category grid section of the mall list into a ViewPager2 backed by
 * MallKingKongVpAdapter, built with the fragment passed in. The number of grid entries drives the
 * pager height, whether a margin view and page indicator show, and whether the section gets a card
 * background. At the end of each bind the indicator is styled and attached to the pager.
 */
package com.alvito.main.adapter.mall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.alvito.common.ext.dp
import com.alvito.main.R
import com.alvito.main.databinding.MainMallBejaveProviderBinding
import com.alvito.main.model.mall.MallKingKongModel
import com.alvito.main.model.mall.MallModel
import com.drakeet.multitype.ItemViewDelegate

/**
 * 分类模块
 */
class MallKingKongDelegate(val fragment: Fragment) :
    ItemViewDelegate<MallModel, MallKingKongDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            MainMallBejaveProviderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {
        if (item !is MallKingKongModel) return

        // Both views are reset to hidden first because holders are recycled; only the else branch
        // below turns them back on.
        holder.B.marginView.visibility = View.GONE
        holder.B.indicatorView.visibility = View.GONE

        // This is null only when grid is null, which skips the whole height block and leaves the
        // pager height as the layout or an earlier bind set it.
        val gridSize = item.grid?.size

        if (item.grid != null) {
            when {
                gridSize == 1 || gridSize == 2 -> {
                    // div3.单列或两列，矩形（内容居中）
                    holder.B.vp2.layoutParams.height = 68F.dp.toInt()
                }
                gridSize == 3 -> {
                    // div3.三列，矩形（内容居中）
                    holder.B.vp2.layoutParams.height = 84F.dp.toInt()
                }
                gridSize == 4 || gridSize == 5 -> {
                    // div3.四列或五列，矩形（内容居中）
                    holder.B.vp2.layoutParams.height = 88F.dp.toInt()
                }
                else -> {
                    // 大于5个显示marginView，大于10个显示指示器
                    if (item.grid?.size!! > 5) {
                        holder.B.marginView.visibility = View.VISIBLE
                    }
                    if (item.grid?.size!! > 10) {
                        holder.B.indicatorView.visibility = View.VISIBLE
                    }
                    // This branch is reached for zero entries or more than five, so an empty grid
                    // also gets the tallest height of 166dp.
                    holder.B.vp2.layoutParams.height = 166F.dp.toInt()
                }
            }
        }

        // The adapter is set even when grid is null, and then receives null as its list.
        holder.B.vp2.adapter = MallKingKongVpAdapter(fragment, item.grid)

        // >3个金刚位出现底图
        if ((item.grid?.size ?: 0) > 3) {
            holder.B.kingKongLayout.setBackgroundResource(R.drawable.main_home_card_bg)
        } else {
            holder.B.kingKongLayout.setBackgroundResource(R.color.base_transparent)
        }

        val indicatorView = holder.B.indicatorView
        indicatorView.run {
            setIndicatorGap(SizeUtils.dp2px(2F))
            setIndicatorDrawable(
                R.drawable.mall_kingkong_indicator_nornal,
                R.drawable.mall_kingkong_indicator_checked
            )
            setIndicatorSize(
                SizeUtils.dp2px(16F),
                SizeUtils.dp2px(3F),
                SizeUtils.dp2px(16F),
                SizeUtils.dp2px(3F)
            )
            setupWithViewPager(holder.B.vp2)
        }
    }

    class ViewHolder(val B: MainMallBejaveProviderBinding) :
        RecyclerView.ViewHolder(B.root)
}
