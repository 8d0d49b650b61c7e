/*
 * Builds one ViewPager2 page per CouponChannelInfo entry, each page a channel-list fragment
 * created from that entry's channels.
 */
package com.alvito.module.wallet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.module.wallet.bean.CouponChannelInfo
import com.alvito.module.wallet.ui.fragment.WelfareCouponChanneListFragment

class WelfareCouponChannelVpAdapter(
    var fragmentActivity: FragmentActivity,
    var availableChannels: ArrayList<CouponChannelInfo>
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * One page per entry in availableChannels.
     */
    override fun getItemCount(): Int = availableChannels.size

    override fun createFragment(position: Int): Fragment {
        return WelfareCouponChanneListFragment.newInstance(availableChannels[position].channels)
    }
}
