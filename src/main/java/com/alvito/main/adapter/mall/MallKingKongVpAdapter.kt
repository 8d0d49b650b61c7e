/*
 * Splits the KingKong list into pages of at most 10 entries for a ViewPager2, creating one
 * MallKingKongFragment per page with that page's slice, the total count and the page index.
 */
package com.alvito.main.adapter.mall

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvito.main.fragment.MallKingKongFragment
import com.alvito.main.model.mall.MallKingKongModel.KingKong

class MallKingKongVpAdapter(
    fragment: Fragment,
    private var grid: List<KingKong>?
) : FragmentStateAdapter(fragment) {
    // Each page shows up to 10 items
    override fun getItemCount(): Int {
        // A null grid gives no pages. Otherwise the count is size divided by 10, rounded up, so 23
        // items give 3 pages.
        return if (grid == null) 0 else {
            if (grid!!.size % 10 == 0) {
                grid!!.size / 10
            } else {
                grid!!.size / 10 + 1
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        val fromIndex = position * 10
        var toIndex = (position + 1) * 10
        // The last page is cut at the list end. For 23 items, page 2 covers 20 to 23 rather than
        // 20 to 30.
        if (toIndex >= grid!!.size) {
            toIndex = grid!!.size
        }
        return MallKingKongFragment.newInstance(grid!!.subList(fromIndex, toIndex), grid!!.size,position)
    }

}
