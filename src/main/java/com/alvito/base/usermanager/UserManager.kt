/*
 * Keeps the current AlvitoUser and PersonalInfoModel in process-wide companion fields behind a
 * lazily created singleton. getUser loads the user from MMKV on first access and caches it, while
 * setUser replaces it only in memory and resets the clear-token flag. setPersonalInfo writes
 * through to MMKV unless save is false, but getPersonalInfo reads memory alone. clearCatch resets
 * the user and deletes cached MMKV entries; logOut runs it, after clearing cookies, only when
 * clearCatch is true.
 */
package com.alvito.base.usermanager

import android.content.Context
import com.alvito.base.model.PersonalInfoModel
import com.alvito.base.storage.MMKVKeysEnum
import com.alvito.base.storage.MmkvHelper
import com.tencent.smtt.sdk.CookieManager
import java.util.concurrent.atomic.AtomicBoolean

class UserManager private constructor() {

    companion object {
        @get:JvmName("manager")
        val manager: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserManager() }
        @JvmStatic
        fun getManager(): UserManager = manager
        /**
         * Companion fields, so the cached values live for the whole process rather than per
         * instance.
         */
        private var user: AlvitoUser? = null
        private var personalInfo: PersonalInfoModel? = null
        private var clearTokenTag = AtomicBoolean(false)
    }


    /**
     * Sets the flag to value only when set is true, then returns the current value; holding the
     * instance lock makes the write and the read one step.
     */
    @Synchronized
    fun getOrSetClearTokenTag(set: Boolean, value: Boolean): Boolean {
        if (set){
            clearTokenTag.set(value)
        }
        return clearTokenTag.get()
    }

    var user: AlvitoUser
        @JvmName("user") get() = getUser()
        @JvmName("user") set(value) = setUser(value)

    @Synchronized
    fun getUser(): AlvitoUser {
        if (Companion.user == null) {
            // Reads from the COMPANY_INFO key, not KEY_USER_INFO. A missing entry gives an empty
            // AlvitoUser, so this never returns null.
            Companion.user = MmkvHelper.getInstance().getObject(MMKVKeysEnum.COMPANY_INFO, AlvitoUser::class.java) ?: AlvitoUser()
        }
        return Companion.user!!
    }

    @Synchronized
    fun setUser(user: AlvitoUser) {
        Companion.user = user
        // Writing a new user resets the clear-token flag to false; the user is not written to MMKV
        // here.
        getOrSetClearTokenTag(set = true,false)
    }

    val personalInfo: PersonalInfoModel?
        @JvmName("personalInfo") get() = getPersonalInfo()

    /**
     * Reads memory only: returns null until setPersonalInfo has been called in this process, even
     * if KEY_USER_INFO holds a saved value.
     */
    fun getPersonalInfo(): PersonalInfoModel? {
        return Companion.personalInfo
    }

    fun setPersonalInfo(info: PersonalInfoModel,save:Boolean = true) {
        Companion.personalInfo = info
        if (save){
            MmkvHelper.getInstance().putObject(MMKVKeysEnum.KEY_USER_INFO,Companion.personalInfo)
        }
    }


    fun logOut(ctx: Context?, clearCatch: Boolean) {
        if (clearCatch) {
            removeCookie()
            clearCatch()
        }
    }

    fun asyCookie() = getUser().asyncCookie()

    fun clearCatch() {
        Companion.user = AlvitoUser()
        MmkvHelper.getInstance().remove(MMKVKeysEnum.COMPANY_INFO)
        MmkvHelper.getInstance().remove(MMKVKeysEnum.KEY_COMPANY_VERSION)
        MmkvHelper.getInstance().remove(MMKVKeysEnum.HOME_LIST_CATCH)
        MmkvHelper.getInstance().remove(MMKVKeysEnum.HOME_USER_HEAD)
        MmkvHelper.getInstance().remove(MMKVKeysEnum.MALL_LIST_CATCH)
        MmkvHelper.getInstance().remove(MMKVKeysEnum.KEY_USER_INFO)
    }


    /**
     * Clears all cookies through the Tencent WebView SDK's CookieManager; passing null means no
     * completion callback.
     */
    private fun removeCookie(){
        CookieManager.getInstance().removeAllCookies(null)
    }
}
