/*
 * Supplies ViewPager2 pages for mall category tabs, one page per category in the list. A category
 * whose id is "empty" gets a placeholder fragment. Any other category gets a health-food page when
 * its type is 2 and an index slice page otherwise, and both kinds receive the category, layoutId
 * and floor number.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.main.fragment.MallSliceEmptyFragment
import com.alvito.main.fragment.mallchild.MallHealthFoodFragment
import com.alvito.main.fragment.mallchild.MallIndexSliceFragment

class MallIndexSliceVpAdapter(
    fragment: Fragment,
    private var categoryList: ArrayList<CmsTabsResult>,
    val layoutId: String,
    private val flootNum: String?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = categoryList.size

    override fun createFragment(position: Int): Fragment {
        val category = categoryList[position]
        return if (TextUtils.equals(category.categoryId, "empty")) {
            MallSliceEmptyFragment()
        } else {
            if (category.type == 2) {
                MallHealthFoodFragment.newInstance(category, layoutId, flootNum)
            } else {
                MallIndexSliceFragment.newInstance(category, layoutId, flootNum)
            }
        }
    }
}
