package com.alvito.cms.components.utils

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

/**
 * Puts a price text back to its normal size (sp) and weight after a card shrank it.
 */
object CmsResetTextSizeUtils {

    fun resetTextSizeNormal(textView: TextView, text: String?, textSizeSp: Float, isBold: Boolean = false) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        textView.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textView.text = text ?: ""
    }
}
