// Stand-in for DslTabLayout's ViewPagerDelegate (com.angcyo.tablayout): the link between a tab
// layout and its pager; the tab layout asks it for the pager's page and tells it the chosen tab.
package com.angcyo.tablayout

interface ViewPagerDelegate {

    fun onGetCurrentItem(): Int

    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}
