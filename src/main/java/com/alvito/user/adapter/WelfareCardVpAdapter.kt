package com.alvito.user.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class WelfareCardVpAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    var fragments: ArrayList<Fragment> = arrayListOf()

    fun setData(data: ArrayList<Fragment>) {
        // An empty list is ignored, so the previous fragments stay. setData never notifies the
        // pager.
        if (data.isEmpty()) return
        fragments = data
    }

    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance rather than a new fragment.
     */
    override fun createFragment(position: Int) = fragments[position]
}
