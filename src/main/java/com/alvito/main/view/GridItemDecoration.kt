package com.alvito.main.view

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The grid divider under the name the main module's pages use; the decoration itself is
 * [com.alvito.lib.widget.decoration.GridItemDecoration]. The main pages pass a fragment's
 * (nullable) context.
 */
class GridItemDecoration private constructor() {

    class Builder(context: Context?) {
        private val builder = com.alvito.lib.widget.decoration.GridItemDecoration.Builder(context!!)

        fun setHorizontalSpan(@DimenRes dimen: Int): Builder = apply { builder.setHorizontalSpan(dimen) }

        fun setVerticalSpan(@DimenRes dimen: Int): Builder = apply { builder.setVerticalSpan(dimen) }

        fun setColorResource(@ColorRes colorRes: Int): Builder = apply { builder.setColorResource(colorRes) }

        fun setShowLastLine(show: Boolean): Builder = apply { builder.setShowLastLine(show) }

        fun build(): RecyclerView.ItemDecoration = builder.build()
    }
}
