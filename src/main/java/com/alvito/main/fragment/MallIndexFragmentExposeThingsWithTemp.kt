/*
 * On the IO dispatcher, logs the range and reports SCROLL_IDLE exposure events from start up to
 * the fragment's temp field, which other code must set first; end only appears in the log.
 */
package com.alvito.main.fragment

import android.util.Log

import com.alvito.common.utils.exposure.TriggerType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 记录上次滑动的数据(去除中间的不变量)
 */
suspend fun MallIndexFragment.exposeThingsWithTemp(start: Int, end: Int) {
    // 这里上报埋点数据
    withContext(Dispatchers.IO) {
        Log.e(
            "MallIndexFragment、firstScrollCount != 0",
            "firstScrollCount != 0、、、、、start=$start、、、、、end=$end"
        )
        // 上报 start 到 temp 之间的位置，temp 本身跳过
        for (i in start..temp) {
            // With start=3 and temp=6 this reports 3, 4 and 5, and a temp below start reports
            // nothing.
            if (i == temp) {
                continue
            } else {
                uploadExposeEvent(i, TriggerType.SCROLL_IDLE)
            }
        }
    }
}
