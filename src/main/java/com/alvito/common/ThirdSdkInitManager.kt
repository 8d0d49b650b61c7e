package com.alvito.common

import android.app.Application
import cn.jpush.android.api.JPushInterface
import com.alvito.baifude.mod.opentelemetry.AliOpenTelemetry
import com.alvito.baifude.startup.StartUpTaskCreator
import com.alvito.baifude.startup.task.BuglyTask
import com.alvito.baifude.startup.task.EnvSwitchTask
import com.alvito.baifude.startup.task.JPushTask
import com.alvito.baifude.startup.task.MMKVTask
import com.alvito.baifude.startup.task.UtilsInitTask
import com.blankj.utilcode.util.AppUtils
import com.effective.android.anchors.AnchorsManager

/**
 * Starts the third-party SDKs. JPush may start before the privacy consent; everything else waits
 * for it (AppApplication, the splash page, the login page and the main page call initAllSdk once
 * the consent is known).
 */
object ThirdSdkInitManager {

    /**
     * Startup tasks that initAllSdk runs.
     */
    private val startUpTasks = listOf(
        UtilsInitTask.TASK_UTILS_INIT,
        MMKVTask.TASK_MMKV,
        BuglyTask.TASK_BUGLY,
        JPushTask.TASK_JPUSH,
        EnvSwitchTask.TASK_ENV_SWITCH
    )

    private var hasInitAllSdk = false

    /**
     * 初始化极光推送
     */
    @JvmStatic
    fun initJPush(app: Application, debugMode: Boolean) {
        JPushInterface.setDebugMode(debugMode)
        JPushInterface.init(app)
    }

    /**
     * 初始化全部第三方sdk. Runs once per process; later calls return at once.
     */
    @JvmStatic
    @Synchronized
    fun initAllSdk(app: Application) {
        if (hasInitAllSdk) {
            return
        }
        hasInitAllSdk = true
        val creator = StartUpTaskCreator(app)
        val tasks = startUpTasks.map { creator.createTask(it) }
        // Tasks made with isSync false run here before start returns, the others in the
        // background.
        AnchorsManager.getInstance().start(*tasks.toTypedArray())
        AliOpenTelemetry.startInitialize(AppUtils.getAppVersionName())
    }
}
