// Stand-in for the Anchors start-up library's TaskCreator: makes the Task for a task name.
package com.effective.android.anchors.task

interface TaskCreator {
    fun createTask(taskName: String): Task
}
