/*
 * Gives a ViewPager2 exactly two PersonalCardFragment pages, each told its position (0 or 1) and
 * the uid.
 */
package com.alvito.main.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.main.fragment.card.PersonalCardFragment

class PraiseCardPersonVpAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var uid: Long
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // uid is read when a page is created, so changing it later affects only pages created
        // afterwards.
        return PersonalCardFragment.newInstance(position, uid)
    }

    override fun getItemCount(): Int {
        return 2
    }
}
