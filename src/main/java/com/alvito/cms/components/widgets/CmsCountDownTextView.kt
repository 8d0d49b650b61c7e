package com.alvito.cms.components.widgets

import android.content.Context
import android.util.AttributeSet
import com.alvito.common.utils.CountDownTextView

/**
 * Count-down text view of the CMS components (same behaviour as the common one).
 */
class CmsCountDownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CountDownTextView(context, attrs) {

    /** Whether the coupon floor shows the remaining time split into its own hour/minute/second views. */
    var showFormatTime: Boolean = false

    /** Plain text shown instead of a count-down; setting it stops a running count-down. */
    var normalText: CharSequence?
        get() = text
        set(value) {
            cancelCountDown()
            text = value
        }

    /** Stops the count-down a reused holder may still carry. */
    fun recycler() {
        cancelCountDown()
    }
}
