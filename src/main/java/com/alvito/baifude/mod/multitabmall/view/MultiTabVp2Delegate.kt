/*
 * Links a ViewPager2 and an optional DslTabLayout in both directions: pager scroll and selection
 * events go to the tab layout, and tab clicks move the pager through onSetCurrentItem.
 * onPageSelected drops repeated positions and logs the time since the previous switch, tagged with
 * the load strategy. It then notifies the MultiTabViewPagerAdapter (if that is the adapter), then
 * the tab layout, then the callback. Constructing the delegate, directly or through install,
 * registers it and links the tab layout.
 */
package com.alvito.baifude.mod.multitabmall.view

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate
import com.alvito.baifude.mod.multitabmall.adapter.MultiTabViewPagerAdapter
import com.alvito.baifude.mod.multitabmall.config.MultiTabWebViewConfig
import kotlin.math.abs

/**
 * 多标签页内部 Tab Delegate
 * 负责处理内部标签页的滑动和选中逻辑
 * 
 * 性能监控：
 * - 记录页面切换延迟
 * - 支持预加载策略标记
 */
open class MultiTabVp2Delegate(
    private val viewPager: ViewPager2,
    private val dslTabLayout: DslTabLayout?,
    val callback: OnPageSelectedCallBack?,
) : ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {

    /**
     * This is the last position that onPageSelected handled. It stays NO_POSITION (-1) until the
     * first selection, which then reports -1 as the unselected position.
     */
    private var mCurrentSelectPosition = RecyclerView.NO_POSITION
    private var lastPageSelectedTime: Long = 0

    init {
        viewPager.offscreenPageLimit = 1
        // Unregistering first keeps this instance from being registered twice on the pager.
        viewPager.unregisterOnPageChangeCallback(this)
        viewPager.registerOnPageChangeCallback(this)
        dslTabLayout?.setupViewPager(this)
    }

    companion object {
        private const val TAG = "MultiTabVp2Delegate"
        /**
         * 安装多标签页 Delegate
         * @param viewPager 滑动 ViewPager
         * @param dslTabLayout 标签栏
         * @param callback 页面选中回调
         */
        fun install(
            viewPager: ViewPager2,
            dslTabLayout: DslTabLayout?,
            callback: OnPageSelectedCallBack?
        ): MultiTabVp2Delegate {
            return MultiTabVp2Delegate(viewPager, dslTabLayout, callback)
        }
    }

    override fun onGetCurrentItem(): Int {
        return viewPager.currentItem
    }

    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        // Only neighbouring pages scroll smoothly: going from 2 to 3 animates, while going from 0
        // to 3 (distance 3) switches at once.
        viewPager.setCurrentItem(toIndex, abs(toIndex - fromIndex) <= 1)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Reports a user scroll only when the user starts dragging the pager, before the tab
        // layout is updated.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            callback?.onPageScrolledByUser()
        }
        dslTabLayout?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        dslTabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        if (position == mCurrentSelectPosition) return
        
        // ===== 性能监控：记录页面切换时间 =====
        val switchStartTime = System.currentTimeMillis()
        // The first selection reports 0 ms, since there is no earlier timestamp yet.
        val switchDuration = if (lastPageSelectedTime > 0) {
            switchStartTime - lastPageSelectedTime
        } else {
            0L
        }
        val strategy = MultiTabWebViewConfig.getCurrentStrategy()
        val perfTag = when (strategy) {
            MultiTabWebViewConfig.LoadStrategy.PRELOAD -> "[PERF-PRELOAD]"
            MultiTabWebViewConfig.LoadStrategy.LAZY -> "[PERF-LAZY]"
        }
        Log.d(TAG, "$perfTag onPageSelected: 切换到position=$position")
        // The from/to line is skipped on the first selection, when no previous position exists.
        if (mCurrentSelectPosition >= 0) {
            Log.d(TAG, "$perfTag onPageSelected: 从position=${mCurrentSelectPosition}切换到position=$position, 切换耗时=${switchDuration}ms")
        }
        // ===== 性能监控结束 =====
        
        val unSelectPosition = mCurrentSelectPosition
        // unSelectPosition must be read before this assignment, or the callback would get the new
        // position twice.
        mCurrentSelectPosition = position
        lastPageSelectedTime = switchStartTime
        
        // Any other adapter type is not told about the selection.
        val viewPagerAdapter = if (viewPager.adapter is MultiTabViewPagerAdapter) {
            viewPager.adapter as MultiTabViewPagerAdapter
        } else {
            null
        }
        viewPagerAdapter?.onPageSelected(position)
        dslTabLayout?.onPageSelected(position)
        callback?.onPageSelected(position, unSelectPosition)
    }

    interface OnPageSelectedCallBack {
        fun onPageScrolledByUser()
        fun onPageSelected(selectPosition: Int, unSelectPosition: Int)
    }
}
