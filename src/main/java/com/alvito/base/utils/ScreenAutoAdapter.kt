package com.alvito.base.utils

import android.app.Activity

/**
 * Screen adaptation by display density: the screen's width in dp is made equal to the design
 * width, so layouts written against a 375-wide design fill any screen the same way.
 */
object ScreenAutoAdapter {

    @JvmStatic
    fun match(activity: Activity, designWidth: Float) {
        val appMetrics = activity.application.resources.displayMetrics
        val activityMetrics = activity.resources.displayMetrics
        val widthPixels = minOf(appMetrics.widthPixels, appMetrics.heightPixels)
        if (designWidth <= 0f || widthPixels <= 0) return
        // Font scale follows the user's setting: scaledDensity keeps its ratio to density.
        val fontRatio = appMetrics.scaledDensity / appMetrics.density
        val density = widthPixels / designWidth
        val scaledDensity = density * fontRatio
        val densityDpi = (density * 160).toInt()
        activityMetrics.density = density
        activityMetrics.scaledDensity = scaledDensity
        activityMetrics.densityDpi = densityDpi
    }
}
