/*
 * Catches uncaught exceptions across the app and writes a crash report to app-specific external
 * storage. Unless crashes repeat too quickly, it also opens CrashRecoveryActivity with that
 * report. init keeps a weak reference to the Application and installs the singleton as the default
 * handler, remembering the previous handler. After handling, control passes to that previous
 * handler, or the process is killed when there was none. The restart limit lives in
 * SharedPreferences, so it holds across process restarts.
 */
package com.alvito.common.crash

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.util.Log

import androidx.core.content.edit

import com.alvito.common.activity.CrashRecoveryActivity

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var application: WeakReference<Application>? = null
    private val crashRecords = LinkedList<Long>()

    companion object {
        private val instance by lazy { CrashHandler() }
        private const val TAG = "CrashHandler"
        private const val CRASH_LOG_DIR = "crash_logs"

        fun init(application: Application) {
            instance.application = WeakReference(application)
            instance.initHandler()
        }
    }

    private val MAX_RESTART_COUNT = 2
    private val CRASH_TIME_WINDOW = 30000L // 30秒统计窗口

    /**
     * The previous handler must be read before this one is installed, or defaultHandler would
     * point back to this object.
     */
    private fun initHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * finally makes the crash still reach the previous handler, or end the process, even if
     * reporting throws.
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            handleException(ex)
        } finally {
            defaultHandler?.uncaughtException(thread, ex) ?: run {
                Process.killProcess(Process.myPid())
                System.exit(10)
            }
        }
    }

    private fun handleException(ex: Throwable) {
        application?.get()?.let { context ->
            saveCrashLog(ex, context)

            // The log is written before the limit check, so every crash is saved even when no
            // recovery screen opens.
            if (!checkCrashLimit(context)) return

            handleCommonCrash(context, ex)
        }
    }

    private fun saveCrashLog(ex: Throwable, context: Context) {
        runCatching {
            // File names have one-second precision, so a second crash within the same second
            // replaces the earlier file, because writeText overwrites. runCatching keeps a failed
            // write from stopping the recovery step.
            File(
                context.getExternalFilesDir(CRASH_LOG_DIR),
                "crash_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}.log"
            ).writeText(getCrashInfo(ex))
        }.onFailure { Log.e(TAG, "Save crash log failed", it) }
    }

    private fun checkCrashLimit(context: Context): Boolean {
        val currentTime = System.currentTimeMillis()
        crashRecords.add(currentTime)
        crashRecords.removeAll { currentTime - it > CRASH_TIME_WINDOW }

        val prefs = context.getSharedPreferences("crash_prefs", Context.MODE_PRIVATE)
        // The count and the last crash time are stored in preferences and survive restarts. A crash
        // more than CRASH_TIME_WINDOW after the last one starts the count again. Within the window,
        // crashes 1 and 2 return true and store the new count. Crash 3 returns false and leaves the
        // stored count at 2.
        val lastTime = prefs.getLong("crash_time", 0L)
        // crash_time is updated even when the limit is hit, so the window slides. Crashes at 0, 10
        // and 20 seconds give counts 1, 2 and 3. A crash at 45 seconds is only 25 seconds after
        // the last one, so it reads the stored 2 and is refused again.
        prefs.edit { putLong("crash_time", currentTime) }
        val count = (if (currentTime - lastTime > CRASH_TIME_WINDOW) 0 else prefs.getInt("crash_count", 0)) + 1

        return if (count > MAX_RESTART_COUNT) {
            // 超过重启次数上限，不再拉起恢复页
            false
        } else {
            prefs.edit { putInt("crash_count", count) }
            true
        }
    }

    private fun handleCommonCrash(context: Context, ex: Throwable) {
        startRecoveryActivity(context, ex)
    }

    private fun startRecoveryActivity(context: Context, ex: Throwable) {
        context.startActivity(Intent(context, CrashRecoveryActivity::class.java).apply {
            // NEW_TASK is required because the context here is the Application, not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("crash_info", getCrashInfo(ex))
        })
    }

    private fun getCrashInfo(ex: Throwable): String {
        val sw = StringWriter()
        ex.printStackTrace(PrintWriter(sw))
        return buildString {
            append("=== Crash Report ===\n")
            append("Time: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}\n")
            append("App Version: ${getVersionName()}\n")
            append("OS Version: Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n")
            append("Device: ${Build.MANUFACTURER} ${Build.MODEL}\n")
            append("\nStack Trace:\n")
            append(sw.toString())
            append("\n")
        }
    }

    /**
     * Returns "unknown" when the Application is gone, the package lookup fails or versionName is
     * null. A throwing !! inside the try also ends there.
     */
    private fun getVersionName(): String {
        return try {
            application?.get()?.packageManager
                ?.getPackageInfo(application?.get()!!.packageName, 0)
                ?.versionName ?: "unknown"
        } catch (e: Exception) {
            "unknown"
        }
    }
}
