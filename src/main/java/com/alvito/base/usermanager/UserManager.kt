package com.alvito.base.usermanager

import android.content.Context
import com.alvito.base.model.PersonalInfoModel
import com.alvito.base.storage.MMKVKeysEnum
import com.alvito.base.storage.MmkvHelper
import com.tencent.smtt.sdk.CookieManager
import java.util.concurrent.atomic.AtomicBoolean

class UserManager private constructor() {

    companion object {
        @JvmStatic
        val manager: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserManager() }
        private var user: AlvitoUser? = null
        private var personalInfo: PersonalInfoModel? = null
        private var clearTokenTag = AtomicBoolean(false)
    }


    /**
     * With set false this only reads the flag. With set true it stores value and returns it.
     */
    @Synchronized
    fun getOrSetClearTokenTag(set: Boolean, value: Boolean): Boolean {
        if (set){
            clearTokenTag.set(value)
        }
        return clearTokenTag.get()
    }

    @Synchronized
    fun getUser(): AlvitoUser {
        if (user == null) {
            // Reads from the COMPANY_INFO key, not KEY_USER_INFO. A missing entry gives an empty
            // AlvitoUser, so this never returns null.
            user = MmkvHelper.getInstance().getObject(MMKVKeysEnum.COMPANY_INFO, AlvitoUser::class.java) ?: AlvitoUser()
        }
        return user!!
    }

    @Synchronized
    fun setUser(user: AlvitoUser) {
        Companion.user = user
        // Storing a user always resets the clear-token flag to false.
        getOrSetClearTokenTag(set = true,false)
    }

    fun getPersonalInfo(): PersonalInfoModel? {
        return personalInfo
    }

    fun setPersonalInfo(info: PersonalInfoModel,save:Boolean = true) {
        personalInfo = info
        if (save){
            MmkvHelper.getInstance().putObject(MMKVKeysEnum.KEY_USER_INFO,personalInfo)
        }
    }


    fun logOut(ctx: Context, clearCatch: Boolean) {
        if (clearCatch) {
            removeCookie()
            clearCatch()
        }
    }

    fun clearCatch() {
        // The user is replaced rather than set to null, so getUser will not reload the removed
        // entry from storage.
        user = AlvitoUser()
        MmkvHelper.getInstance().remove(MMKVKeysEnum.COMPANY_INFO)
        MmkvHelper.getInstance().remove(MMKVKeysEnum.KEY_COMPANY_VERSION)
        MmkvHelper.getInstance().remove(MMKVKeysEnum.HOME_LIST_CATCH)
        MmkvHelper.getInstance().remove(MMKVKeysEnum.HOME_USER_HEAD)
        MmkvHelper.getInstance().remove(MMKVKeysEnum.MALL_LIST_CATCH)
        MmkvHelper.getInstance().remove(MMKVKeysEnum.KEY_USER_INFO)
    }


    private fun removeCookie(){
        CookieManager.getInstance().removeAllCookies(null)
    }
}
