/*
 * Sends an event name and JSON payload to the GrowingIO SDK singleton; release builds forward it
 * directly, while other builds first log the name and payload and then forward it the same way.
 */
package com.alvito.common.utils.tracking

import com.blankj.utilcode.util.LogUtils
import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import com.growingio.android.sdk.collection.GrowingIO
import org.json.JSONObject

object GrowingIOTracker {

    const val TAG = "GrowingIOTracker"

    fun track(eventName: String, payload: JSONObject) {
        val growingIo = GrowingIO.getInstance()
        if (EnvStoreProvider.isReleaseBuild()) {
            growingIo.track(eventName, payload)
        } else {
            LogUtils.d(TAG, "[$eventName]")
            LogUtils.json(TAG, payload)
            growingIo.track(eventName, payload)
        }
    }
}
