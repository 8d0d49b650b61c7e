/*
 * Pull-style data source for a multi-level category view. The caller asks the implementer for the
 * first-, second- and third-level category lists, the goods list and a theme color string. Only
 * the goods list may come back null.
 */
package com.alvito.main.callback

import com.alvito.main.bean.ShoppingGuideApiCategoryListData
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData

interface VirtualAggregationMultiCategroyDataCallBack {
    /**
     * 用于一级列表获取列表数据
     */
    fun onFirstCategoryList(): ArrayList<ShoppingGuideApiCategoryListData>

    /**
     * 用于二级列表获取列表数据
     */
    fun onSecondCategoryList(): ArrayList<ShoppingGuideApiCategoryListData>

    /**
     * 用于三级列表获取列表数据
     */
    fun onThirdCategoryList(): ArrayList<ShoppingGuideApiCategoryListData>

    /**
     * 获取商品列表
     */
    fun onCategoryGoodsList(): ArrayList<ShoppingGuideGoodsListByCategoryData>?

    /**
     * 获取全局主题色
     */
    fun getGlobalThemeColor(): String
}
