/*
 * Connects a ViewPager2 to an optional DslTabLayout in both directions. Tab clicks move the pager,
 * and the pager's scroll and selection events are passed on to the tab layout. Setup happens in
 * the constructor, which registers the object as a page change callback and hands it to the tab
 * layout. Selection changes reach the optional callback as a pair of selected and previously
 * selected positions, and the start of a user drag is also reported. A repeated selection of the
 * same page reports -1 as the previous position.
 */
package com.alvito.bfd.mod.ucenter.adapter

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate
import kotlin.math.abs

open class UCenterTabVp2Delegate(
    val viewPager: ViewPager2,
    val dslTabLayout: DslTabLayout?,
    val callback: OnPageSelectedCallBack?
) : ViewPager2.OnPageChangeCallback(),
    ViewPagerDelegate {

    //上一次选中的position
    var mCurrentSelectPosition: Int = -1

    init {
        // Keeps one page on each side of the current page alive off-screen.
        viewPager.offscreenPageLimit = 1
        viewPager.apply {
            // Unregistering first means a second registration of this same instance cannot produce
            // duplicate events.
            unregisterOnPageChangeCallback(this@UCenterTabVp2Delegate)
            registerOnPageChangeCallback(this@UCenterTabVp2Delegate)
        }
        // The tab layout drives the pager through onGetCurrentItem and onSetCurrentItem.
        dslTabLayout?.setupViewPager(this)
    }

    companion object {
        /**安装[ViewPagerDelegate]*/
        fun install(
            viewPager: ViewPager2, dslTabLayout: DslTabLayout?,
            callback: OnPageSelectedCallBack?
        ) {
            // The result is not returned. The instance is reachable only through the pager and tab
            // layout that it registered with.
            UCenterTabVp2Delegate(viewPager, dslTabLayout, callback)
        }
    }

    override fun onGetCurrentItem(): Int {
        return viewPager.currentItem
    }

    override fun onSetCurrentItem(
        fromIndex: Int,
        toIndex: Int,
        reselect: Boolean,
        fromUser: Boolean
    ) {
        // Moves to neighbouring tabs with smooth scrolling and jumps directly to farther ones. For
        // example, 2→3 scrolls smoothly while 0→3 switches at once.
        viewPager.setCurrentItem(toIndex, abs(toIndex - fromIndex) <= 1)
    }

    //ViewPager2.OnPageChangeCallback

    override fun onPageScrollStateChanged(state: Int) {
        // Reports a user scroll only when the user starts dragging the pager.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            callback?.onPageScrolledByUser()
        }
        // The state is forwarded whether or not the user is dragging, so the tab indicator follows
        // programmatic scrolls too.
        dslTabLayout?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        dslTabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        // Reselecting the page that is already selected reports -1 as the unselected page. If the
        // previous position is 2, selecting 4 reports (4, 2), and selecting 4 again reports (4,
        // -1). The very first selection also reports -1.
        if (position == mCurrentSelectPosition) {
            mCurrentSelectPosition = -1
        }
        dslTabLayout?.onPageSelected(position)
        callback?.onPageSelected(position, mCurrentSelectPosition)
        // Updated after the callback, so during the callback this field still holds the previous
        // page.
        mCurrentSelectPosition = position
    }

    interface OnPageSelectedCallBack {
        fun onPageSelected(selectPosition: Int, unSelectPosition: Int)
        fun onPageScrolledByUser()
    }
}
