/*
 * Supplies one ViewPager2 page per mall category, keeping one slot for each entry of categoryList
 * in list order. Each category is either a placeholder page or a MallSliceFragment built from that
 * category's fields.
 */
package com.alvito.main.adapter.mall

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvito.main.fragment.MallSliceEmptyFragment
import com.alvito.main.fragment.mallchild.MallSliceFragment
import com.alvito.main.model.mall.MallCategoryModel

class MallSliceVpAdapter(fragment: Fragment, private var categoryList: ArrayList<MallCategoryModel>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categoryList.size

    override fun createFragment(position: Int): Fragment {
        val item = categoryList[position]
        // TextUtils.equals handles null, so a null categoryId gets a regular MallSliceFragment and
        // never the empty placeholder.
        return if (TextUtils.equals(item.categoryId, "empty")) MallSliceEmptyFragment() else
            MallSliceFragment.newInstance(
                item.categoryId,
                item.viewType,
                item.channelType,
                item.sortField,
                item.recommendType,
                item.generalTemplate,
                item.categoryName
            )
    }
}
