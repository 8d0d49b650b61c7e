/*
 * Builds the load-more footer for the adapter library's load-more module. Four tagged children are
 * stacked in one centred FrameLayout, and the getters find them by tag so the module can switch
 * which one is visible. The texts are English or Chinese, following LanguageUtil.
 */
package com.alvito.main.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Load-more footer of the mall goods lists: a spinner while loading, a retry hint when loading
 * failed and a "no more" line at the end. The load-more module shows one of them at a time.
 */
class DFLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val root = FrameLayout(context)
        // The footer is 48 dp tall: at a density of 2.0 that is 96 pixels.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt())
        val center = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        // Each child gets its own copy of the centred params rather than sharing one instance.
        root.addView(ProgressBar(context).apply { tag = TAG_LOADING }, FrameLayout.LayoutParams(center))
        root.addView(text(root, if (LanguageUtil.isEN()) "Load failed, tap to retry" else "加载失败，点击重试", TAG_FAIL),
            FrameLayout.LayoutParams(center))
        root.addView(text(root, if (LanguageUtil.isEN()) "No more" else "没有更多了", TAG_END), FrameLayout.LayoutParams(center))
        // A zero-size placeholder serves as the complete state, so that state shows nothing.
        root.addView(View(context).apply { tag = TAG_COMPLETE }, FrameLayout.LayoutParams(0, 0))
        return root
    }

    private fun text(root: ViewGroup, text: String, tag: String): TextView =
        TextView(root.context).apply {
            this.text = text
            this.tag = tag
            // 12 sp, the unit TextView applies to a plain float size.
            textSize = 12f
        }

    /**
     * Each getter must use the same tag constant as the view created for it in getRootView.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_LOADING)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_COMPLETE)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_END)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_FAIL)

    private companion object {
        const val TAG_LOADING = "df_load_more_loading"
        const val TAG_FAIL = "df_load_more_fail"
        const val TAG_END = "df_load_more_end"
        const val TAG_COMPLETE = "df_load_more_complete"
    }
}
