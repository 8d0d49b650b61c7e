/*
 * Renders a MallKingKongModel row as a ViewPager2 of icon pages with an optional indicator. Bind
 * picks the pager height from the grid size and shows the margin view and indicator only for
 * larger grids. It then attaches a MallKingKongVpAdapter that splits the grid into pages of ten
 * and links the indicator to the pager. The host fragment is passed to that adapter so the pages
 * can be created as its child fragments.
 */
package com.alvito.main.adapter.cms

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

class MallKingKongDelegate(val fragment: Fragment) :
    ItemViewDelegate<MallModel, MallKingKongDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding =
            MainMallBejaveProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {
        if (item !is MallKingKongModel) return
        // Both views are hidden first, so a recycled holder shows them only when this item's size
        // asks for them.
        holder.B.marginView.visibility = View.GONE
        holder.B.indicatorView.visibility = View.GONE
        // Height follows the grid size: 68dp for 1-2 items, 84dp for 3, 88dp for 4-5, and 166dp
        // otherwise. An empty grid also falls to the last branch and gets 166dp. Above 5 items the
        // margin view appears. Above 10 items, which is more than one page of ten, the indicator
        // appears; 12 items, for example, make two pages and a visible indicator. A null grid
        // keeps the inflated height.
        item.grid?.let {
            when(item.grid?.size){
                1,2->{
                    holder.B.vp2.layoutParams.height = 68f.dp.toInt()
                }
                3->{
                    holder.B.vp2.layoutParams.height = 84f.dp.toInt()
                }
                4,5->{
                    holder.B.vp2.layoutParams.height = 88f.dp.toInt()
                }
                else->{
                    item.grid?.let {
                        if(it.size > 5) {
                            holder.B.marginView.visibility = View.VISIBLE
                        }
                        if (it.size > 10) {
                            holder.B.indicatorView.visibility = View.VISIBLE
                        }
                        holder.B.vp2.layoutParams.height = 166f.dp.toInt()
                    }
                }
            }
        }
        holder.B.vp2.adapter = MallKingKongVpAdapter(fragment, item.grid)
        // Grids of more than three items get the card background; smaller or null grids get a
        // transparent one.
        if ((item.grid?.size ?: 0) > 3) {
            holder.B.kingKongLayout.setBackgroundResource(R.drawable.main_home_card_bg)
        } else {
            holder.B.kingKongLayout.setBackgroundResource(R.color.base_transparent)
        }

        holder.B.indicatorView.apply {
            this.setIndicatorGap(SizeUtils.dp2px(2f))
            this.setIndicatorDrawable(
                R.drawable.mall_kingkong_indicator_nornal,
                R.drawable.mall_kingkong_indicator_checked
            )
            this.setIndicatorSize(
                SizeUtils.dp2px(16f),
                SizeUtils.dp2px(3f),
                SizeUtils.dp2px(16f),
                SizeUtils.dp2px(3f)
            )
            setupWithViewPager(holder.B.vp2)
        }
    }

    class ViewHolder(val B: MainMallBejaveProviderBinding) : RecyclerView.ViewHolder(B.root)


}
