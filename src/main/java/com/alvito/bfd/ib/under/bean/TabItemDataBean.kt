/*
 * Data for one tab entry; every field except url is mutable, code defaults to empty and isVirtual
 * to false.
 */
package com.alvito.bfd.ib.under.bean

data class TabItemDataBean(
    var code: String = "",
    var defaultImg: String? = null,
    var enName: String? = null,
    var name: String? = null,
    var selectImg: String? = null,
    val url: String? = null,
    var isVirtual: Boolean? = false,
) {

}
