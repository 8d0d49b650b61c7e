package com.alvito.common.utils.exposure

/**
 * Exposure keys of the virtual category page. Registration and removal build a key from the same
 * parts, so the two must use these functions.
 */
object VirtualCategoryExposureKeys {

    fun topSearch(): String = "virtual_category_top_search"

    fun secondCategoryTab(categoryId: Any?, adapterPosition: Int): String =
        "virtual_category_second_tab_${categoryId}_$adapterPosition"

    fun goodsRow(secondCategoryId: Any?, thirdCategoryId: Any?, goodsId: Any?, layoutPosition: Int): String =
        "virtual_category_goods_${secondCategoryId}_${thirdCategoryId}_${goodsId}_$layoutPosition"
}
