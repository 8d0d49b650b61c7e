/*
 * Reads the current user from UserManager, sets its shortDomain to the given code, stores it back
 * there and saves it in MMKV under "companyInfo".
 */
package com.alvito.common.utils.user

import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.AlvitoUser
import com.alvito.base.usermanager.UserManager

class UserUtils {

    /**
     * 更新当前用户的集团代码
     *
     * @param unionCode 要更新的集团代码
     */
    @Synchronized
    fun updateUnionCode(unionCode: String) {
        val user: AlvitoUser = UserManager.manager.user
        user.shortDomain = unionCode
        UserManager.manager.user = user
        // 保存用户变化
        MmkvHelper.getInstance().putObject("companyInfo",user)
    }

}
