// Stand-in for XPopup's loading popup (com.lxj.xpopup.impl), returned by XPopup.Builder.asLoading():
// a centred spinner on a dark rounded card, built in code.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.lxj.xpopup.core.CenterPopupView

class LoadingPopupView(context: Context) : CenterPopupView(context) {

    override fun createImplView(parent: ViewGroup): View {
        val density = resources.displayMetrics.density
        val size = (96 * density).toInt()
        val card = FrameLayout(context)
        card.layoutParams = FrameLayout.LayoutParams(size, size)
        card.background = GradientDrawable().apply {
            setColor(0xCC333333.toInt())
            cornerRadius = 12 * density
        }
        card.addView(
            ProgressBar(context),
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        return card
    }
}
