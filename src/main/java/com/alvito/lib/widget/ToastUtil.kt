package com.alvito.lib.widget

/**
 * The widget library's name for the app's de-duplicating toast.
 */
typealias ToastUtil = com.alvito.common.utils.ToastUtil
