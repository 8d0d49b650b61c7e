/*
 * Logs the range, then reports a SCROLL_IDLE exposure event for each index from start to end on
 * the IO dispatcher.
 */
package com.alvito.main.fragment

import android.util.Log

import com.alvito.common.utils.exposure.TriggerType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 这里只监听start与end
 */
// 用来获取首次的上报数据
suspend fun MallIndexFragment.exposeThings(start: Int, end: Int) {
    // 这里上报埋点数据
    withContext(Dispatchers.IO) {
        Log.e(
            "MallIndexFragment、firstScrollCount == 0、start、end",
            "firstScrollCount == 0、、、、、start=$start、、、、、end=$end"
        )
        // Both ends are included, so start=2, end=4 reports 2, 3 and 4, and an end below start
        // reports nothing.
        for (i in start..end) {
            uploadExposeEvent(i, TriggerType.SCROLL_IDLE)
        }
    }
}
