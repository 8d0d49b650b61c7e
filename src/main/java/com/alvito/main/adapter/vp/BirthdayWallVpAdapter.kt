/*
 * Feeds a ViewPager2 with BirthdayWallFragment pages, each created with a scope string and the
 * shared callBack. When showDepartment is set there are two pages, with the same-department page
 * first; otherwise there is only the same-company page.
 */
package com.alvito.main.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.main.activity.birthday.BirthdayWallActivity.BirthdayWallChooseCallBack
import com.alvito.main.fragment.card.BirthdayWallFragment

class BirthdayWallVpAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val showDepartment: Boolean,
    private val callBack: BirthdayWallChooseCallBack
) :
    FragmentStateAdapter(manager, lifecycle) {
    override fun getItemCount(): Int {
        return if (showDepartment) 2 else 1
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 maps to "sameDepartment" and 1 to "sameCompany" when departments are shown;
        // otherwise the item count of 1 keeps the position at 0.
        return if (showDepartment) {
            if (position == 0) BirthdayWallFragment.newInstance("sameDepartment", callBack) else BirthdayWallFragment.newInstance(
                "sameCompany", callBack
            )
        } else {
            BirthdayWallFragment.newInstance("sameCompany", callBack)
        }
    }
}
