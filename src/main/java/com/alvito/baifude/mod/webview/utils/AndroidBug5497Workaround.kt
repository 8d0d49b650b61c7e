/*
 * Listens to global layout on the content frame's first child and, when the visible window bottom
 * moves, sets that child's height to the visible height or back to MATCH_PARENT. assistActivity is
 * the way in; call it after setContentView, since the child is read once at construction.
 */
package com.alvito.baifude.mod.webview.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 软键盘适配：全屏/沉浸式页面中 adjustResize 不生效（Android issue 5497），
 * 键盘弹出时把内容区的高度改为可见区域的高度，收起时恢复
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    private val mChildOfContent: View =
        (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    private val frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    /**
     * Starts at 0, so the first pass with a nonzero bottom always applies a height.
     */
    private var usableHeightPrevious = 0

    init {
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        // Skipping unchanged passes keeps requestLayout from setting off endless re-layout.
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // More than a quarter of the screen hidden means the keyboard is up.
            frameLayoutParams.height = if (heightDifference > usableHeightSansKeyboard / 4) {
                // Equals usableHeightNow; e.g. root 2000, visible bottom 1200: the difference of
                // 800 exceeds 500, so the height becomes 1200.
                usableHeightSansKeyboard - heightDifference
            } else {
                FrameLayout.LayoutParams.MATCH_PARENT
            }
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
