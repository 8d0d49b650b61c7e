/*
 * Links each bottom tab to the file name of its unselected SVG icon, which is held in tabCode.
 */
package com.alvito.bfd.ib.under.config

/**
 * Description: 未选中的图标名
 **/
enum class UnCheckedSvgImageName(val tabCode : String) {
    HOME("tab_home.svg"),
    MALL("tab_store.svg"),
    CATEGORY("tab_category.svg"),
    SHOPPING_CART("tab_shopping_cart.svg"),
    ME("tab_mine.svg"),
    OTHER("tab_other.svg"),
}
