/*
 * Connects a ViewPager2 to an optional DslTabLayout by acting as both the pager's page-change
 * callback and the tab layout's pager delegate. Pager scroll and selection events are forwarded to
 * the tab layout, and tab clicks come back through onSetCurrentItem. Each selection is reported to
 * the optional callback together with the previously selected page.
 */
package com.alvito.module.wallet.adapter

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate

open class FundsChannelTabVp2Delegate constructor(
    val viewPager: ViewPager2,
    val dslTabLayout: DslTabLayout?,
    val callback: OnPageSelectedCallBack?
) : ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {

    /**
     * Last selected page, or -1 before the first selection; onPageSelected reports it as the
     * unselected page.
     */
    var mCurrentSelectPosition = -1

    init {
        viewPager.offscreenPageLimit = 1
        // Unregistering first keeps this instance from being registered twice on the same pager.
        viewPager.unregisterOnPageChangeCallback(this)
        viewPager.registerOnPageChangeCallback(this)
        dslTabLayout?.setupViewPager(this)
    }

    override fun onGetCurrentItem() = viewPager.currentItem

    /**
     * Adjacent tabs scroll smoothly, while a jump from tab 0 to tab 3 switches pages without
     * animation.
     */
    override fun onSetCurrentItem(
        fromIndex: Int,
        toIndex: Int,
        reselect: Boolean,
        fromUser: Boolean
    ) {
        //禁用页面跳转动画
        viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1)
    }

    override fun onPageScrollStateChanged(state: Int) {
        dslTabLayout?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        dslTabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        // Reselecting the recorded page reports -1 as unselected, so selecting 2 and then 2 gives
        // (2, -1), while 2 and then 4 gives (4, 2).
        if (position == mCurrentSelectPosition) {
            mCurrentSelectPosition = -1
        }
        dslTabLayout?.onPageSelected(position)
        callback?.onPageSelected(position, mCurrentSelectPosition)
        mCurrentSelectPosition = position
    }


    interface OnPageSelectedCallBack {
        fun onPageSelected(selectPosition: Int, unSelectPosition: Int)
    }


    companion object {
        /**
         * The new instance is not stored here; the pager's callback registration keeps a reference
         * to it.
         */
        fun install(
            viewPager: ViewPager2,
            dslTabLayout: DslTabLayout?,
            callback: OnPageSelectedCallBack?
        ) {
            FundsChannelTabVp2Delegate(viewPager, dslTabLayout, callback)
        }
    }

}
