/*
 * Animates a mall header as content scrolls, driven by either an AppBarLayout offset or a
 * NestedScrollView scroll position. Views are looked up once from the fragment's root view when
 * the helper is created, so it must be built after that view exists or the non-null assertions
 * throw. initLayout sets the starting positions, then each sync method installs a listener that
 * recomputes the alphas, the search bar's position and margins, the background positions and
 * whether refresh is enabled.
 */
package com.alvito.main.view.linkage

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.BarUtils
import com.alvito.common.ext.getDp
import com.alvito.main.R
import com.alvito.main.fragment.MallFragment
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SyncScrollHelper(fragment: MallFragment) {
    private val statusBarHeight = BarUtils.getStatusBarHeight()
    private val toolbarHeight = fragment.resources.getDimension(R.dimen.base_toolbar_height)

    private val toolBarLayout = fragment.view?.findViewById<View>(R.id.head_bg)
    private val searchBarLayout = fragment.view?.findViewById<ConstraintLayout>(R.id.main_search_layout)
    private val titleText = fragment.view?.findViewById<TextView>(R.id.mall_title)
    private val bigHeadBg = fragment.view?.findViewById<View>(R.id.mall_big_head_bg)
    private val whiteHeadBg = fragment.view?.findViewById<View>(R.id.mall_white_head_bg)
    private val refreshLayout = fragment.view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    private val locationConstraint = fragment.view?.findViewById<ConstraintLayout>(R.id.mall_location_constraint)

    fun initLayout() {
        // Places the search bar just below the status bar plus toolbar, the same height given to
        // head_bg on the next line.
        searchBarLayout!!.translationY = statusBarHeight + toolbarHeight
        toolBarLayout!!.layoutParams.height = (statusBarHeight + toolbarHeight).toInt()
    }

    // Fades the title/toolbar, moves the search bar up and shrinks its side margins as the header collapses
    fun syncListScroll(appBarLayout: AppBarLayout) {
        appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            var alpha = 0f
            val minTopPos = statusBarHeight + getDp(8f)
            val defaultTopPos = statusBarHeight + toolbarHeight + getDp(11f)
            // The offset is 0 when expanded and negative while collapsing, and the search bar
            // moves at two thirds of it, with integer division truncating toward zero.
            val limit = verticalOffset * 2 / 3
            val top = (defaultTopPos + limit).toFloat()
            // fraction is 1 at offset 0 and reaches 0 when top hits minTopPos. For example, if the
            // status bar, toolbar and getDp values come to 24, 48, 8 and 11 px, then minTop is 32
            // and defaultTop is 83, so offset -30 gives limit -20, top 63 and fraction about 0.61.
            val fraction = (limit / (defaultTopPos - minTopPos) + 1)
            if (fraction < 0) {
                alpha = 0f
            } else {
                alpha = fraction
            }
            titleText!!.alpha = alpha
            toolBarLayout!!.alpha = (1f - alpha)

            // Refresh is enabled only at offset 0, the fully expanded state.
            if (verticalOffset < 0) {
                refreshLayout!!.setEnableRefresh(false)
            } else {
                refreshLayout!!.setEnableRefresh(true)
            }

            searchBarLayout!!.translationY = if (top < minTopPos) minTopPos else top

            // The white background is kept directly below the big background as both follow the
            // offset.
            bigHeadBg!!.y = verticalOffset.toFloat()
            whiteHeadBg!!.y = verticalOffset.toFloat() + bigHeadBg.height

            val searchBarMaxWidth = getDp(44f)
            val searchBarMinWidth = locationConstraint!!.width

            val mLPLeft = getDp(10f)
            val mLPRight = getDp(10f)

            // The ratio rises from 0 at alpha 1 to 1 once alpha falls to 0.5, so the margins reach
            // full size halfway through the fade.
            var mLPLeftRatio = (1f - alpha) * 2f
            if (mLPLeftRatio > 1f) mLPLeftRatio = 1f

            // At full size the left margin is the location view's width and the right margin is
            // 44dp, with 10dp as the floor; for example, ratio 0.78 with a 100 px location view
            // gives a left margin of 78.
            val left = (searchBarMinWidth * mLPLeftRatio).toInt().coerceAtLeast(mLPLeft.toInt())
            val right = (searchBarMaxWidth * mLPLeftRatio).toInt().coerceAtLeast(mLPRight.toInt())

            val mLp = searchBarLayout.layoutParams as ConstraintLayout.LayoutParams
            mLp.setMargins(left, 0,right,0)
            searchBarLayout.layoutParams = mLp
        }
    }

    // Same header behaviour as syncListScroll, driven by the negated vertical scroll position
    fun syncRecyclerScroll(recycler: NestedScrollView) {
        recycler.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            var alpha = 0f
            val minTopPos = (statusBarHeight + getDp(8f)).toFloat()
            val defaultTopPos = (statusBarHeight + toolbarHeight + getDp(11f)).toFloat()
            // scrollY is 0 at the top and grows downward, so negating it matches the sign of the
            // AppBarLayout offset; this listener replaces any earlier one.
            val limit = -scrollY * 2 / 3
            val top = (defaultTopPos + limit)
            val fraction = limit / (defaultTopPos - minTopPos) + 1
            if (fraction < 0) {
                alpha = 0f
            } else {
                alpha = fraction
            }
            titleText!!.alpha = alpha
            toolBarLayout!!.alpha = (1f - alpha)

            if (-scrollY < 0) {
                refreshLayout!!.setEnableRefresh(false)
            } else {
                refreshLayout!!.setEnableRefresh(true)
            }

            searchBarLayout!!.translationY = if (top < minTopPos) minTopPos else top

            bigHeadBg!!.y = (-scrollY).toFloat()
            whiteHeadBg!!.y = (-scrollY).toFloat() + bigHeadBg.height

            val searchBarMaxWidth = getDp(44f)
            val searchBarMinWidth = locationConstraint!!.width


            val mLPLeft = getDp(10f)
            val mLPRight = getDp(10f)

            var mLPLeftRatio = (1f - alpha) * 2f
            if (mLPLeftRatio > 1f) mLPLeftRatio = 1f

            val left = (searchBarMinWidth * mLPLeftRatio).toInt().coerceAtLeast(mLPLeft.toInt())
            val right = (searchBarMaxWidth * mLPLeftRatio).toInt().coerceAtLeast(mLPRight.toInt())

            val mLp = searchBarLayout.layoutParams as ConstraintLayout.LayoutParams
            mLp.setMargins(left, 0,right,0)
            searchBarLayout.layoutParams = mLp
        }
    }
}
