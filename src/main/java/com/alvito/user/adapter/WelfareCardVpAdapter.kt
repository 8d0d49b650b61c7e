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
     * Returns the stored instance while it is unused, otherwise a new fragment of the same class
     * with the same arguments.
     */
    override fun createFragment(position: Int): Fragment {
        val stored = fragments[position]
        if (!stored.isAdded && stored.lifecycle.currentState == Lifecycle.State.INITIALIZED) return stored
        return stored.javaClass.getDeclaredConstructor().newInstance().apply { arguments = stored.arguments }
    }
}
