/*
 * Carries a single nullable switch flag, which stays null when not given.
 */
package com.alvito.module.wallet.model

data class HamburgerConfig(val hamburgerSwitch: Boolean? = null)
