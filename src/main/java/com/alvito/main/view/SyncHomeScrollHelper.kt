/*
 * Fades in the home toolbar background and moves the big head background as the nested scroll view
 * scrolls, allowing pull-to-refresh only at the top. The views are looked up once from the
 * fragment's view, so the helper must be built after that view exists.
 */
package com.alvito.main.view

import android.view.View
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.BarUtils
import com.alvito.common.ext.getDp
import com.alvito.main.R
import com.alvito.main.fragment.HomeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 首页滚动时，刷新布局的皮肤一起滚动
 *
 */
class SyncHomeScrollHelper(fragment: HomeFragment) {
    // 状态栏高度
    private val statusBarHeight = BarUtils.getStatusBarHeight()

    private val toolbarHeight = fragment.resources.getDimension(R.dimen.base_toolbar_height) // 标题高度

    private val toolBarLayout: View = fragment.requireView().findViewById(R.id.home_head_bg)

    private val bigHeadBg: View = fragment.requireView().findViewById(R.id.home_big_head_bg)

    private val refreshLayout: SmartRefreshLayout = fragment.requireView().findViewById(R.id.refresh_layout)

    fun syncListScroll(nestedScrollView: NestedScrollView) {
        nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            var scrollTopDistance = -scrollY  // 滚动的距离  向上为负数，向下为正数

            var toolBarHeight =
                (statusBarHeight + getDp(8f)) // 状态栏高度 + 8dp
            var startAlpha = toolBarHeight
            var endAlpha = statusBarHeight + toolbarHeight + getDp(11f);
            var logAlpha = 1f
            // Refresh stays on only while scrollY is 0 or less.
            if (scrollTopDistance < 0) {
                refreshLayout.setEnableRefresh(false);   // 禁用下啦刷新
            } else {
                refreshLayout.setEnableRefresh(true);   //启用下啦刷新
            }
            // scrollTopDistance * 2 / 3 is integer division. Example: if endAlpha - startAlpha is
            // 150 px, scrollY 90 gives -60, so alpha is 0.6 and toolbar alpha 0.4. From scrollY
            // 225 on, alpha clamps to 0 and the toolbar is opaque.
            var alpha = logAlpha + scrollTopDistance * 2 / 3 / (endAlpha - startAlpha)

            if (alpha < 0) {
                alpha = 0f
            }
            toolBarLayout.alpha = (logAlpha - alpha)
            // Moves the background up by the scrolled distance so it stays aligned with the
            // content.
            bigHeadBg.y = scrollTopDistance.toFloat()
        }
    }
}
