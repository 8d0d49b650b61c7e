package com.alvito.lib.widget.marqueeview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * Shows one line of a list at a time and flips to the next every few seconds.
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    private val interval = 3000

    /**
     * Replaces the lines shown and starts flipping through them; a single line stays put.
     */
    fun startWithList(list: List<CharSequence>?) {
        stopFlipping()
        removeAllViews()
        if (list.isNullOrEmpty()) return
        for (text in list) {
            val tv = TextView(context)
            tv.text = text
            tv.setSingleLine()
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.gravity = Gravity.CENTER_VERTICAL
            addView(tv)
        }
        flipInterval = interval
        if (list.size > 1) startFlipping()
    }
}
