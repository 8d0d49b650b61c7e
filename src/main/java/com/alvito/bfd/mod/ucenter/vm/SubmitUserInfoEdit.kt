package com.alvito.bfd.mod.ucenter.vm

import com.alvito.bfd.mod.ucenter.api.UCenterApi

internal suspend fun submitUserInfoEdit(mapParms: HashMap<String, Any>) {
    // Every exception is swallowed, cancellation included, so the caller never learns the outcome.
    runCatching {
        UCenterApi.get().editUserInfo(mapParms)
    }
}
