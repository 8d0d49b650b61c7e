/*
 * A switch that always reports goods slider exposure as enabled.
 */
package com.alvito.main.utils

internal object GoodsSliderExposureEnabled : () -> Boolean {
    override fun invoke(): Boolean = true
}
