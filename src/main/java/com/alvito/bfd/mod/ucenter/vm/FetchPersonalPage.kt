package com.alvito.bfd.mod.ucenter.vm

import com.alvito.bfd.mod.ucenter.bean.UCenterModel

/**
 * There is no catch here, so any exception from getPersonalPage reaches the caller.
 */
internal suspend fun UserCenterVM.fetchPersonalPage(): UCenterModel? {
    return getPersonalPage()
}
