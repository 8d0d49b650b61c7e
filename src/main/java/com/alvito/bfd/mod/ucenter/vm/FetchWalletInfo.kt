package com.alvito.bfd.mod.ucenter.vm

import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig

/**
 * Passes isOldVersion straight through; unlike loadAllCityList, exceptions are not caught here.
 */
internal suspend fun UserCenterVM.fetchWalletInfo(isOldVersion: Boolean): ArrayList<UCenterItemConfig>? {
    return getWalletInfo(isOldVersion)
}
