/*
 * Supplies the pages of a king-kong category pager. Each page is a grid RecyclerView, and its
 * column count and item adapter are chosen from how many seniors the category at that position
 * has. The adapter always reports three pages and reads categories by position, so categories
 * needs at least three entries. floorNum and the category name are passed unchanged to whichever
 * inner adapter is picked.
 */
package com.alvito.main.adapter.cms

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.cms.components.model.CmsAggNavGridKKCategory
import com.alvito.main.R
import com.alvito.main.databinding.MainMallKkSliceFragmentBinding
import com.alvito.main.view.GridItemDecoration

class MallKKPagerAdapter(
    val categories: ArrayList<CmsAggNavGridKKCategory>,
    val floorNum: String?
) :
    RecyclerView.Adapter<MallKKPagerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MainMallKkSliceFragmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.B.rv){
            // Drop decorations left from an earlier bind before adding a new one
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            // This sets a vertical gap of dp_7 between rows and no horizontal gap, with no divider
            // drawn after the last row.
            addItemDecoration(
                GridItemDecoration.Builder(context)
                    .setHorizontalSpan(R.dimen.dp_0)
                    .setVerticalSpan(R.dimen.dp_7)
                    .setColorResource(R.color.base_transparent)
                    .setShowLastLine(false)
                    .build()
            )
        }
        val mallKkSliceFragmentBinding = holder.B
        with(mallKkSliceFragmentBinding) {
            val name = categories[position].name
            val seniors = categories[position].seniors
            // A category with null or empty seniors returns without setting a layout manager or
            // adapter.
            if (seniors.isNullOrEmpty()) return
            // Column count follows the size. With 1 or 2 seniors there is a single column, using
            // the Type1 or Type2 adapter. With 3, 4 or 5 seniors each gets its own column in one
            // row. With 6 to 8 there are four columns, so 6 gives a row of four plus two and 8
            // gives two full rows. With 9 or more there are five columns. Every case from 3 up
            // uses MallKingKongType3Adapter.
            if (seniors.size == 1) {
                rv.layoutManager = GridLayoutManager(rv.context, 1)
                rv.adapter = MallKingKongType1Adapter(name,seniors, floorNum)
            } else if (seniors.size == 2) {
                rv.layoutManager = GridLayoutManager(rv.context, 1)
                rv.adapter = MallKingKongType2Adapter(name,seniors, floorNum)
            } else if (seniors.size == 3) {
                rv.layoutManager = GridLayoutManager(rv.context, 3)
                rv.adapter = MallKingKongType3Adapter(name,seniors, floorNum)
            } else if (seniors.size == 4) {
                rv.layoutManager = GridLayoutManager(rv.context, 4)
                rv.adapter = MallKingKongType3Adapter(name,seniors, floorNum)
            } else if (seniors.size == 5) {
                rv.layoutManager = GridLayoutManager(rv.context, 5)
                rv.adapter = MallKingKongType3Adapter(name,seniors, floorNum)
            } else if (seniors.size == 6) {
                rv.layoutManager = GridLayoutManager(rv.context, 4)
                rv.adapter = MallKingKongType3Adapter(name,seniors, floorNum)
            } else if (seniors.size == 7) {
                rv.layoutManager = GridLayoutManager(rv.context, 4)
                rv.adapter = MallKingKongType3Adapter(name,seniors, floorNum)
            } else if (seniors.size == 8) {
                rv.layoutManager = GridLayoutManager(rv.context, 4)
                rv.adapter = MallKingKongType3Adapter(name,seniors, floorNum)
            } else {
                rv.layoutManager = GridLayoutManager(rv.context, 5)
                rv.adapter = MallKingKongType3Adapter(name,seniors, floorNum)
            }
        }
    }

    /**
     * There are always three pages, regardless of categories.size, and positions 0 to 2 index
     * categories directly.
     */
    override fun getItemCount(): Int {
        return 3
    }

    class ViewHolder(val B: MainMallKkSliceFragmentBinding) : RecyclerView.ViewHolder(B.root)
}
