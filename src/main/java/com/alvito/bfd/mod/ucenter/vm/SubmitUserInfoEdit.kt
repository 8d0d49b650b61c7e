package com.alvito.bfd.mod.ucenter.vm

import com.alvito.bfd.mod.ucenter.api.UCenterApi
import kotlinx.coroutines.CancellationException

internal suspend fun submitUserInfoEdit(mapParms: HashMap<String, Any>): Boolean {
    // Cancellation is rethrown. Any other failure gives false, so the caller learns the outcome,
    // and a caller that launches this without a catch is not crashed by a network error.
    return runCatching {
        UCenterApi.get().editUserInfo(mapParms)
    }.onFailure { if (it is CancellationException) throw it }.isSuccess
}
