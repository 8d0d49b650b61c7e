/*
 * Mall settings; every field defaults to null, so absent parts stay null.
 */
package com.alvito.module.wallet.model

data class MallConfig(
    val deliveryAddressHideFlag: Int? = null,
    val deliveryAddressHideRemark: String? = null,
    val hamburgerConfig: HamburgerConfig? = null,
    val shoppingCartConfig: ShoppingCartConfig? = null
)
