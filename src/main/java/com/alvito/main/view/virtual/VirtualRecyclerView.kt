/*
 * Extends RecyclerView to report long vertical pulls past either end of a linear list.
 * onInterceptTouchEvent claims moves that are mostly vertical. onTouchEvent records the direction
 * of each vertical step, then on release checks whether the list is at its first or last item. It
 * also checks that the finger moved at least 80dp from the press point. Every event is still
 * passed to the superclass, so normal scrolling keeps working.
 */
package com.alvito.main.view.virtual

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.abs

class VirtualRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var lastTouchY: Float = 0f
    private var lastInterceptX = 0f
    private var lastInterceptY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * These flags hold the direction of the latest mostly-vertical move step; they are set during
     * ACTION_MOVE and read and cleared on ACTION_UP.
     */
    private var isUpSwipe = false
    private var isDownSwipe = false
    private var swipeListener: OnSwipeListener? = null

    interface OnSwipeListener {
        fun onPullUp(distance: Float)
        fun onPullDown(distance: Float)
    }

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        swipeListener = listener
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val currentX = e.x
        val currentY = e.y

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastInterceptX = currentX
                lastInterceptY = currentY
                downX = currentX
                downY = currentY
            }

            MotionEvent.ACTION_MOVE -> {
                // These deltas are measured from the down point, because lastInterceptX and
                // lastInterceptY are only updated on ACTION_DOWN.
                val deltaX = currentX - lastInterceptX
                val deltaY = currentY - lastInterceptY

                // Intercept moves that are at least as vertical as they are horizontal
                return abs(deltaX) > 0 && abs(deltaX) <= abs(deltaY)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val currentY = e.y
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = currentY
                downY = currentY
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = currentY - lastTouchY
                lastTouchY = currentY
                // The horizontal offset is measured from the press point, while dy is only the
                // step since the previous move, so the direction flags change only when that
                // single step outweighs the total sideways drift.
                val dx = e.x - downX

                if (abs(dy) >= abs(dx)) {
                    isUpSwipe = dy < 0
                    isDownSwipe = dy > 0
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isUpSwipe) {
                    if (isScrolledToEnd()) {
                        // Example: pressing at y=900 and releasing at y=600 gives 300px; at a
                        // density of 3, 80dp is 240px, so onPullUp fires with 300.
                        val distance = downY - currentY
                        if (distance >= SizeUtils.dp2px(80f)) {
                            swipeListener?.onPullUp(distance)
                        }
                    }
                } else if (isDownSwipe) {
                    if (isScrolledToStart()) {
                        val distance = currentY - downY
                        if (distance >= SizeUtils.dp2px(80f)) {
                            swipeListener?.onPullDown(distance)
                        }
                    }
                }
                isUpSwipe = false
                isDownSwipe = false
            }
        }
        return super.onTouchEvent(e)
    }

    /**
     * 是否滑动到底部
     */
    private fun isScrolledToEnd(): Boolean {
        val layoutManager = layoutManager as? LinearLayoutManager ?: return false
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // On an empty list, findLastVisibleItemPosition returns NO_POSITION (-1), which equals
        // itemCount - 1, so an empty list counts as scrolled to the end.
        return lastVisibleItemPosition >= totalItemCount - 1
    }

    /**
     * 是否滑动到顶部
     */
    private fun isScrolledToStart(): Boolean {
        val layoutManager = layoutManager as? LinearLayoutManager ?: return false
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        return firstVisibleItemPosition == 0
    }
}
