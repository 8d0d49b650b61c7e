/*
 * Reads a JSON user record stored in MMKV under "companyInfo", parses it with Gson and copies its
 * short domain, token and access domain info into a new LoginInfo saved to memory and local
 * storage. Any exception thrown while parsing or saving is caught and ignored.
 */
package com.alvito.baifude.mod.global.wrong

import com.renronor.ane.lib.localstore.LocalStore
import com.renronor.ane.lib.localstore.StoreTypes
import com.alvito.baifude.mod.global.logininfo.LoginInfo
import com.alvito.bfd.ib.under.bean.WrongAlvitoUser
import com.alvito.baifude.mod.global.logininfo.LoginInfoStoreProvider
import com.google.gson.Gson

object SyncOldLoginInfoUtils {

    fun lastToNow() {
        val jsonStr =
            LocalStore.get(StoreTypes.MMKV).getString("companyInfo")
        try {
            syncData(Gson().fromJson(jsonStr, WrongAlvitoUser::class.java))
        } catch (e: Exception) {
        }
    }

    /**
     * A null user still produces a LoginInfo, with all three fields null, and that LoginInfo is
     * saved.
     */
    private fun syncData(user: WrongAlvitoUser?) {
        val loginInfo = LoginInfo()
        loginInfo.shortDomain = user?.shortDomain
        loginInfo.token = user?.token
        loginInfo.accessDomainInfo = user?.accessDomainInfo

        LoginInfoStoreProvider.saveMemoryAndLocal(loginInfo)
    }

}
