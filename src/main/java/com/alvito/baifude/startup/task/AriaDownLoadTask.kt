/*
 * Startup task that initialises the Aria download library. It then limits it to one download task
 * using one thread, so downloads run one at a time.
 */
package com.alvito.baifude.startup.task

import android.app.Application
import com.arialyy.aria.core.Aria
import com.effective.android.anchors.task.Task

class AriaDownLoadTask(var app :Application, id: String, sync: Boolean) : Task(id, sync) {

    companion object{
        const val TASK_ARIA_DOWNLOAD ="aria_download"
    }
    override fun run(name: String) {
        //初始化下载工具
        Aria.init(app)
        // Aria.get is only called after Aria.init above, so the config it returns belongs to the
        // initialised instance.
        Aria.get(app).downloadConfig.maxTaskNum = 1// 设置最大下载数
        Aria.get(app).downloadConfig.threadNum = 1 // 设置可下载线程
    }
}
