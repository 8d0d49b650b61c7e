/*
 * Serves a fixed list of fragments to a ViewPager2: the page count is the list size, and each
 * position returns the fragment already held at that index.
 */
package com.alvito.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainVPAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    fragments: List<Fragment>
)  :FragmentStateAdapter(fm, lifecycle) {
    private val fragments: List<Fragment>

    init {
        this.fragments=fragments
    }
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
