package com.alvito.common

import android.app.Application
import com.alvito.baifude.startup.task.REFRESH_TASK
import com.alvito.common.crash.CrashHandler
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir
import com.renronor.ane.lib.localstore.LocalStore
import com.renronor.ane.lib.localstore.StoreTypes

/**
 * Sets up the app's own utilities and stores. None of them collects or sends data, so this runs on
 * every start, before the privacy consent.
 */
object CommonUtilsInitManager {

    @JvmStatic
    fun init(app: Application) {
        // Installed first, so a crash in the steps below is logged too. Once per process: a second
        // install would make the handler its own predecessor.
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) {
            CrashHandler.init(app)
        }
        Utils.init(app)
        // MMKV has to be initialized before MmkvHelper, MMKVHelper or LocalStore read anything.
        LocalStore.get(StoreTypes.MMKV).globalInitialize(app)
        LocalStore.get(StoreTypes.SP).globalInitialize(app)
        // Observers keep receiving events while their page is in the background, and an event's
        // last value stays for observeSticky after all its observers are gone.
        LiveEventBus.config()
            .lifecycleObserverAlwaysActive(true)
            .autoClear(false)
        // Default state pages; UseUtils.switchLanguage registers the same set again.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallBack())
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .commit()
        // Default header and footer of every SmartRefreshLayout; without them a layout that
        // declares no header fails when it is attached.
        REFRESH_TASK(app, REFRESH_TASK.TASK_REFRESH, true).run(REFRESH_TASK.TASK_REFRESH)
    }
}
