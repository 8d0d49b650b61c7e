package com.alvito.main.adapter.cms

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MallKKVPAdapter(
    fragment: Fragment,
    val titles: ArrayList<String>,
    val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = fragments.size

    /**
     * Returns the caller-built instance at this position, from the same list that sets the item
     * count.
     */
    override fun createFragment(position: Int) = fragments[position]

}
