/*
 * Offsets and paints divider lines for RecyclerView items. getItemOffsets reserves space under
 * each item and, in grids, splits the column gaps between the cells of a row; onDraw then fills
 * those reserved strips with one Paint. Both paths share spanCount, columnOf and isLastRow, so the
 * painted lines match the reserved space. A LinearLayoutManager counts as one column;
 * GridLayoutManager and StaggeredGridLayoutManager use their spanCount. The Builder reads sizes
 * and colour from resources and is the only way to create an instance.
 */
package com.alvito.lib.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Divider lines between the items of a list or grid. horizontalSpan is the thickness of the lines
 * between rows, verticalSpan of the lines between columns; both are painted in one colour. The
 * line after the last row is drawn only with showLastLine.
 */
class GridItemDecoration private constructor(
    private val horizontalSpan: Int,
    private val verticalSpan: Int,
    color: Int,
    private val showLastLine: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        val spanCount = spanCount(parent)
        val column = columnOf(view, position, spanCount, parent)
        val lastRow = isLastRow(position, itemCount, spanCount, parent)
        // Worked example with spanCount 3 and verticalSpan 9: column 0 gets left 0, right 6;
        // column 1 gets 3 and 3; column 2 gets 6 and 0. Each cell loses 6 px in total, and every
        // gap between neighbours adds up to 9 (6+3, 3+6).
        if (spanCount > 1) {
            // Each item takes its share of the column gaps so all columns keep the same width.
            outRect.left = column * verticalSpan / spanCount
            outRect.right = verticalSpan - (column + 1) * verticalSpan / spanCount
        }
        // The last row gets no bottom space when showLastLine is false, so no line shows under it.
        outRect.bottom = if (lastRow && !showLastLine) 0 else horizontalSpan
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val spanCount = spanCount(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val lastRow = isLastRow(position, itemCount, spanCount, parent)
            // In a grid the row line is widened by verticalSpan so it also covers the gap to the
            // right of the cell, and the lines of neighbouring cells join into one continuous row
            // line.
            if (horizontalSpan > 0 && (!lastRow || showLastLine)) {
                val top = child.bottom + lp.bottomMargin
                c.drawRect(
                    (child.left - lp.leftMargin).toFloat(), top.toFloat(),
                    (child.right + lp.rightMargin + if (spanCount > 1) verticalSpan else 0).toFloat(),
                    (top + horizontalSpan).toFloat(), paint
                )
            }
            // Column lines are drawn only to the right of cells left of the last column, matching
            // the space getItemOffsets leaves there; the line spans the cell's height including
            // its margins.
            if (spanCount > 1 && verticalSpan > 0 &&
                columnOf(child, position, spanCount, parent) < spanCount - 1
            ) {
                val left = child.right + lp.rightMargin
                c.drawRect(
                    left.toFloat(), (child.top - lp.topMargin).toFloat(),
                    (left + verticalSpan).toFloat(), (child.bottom + lp.bottomMargin).toFloat(), paint
                )
            }
        }
    }

    /**
     * Any layout manager other than the two grid types, including a missing one, is treated as a
     * single column.
     */
    private fun spanCount(parent: RecyclerView): Int = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> lm.spanCount
        is StaggeredGridLayoutManager -> lm.spanCount
        else -> 1
    }

    /**
     * Grid managers give the column through the span lookup, staggered grids through the cell's
     * layout params, falling back to 0 when those params are of another type.
     */
    private fun columnOf(view: View, position: Int, spanCount: Int, parent: RecyclerView): Int {
        if (spanCount <= 1) return 0
        return when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanSizeLookup.getSpanIndex(position, spanCount)
            is StaggeredGridLayoutManager ->
                (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0
            else -> position % spanCount
        }
    }

    /**
     * An empty adapter counts every position as the last row. Grid layouts compare span group
     * indexes, so rows with wide cells are counted correctly.
     */
    private fun isLastRow(position: Int, itemCount: Int, spanCount: Int, parent: RecyclerView): Boolean {
        if (itemCount == 0) return true
        val lm = parent.layoutManager
        if (lm is GridLayoutManager) {
            val lookup = lm.spanSizeLookup
            return lookup.getSpanGroupIndex(position, spanCount) ==
                lookup.getSpanGroupIndex(itemCount - 1, spanCount)
        }
        // For other multi-column layouts the last row is inferred from the position: with 7 items
        // and 3 columns, 7 % 3 = 1, so only position 6 is the last row; with 6 items the remainder
        // is 0, so positions 3 to 5 are.
        if (lm is LinearLayoutManager || spanCount <= 1) return position == itemCount - 1
        val lastRowCount = if (itemCount % spanCount == 0) spanCount else itemCount % spanCount
        return position >= itemCount - lastRowCount
    }

    /**
     * Without setters, both line thicknesses are 0 and the colour is 0, which is fully
     * transparent, so nothing visible is drawn.
     */
    class Builder(private val context: Context) {
        private var horizontalSpan = 0
        private var verticalSpan = 0
        private var color = 0
        private var showLastLine = true

        /** Thickness of the lines between rows, from a dimension resource. */
        fun setHorizontalSpan(@DimenRes dimen: Int): Builder {
            // getDimensionPixelSize rounds the dimension to whole pixels, so the offset arithmetic
            // above stays in integers.
            horizontalSpan = context.resources.getDimensionPixelSize(dimen)
            return this
        }

        /** Thickness of the lines between columns, from a dimension resource. */
        fun setVerticalSpan(@DimenRes dimen: Int): Builder {
            verticalSpan = context.resources.getDimensionPixelSize(dimen)
            return this
        }

        fun setColorResource(@ColorRes colorRes: Int): Builder {
            color = ContextCompat.getColor(context, colorRes)
            return this
        }

        fun setShowLastLine(show: Boolean): Builder {
            showLastLine = show
            return this
        }

        fun build(): GridItemDecoration =
            GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine)
    }
}
