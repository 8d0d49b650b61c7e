package com.alvito.main.view

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view for mixed Chinese/English text: lines break at any character, as in Chinese, so an
 * English word is not pushed whole to the next line leaving a ragged gap.
 */
class FixEnglishTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
            hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
        }
        // a zero-width space between two letters or digits, in the laid-out text only, lets a line end inside a word
        transformationMethod = object : TransformationMethod {
            override fun getTransformation(source: CharSequence, view: View): CharSequence = SpannableStringBuilder(source).apply {
                for (i in source.length - 1 downTo 1) if (source[i - 1].isLetterOrDigit() && source[i].isLetterOrDigit()) insert(i, "\u200B")
            }
            override fun onFocusChanged(view: View, sourceText: CharSequence, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
        }
    }
}
