/*
 * A task with an empty run, built by the creator under the "env_switch" name with isSync true.
 */
package com.alvito.baifude.startup.task

import com.effective.android.anchors.task.Task

class EnvSwitchTask(id: String, isSync: Boolean) : Task(id, isSync) {
    override fun run(name: String) {

    }

    companion object {
        const val TASK_ENV_SWITCH = "env_switch"
    }
}
