/*
 * Feeds ViewPager2 one page per CardChannelInfo entry. FragmentStateAdapter creates each page's
 * fragment by position, from that entry's channels list.
 */
package com.alvito.module.wallet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvito.module.wallet.bean.CardChannelInfo
import com.alvito.module.wallet.ui.fragment.WelfareCardChanneListFragment

class WelfareCardChannelVpAdapter(
    var fragmentActivity: FragmentActivity,
    var availableChannels: ArrayList<CardChannelInfo>
) : FragmentStateAdapter(
    fragmentActivity
) {


    override fun getItemCount(): Int {
        return availableChannels.size
    }

    override fun createFragment(position: Int): Fragment {
        return WelfareCardChanneListFragment.newInstance(availableChannels[position].channels)
    }
}
