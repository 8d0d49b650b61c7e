/*
 * Supplies a ViewPager2 with pages taken from a caller-built fragment list, while the page count
 * comes from strList.
 */
package com.alvito.main.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class BirthdayGiftVpAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val strList: ArrayList<String>,
    val fragments: ArrayList<Fragment>
) :
    FragmentStateAdapter(
        fragmentManager,
        lifecycle
    ) {
    override fun getItemCount(): Int {
        return strList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Indexes fragments by position, so fragments needs at least as many entries as strList or
        // this throws.
        return fragments[position]
    }
}
