/*
 * Calls MMKV.initialize with the Application so the key-value store can be opened; any MMKV use
 * must come after this task has run.
 */
package com.alvito.baifude.startup.task

import android.app.Application
import com.effective.android.anchors.task.Task
import com.tencent.mmkv.MMKV

class MMKVTask(var app: Application, id: String, isSync: Boolean) : Task(id, isSync) {
    override fun run(name: String) {
        MMKV.initialize(app)
    }

    companion object {
        const val TASK_MMKV = "mmkv"
    }
}
