package com.alvito.main.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainVM.checkAppVersionFlow() {
    // Any exception from the loads or the handler is caught and dropped, so the handler then does
    // not run.
    runCatching {
        // The three loads run one after another, each finishing before the next starts.
        val apkResult = with(Dispatchers.Default) {
            withContext(this) {
                fetchAppVersion()
            }
        }

        val bfdUserNeedMobile = with(Dispatchers.Default) {
            withContext(this) {
                fetchBfdUserNeedMobile()
            }
        }

        val checkAppUpdateModel = with(Dispatchers.IO) {
            withContext(this) {
                loadCheckAppUpdate()
            }
        }

        withContext(Dispatchers.Main) {
            handleAppVersionResult(apkResult, bfdUserNeedMobile, checkAppUpdateModel)

        }
    }
}
