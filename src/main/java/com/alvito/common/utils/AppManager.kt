package com.alvito.common.utils

import com.blankj.utilcode.util.ActivityUtils

/**
 * The app's activity stack, as tracked by the utility library's activity lifecycle callbacks.
 */
class AppManager private constructor() {

    /**
     * Finishes every open activity.
     */
    fun finishAllActivity() {
        ActivityUtils.finishAllActivities()
    }

    companion object {
        private val INSTANCE by lazy { AppManager() }

        @JvmStatic
        fun getInstance(): AppManager = INSTANCE
    }
}
