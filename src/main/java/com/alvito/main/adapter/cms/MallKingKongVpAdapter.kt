/*
 * Splits the king-kong grid into pages of ten and creates one MallKingKongFragment per page,
 * passing its slice, the full grid size and the page index.
 */
package com.alvito.main.adapter.cms

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvito.main.fragment.MallKingKongFragment
import com.alvito.main.model.mall.MallKingKongModel

class MallKingKongVpAdapter(fragment: Fragment, private var grid: List<MallKingKongModel.KingKong>?) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return if (grid == null) {
            0
        } else {
            // The page count is the ceiling of size / 10: 20 items give 2 pages, 21 give 3, and an
            // empty list gives 0.
            if (grid!!.size %10 == 0) {
                grid!!.size / 10
            } else {
                grid!!.size / 10 + 1
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        val begin = position * 10
        var end = (position + 1) * 10
        // The last page is clipped to the grid size; with 23 items, for example, position 2 takes
        // indices 20 until 23.
        if (end >= (grid!!.size )) {
            end = grid!!.size
        }
        return MallKingKongFragment.newInstance(grid!!.subList(begin, end), grid!!.size, position)
    }
}
