/*
 * Holds default and selected tab text colors as nullable strings.
 */
package com.alvito.bfd.ib.under.bean

data class BottomTabSettingModel(val defaultTextColor: String? = null, val selectTextColor: String? = null)
