/*
 * Starts crash reporting through the Bugly CrashReport API when the task runs, using the
 * Application kept from construction.
 */
package com.alvito.baifude.startup.task

import android.app.Application
import com.effective.android.anchors.task.Task
import com.tencent.bugly.crashreport.CrashReport

class BuglyTask(var app: Application, id: String, isSync: Boolean) : Task(id, isSync) {
    override fun run(name: String) {
        initBugly()
    }

    companion object {
        const val TASK_BUGLY = "bugly"
    }

    private fun initBugly() {
        // The last argument turns the SDK's debug output off.
        CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false)
    }

}
