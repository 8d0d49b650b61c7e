package com.alvito.lib.widget.utils

/**
 * The widget library's name for the shared string helpers (subZeroAndDot).
 */
typealias StringUtils = com.alvito.common.utils.StringUtils
