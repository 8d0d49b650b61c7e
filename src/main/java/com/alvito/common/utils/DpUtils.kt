package com.alvito.common.utils

/**
 * The common module's name for the shared dp conversion.
 */
typealias DpUtils = com.alvito.base.utils.DpUtils
