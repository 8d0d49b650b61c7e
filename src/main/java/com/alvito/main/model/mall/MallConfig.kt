/*
 * Mall settings: the delivery-address hide flag and remark, plus hamburger and cart configs, all
 * nullable.
 */
package com.alvito.main.model.mall

data class MallConfig(
    val deliveryAddressHideFlag: Int? = null,
    val deliveryAddressHideRemark: String? = null,
    val hamburgerConfig: HamburgerConfig? = null,
    val shoppingCartConfig: ShoppingCartConfig? = null
)
