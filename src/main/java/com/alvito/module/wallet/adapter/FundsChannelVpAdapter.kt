/*
 * Supplies one ViewPager2 page per AvailableChannel entry, each page a
 * FundsAccountChanneListFragment built from that entry's channels. FragmentStateAdapter creates
 * the fragments on demand, and the page count follows the list size.
 */
package com.alvito.module.wallet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.module.wallet.model.AvailableChannel
import com.alvito.module.wallet.ui.fragment.FundsAccountChanneListFragment

class FundsChannelVpAdapter(
    var fragmentActivity: FragmentActivity,
    var availableChannels: ArrayList<AvailableChannel>
) : FragmentStateAdapter(fragmentActivity) {


    override fun getItemCount(): Int {
        return availableChannels.size
    }

    override fun createFragment(position: Int): Fragment {
        return FundsAccountChanneListFragment.newInstance(availableChannels[position].channels)
    }

}
