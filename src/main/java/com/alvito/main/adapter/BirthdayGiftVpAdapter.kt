/*
 * Supplies ViewPager2 pages, one BirthdayGiftFragment for each entry of strList. Positions 0 and 1
 * pass their own index to newInstance. A later position passes 3 when its label equals "仅礼物" and 2
 * otherwise. For example, position 4 with that label gets 3, and position 2 with any other label
 * gets 2.
 */
package com.alvito.main.adapter

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvito.main.fragment.BirthdayGiftFragment

class BirthdayGiftVpAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var strList: ArrayList<String>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return strList.size
    }

    override fun createFragment(position: Int): Fragment {
        if (position < 2) {
            return BirthdayGiftFragment.newInstance(position)
        } else {
            if (TextUtils.equals("仅礼物", strList[position])) {
                return BirthdayGiftFragment.newInstance(3)
            } else {
                return BirthdayGiftFragment.newInstance(2)
            }
        }
    }
}
