/*
 * Supplies the classification fragment with its first- and second-level category lists. It returns
 * the exact lists passed in, not copies, so a change made to a list by either side is seen by the
 * other.
 */
package com.alvito.main.fragment.category

import com.alvito.main.bean.ShoppingGuideApiCategoryListData

class VirtualAggregationClassificationCategoryListener(
    firstCategoryList: ArrayList<ShoppingGuideApiCategoryListData>,
    secondCategoryList: ArrayList<ShoppingGuideApiCategoryListData>
) : VirtualAggregationClassificationFragment.VirtualAggregationClassificationFragmentListener {

    private var firstCategoryList : ArrayList<ShoppingGuideApiCategoryListData> = arrayListOf()
    private var secondCategoryList : ArrayList<ShoppingGuideApiCategoryListData> = arrayListOf()

    /**
     * The empty defaults above are replaced at once, so they are never returned.
     */
    init {
        this.firstCategoryList = firstCategoryList
        this.secondCategoryList = secondCategoryList
    }
    override fun onFirstCategoryList(): ArrayList<ShoppingGuideApiCategoryListData> {
        return firstCategoryList
    }

    override fun onSecondCategoryList(): ArrayList<ShoppingGuideApiCategoryListData> {
        return secondCategoryList
    }
}
