/*
 * Startup task that initialises ARouter for the application, turning on ARouter debug mode first
 * when the installed app is debuggable.
 */
package com.alvito.baifude.startup.task

import android.app.Application
import android.content.pm.ApplicationInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.effective.android.anchors.task.Task

class ARouterTask(var app: Application, id: String, sync: Boolean) : Task(id, sync) {

    companion object {
        const val TASK_AROUTER = "Arouter"
    }

    override fun run(name: String) {
        // The debuggable flag is read from the app's manifest flags, so debug mode follows the
        // build type rather than a constant.
        if ((app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ARouter.openDebug()
        }
        ARouter.init(app)
    }
}
