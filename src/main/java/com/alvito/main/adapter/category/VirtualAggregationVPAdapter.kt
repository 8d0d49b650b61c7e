/*
 * ViewPager2 adapter for the virtual-aggregation tabs. The page count comes from tabList, while
 * each page is taken by position from a list of already-built fragments. Both lists must line up,
 * because createFragment reads fragments with positions up to tabList.size - 1.
 */
package com.alvito.main.adapter.category

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvito.main.bean.ShoppingGuideApiCategoryListData

import java.util.ArrayList

/**
 * 虚拟聚合vp adapter
 */
class VirtualAggregationVPAdapter(
    fragment: Fragment,
    private val tabList: ArrayList<ShoppingGuideApiCategoryListData>,
    private val fragments: ArrayList<Fragment>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return tabList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }



    /**
     * 通过位置获取指定的fragment
     */
    fun getFragment(index:Int):Fragment? {
        // Out-of-range indexes return null instead of throwing, so callers must handle a missing
        // fragment.
        return if (index < 0 || index >= fragments.size) {
            null
        } else fragments[index]
    }
}
