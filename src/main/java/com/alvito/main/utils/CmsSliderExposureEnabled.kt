/*
 * Exposure switch for sliders; this lambda always reports true.
 */
package com.alvito.main.utils

internal val CmsSliderExposureEnabled: () -> Boolean = { true }
