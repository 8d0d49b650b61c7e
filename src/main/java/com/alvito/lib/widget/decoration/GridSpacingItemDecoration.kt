package com.alvito.lib.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even spacing (pixels) between the cells of a grid with spanCount columns. With includeEdge the
 * outer edges get the same spacing; without it only the gaps between cells do.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val lp = view.layoutParams
        // Full-width cells (e.g. a load-more footer) get no column spacing.
        if (lp is StaggeredGridLayoutManager.LayoutParams && lp.isFullSpan) return
        val column = when {
            lp is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
            lp is GridLayoutManager.LayoutParams -> lp.spanIndex
            else -> position % spanCount
        }
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
