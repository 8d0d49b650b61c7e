/*
 * Describes one bottom tab: default and selected images, a name, a second-language name, a target
 * URL and a virtual flag.
 */
package com.alvito.bfd.ib.under.bean

data class BottomTabItem(
    val defaultImage: String? = null,
    val selectImage: String? = null,
    val tabCode: String = "",
    val tabName: String? = null,
    val tabNameLan2: String? = null,
    val url: String? = null,
    //是否是后端占页面tab
    var isVirtual: Boolean? = false
)
