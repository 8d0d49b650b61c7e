package com.alvito.common.utils

/**
 * Density conversion; the same dp to pixel rule as DpUtils.
 */
typealias DensityUtils = com.alvito.base.utils.DpUtils
