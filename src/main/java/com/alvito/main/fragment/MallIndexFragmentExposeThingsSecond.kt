/*
 * Does the same work as exposeThings under a different log tag: on the IO dispatcher, each index
 * from start to end gets a SCROLL_IDLE exposure event.
 */
package com.alvito.main.fragment

import android.util.Log

import com.alvito.common.utils.exposure.TriggerType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 这里只监听start与end
 */
suspend fun MallIndexFragment.exposeThingsSecond(start: Int, end: Int) {
    // 这里上报埋点数据
    withContext(Dispatchers.IO) {
        Log.e(
            "MallIndexFragment、secondScrollCount == 0、start、end",
            "secondScrollCount == 0、、、、、start=$start、、、、、end=$end"
        )
        // Both ends are included.
        for (i in start..end) {
            uploadExposeEvent(i, TriggerType.SCROLL_IDLE)
        }
    }
}
