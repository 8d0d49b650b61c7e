/*
 * Hands the Application to the utilcode Utils helper so that its later calls have a context; the
 * creator builds this task with isSync false.
 */
package com.alvito.baifude.startup.task

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.effective.android.anchors.task.Task

class UtilsInitTask(var app: Application, id: String, isSync: Boolean) : Task(id, isSync) {
    override fun run(name: String) {
        utilsInit()
    }

    companion object {
        const val TASK_UTILS_INIT = "utils_Init"
    }

    /**
     * 初始化 appUtils工具
     */
    private fun utilsInit() {
        Utils.init(app)
    }
}
