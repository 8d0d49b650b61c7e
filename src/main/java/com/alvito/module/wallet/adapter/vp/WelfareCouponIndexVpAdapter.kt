/*
 * Pages a ViewPager2 through a fragment list set by setData, returning the stored instance for
 * each position.
 */
package com.alvito.module.wallet.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class WelfareCouponIndexVpAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    var fragments = ArrayList<Fragment>()

    /**
     * An empty list is ignored and the previous pages stay. Otherwise the caller's list itself is
     * kept, not copied.
     */
    public fun setData(data: ArrayList<Fragment>) {
        if (data.isEmpty()) {
            return
        }
        this.fragments = data
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
