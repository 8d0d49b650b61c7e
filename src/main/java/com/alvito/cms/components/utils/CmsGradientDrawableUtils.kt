/*
 * Builds a rectangular linear GradientDrawable from two colour strings in the given orientation,
 * or returns null when either string cannot be read as a colour.
 */
package com.alvito.cms.components.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * Two-colour linear gradients for the CMS components' labels.
 */
object CmsGradientDrawableUtils {

    /** Null when a colour cannot be parsed. */
    fun generateGradientDrawable(
        formColor: String,
        toColor: String,
        gradientOrientation: GradientDrawable.Orientation
    ): GradientDrawable? {
        return try {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Color.parseColor throws IllegalArgumentException for unknown colour text and
                // IndexOutOfBoundsException for text too short to read; both are caught below.
                colors = intArrayOf(Color.parseColor(formColor), Color.parseColor(toColor))
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = gradientOrientation
            }
        } catch (e: IndexOutOfBoundsException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
