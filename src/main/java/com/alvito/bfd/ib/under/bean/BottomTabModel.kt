/*
 * Holds a nullable list of bottom tab items, null by default.
 */
package com.alvito.bfd.ib.under.bean

data class BottomTabModel(val tabItems: ArrayList<BottomTabItem>? = null)
