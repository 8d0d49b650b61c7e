/*
 * Holds the eye open/closed flag in memory, loading it lazily from the MMKV store on first read
 * and writing every change through to it.
 */
package com.alvito.baifude.mod.home.state

import com.renronor.ane.lib.localstore.LocalStore
import com.renronor.ane.lib.localstore.StoreTypes

/**
 * 眼睛的状态
 */
object OpenEyeStateProvider {

    private var openEye: Boolean? = null

    @Synchronized
    fun changeEyeStatus(open: Boolean) {
        openEye = open
        LocalStore.get(StoreTypes.MMKV).saveBoolean("local_store_home_show_account", open)
    }

    @Synchronized
    fun isOpen(): Boolean {
        // Null means not yet loaded; a missing stored value counts as closed.
        if (openEye == null) {
            openEye = LocalStore.get(StoreTypes.MMKV).getBoolean("local_store_home_show_account")
                ?: false
        }
        return openEye!!
    }
}
