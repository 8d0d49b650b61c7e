/*
 * Creates one CardRankFragment page for each entry in allRankingTypes, in list order.
 */
package com.alvito.main.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.main.fragment.card.CardRankFragment
import java.util.ArrayList

class PraiseRankVpAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val allRankingTypes: ArrayList<Int>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return allRankingTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        // The ranking type is passed to the fragment as a string; for example, 3 becomes "3".
        return CardRankFragment.newInstance(allRankingTypes[position].toString())
    }
}
