/*
 * Gives ViewPager2 tabNumber pages, each an IncentivesRankFragment built from its page position
 * and the shared rankType.
 */
package com.alvito.module.wallet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.module.wallet.ui.fragment.IncentivesRankFragment

class IncentivesRankVpAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabNumber: Int,
    val rankType: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return tabNumber
    }

    /**
     * The position is passed to the fragment unchanged, so pages 0 to tabNumber-1 map one to one
     * to tabs.
     */
    override fun createFragment(position: Int): Fragment {
        return IncentivesRankFragment.newInstance(position, rankType)
    }
}
