/*
 * Maps each bottom tab constant to the string code held in tabCode.
 */
package com.alvito.bfd.ib.under.config

/**
 * 底部tab配置
 */
enum class BottomTabCode(val tabCode: String) {
    HOME("home"),
    MALL("mall"),
    CATEGORY("category"),
    SHOPPING_CART("shoppingCart"),
    ME("me"),
    OTHER("other")
}
