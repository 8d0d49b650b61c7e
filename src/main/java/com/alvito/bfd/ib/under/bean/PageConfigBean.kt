/*
 * Holds a page's colours, tab list and bottom background image, all defaulting to null.
 */
package com.alvito.bfd.ib.under.bean

data class PageConfigBean(
    var defaultColour: String? = null,
    var selectColour: String? = null,
    var tabDatas: ArrayList<TabItemDataBean>? = null,
    val bottomBackgroundImage: String? = null
) {

}
