// Stand-in for the Anchors start-up library's Task: a named unit of start-up work with the tasks it
// depends on. isAsync false runs it on the thread that starts the graph, true on a background
// thread; AnchorsManager runs a task only after all its dependencies have finished.
package com.effective.android.anchors.task

abstract class Task(val id: String, val isAsync: Boolean = false) {

    internal val dependencies = LinkedHashSet<Task>()

    /** Runs this task only after every task in [tasks] has finished. */
    fun dependOn(vararg tasks: Task): Task {
        dependencies.addAll(tasks)
        return this
    }

    abstract fun run(name: String)

    override fun toString(): String = "Task($id)"
}
