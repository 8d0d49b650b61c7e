/*
 * Supplies one or two ViewPager2 pages depending on hasChannel. With a channel page, position 0 is
 * the channel fragment and position 1 the particulars fragment. Without one, the only page is
 * particulars.
 */
package com.alvito.module.wallet.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.module.wallet.ui.fragment.FundsAccountChannelFragment
import com.alvito.module.wallet.ui.fragment.FundsAccountParticularsFragment

class FundsAccountDetailVpAdapter(
    fm: FragmentManager, lf: Lifecycle,
    var hasChannel: Boolean
) : FragmentStateAdapter(fm, lf) {
    override fun getItemCount(): Int {
        // hasChannel true gives 2 pages, false gives 1; createFragment must use the same split.
        if (hasChannel) {
            return 2
        }
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = if (hasChannel) {
            if (position == 0)
                FundsAccountChannelFragment()
            else
                FundsAccountParticularsFragment()
        } else {
            FundsAccountParticularsFragment()
        }
        return fragment
    }
}
