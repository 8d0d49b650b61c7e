// Stand-in for DslTabLayout's tab divider (com.angcyo.tablayout): the space left between
// neighbouring tabs (dividerWidth, in px; 0 until set).
package com.angcyo.tablayout

open class DslTabDivider(private val tabLayout: DslTabLayout) {

    var dividerWidth: Int = 0
        set(value) {
            field = value
            tabLayout.requestLayout()
        }
}
