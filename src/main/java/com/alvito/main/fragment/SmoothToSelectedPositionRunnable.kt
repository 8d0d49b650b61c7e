/*
 * Scrolls the fragment's rvMultiBudgetPlatform list to the selected position, but only when that
 * item is missing or not fully visible inside the list's width. It is meant to run as a posted
 * Runnable, after the list has been laid out.
 */
package com.alvito.main.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class SmoothToSelectedPositionRunnable(
        private val layoutManager: RecyclerView.LayoutManager?,
        private val selectedPosition: Int,
        private val fragment: MallIndexFragment
    ) : Runnable {
        /**
         * The layoutManager must be a non-null LinearLayoutManager; if it is not, the cast on the
         * next line throws.
         */
        override fun run() {
            val firstVisible =
                (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val view =
                layoutManager.findViewByPosition(selectedPosition)
            // A null view means the position is not laid out at the moment, so the list scrolls
            // without checking anything else.
            if (view != null) {
                // Example: the list is 1080 wide and the item spans left 1000 to right 1200, so
                // right is greater than the width, the item is cut off, and the list scrolls. An
                // item spanning 200 to 400 that is inside the visible range is left alone.
                val parentWidth = fragment.mBind.topHeader.rvMultiBudgetPlatform.width
                // 距离父控件左侧的坐标，左侧负数是不可见，右侧超出屏幕是不可见
                if (selectedPosition !in firstVisible..lastVisible || view.left < 0 || view.right > parentWidth) {
                    fragment.mBind.topHeader.rvMultiBudgetPlatform.smoothScrollToPosition(selectedPosition)
                }
            } else {
                fragment.mBind.topHeader.rvMultiBudgetPlatform.smoothScrollToPosition(selectedPosition)
            }
        }
    }
