/*
 * Logs the range and, on the IO dispatcher, reports a SCROLL_IDLE exposure event for each index
 * from start to end; unlike exposeThingsWithTemp, it never reads temp.
 */
package com.alvito.main.fragment

import android.util.Log

import com.alvito.common.utils.exposure.TriggerType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MallIndexFragment.exposeThingsSecondWithTemp(start: Int, end: Int) {
    // 这里上报埋点数据
    withContext(Dispatchers.IO) {
        Log.e(
            "MallIndexFragment、secondScrollCount ！= 0、start、end",
            "secondScrollCount ！= 0、、、、、start=$start、、、、、end=$end"
        )

        for (i in start..end) {
            uploadExposeEvent(i, TriggerType.SCROLL_IDLE)
        }
    }
}
