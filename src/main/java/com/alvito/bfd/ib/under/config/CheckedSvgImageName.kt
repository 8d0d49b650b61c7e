/*
 * Gives each of the six BottomTabCode constant names an SVG file name, held in the property
 * tabCode.
 */
package com.alvito.bfd.ib.under.config

/**
 * 底部tab配置
 */
enum class CheckedSvgImageName(val tabCode: String) {
    HOME("tab_home_sel.svg"),
    MALL("tab_store_sel.svg"),
    CATEGORY("tab_category_sel.svg"),
    SHOPPING_CART("tab_shopping_cart_sel.svg"),
    ME("tab_mine_sel.svg"),
    OTHER("tab_other_sel.svg")
}
