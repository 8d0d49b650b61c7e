package com.alvito.common.utils.exposure

import android.graphics.Rect
import android.view.View

/**
 * How much of a candidate's view must be on screen before it counts as exposed.
 */
enum class RuleLevel {
    /** At least half of the view's area is visible (goods cards, banners, tabs). */
    L1_STRICT,

    /** Any part of the view is visible (whole modules, strips, floating windows). */
    L2_STRUCTURAL,

    /** The view is shown on screen at all, e.g. a close button the user can reach. */
    L3_INTERACTION;

    /**
     * True when [view] meets this level now: attached, shown, laid out and visible enough.
     */
    fun isSatisfied(view: View): Boolean {
        if (!view.isAttachedToWindow || !view.isShown) return false
        val width = view.width
        val height = view.height
        if (width <= 0 || height <= 0) return false
        if (this == L3_INTERACTION) return true
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        val visibleArea = rect.width().toLong() * rect.height().toLong()
        if (visibleArea <= 0L) return false
        return when (this) {
            L1_STRICT -> visibleArea * 2 >= width.toLong() * height.toLong()
            else -> true
        }
    }
}
