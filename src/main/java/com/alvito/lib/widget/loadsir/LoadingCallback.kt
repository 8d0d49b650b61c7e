/*
 * A LoadSir loading page. It inflates layout_noip_loading, paints the page white and makes sure a
 * spinner is present. ensureProgress first searches the whole view tree for any ProgressBar and
 * only adds one if none is found, so a layout that already has a spinner is left as it is.
 * Subclasses call super.onViewCreate first and then change only the background, which keeps the
 * spinner logic shared.
 */
package com.alvito.lib.widget.loadsir

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.alvito.lib.widget.R
import com.kingja.loadsir.callback.Callback

/**
 * 加载中布局: the loading page on a white background.
 */
open class LoadingCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_noip_loading
    }

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
        view.setBackgroundResource(android.R.color.white)
        ensureProgress(context, view)
    }

    /**
     * The page shows a spinner in the middle of its loading area (loadingbg, or the whole page);
     * one is added when the layout has none.
     */
    protected fun ensureProgress(context: Context, view: View) {
        // Nothing is added when the page is not a ViewGroup, since it could hold no child.
        if (view !is ViewGroup || hasProgress(view)) return
        // The spinner goes into the loadingbg container when that is a ViewGroup, otherwise into
        // the page root.
        val area = view.findViewById<View>(R.id.loadingbg) as? ViewGroup ?: view
        // The area is stretched to full height so that centring places the spinner in the middle
        // of the page; when the area has no layout params yet, this is skipped.
        area.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        val progress = ProgressBar(context)
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        // Each container type needs its own params to centre a child; any other ViewGroup gets
        // default params and no centring.
        when (area) {
            is RelativeLayout -> area.addView(
                progress,
                RelativeLayout.LayoutParams(wrap, wrap).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
            )
            is FrameLayout -> area.addView(progress, FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER))
            is LinearLayout -> {
                area.gravity = Gravity.CENTER
                area.addView(progress, LinearLayout.LayoutParams(wrap, wrap))
            }
            else -> area.addView(progress)
        }
    }

    /**
     * Depth-first search through nested groups that stops at the first ProgressBar.
     */
    private fun hasProgress(group: ViewGroup): Boolean {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ProgressBar) return true
            if (child is ViewGroup && hasProgress(child)) return true
        }
        return false
    }
}
