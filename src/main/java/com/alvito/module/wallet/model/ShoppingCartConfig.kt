/*
 * Immutable data class whose two nullable settings default to null, so it can be built with no
 * arguments.
 */
package com.alvito.module.wallet.model

data class ShoppingCartConfig(
    val shoppingCartSwitch: Boolean? = null,
    val showHomePage: Int? = null
)
