package com.alvito.main.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.alvito.main.api.MainApi

/**
 * Asks the server about the installed app's version name.
 */
suspend fun MainVM.fetchAppVersion() = resultHandle(
    MainApi.serVice.checkAppVersion(
        AppUtils.getAppVersionName()
    )
)
