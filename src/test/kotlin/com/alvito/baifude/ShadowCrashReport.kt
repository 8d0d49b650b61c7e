package com.alvito.baifude

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Bugly's crash reporter (the served SDK) sends to its own servers, and nothing may leave this
 * machine: under Robolectric its start does nothing. Set for every test and the start in
 * src/test/resources/robolectric.properties.
 */
@Implements(CrashReport::class)
class ShadowCrashReport {
    companion object {
        @JvmStatic
        @Implementation
        fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
        }
    }
}
