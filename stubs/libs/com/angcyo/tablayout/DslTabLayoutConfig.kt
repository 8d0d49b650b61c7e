// Stand-in for DslTabLayout's DslTabLayoutConfig (com.angcyo.tablayout): the text colours a tab
// layout gives its selected and other tabs (each only once set; until then the tab keeps its own),
// and the listener told of each selection.
package com.angcyo.tablayout

open class DslTabLayoutConfig(val tabLayout: DslTabLayout) {

    internal var selectColorSet = false
    internal var deselectColorSet = false

    var tabSelectColor: Int = 0
        set(value) {
            field = value
            selectColorSet = true
            tabLayout.updateTabStyles()
        }

    var tabDeselectColor: Int = 0
        set(value) {
            field = value
            deselectColorSet = true
            tabLayout.updateTabStyles()
        }

    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
}
