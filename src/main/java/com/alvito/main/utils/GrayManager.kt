/*
 * Shares one instance that renders a view tree in greyscale through a hardware layer with a
 * desaturating paint.
 */
package com.alvito.main.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * 哀悼模式（灰色模式）：让一个视图及其子视图去色绘制
 */
class GrayManager private constructor() {

    companion object {
        private val sInstance by lazy { GrayManager() }

        @JvmStatic
        fun getInstance(): GrayManager = sInstance
    }

    /**
     * Draws the view through a layer whose paint removes all saturation.
     */
    fun setLayerGrayType(view: View) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        // Replaces any earlier layer type; the filter covers the whole layer, children included.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
