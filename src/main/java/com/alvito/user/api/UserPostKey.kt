/*
 * Defines constant keys, each built from the prefix USER followed by a name, e.g. companyId
 * becomes "USERcompanyId".
 */
package com.alvito.user.api

class UserPostKey {
    companion object {
        private const val componentName = "USER"

        const val callPermission = "${componentName}callPermission"
        const val companyId = "${componentName}companyId" //加入公司，当前切换的公司Id
        const val companyIdPWD = "${componentName}companyIdPWD" //加入公司一次性标记深协邀请码
        const val oneKeyLogin = "${componentName}oneKeyLogin" //一键登录
    }
}
