/*
 * Builds the startup tasks for the anchors task graph: the library calls createTask with a name
 * and gets back a Task whose class and isSync flag are chosen by that name. Each branch passes the
 * matching name constant as the task id.
 */
package com.alvito.baifude.startup

import android.app.Application
import com.alvito.baifude.startup.task.BuglyTask
import com.alvito.baifude.startup.task.EmptyTask
import com.alvito.baifude.startup.task.EnvSwitchTask
import com.alvito.baifude.startup.task.JPushTask
import com.alvito.baifude.startup.task.MMKVTask
import com.alvito.baifude.startup.task.UtilsInitTask
import com.effective.android.anchors.task.Task
import com.effective.android.anchors.task.TaskCreator

class StartUpTaskCreator(var app: Application) : TaskCreator {

    override fun createTask(taskName: String): Task {
        // Named flags keep the isSync argument readable; utility and MMKV setup get false, while
        // the crash, push and environment tasks get true.
        val notSync = false
        val sync = true
        return when (taskName) {
            UtilsInitTask.TASK_UTILS_INIT -> {
                UtilsInitTask(app, UtilsInitTask.TASK_UTILS_INIT, notSync)
            }
            MMKVTask.TASK_MMKV -> {
                MMKVTask(app, MMKVTask.TASK_MMKV, notSync)
            }
            BuglyTask.TASK_BUGLY -> {
                BuglyTask(app, BuglyTask.TASK_BUGLY, sync)
            }
            JPushTask.TASK_JPUSH -> {
                JPushTask(app, JPushTask.TASK_JPUSH, sync)
            }
            EnvSwitchTask.TASK_ENV_SWITCH -> {
                EnvSwitchTask(EnvSwitchTask.TASK_ENV_SWITCH, sync)
            }
            else -> {
                // Any other name, "refresh" included, yields an EmptyTask whose id is "empty_task"
                // rather than the requested name.
                EmptyTask(EmptyTask.TASK_EMPTY, sync)
            }
        }
    }


}
