package com.alvito.main.model.mall

/**
 * 购物车配置
 */
data class ShoppingCartConfig(
    val shoppingCartSwitch:Boolean? = null,
    val  showHomePage:Int? = null
)
