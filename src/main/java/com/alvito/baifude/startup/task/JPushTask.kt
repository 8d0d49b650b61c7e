/*
 * When the task runs, it sets up one-tap verification first and then push messaging, both through
 * the JPush SDKs.
 */
package com.alvito.baifude.startup.task

import android.app.Application
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.alvito.base.BuildConfig
import com.effective.android.anchors.task.Task

class JPushTask(var app: Application, id: String, isSync: Boolean) : Task(id, isSync) {

    companion object {
        const val TASK_JPUSH = "jpush"
    }

    override fun run(name: String) {
        initJpush()
    }

    private fun initJpush() {
        // Waits up to 8000 ms for verification setup and ignores the values passed to the
        // callback.
        JVerificationInterface.init(app, 8000) { _, _ -> }
        // Verification logging follows the base module's DEV_MODE flag, while push logging stays
        // off; both are set before JPushInterface.init.
        JVerificationInterface.setDebugMode(BuildConfig.DEV_MODE)
        JPushInterface.setDebugMode(false)
        JPushInterface.init(app)
    }
}
