/*
 * A task whose run does nothing; the creator returns it for any name it does not recognise.
 */
package com.alvito.baifude.startup.task

import com.effective.android.anchors.task.Task

class EmptyTask(id: String, isSync: Boolean) : Task(id, isSync) {
    override fun run(name: String) {
    }

    companion object {
        const val TASK_EMPTY = "empty_task"
    }
}
