/*
 * Switches the bottom tab when a code is given, then closes all activities except MainActivity.
 */
package com.alvito.main.activity

import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.delay

suspend fun MainActivity.switchTabAndFinish(tabCode: String) {
    if (tabCode.isNotEmpty()) {
        switchBottomTabByTabCode(tabCode)
    }
    // An empty tabCode skips the switch but still waits and finishes the others.
    delay(100)
    ActivityUtils.finishOtherActivities(MainActivity::class.java)
}
