/*
 * Supplies ViewPager2 pages, building one fragment per entry of categoryList and choosing its
 * class from that entry's fields. Entries whose categoryId is "empty" become placeholder pages.
 * Every other entry becomes either a UCenterHealthFoodFragment or a UCenterIndexSliceFragment, and
 * both receive the same layoutId, floatNumb, pageCode and page exposure dispatcher.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvito.bfd.mod.ucenter.ui.fragment.UCenterHealthFoodFragment
import com.alvito.bfd.mod.ucenter.ui.fragment.UCenterIndexSliceFragment
import com.alvito.bfd.mod.ucenter.ui.fragment.UCenterSliceEmptyFragment
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.common.utils.exposure.ExposureDispatcher

import java.util.ArrayList

class UCenterIndexSliceVpAdapter(fragment: Fragment, private var categoryList: ArrayList<CmsTabsResult>, val layoutId: String, private val floatNumb: String?, val pageCode: String?, private val pageExposureDispatcher: ExposureDispatcher): FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categoryList.size

    override fun createFragment(position: Int): Fragment {
        val item = categoryList[position]
        // TextUtils.equals compares null-safely, so a null categoryId falls through to the real
        // fragments.
        return if (TextUtils.equals(item.categoryId, "empty")) {
            //占位Empty
            UCenterSliceEmptyFragment()
        } else {
            // Only type 2 selects the health food page, and any other type value gets the slice
            // page.
            if (item.type == 2) {
                UCenterHealthFoodFragment.newInstance(item, layoutId, floatNumb, pageCode).apply {
                    // The outer dispatcher is attached right after creation, so each page reports
                    // exposure through the hosting page's dispatcher.
                    setOuterExposureDispatcher(pageExposureDispatcher)
                }
            } else {
                UCenterIndexSliceFragment.newInstance(item, layoutId, floatNumb, pageCode).apply {
                    setOuterExposureDispatcher(pageExposureDispatcher)
                }
            }

        }
    }
}
