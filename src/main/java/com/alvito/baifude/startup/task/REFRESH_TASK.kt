/*
 * Installs process-wide defaults on SmartRefreshLayout: a layout initializer, a Material header
 * and a classic footer. These are static setters, so only refresh layouts created after the task
 * runs pick them up. Each lambda runs once per layout, so every value set here applies to all such
 * views.
 */
package com.alvito.baifude.startup.task

import android.app.Application
import com.alvito.baifude.R
import com.effective.android.anchors.task.Task
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class REFRESH_TASK(var app: Application, id: String, isSync: Boolean) : Task(id, isSync) {
    override fun run(name: String) {
        initRefresh()
    }

    companion object {
        const val TASK_REFRESH = "refresh"
    }
    /**
     * With a footer height of 60 and a maximum drag rate of 1.5, the footer can be pulled to 60 ×
     * 1.5 = 90 before it stops.
     */
    private fun initRefresh() {
        /**
         * 刷新布局初始化器
         */
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            //设置拖动比率与回弹时长
            layout.setDragRate(0.7f)
            // A drag rate of 0.7 moves the content 0.7 px per pixel of finger travel; the rebound
            // after release takes 400 ms.
            layout.setReboundDuration(400)
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.col_ffffff)
            //设置底部View高度
            layout.setFooterHeight(60f)
            //设置底部最大拖动比率
            layout.setFooterMaxDragRate(1.5f)
            //FixedBehind模式下裁剪Footer
            layout.setEnableClipFooterWhenFixedBehind(true)
        }

        /**
         * 刷新头部View
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            val header = MaterialHeader(context)
            // The spinner colour comes from R.color.col_5790da; the header built here is the
            // lambda's return value.
            header.setColorSchemeResources(R.color.col_5790da)
            header
        }

        /**
         * 底部View
         */
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            //设置经典
            val footer = ClassicsFooter(context)
            //设置底部字体大小
            footer.setTextSizeTitle(16f)
            //全局设置Footer完成释放的过渡时间
            footer.setFinishDuration(0)
            // A finish duration of 0 leaves no pause after loading completes before the footer
            // returns.
            footer
        }
    }
}
