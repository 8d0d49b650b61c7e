/*
 * Supplies a ViewPager2 with one fragment per category, in list order. A category whose categoryId
 * equals "empty" gets a MallSliceEmptyFragment. Any other category gets a MallSliceFragment built
 * from its id, view type, channel type, sort field, recommend type, general template and name.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvito.main.fragment.MallSliceEmptyFragment
import com.alvito.main.fragment.mallchild.MallSliceFragment
import com.alvito.main.model.mall.MallCategoryModel

import java.util.ArrayList

class MallSliceVpAdapter(fragment: Fragment, private var categoryList: ArrayList<MallCategoryModel>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return categoryList.size
    }
    override fun createFragment(position: Int): Fragment {
        val model = categoryList[position]
        // TextUtils.equals accepts null, so a null categoryId does not throw and leads to a
        // MallSliceFragment.
        return if (TextUtils.equals(model.categoryId,"empty")){
            MallSliceEmptyFragment()
        }else{
            MallSliceFragment.newInstance(
                model.categoryId,
                model.viewType,
                model.channelType,
                model.sortField,
                model.recommendType,
                model.generalTemplate,
                model.categoryName
            )
        }
    }
}
