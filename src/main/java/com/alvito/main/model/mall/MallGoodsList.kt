/*
 * One page of category goods: page number, page size, total count and that page's goods list.
 */
package com.alvito.main.model.mall

class MallGoodsList {

    /**
     * 当前页码
     */
    var currentPageNumber: Int? = 0

    /**
     * 当前页数量
     */
    var currentPageSize: Int? = 0

    /**
     * 总数
     */
    var total = 0

    /**
     * 分类商品
     */
    var goods: List<MallCategorySliceModel>? = null

}
