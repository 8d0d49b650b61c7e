/*
 * Supplies first-level category data to the caller on request as a mutable ArrayList.
 */
package com.alvito.main.callback

import com.alvito.main.bean.ShoppingGuideApiCategoryListData

interface VirtualAggregationFirstCategroyDataCallBack {
    /**
     * 用于一级列表获取列表数据
     */
    fun onFirstCategoryList(): ArrayList<ShoppingGuideApiCategoryListData>
}
