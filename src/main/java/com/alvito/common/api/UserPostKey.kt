/*
 * Holds string keys under the USER group prefix, each being the prefix joined directly to its
 * name, so companyId is "USERcompanyId".
 */
package com.alvito.common.api

class UserPostKey {
    companion object {
        /**
         * API分组名称
         */
        private const val componentName = "USER"

        /**
         * 公司ID
         */
        const val companyId = componentName + "companyId"

        /**
         * 公司IDPWD
         */
        const val companyIdPWD = componentName + "companyIdPWD"

        /**
         * 一键登录
         */
        const val oneKeyLogin = componentName + "oneKeyLogin"

        /**
         * 拨打电话是否有权限
         */
        const val callPermission = componentName + "callPermission"
    }
}
