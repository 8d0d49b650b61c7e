package com.alvito.main.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager whose horizontal scrolling can be switched off (a goods slider whose
 * goods all fit on screen does not scroll).
 */
class CantScrollLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private var canScrollHorizontally = true

    fun setCanScrollHorizontally(canScroll: Boolean) {
        canScrollHorizontally = canScroll
    }

    override fun canScrollHorizontally(): Boolean = canScrollHorizontally && super.canScrollHorizontally()
}
