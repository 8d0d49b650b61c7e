/*
 * Process-wide uncaught-exception handler kept as one lazily created, synchronised instance. init
 * must run first: it stores the context, saves whichever default handler was installed before, and
 * installs this one. On a crash, every activity is finished. After a 50 ms pause, the saved
 * handler gets the thread and exception. handleException only starts a looper thread for a
 * non-null throwable.
 */
package com.alvito.common.crash

import android.content.Context
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import kotlin.LazyThreadSafetyMode

class CrashCollectHandler : Thread.UncaughtExceptionHandler {
    var mContext: Context? = null
    var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(pContext: Context) {
        mContext = pContext
        // The previous handler is read before replacing it, so delegation later reaches that
        // handler and not this one.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread?, e: Throwable?) {
        ActivityUtils.finishAllActivities()
        Thread.sleep(50)
        // If init never ran, or no earlier handler existed, this is null and nothing further
        // handles the exception.
        mDefaultHandler?.uncaughtException(t, e)
    }

    fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        // This thread runs Looper.loop, which blocks, so it keeps running until its looper is
        // quit.
        Thread(Runnable {
            Looper.prepare()
            Looper.loop()
        }).start()
        return true
    }

    companion object {
        @JvmStatic
        val instance: CrashCollectHandler by  lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            CrashCollectHandler()
        }
    }
}
