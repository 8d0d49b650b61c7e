/*
 * Spacing decoration that hands all its work to a GridItemDecoration. The Builder passes each
 * setting straight to the main module's builder, and build wraps that builder's result, so offsets
 * and drawing come from the wrapped decoration.
 */
package com.alvito.cms.components.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.alvito.main.view.GridItemDecoration

/**
 * Grid spacing of the CMS components: offsets and dividers come from the main module's
 * GridItemDecoration built with the same settings.
 */
class CmsGridItemDecoration private constructor(
    private val decoration: RecyclerView.ItemDecoration
) : RecyclerView.ItemDecoration() {

    /**
     * The wrapped decoration fills outRect for each item view.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        decoration.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        decoration.onDraw(c, parent, state)
    }

    /**
     * Each setter returns this Builder, so calls can be chained before build.
     */
    class Builder(context: Context?) {
        private val builder = GridItemDecoration.Builder(context)

        fun setHorizontalSpan(@DimenRes dimen: Int): Builder = apply { builder.setHorizontalSpan(dimen) }

        fun setVerticalSpan(@DimenRes dimen: Int): Builder = apply { builder.setVerticalSpan(dimen) }

        fun setColorResource(@ColorRes colorRes: Int): Builder = apply { builder.setColorResource(colorRes) }

        fun setShowLastLine(show: Boolean): Builder = apply { builder.setShowLastLine(show) }

        /**
         * Every call builds a fresh wrapped decoration from the settings made so far.
         */
        fun build(): CmsGridItemDecoration = CmsGridItemDecoration(builder.build())
    }
}
