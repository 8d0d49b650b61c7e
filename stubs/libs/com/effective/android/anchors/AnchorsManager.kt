// Stand-in for the Anchors start-up library's manager: runs a graph of Tasks in dependency order.
// start(...) takes the graph's tasks (their dependencies join in), runs every task once after its
// dependencies have finished, main-thread tasks (isAsync false) on the calling thread and the others
// on a background pool, and returns once every main-thread task and every task named by addAnchor
// has finished. A task that throws counts as finished; the error is logged.
package com.effective.android.anchors

import android.util.Log
import com.effective.android.anchors.task.Task
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class AnchorsManager private constructor() {

    private val anchorIds = LinkedHashSet<String>()
    private var debuggable = false

    fun debuggable(debuggable: Boolean): AnchorsManager {
        this.debuggable = debuggable
        return this
    }

    /** start() also waits for the background tasks with these ids. */
    fun addAnchor(vararg taskIds: String): AnchorsManager {
        anchorIds.addAll(taskIds)
        return this
    }

    @Synchronized
    fun start(vararg tasks: Task) {
        val all = LinkedHashSet<Task>()
        fun collect(task: Task, path: MutableSet<Task>) {
            require(path.add(task)) { "Dependency cycle at task ${task.id}" }
            if (all.add(task)) task.dependencies.forEach { collect(it, path) }
            path.remove(task)
        }
        tasks.forEach { collect(it, LinkedHashSet()) }

        val remaining = all.associateWithTo(HashMap()) { it.dependencies.size }
        val dependents = all.associateWith { t -> all.filter { t in it.dependencies } }
        val finished = LinkedBlockingQueue<Task>()
        val mustWait = all.filter { !it.isAsync || it.id in anchorIds }.toMutableSet()

        fun launch(task: Task) {
            if (task.isAsync) {
                executor.execute { execute(task); finished.put(task) }
            } else {
                execute(task)
                finished.put(task)
            }
        }
        all.filter { remaining[it] == 0 }.forEach { if (it.isAsync) launch(it) }
        all.filter { remaining[it] == 0 }.forEach { if (!it.isAsync) launch(it) }

        var done = 0
        while (done < all.size && mustWait.isNotEmpty()) {
            val task = finished.take()
            done++
            mustWait.remove(task)
            for (next in dependents[task].orEmpty()) {
                val left = remaining.getValue(next) - 1
                remaining[next] = left
                if (left == 0) launch(next)
            }
        }
        if (done < all.size) {
            // Tasks still running in the background start their dependents as they finish.
            executor.execute {
                while (done < all.size) {
                    val task = finished.take()
                    done++
                    for (next in dependents[task].orEmpty()) {
                        val left = remaining.getValue(next) - 1
                        remaining[next] = left
                        if (left == 0) {
                            if (next.isAsync) launch(next) else android.os.Handler(
                                android.os.Looper.getMainLooper()
                            ).post { execute(next); finished.put(next) }
                        }
                    }
                }
            }
        }
    }

    private fun execute(task: Task) {
        val begin = System.currentTimeMillis()
        try {
            task.run(task.id)
        } catch (e: Throwable) {
            Log.e(TAG, "task ${task.id} failed", e)
        }
        if (debuggable) {
            Log.d(TAG, "task ${task.id} ran in ${System.currentTimeMillis() - begin} ms on ${Thread.currentThread().name}")
        }
    }

    companion object {
        private const val TAG = "Anchors"
        private val executor: ExecutorService = Executors.newCachedThreadPool { r ->
            Thread(r, "anchors").apply { isDaemon = true }
        }
        private val sharedInstance by lazy { AnchorsManager() }

        @JvmStatic
        fun getInstance(): AnchorsManager = sharedInstance
    }
}
