/*
 * A switch that always reports feature slider exposure as enabled.
 */
package com.alvito.main.utils

internal object FeatureSliderExposureEnabled : () -> Boolean {
    override fun invoke(): Boolean = true
}
