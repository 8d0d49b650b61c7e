/*
 * LoadSir loading state: inflates base_state_show_loading, paints it white and, if its root is a
 * LinearLayout, centres the children and makes sure a spinner is present.
 */
package com.alvito.base.loadsir

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.alvito.base.R
import com.kingja.loadsir.callback.Callback

/**
 * 加载中 默认展示页面: a spinner above the loading message, centred on a white background.
 */
open class LoadingCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.base_state_show_loading
    }

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
        view.setBackgroundResource(R.color.white)
        if (view is LinearLayout) {
            view.gravity = Gravity.CENTER
            // Adds a ProgressBar only when none exists, at index 0 so it comes first among the
            // children.
            if ((0 until view.childCount).none { view.getChildAt(it) is ProgressBar }) {
                view.addView(ProgressBar(context), 0)
            }
        }
    }
}
