/*
 * Wraps a single nullable switch flag that stays null unless a value is given.
 */
package com.alvito.main.model.mall

data class HamburgerConfig(
    val hamburgerSwitch: Boolean? = null
)
